/*
 * Asks whether a reminder popup should come before switching on, sending isAutoOpen (NOT_AUTO_OPEN
 * or AUTO_OPEN) and a scene string; OpenAiInterViewManager sends an empty scene.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.PromiseReminderBean;

public class AiInterPromiseTask extends AiInterBaseTask<PromiseReminderBean>{

    /** 是否是自动开启，0：不是自动开启 ，1 自动开启 */
    public static final int NOT_AUTO_OPEN = 0;
    public static final int AUTO_OPEN = 1;

    public AiInterPromiseTask(int isAutoOpen, String scene) {
        addParam("isAutoOpen", isAutoOpen);
        addParam("scene", scene);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getAiSwitchPopWindow";
    }
}
