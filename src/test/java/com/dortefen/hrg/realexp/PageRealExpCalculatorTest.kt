package com.dortefen.hrg.realexp

import android.app.Activity
import android.os.SystemClock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageRealExpCalculatorTest {

    private val reports = mutableListOf<PageRealExpCalculator.RealExpResult>()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Before
    fun setUp() {
        PageRealExpCalculator.isEnable = { true }
        PageRealExpCalculator.reporter = { reports.add(it) }
    }

    @After
    fun tearDown() {
        PageRealExpCalculator.isEnable = { false }
        PageRealExpCalculator.reporter = null
    }

    @Test
    fun pageIsReportedOnceItsCoreDataHasArrived() {
        val page = Page("job_list", "职位列表", arrayOf("jobs"))
        val session = page.createSession(activity)
        PageRealExpCalculator.pageCreate(session)
        PageRealExpCalculator.dataStart(session, "jobs")
        SystemClock.sleep(30)
        PageRealExpCalculator.pageResume(session)
        SystemClock.sleep(50)
        PageRealExpCalculator.dataEnd(session, "jobs", PageRealExpCalculator.dataResultOk)

        assertEquals(1, reports.size)
        assertEquals(0, reports[0].resultType)
        assertEquals(80L, reports[0].duration)
        // The finished session is gone, so the page can open a new one.
        assertEquals(session, page.createSession(activity))
    }

    @Test
    fun failedCoreDataOrDisabledCalculatorGivesNoDuration() {
        val session = Page("resume_list", "简历列表", arrayOf("resumes")).createSession(activity)
        PageRealExpCalculator.pageCreate(session)
        PageRealExpCalculator.dataStart(session, "resumes")
        SystemClock.sleep(10)
        PageRealExpCalculator.pageResume(session)
        PageRealExpCalculator.dataEnd(session, "resumes", PageRealExpCalculator.dataResultErr)

        assertEquals(1, reports.size)
        assertEquals(PageRealExpCalculator.dataResultErr, reports[0].resultType)
        assertEquals(-1L, reports[0].duration)

        PageRealExpCalculator.isEnable = { false }
        assertNull(Page("other", "", arrayOf("x")).createSession(activity))
    }
}
