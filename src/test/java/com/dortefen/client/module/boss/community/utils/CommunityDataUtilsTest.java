package com.dortefen.client.module.boss.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class CommunityDataUtilsTest {

    @Test
    public void dateFormatGoesFromRelativeToCalendarDates() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", CommunityDataUtils.dateFormat(now - 30 * 1000L));
        assertEquals("5分钟前", CommunityDataUtils.dateFormat(now - 5 * 60 * 1000L - 1000L));
        assertEquals("3小时前", CommunityDataUtils.dateFormat(now - 3 * 3600 * 1000L - 1000L));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.MARCH);
        lastYear.set(Calendar.DAY_OF_MONTH, 7);
        assertEquals(lastYear.get(Calendar.YEAR) + "-03-07", CommunityDataUtils.dateFormat(lastYear.getTimeInMillis()));

        String older = CommunityDataUtils.dateFormat(now - 2 * 24 * 3600 * 1000L);
        assertTrue(older, older.matches("(\\d{4}-)?\\d{2}-\\d{2}"));
    }
}
