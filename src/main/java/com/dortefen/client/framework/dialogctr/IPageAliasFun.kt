/*
 * A single-method function, usable as a lambda, that maps a nullable page name to a nullable
 * alias.
 */
package com.dortefen.client.framework.dialogctr

fun interface IPageAliasFun {

    fun pageAlias(page: String?): String?

}
