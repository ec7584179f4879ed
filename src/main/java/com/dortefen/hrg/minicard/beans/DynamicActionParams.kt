/*
 * Mutable bizId plus ordered URL and route parameter maps.
 */
package com.dortefen.hrg.minicard.beans

data class DynamicActionParams(
    var bizId: String?,
    var urlParams: LinkedHashMap<String, String>?,
    var routeParams: LinkedHashMap<String, String>?
): Cloneable {
    override fun toString(): String {
        return "DynamicActionParams(bizId=$bizId, urlParams=$urlParams, routeParams=$routeParams)"
    }
    /**
     * Both maps are copied into fresh LinkedHashMaps, so edits to the copy leave the original
     * alone; a null map comes back empty, not null.
     */
    public override fun clone(): DynamicActionParams {
        val urlParams: LinkedHashMap<String, String> = LinkedHashMap()
        this.urlParams?.run { urlParams.putAll(this) }
        val routeParams: LinkedHashMap<String, String> = LinkedHashMap()
        this.routeParams?.run { routeParams.putAll(this) }
        return DynamicActionParams(bizId, urlParams, routeParams)
    }
}
