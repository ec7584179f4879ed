/*
 * Measures the real display, including system decorations, through getRealMetrics. It emits the
 * pixel resolution, the density and the physical size in inches, all as strings in one JSON
 * object.
 */
package com.dortefen.hrg.envcheck.task

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import io.reactivex.Observable
import org.json.JSONObject
import java.util.Locale

class ScreenEnvTask: EnvBaseTask("screen") {
    override fun doCollect(context: Context): Observable<JSONObject> {
        return Observable.create<JSONObject> {
            val json = JSONObject()
            val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(dm)

            val widthPixels = dm.widthPixels
            val heightPixels = dm.heightPixels
            val density = dm.density
            // Physical size in inches
            val screenWidth = widthPixels / dm.xdpi
            // Dividing pixels by dots per inch gives inches: 1080 px at 400 xdpi is 2.70.
            val screenHeight = heightPixels / dm.ydpi
            // Inches are formatted with two decimals under a fixed locale, so the decimal
            // separator does not follow the device locale.
            json.put("screenWidth", String.format(Locale.CHINA,"%.2f", screenWidth))
            json.put("screenHeight", String.format(Locale.CHINA,"%.2f", screenHeight))
            json.put("resolutionWidth", widthPixels.toString())
            json.put("resolutionHeight", heightPixels.toString())
            // density is the scale from dp to pixels; 2.75 means one dp is 2.75 pixels.
            json.put("screenScale", density.toString())
            it.onNext(json)
            it.onComplete()
        }
    }
}
