/*
 * Pairs a resource name with its path; toString wraps both values in single quotes.
 */
package com.dortefen.hrg.minicard.beans

data class BuiltinRes(val name: String, val path: String) {
    override fun toString(): String {
        return "BuiltinRes(name='$name', path='$path')"
    }
}
