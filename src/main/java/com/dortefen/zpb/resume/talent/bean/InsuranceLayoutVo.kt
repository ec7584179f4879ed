/*
 * Groups nullable insurance tip, description and action strings with a nullable Long hasArrow.
 */
package com.dortefen.zpb.resume.talent.bean

data class InsuranceLayoutVo(
        val insuranceTip: String?,
        val insuranceDes: String?,
        val insuranceAction: String?,
        val hasArrow: Long?)
