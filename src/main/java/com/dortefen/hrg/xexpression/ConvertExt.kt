/*
 * Extension helpers that coerce evaluated values. toBoolean accepts a Boolean, or text equal to
 * "true" ignoring case. toNumber returns a Number as a Float or parses the value's text.
 */
package com.dortefen.hrg.xexpression

import java.util.Locale

/**
 * Any转Boolean
 */
fun Any?.toBoolean(): Boolean {
    if (this is Boolean) {
        return this
    }
    return this.toString().lowercase(Locale.ROOT) == "true"
}


/**
 * Any转Number
 */
fun Any?.toNumber(): Float {
    if (this is Number) {
        return this.toFloat()
    }
    // Unparseable text, and null whose text is "null", yield 0f.
    var number = 0f
    try {
        number = this.toString().toFloat()
    } catch (ignore: Exception) {
    }
    return number
}
