/*
 * Grid list template: spanCount keeps its own JSON name, the spacing fields come from hyphenated
 * keys, and all values stay strings.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName

class GridMINICardTemplate: ListMINICardTemplate() {
    var spanCount: String? = null
    @SerializedName("col-spacing")
    var colSpacing: String? = null
    @SerializedName("row-spacing")
    var rowSpacing: String? = null
}
