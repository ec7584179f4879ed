package com.dortefen.bangjob.job.model.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobStateVoTest {

    @Test
    public void circleStateCarriesItsCommentsAndPraisesInOrder() throws Exception {
        JobStateVo vo = JobStateVo.parse(new JSONObject("{\"stateid\":\"s1\",\"content\":\"招聘中\",\"type\":2,\"sortid\":99,"
                + "\"ismine\":true,\"comment\":[{\"subuid\":7,\"subname\":\"甲\",\"subcomment\":\"好\",\"replyuid\":8},"
                + "{\"subuid\":9,\"subcomment\":\"回复\"}],\"praise\":[{\"subuid\":5,\"ispraise\":true}]}"));

        assertEquals("s1", vo.stateid);
        assertEquals(2, vo.type);
        assertEquals(99L, vo.sortid);
        assertTrue(vo.ismine);
        assertEquals(2, vo.comment.size());
        assertEquals(7L, vo.comment.get(0).subuid);
        assertEquals(8L, vo.comment.get(0).replyuid);
        assertEquals("回复", vo.comment.get(1).subcomment);
        assertEquals(1, vo.praise.size());
        assertTrue(vo.praise.get(0).ispraise);
    }

    @Test
    public void stateWithoutCommentsOrPraisesGetsEmptyLists() throws Exception {
        JobStateVo vo = JobStateVo.parse(new JSONObject("{\"stateid\":\"s2\"}"));

        assertNotNull(vo.comment);
        assertTrue(vo.comment.isEmpty());
        assertNotNull(vo.praise);
        assertTrue(vo.praise.isEmpty());
    }
}
