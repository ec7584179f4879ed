/*
 * List template that adds max-rows and column and row spacing, each read from a hyphenated JSON
 * key and kept as a raw string.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName

class FlowMINICardTemplate: ListMINICardTemplate() {
    @SerializedName("max-rows")
    var maxRows: String? = null
    @SerializedName("col-spacing")
    var colSpacing: String? = null
    @SerializedName("row-spacing")
    var rowSpacing: String? = null
}
