/*
 * Group template with alignment and orientation strings that default to top, left and vertical
 * when nothing else is set.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName

class GroupMINICardTemplate: MINICardTemplate() {
    @SerializedName("v-align")
    var verticalAlign: String = "top"
    @SerializedName("h-align")
    var horizontalAlign: String = "left"
    var orientation: String = "vertical"

    /**
     * The text names GroupMINICardData and leaves out superclass fields.
     */
    override fun toString(): String {
        return "GroupMINICardData(verticalAlign='$verticalAlign', horizontalAlign='$horizontalAlign', orientation='$orientation')"
    }

}
