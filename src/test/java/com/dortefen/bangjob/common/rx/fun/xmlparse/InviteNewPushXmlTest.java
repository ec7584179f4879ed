package com.dortefen.bangjob.common.rx.fun.xmlparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteNewPushXmlTest {

    @Test
    public void parsesTalentPush() {
        JobRobTalentVO vo = new InviteNewPushXml().call("<msg><userid>u1</userid><name>张三</name>"
                + "<resumeid>42</resumeid><sex>1</sex><applyposition>厨师</applyposition>"
                + "<sortid>7</sortid><status>2</status></msg>");

        assertEquals("u1", vo.userid);
        assertEquals("张三", vo.name);
        assertEquals(42L, vo.resumeId);
        assertEquals("男", vo.sex);
        assertEquals("厨师", vo.applyJob);
        assertEquals(7L, vo.sortid);
        assertEquals(2, vo.status);
    }

    @Test
    public void otherSexIsFemaleAndBrokenPushGivesNull() {
        assertEquals("女", new InviteNewPushXml().call("<msg><sex>0</sex></msg>").sex);
        assertNull(new InviteNewPushXml().call("<msg><resumeid>x</resumeid></msg>"));
    }
}
