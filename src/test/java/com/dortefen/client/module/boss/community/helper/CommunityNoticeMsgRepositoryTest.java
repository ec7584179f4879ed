package com.dortefen.client.module.boss.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.boss.community.vo.InteractiveNetVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeMsgRepositoryTest {

    /** The notice tab's badge: the server's unread count, lowered as notices are read, never below 0. */
    @Test
    public void unreadNoticesCountDownAsTheyAreRead() {
        Docker.attach(RuntimeEnvironment.getApplication());
        InteractiveNetVo vo = JsonUtils.getDataFromJson("{\"vCount\":\"7\",\"content\":\"有人赞了你的动态\"}", InteractiveNetVo.class);
        CommunityNoticeMsgRepository.setMsgInfo(vo);
        assertEquals(7, CommunityNoticeMsgRepository.getNoReadNum());
        assertEquals("有人赞了你的动态", CommunityNoticeMsgRepository.getLastMsgText());
        assertFalse(CommunityNoticeMsgRepository.isMsgInfoEmpty());

        CommunityNoticeMsgRepository.onRead(3);
        assertEquals("4", CommunityNoticeMsgRepository.getNoReadText(CommunityNoticeMsgRepository.getNoReadNum()));
        CommunityNoticeMsgRepository.onRead(10);
        assertEquals(0, CommunityNoticeMsgRepository.getNoReadNum());
        assertEquals("", CommunityNoticeMsgRepository.getNoReadText(0));
        assertEquals("99+", CommunityNoticeMsgRepository.getNoReadText(120));
    }
}
