/*
 * Abstracts how the launch-time authentication state is obtained.
 */
package com.mobile.a407.selfserviceandroid.startup;

public interface AuthStatusOnLoadProvider {
    AuthStatusOnLoad getAuthStatusOnLoad();
}
