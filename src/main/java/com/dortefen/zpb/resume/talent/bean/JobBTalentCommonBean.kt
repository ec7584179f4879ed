/*
 * Mutable holder for one nullable enterpriseCertification string, initially null.
 */
package com.dortefen.zpb.resume.talent.bean

class JobBTalentCommonBean {
    var enterpriseCertification: String? = null
}
