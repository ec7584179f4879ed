package com.dortefen.bangjob.job.jobaction.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangjob.job.jobaction.ActionFractory;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteCardActionTest {

    @Test
    public void cardInviteCarriesTheCardsResumeIntoTheInviteAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        JobInviteOrderVo card = new JobInviteOrderVo();
        card.setUserId("1001");
        card.setResumeId("r-7");
        card.setAppJobId(55L);
        card.setOperationId("20180301");
        card.key = "k1";
        card.sourceType = "2";

        Object action = ActionFractory.getManagerInstance().createAction(activity, new Handler(Looper.getMainLooper()),
                ActionFractory.ActionName.INVITE, card, "1", 3);

        assertTrue(action instanceof InviteAction);
        InviteAction invite = (InviteAction) action;
        assertEquals("1001", invite.jobInviteOrderVo.getUserId());
        assertEquals("r-7", invite.jobInviteOrderVo.getResumeId());
        assertEquals(55L, invite.jobInviteOrderVo.getAppJobId());
        assertEquals("20180301", invite.jobInviteOrderVo.getOperationId());
        assertEquals("k1", invite.jobInviteOrderVo.key);
        assertEquals("2", invite.jobInviteOrderVo.sourceType);
        assertEquals(3, invite.invitePositon);
        assertEquals("1", invite.from);
    }
}
