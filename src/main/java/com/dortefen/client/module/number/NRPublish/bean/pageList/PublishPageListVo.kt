/*
 * Models the page list returned as JSON, which Gson fills through the SerializedName keys; each
 * PageDataVo describes one page by its addresses, description, name and dynamic flag.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageList

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublishPageListVo : Serializable {

    @SerializedName("pageList")
    var pageList: MutableList<PageDataVo>? = null

    class PageDataVo : Serializable {

        @SerializedName("checkUrl")
        var checkUrl: String? = null

        @SerializedName("dataUrl")
        var dataUrl: String? = null

        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("pageName")
        var pageName: String? = null

        /**
         * Nullable, so callers must handle null as well as true and false.
         */
        @SerializedName("dynamic")
        var dynamic: Boolean? = false
    }
}
