package com.dortefen.zpb.resume.talent.strongguide

data class PublishRecommendItem (
    val id: String?,
    val title: String?,
    val cityName: String?,
    val salary: String?,
    val infoTypeStr: String?,
    val buttonText: String?,
    val routerUrl: String?
){
    fun getJobDetail(): String = listOf(salary, cityName, infoTypeStr)
        .filter { it.isNullOrBlank().not() }
        .joinToString(" | ")
}
