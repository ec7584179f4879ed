/*
 * A card template whose url, repeat count and scale are kept as strings.
 */
package com.dortefen.hrg.minicard.beans

class LottieMINICardTemplate : MINICardTemplate() {

    var url: String? = null
    var repeatCount: String? = null
    var scale: String = ""

}
