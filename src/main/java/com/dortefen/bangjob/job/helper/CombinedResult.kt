/*
 * Pairs an image result with a text result so that callers can check both at once.
 */
package com.dortefen.bangjob.job.helper

class CombinedResult(
    var beehiveResult: BeehiveResult?,
    var beehiveForTextResult: BeehiveForTextResult?
) {

    /**
     * Both null gives true; an empty image result is valid only if the text result has a first
     * entry; a null image result with a non-null text result gives false.
     */
    fun isInValid(): Boolean {
        return if (beehiveResult == null && beehiveForTextResult == null) {
            true
        } else if (beehiveResult?.isInValid() == true) {
            beehiveForTextResult?.getFirstAct() == null
        } else {
            false
        }
    }
}
