/*
 * Holds one index letter, which may be null.
 */
package com.dortefen.zpb.resume.search.view

data class LetterItem(val letter: String?)
