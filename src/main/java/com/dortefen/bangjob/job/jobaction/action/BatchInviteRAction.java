/*
 * Runs a batch resume invitation for one job. exec marks the activity busy and asks
 * JobInviteGuideHelper whether to go on, and only its next callback reaches
 * getPublishBatchResumeTask. That method joins the resume lists into comma-separated strings,
 * builds an AloneResumeInviteTask and sends it through JobResumeInviteHelper.inviteResume. On
 * success it commits and traces two task ids, reports ACTION_BATCH_INVITE_SUCCESS to the view
 * callback and posts two RxBus refresh events, one at once and one after a delay.
 */
package com.dortefen.bangjob.job.jobaction.action;

import com.dortefen.bangjob.common.invite.callback.InviteGuideNextListener;
import com.dortefen.bangjob.common.invite.helper.JobInviteGuideHelper;
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper;
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.mvp.RxAction;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;

import java.util.List;

import org.json.JSONObject;

public class BatchInviteRAction extends RxAction {

	/**
	 * Passed to mActionViewCallBack.onCallBack, with null data, only after the invite request
	 * reports success.
	 */
	public final static String ACTION_BATCH_INVITE_SUCCESS = "action_batch_invite_success";

	/**
	 * Passed to StringUtils.join with a comma separator, and the result becomes the first argument
	 * of AloneResumeInviteTask.
	 */
	List<String> ruids;
	/**
	 * Joined with commas in the same way and passed as the task's third argument.
	 */
	List<String> rids;
	List<String> sids;
	List<String> sources;
	List<JobInviteOrderVo> mJobInviteOrderVos;
	/**
	 * Kept as text and parsed to a long only when the request is built; a value that does not
	 * parse leaves the invite unsent.
	 */
	String jobid;

	/**
	 * Only the private constructor sets this; otherwise it stays 0.
	 */
	int iscontinue = 0;
	/**
	 * Stays 0 unless the second or third constructor supplies it.
	 */
	int isrecharge = 0;

    /**
     * Leaves iscontinue and isrecharge at their default of 0.
     */
    public BatchInviteRAction(RxActivity activity, String jobid, List<String> ruids, List<String> rids,
							  List<String> sids, List<String> sources, List<JobInviteOrderVo> mJobInviteOrderVos) {
        super(activity);
        this.ruids = ruids;
        this.rids = rids;
        this.sids = sids;
        this.sources = sources;
        this.mJobInviteOrderVos = mJobInviteOrderVos;
        this.jobid = jobid;
    }

    /**
     * Same as the first constructor, but also records isrecharge.
     */
    public BatchInviteRAction(RxActivity activity, String jobid, List<String> ruids, List<String> rids,
							  List<String> sids, List<String> sources, List<JobInviteOrderVo> mJobInviteOrderVos, int isrecharge) {
        super(activity);
        this.ruids = ruids;
        this.rids = rids;
        this.sids = sids;
        this.sources = sources;
        this.mJobInviteOrderVos = mJobInviteOrderVos;
        this.jobid = jobid;
		this.isrecharge = isrecharge;
    }

	/**
	 * Private, so only code inside this class can set iscontinue.
	 */
	private BatchInviteRAction(RxActivity activity, String jobid, List<String> ruids, List<String> rids,
							   List<String> sids, List<String> sources, List<JobInviteOrderVo> mJobInviteOrderVos, int iscontinue, int isrecharge) {
        super(activity);
        this.ruids = ruids;
        this.rids = rids;
        this.sids = sids;
        this.sources = sources;
        this.mJobInviteOrderVos = mJobInviteOrderVos;
        this.iscontinue = iscontinue;
        this.jobid = jobid;
		this.isrecharge = isrecharge;
    }

	@Override
	public void exec() {
		((RxActivity) activity).setOnBusy(true);
		// The batch request is built only from inviteGuideOnNext, so the error callback just
		// clears the busy state and sends nothing.
		JobInviteGuideHelper.isShowInviteGuide((RxActivity) activity, new InviteGuideNextListener() {
			@Override
			public void inviteGuideOnNext() {
				((RxActivity) activity).setOnBusy(false);
				getPublishBatchResumeTask();
			}

			@Override
			public void inviteGuideOnError() {
				((RxActivity) activity).setOnBusy(false);
			}
		});
	}

	/**
	 * 按职位批量邀请所选简历，jobid无效时不处理
	 */
	private void getPublishBatchResumeTask() {

		// Starts at 0 so that a null, empty or non-numeric jobid, whose parse throws and is
		// swallowed below, falls through to the zero check.
		long pId = 0;
		try {
			pId = Long.parseLong(jobid);
		} catch (Exception e) {
		}

		// Zero means there is no usable job. For jobid "123" the task is built with 123, while
		// "abc" or "0" leave pId at 0 and the method returns without a request or any callback.
		if (0 != pId) {

			AloneResumeInviteTask task = new AloneResumeInviteTask(
					StringUtils.join(ruids, ","), pId, StringUtils.join(rids, ","), 4, "");

			// Both listener branches below clear this busy state again.
			setOnBusy(true);
			JobResumeInviteHelper.inviteResume(activity, task, new InviteResumeNextListener() {
				@Override
				public void inviteResumeOnNext(JSONObject dataJson) {
					setOnBusy(false);
					// Both task ids are committed before the trace lines record them. Each trace
					// message is the class's simple name, a colon and the id, e.g.
					// "BatchInviteRAction:1002".
					TaskManager.commitTask("1002");
					TaskManager.commitTask("1020");

					ZCMTrace.trace(null, "dev_task_manager_task_update_id_commit", BatchInviteRAction.this.getClass().getSimpleName() + ":1002");
					ZCMTrace.trace(null, "dev_task_manager_task_update_id_commit", BatchInviteRAction.this.getClass().getSimpleName() + ":1020");

					// The view callback fires first. Then "refresh_invite_list_and_card_data" is
					// posted right away, while "job_update_talk_list" goes out only after 3000 ms
					// through the activity's proxy callback handler.
					mActionViewCallBack.onCallBack(ACTION_BATCH_INVITE_SUCCESS, null);
					((RxActivity) activity).getProxyCallbackHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							RxBus.getInstance().postEmptyEvent("job_update_talk_list");
						}
					}, 3000);
					RxBus.getInstance().postEmptyEvent("refresh_invite_list_and_card_data");
				}

				@Override
				public void inviteResumeOnError() {
					setOnBusy(false);
				}
			});
		}
	}

}
