package com.dortefen.bangjob.common.invite.callback;

import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;

/**
 * Callbacks for the outcomes of the pre-invite check, each carrying what the next step needs.
 */
public interface InviteCheckNextListener {

    /**
     * 坐席需要展示选择岗位弹窗
     *
     * @param mJobInviteBeforeCheckVo
     */
    public void inviteSelectJobOnNext(JobInviteBeforeCheckVo mJobInviteBeforeCheckVo);

    /**
     * Takes the same arguments as inviteCheckOnNext; the two differ only in which next step the
     * caller chooses.
     */
    public void inviteSelectConsumeOnNext(Long uid, String tipMsgText, String resumeUId, String invitationType, String jobID, String extraTrace, int requestCode);

    /**
     * 不需要展示资源位弹窗/坐席，走原有邀面流程
     *
     * @param uid
     * @param tipMsgText
     * @param resumeUId
     * @param invitationType
     * @param jobID
     * @param extraTrace
     * @param requestCode
     */
    public void inviteCheckOnNext(Long uid, String tipMsgText, String resumeUId, String invitationType, String jobID, String extraTrace, int requestCode);

    public void inviteSuccess(JobInviteBeforeCheckVo mJobInviteBeforeCheckVo);

    public void inviteCheckOnError();
}
