/*
 * Read-only action description: a type, an action string and ordered URL, route and general
 * parameter maps, any of which may be null.
 */
package com.dortefen.hrg.minicard.beans

data class DynamicAction(
    val type: String?,
    val action: String?,
    val urlParams: LinkedHashMap<String, String>?,
    val routeParams: LinkedHashMap<String, String>?,
    val params: LinkedHashMap<String, Any>?,
) {
    override fun toString(): String {
        return "DynamicAction(type=$type, action=$action, urlParams=$urlParams, routeParams=$routeParams, params=$params)"
    }
}
