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
                JobInviteOrderVo vo = (JobInviteOrderVo) args[0];
                String from = args.length > 1 ? (String) args[1] : "";
                if (args.length > 2 && args[2] instanceof Integer) {
                    return new InviteAction(activity, handler, vo, from, (Integer) args[2]);
                }
                return new InviteAction(activity, handler, vo, from);
            default:
                throw new IllegalArgumentException("unknown action " + name);
        }
    }
}
