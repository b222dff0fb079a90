/*
 * Callback for opening and closing a navigation drawer.
 */
package com.mobile.a407.selfserviceandroid.util;

public interface NavigationDrawerListener {

    void closeDrawer();

    void openDrawer();

}
