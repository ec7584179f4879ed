package com.dortefen.bangjob.job.model.vo;

import static org.junit.Assert.assertEquals;

import com.dortefen.bangjob.common.model.orm.SystemMsg;

import org.junit.Test;

public class JobMsgflowVoTest {

    @Test
    public void announcementOpensAsTypeZeroAndOtherSystemMessagesAsTypeOne() {
        JobMsgflowVo vo = new JobMsgflowVo();
        vo.setMsgId(42L);
        vo.setMsgTitle("公告");
        vo.setMsgTextContent("<p>内容</p>");
        vo.setMsgFlowDataType(JobMsgflowVo.MsgFlowDataType.TYPE_ANNOUNCEMENT);
        SystemMsg announcement = vo.toSystMsg(vo);
        assertEquals(Integer.valueOf(0), announcement.getType());
        assertEquals(Long.valueOf(42L), announcement.getMsgid());
        assertEquals("<p>内容</p>", announcement.getHtmlmsg());

        vo.setMsgFlowDataType(JobMsgflowVo.MsgFlowDataType.TYPE_SYSTEM_MSG);
        assertEquals(Integer.valueOf(1), vo.toSystMsg(vo).getType());
    }
}
