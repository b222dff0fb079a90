package com.mobile.a407.selfserviceandroid.promotion

// the model of fetched promotion data from contentful
data class PromotionContentfulModel(
    var title: String,
    var description: String,
    var linkText: String
)
