package com.dortefen.bangjob.common.performance.whitescreen

import com.dortefen.bangjob.common.performance.PfInitializer
import com.dortefen.bangjob.common.performance.const_.Const
import com.dortefen.bangjob.common.performance.interf.IPerfProtocol
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PfWhiteScreenReporterTest {

    private val sent = ArrayList<Pair<String, HashMap<String, Any>>>()

    @After
    fun tearDown() {
        PfInitializer.perfParams = null
        PfInitializer.whiteScreenConfig = null
    }

    private fun start(uid: String) {
        PfInitializer.init(object : IPerfProtocol {
            override fun getUid(): String? = uid
            override fun getAppVersion(): String? = "9.1"
            override fun report(url: String, map: HashMap<String, Any>) {
                sent.add(url to map)
            }
        })
        PfInitializer.setPfConfig("{\"whiteScreen\":{\"uidFilter\":[\"7\"]}}")
    }

    @Test
    fun blankPageIsReportedWithPageAndAreaForListedUsersOnly() {
        start("10237")
        PfWhiteScreenReporter.reportWhiteScreen("1707", "home", "Home",
            "{\"extParams\":{\"block_algorithm_normal_areas\":\"top\"}}")
        PfWhiteScreenReporter.reportWhiteScreen("1707", "list", "List", "not json")

        assertEquals(2, sent.size)
        assertEquals(Const.PERFORMANCE_ERROR_REPORT_URL, sent[0].first)
        val first = (sent[0].second["monitor_log"] as JSONArray).getJSONObject(0)
        assertEquals("home|top", first.getString("message"))
        assertEquals("blankError", first.getString("type"))
        assertEquals("9.1", first.getString("version"))
        assertEquals("list", (sent[1].second["monitor_log"] as JSONArray).getJSONObject(0).getString("message"))

        sent.clear()
        start("10238")
        PfWhiteScreenReporter.reportWhiteScreen("1707", "home", "Home", "{}")
        PfWhiteScreenReporter.reportPv("1707", "home", "Home")
        assertTrue(sent.isEmpty())
    }
}
