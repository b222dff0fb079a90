/*
 * Contract for storing, reading and removing one saved email value.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

public interface UserProfileEmailProvider {
    public abstract void saveEmail(String email);

    public abstract String getEmail();

    public abstract void clearEmail();
}
