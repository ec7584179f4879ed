/*
 * Abstracts a nullable display string; simple wraps plain text in SimpleDisplayText.
 */
package com.dortefen.zpb.resume.deliver.view

interface IDisplayText {
    fun displayText(): String?
    companion object {
        @JvmStatic
        fun simple(text: String?): SimpleDisplayText {
            return SimpleDisplayText(text)
        }
    }
}
