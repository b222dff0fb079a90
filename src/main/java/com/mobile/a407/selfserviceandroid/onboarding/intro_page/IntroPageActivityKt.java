/*
 * Holds a private page-count constant of three, matching the intro pager.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

public final class IntroPageActivityKt {
    private static final int NUM_PAGES = 3;
}
