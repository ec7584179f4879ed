/*
 * Image template with an optional url and a scale that starts empty; toString appends the
 * superclass text.
 */
package com.dortefen.hrg.minicard.beans

class ImageMINICardTemplate: MINICardTemplate() {
    var url: String? = null
    var scale: String = ""

    override fun toString(): String {
        return "ImageMINICardData(url=$url, scale=$scale), super = ${super.toString()}"
    }
}
