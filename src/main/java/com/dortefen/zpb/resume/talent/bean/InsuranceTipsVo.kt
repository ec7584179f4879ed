/*
 * Groups three nullable strings: an insurance tip and two action values.
 */
package com.dortefen.zpb.resume.talent.bean

data class InsuranceTipsVo(
        val insuranceTip: String?,
        val insuranceAction: String?,
        val queryAction: String?)
