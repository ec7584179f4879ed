/*
 * Wraps nullable text as IDisplayText and carries optional boolean and int flags, set through
 * chainable setters that return the same instance.
 */
package com.dortefen.zpb.resume.deliver.view

data class SimpleDisplayText(val text: String?) : IDisplayText {

    override fun displayText(): String? {
        return text
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore both flags, and a copy starts with
     * them null.
     */
    private var _booleanFlag: Boolean? = null
    fun setBooleanFlag(main: Boolean?): SimpleDisplayText {
        this._booleanFlag = main
        return this
    }

    val booleanFlag: Boolean?
        get() = _booleanFlag


    private var _intFlag: Int? = null
    fun setIntFlag(main: Int?): SimpleDisplayText {
        this._intFlag = main
        return this
    }

    val intFlag: Int?
        get() = _intFlag
}
