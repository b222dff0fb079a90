/*
 * Holds the argument keys "index" and "num_pages" used by IntroPageFragment.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

public final class IntroPageFragmentKt {
    private static final java.lang.String ARG_INDEX = "index";
    private static final java.lang.String ARG_NUM_PAGES = "num_pages";
}
