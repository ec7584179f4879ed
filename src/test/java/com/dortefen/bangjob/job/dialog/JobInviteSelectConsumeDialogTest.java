package com.dortefen.bangjob.job.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobInviteSelectConsumeDialogTest {

    @Test
    public void checkDataWithoutCancelTextStillOffersButtonsThatClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JobInviteBeforeCheckVo vo = new JobInviteBeforeCheckVo();
        vo.title = "本次邀约将消耗1次权益";
        vo.confirm = "确认邀约";
        List<String> got = new ArrayList<>();
        JobInviteSelectConsumeDialog.show(activity, vo, new InviteCheckNextListener() {
            @Override
            public void inviteSelectJobOnNext(JobInviteBeforeCheckVo v) {
            }

            @Override
            public void inviteSelectConsumeOnNext(Long uid, String tipMsgText, String resumeUId, String invitationType,
                                                  String jobID, String extraTrace, int requestCode) {
            }

            @Override
            public void inviteCheckOnNext(Long uid, String tipMsgText, String resumeUId, String invitationType,
                                          String jobID, String extraTrace, int requestCode) {
            }

            @Override
            public void inviteSuccess(JobInviteBeforeCheckVo v) {
            }

            @Override
            public void inviteCheckOnError() {
                got.add("cancel");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.job_select_bottom_btn_container).getVisibility());
        dialog.findViewById(R.id.job_select_consume_cancel).performClick();
        assertEquals(1, got.size());
        assertFalse(dialog.isShowing());
    }
}
