package com.dortefen.client.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.sp.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StringListValueCheckUtilsTest {

    @Before
    public void setUp() {
        Docker.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aClickedIdIsRecordedOnceAndFoundAgainByItsKey() {
        String saved = SpManager.getSP("job.coupon").getString("u1_clicked", "");
        assertNull(StringListValueCheckUtils.addValueToSpStringList(saved, "7"));

        SpManager.getSP("job.coupon").setString("u1_clicked", "[\"3\",\"7\",\"9\"]");
        List<String> list = StringListValueCheckUtils.addValueToSpStringList(
                SpManager.getSP("job.coupon").getString("u1_clicked", ""), "7");
        list.add("7");
        assertEquals(Arrays.asList("3", "9", "7"), list);

        assertTrue(StringListValueCheckUtils.isValueInCheckdStringListBySpKey("job.coupon", "u1_clicked", "9"));
        assertFalse(StringListValueCheckUtils.isValueInCheckdStringListBySpKey("job.coupon", "u1_clicked", "4"));
        assertFalse(StringListValueCheckUtils.isValueInCheckdStringListBySpKey("job.coupon", "u2_clicked", "9"));
    }

    @Test
    public void expiredIdsAreDroppedAndABrokenRecordReadsAsNone() {
        assertEquals(Arrays.asList("1", "3"),
                StringListValueCheckUtils.removeFromListByList(Arrays.asList("1", "2", "3"), Arrays.asList("2", "5")));
        assertTrue(StringListValueCheckUtils.removeFromListByList(null, Arrays.asList("2")).isEmpty());

        SpManager.getSP("job.coupon").setString("broken", "{not a list");
        assertNull(StringListValueCheckUtils.getRecordStringList("job.coupon", "broken"));
    }
}
