/*
 * A mutable title and message pair, compared by both fields because it is a data class.
 */
package com.dortefen.dynamic.permission.data

data class PermissionTip (var title: String, var message: String)
