package com.dortefen.bangjob.common.performance

import com.dortefen.bangjob.common.performance.interf.IPerfProtocol
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhiteScreenConfigTest {

    private fun user(uid: String?) = object : IPerfProtocol {
        override fun getUid(): String? = uid
        override fun getAppVersion(): String? = "1.0"
        override fun report(url: String, map: HashMap<String, Any>) {}
    }

    @After
    fun tearDown() {
        PfInitializer.perfParams = null
        PfInitializer.whiteScreenConfig = null
    }

    @Test
    fun reportingIsOnOnlyForUsersWhoseLastUidDigitIsListed() {
        PfInitializer.setPfConfig("{\"whiteScreen\":{\"uidFilter\":[\"7\",\"3\"]}}")
        val config = PfInitializer.whiteScreenConfig!!

        PfInitializer.init(user("10237"))
        assertTrue(config.isReportOpen())
        PfInitializer.init(user("10238"))
        assertFalse(config.isReportOpen())
        PfInitializer.init(user(""))
        assertFalse(config.isReportOpen())

        PfInitializer.setPfConfig("not json")
        assertTrue(PfInitializer.whiteScreenConfig === config)
        PfInitializer.setPfConfig("{\"whiteScreen\":{\"uidFilter\":[]}}")
        PfInitializer.init(user("10237"))
        assertFalse(PfInitializer.whiteScreenConfig!!.isReportOpen())
    }
}
