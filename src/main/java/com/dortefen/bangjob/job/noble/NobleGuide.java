package com.dortefen.bangjob.job.noble;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;

public class NobleGuide {

    public static void skipToPrivilege(Context context) {
        DynamicUpdateRouter.startNobleDetailActivity(context);
    }

    public static void skipToPrivilegeInstruction(Context context) {
        DynamicUpdateRouter.startPrivilegeInstructionActivity(context);
    }
}
