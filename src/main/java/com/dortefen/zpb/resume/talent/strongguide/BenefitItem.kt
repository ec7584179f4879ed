package com.dortefen.zpb.resume.talent.strongguide

data class BenefitItem(
    val icon: String?,
    val title: String?,
    val routerUrl: String?
)
