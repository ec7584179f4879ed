package com.dortefen.certify.logic.face

import android.app.Activity
import com.dortefen.certify.model.FaceModel
import com.dortefen.certify.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaiduImpTest {

    @Test
    fun faceServiceRefusalReachesTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resource package already in place, so no download starts.
        val marker = FileUtils.createDiskFile(activity, "CertifyBaiduFaceRes1.0.1/validation-resources.txt")
        marker.parentFile!!.mkdirs()
        marker.writeText("ok")

        val results = mutableListOf<Pair<Int, String>>()
        BaiduImp(activity).start(FaceModel("charge1")) { code, message -> results.add(code to message) }

        assertEquals(1, results.size)
        assertEquals(-1, results[0].first)
        assertTrue(results[0].second, results[0].second.contains("not available"))
    }
}
