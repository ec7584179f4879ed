/*
 * Immutable guide card data; only infoId must be non-null.
 */
package com.dortefen.zpb.resume.talent.bean

data class TalentGuideBean(val title:String?,val buttonText:String?, val btnRouter:String?, val infoId:String)
