package com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation;

/**
 * Represents the result state of an account details API call.
 */
public enum AccountDetailsAPIState {
    /** Account details data retrieved successfully. */
    SUCCESS,
    /** Account details data retrieval failed. */
    FAIL
}
