/*
 * Gson-mapped pair of nullable strings, the free-post guide disclaimer and link, left null when
 * absent.
 */
package com.dortefen.client.module.number.NRPublish.bean.cate

import com.google.gson.annotations.SerializedName

class FreePostGuideBean {

    @SerializedName("freePostGuideDisclaimer")
    var freePostGuideDisclaimer: String? = null

    @SerializedName("freePostGuideLink")
    var freePostGuideLink: String? = null

}
