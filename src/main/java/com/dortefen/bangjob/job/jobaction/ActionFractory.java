package com.dortefen.bangjob.job.jobaction;

import android.app.Activity;
import android.os.Handler;

import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.client.framework.mvp.impl.IAction;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;

/**
 * 按名称创建招聘端的操作（Action），参数按各 Action 的构造顺序传入
 */
public class ActionFractory {

    public enum ActionName {
        /**
         * 邀请面试：参数为 JobInviteOrderVo、来源 from，可选邀请位置 position
         */
        INVITE
    }

    private static volatile ActionFractory sInstance;

    public static ActionFractory getManagerInstance() {
        if (sInstance == null) {
            synchronized (ActionFractory.class) {
                if (sInstance == null) {
                    sInstance = new ActionFractory();
                }
            }
        }
        return sInstance;
    }

    public IAction createAction(Activity activity, Handler handler, ActionName name, Object... args) {
        switch (name) {
            case INVITE:
                JobInviteOrderVo vo = args[0] instanceof com.dortefen.bangjob.job.model.vo.JobInviteOrderVo
                        ? toInviteOrderVo((com.dortefen.bangjob.job.model.vo.JobInviteOrderVo) args[0])
                        : (JobInviteOrderVo) args[0];
                String from = args.length > 1 ? (String) args[1] : "";
                if (args.length > 2 && args[2] instanceof Integer) {
                    return new InviteAction(activity, handler, vo, from, (Integer) args[2]);
                }
                return new InviteAction(activity, handler, vo, from);
            default:
                throw new IllegalArgumentException("unknown action " + name);
        }
    }

    /**
     * 邀请卡片、待确认列表传入的是 job 包下的 JobInviteOrderVo，转成 InviteAction 使用的类型
     */
    private static JobInviteOrderVo toInviteOrderVo(com.dortefen.bangjob.job.model.vo.JobInviteOrderVo item) {
        JobInviteOrderVo vo = JobInviteOrderVo.getByJobResumeListItemVo(
                com.dortefen.bangjob.job.model.vo.JobInviteOrderVo.changto(item));
        vo.setOperationId(item.getOperationId());
        vo.key = item.key;
        vo.sourceType = item.sourceType;
        return vo;
    }
}
