/*
 * Holds one card background's image, fill, stroke, gradient and corner settings, read from JSON by
 * Gson under the keys given in @SerializedName. isValid checks whether any colour is set. clone
 * returns a copy whose gradient array is separate from this one's. merge lays another background
 * over this one, and MINICardStyleAttributes calls it from its own merge.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.minicard.card.value.ValueMapping

class MINICardBackgroundAttr : Cloneable {
    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("fill-color")
    var fillColor: String? = null

    @SerializedName("stroke-color")
    var strokeColor: String? = null

    @SerializedName("gradient-colors")
    var gradientColors: Array<String>? = null

    @ValueMapping("gradientColors")
    @SerializedName("gradient-colors-exp")
    var gradientColorsExp: String? = null

    @SerializedName("stroke-width")
    var strokeWidth: String = ""

    @SerializedName("gradient-angle")
    var gradientAngle: String = "horizontal"

    @SerializedName("imgScaleType")
    var imgScaleType: String = "fixXY"

    var corner: String = ""
    var cornerType: String = "all"

    /*
    * 判断背景是否有效，即渐变色、填充色、描边色中任一不为空
    * */
    fun isValid(): Boolean {
        // Returns true when gradientColors, fillColor or strokeColor holds a non-empty value.
        // imgUrl, corner and strokeWidth are not checked, so a background that sets only an image
        // is reported invalid.
        return if (gradientColors.isNullOrEmpty()) {
            if (fillColor.isNullOrEmpty()) {
                if (gradientColors.isNullOrEmpty()) {
                    if (strokeColor.isNullOrEmpty()) {
                        false
                    } else true
                } else true
            } else {
                true
            }
        } else true
    }

    override fun toString(): String {
        return "MINICardBackgroundAttr(corner=$corner, fillColor=$fillColor, strokeColor=$strokeColor, gradientColors=${gradientColors.contentToString()}, strokeWidth=$strokeWidth, gradientAngle='$gradientAngle')"
    }

    public override fun clone(): MINICardBackgroundAttr {
        val mAattribute = super.clone() as MINICardBackgroundAttr
        // The array is copied so that edits to the clone's elements do not reach this object. A
        // null array becomes an empty one, which isValid treats the same as null.
        mAattribute.gradientColors = this.gradientColors?.clone()?: emptyArray()
        return mAattribute
    }

    /**
     * Null or empty colours, corner, strokeWidth and gradient array in the argument leave this
     * object's values alone. cornerType, gradientAngle, imgUrl and imgScaleType always take the
     * argument's value, even its defaults or null; for example, "vertical" merged with a fresh
     * argument becomes "horizontal".
     */
    fun merge(backgroundAttr: MINICardBackgroundAttr) {
        if (backgroundAttr.corner.isNotEmpty()) {
            this.corner = backgroundAttr.corner
        }
        if (backgroundAttr.cornerType != this.cornerType) {
            this.cornerType = backgroundAttr.cornerType
        }

        if (backgroundAttr.fillColor.isNullOrEmpty().not()) {
            this.fillColor = backgroundAttr.fillColor
        }
        if (backgroundAttr.strokeColor.isNullOrEmpty().not()) {
            this.strokeColor = backgroundAttr.strokeColor
        }

        if (!backgroundAttr.gradientColors.isNullOrEmpty()) {
            // The array reference is shared with the argument, not copied.
            this.gradientColors = backgroundAttr.gradientColors
        }
        if (backgroundAttr.strokeWidth.isNotEmpty()) {
            this.strokeWidth = backgroundAttr.strokeWidth
        }
        if (this.gradientAngle != backgroundAttr.gradientAngle) {
            this.gradientAngle = backgroundAttr.gradientAngle
        }

        if (this.imgUrl != backgroundAttr.imgUrl) {
            this.imgUrl = backgroundAttr.imgUrl
        }
        if (this.imgScaleType != backgroundAttr.imgScaleType) {
            this.imgScaleType = backgroundAttr.imgScaleType
        }
    }
}
