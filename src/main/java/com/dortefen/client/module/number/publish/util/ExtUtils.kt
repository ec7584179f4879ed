/*
 * Converts dp and sp values to pixels as floats.
 */
package com.dortefen.client.module.number.publish.util

import android.content.res.Resources
import android.util.TypedValue

object ExtUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Float {
        // Uses the system Resources' display metrics, not any Context's. For example, at density
        // 2.0, 8dp gives 16f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().displayMetrics)
    }

    @JvmStatic
    fun sp2px(spValue: Float): Float {
        // Scales by the system's scaled density, which includes font scale. For example, at scaled
        // density 3.0, 14sp gives 42f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().displayMetrics)
    }
}
