package com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain

/**
 * Data class to hold pagination information
 */
data class PageInfo(
    val currentPage: Int,
    val totalPages: Int,
    val hasNextPage: Boolean
)
