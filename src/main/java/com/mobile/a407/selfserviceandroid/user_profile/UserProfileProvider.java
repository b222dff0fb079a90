/*
 * Callback contract for creating a profile and checking whether one exists, each reporting a
 * Boolean, plus a direct email read.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface UserProfileProvider {


    public abstract void createUserProfile(Function1<? super Boolean, Unit> result);

    public abstract void doesUserProfileExist(Function1<? super Boolean, Unit> result);

    public abstract String getUserEmail();

}
