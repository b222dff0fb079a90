package com.mobile.a407.selfserviceandroid.promotion

import java.io.Serializable

// the model of promotion banner data for home screen
data class PromotionBannerModel(
    var title: String,
    var description: String,
    var linkText: String,
    var customerStatus: PromotionCustomerStatus,
    var promotionId: String
) : Serializable
