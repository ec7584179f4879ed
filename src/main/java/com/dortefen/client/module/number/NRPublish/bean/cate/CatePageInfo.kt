/*
 * Gson-mapped holder for one optional title image URL.
 */
package com.dortefen.client.module.number.NRPublish.bean.cate

import com.google.gson.annotations.SerializedName

class CatePageInfo(  ) {
    @SerializedName("titleOpImgUrl")
    var titleOpImgUrl: String? = null
}
