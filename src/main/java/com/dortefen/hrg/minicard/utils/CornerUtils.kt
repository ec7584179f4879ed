/*
 * Turns a corner-direction string into direction names, then fills an eight-float radii array for
 * a named direction. The array holds two entries per corner, in the order left-top, right-top,
 * right-bottom, left-bottom. The names that parseCornerType returns are exactly the values
 * getCornersByType matches on.
 */
package com.dortefen.hrg.minicard.utils

object CornerUtils {
    /**
     * 处理圆角方向
     */
    fun parseCornerType(cornerType: String?): List<String> {
        if (cornerType.isNullOrEmpty()) {
            return arrayListOf("all")
        }
        // Without a pipe the whole string is one direction, and any unknown name, e.g. "top",
        // becomes "all".
        if (!cornerType.contains("|")) {
            return arrayListOf(matchCornerType(cornerType))
        }
        // Example: "left_top|foo" gives ["left_top", "all"]; repeated names are kept.
        val types = cornerType.split("|")
        val subDirections = ArrayList<String>()
        for (type in types) {
            subDirections.add(matchCornerType(type))
        }
        return subDirections
    }

    private fun matchCornerType(subType: String?): String {
        return when (subType) {
            "right_top" -> "right_top"
            "left_bottom" -> "left_bottom"
            "right_bottom" -> "right_bottom"
            "left_top" -> "left_top"
            else -> "all"
        }
    }

    /**
     * 获取圆角值
     */
    fun getCornersByType(cornerType: String, corner: Float, corners: FloatArray): FloatArray {
        // An array of any other length is not touched, and a fresh zero array is returned.
        if(corners.size!=8){
            return floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        }
        if (cornerType == "all") {
            corners.fill(corner)
            return corners
        }
        // Only the two entries of the named corner change and the others keep their current
        // values, so repeated calls on one array can set several corners.
        if (cornerType == "left_top") {
            corners[0] = corner
            corners[1] = corner
        }
        if (cornerType == "right_top") {
            corners[2] = corner
            corners[3] = corner
        }
        if (cornerType == "right_bottom") {
            corners[4] = corner
            corners[5] = corner
        }
        if (cornerType == "left_bottom") {
            corners[6] = corner
            corners[7] = corner
        }
        return corners
    }

    /**
     * 获取圆角值
     */
    fun getCornersByType(cornerType: String, corner: Float): FloatArray {
        return getCornersByType(cornerType, corner, floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f))
    }
}
