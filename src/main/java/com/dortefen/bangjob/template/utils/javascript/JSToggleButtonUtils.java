/*
 * Lets JavaScript watch an IMToggleButton. The button is found by the id string in the command's
 * first argument and given a listener that reports each state change back to the script under that
 * command's session id.
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.view.View;

import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangbang.uicomponents.togglebutton.listener.IOnToggleStateChangeListener;
import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.client.hotfix.Hack;

public class JSToggleButtonUtils extends JSViewUtils {

    public JSToggleButtonUtils(JSUtils ju) {
        super(ju);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Nothing happens when no view matches the id. A matching view of another type makes the cast
     * throw ClassCastException, which is not caught here.
     */
    public void setOnCheckedChangeListener(JSCommand jsc) {

        IMToggleButton tb = (IMToggleButton) jsUtils.findViewById(jsc.getArgs().get(0).toString());
        // The session id is captured once, so every later toggle is reported to the same script
        // caller.
        final String sessionId = jsc.getSessionId();
        if (tb != null) {
            tb.setIOnToggleStateChangeListener(new IOnToggleStateChangeListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onToggleStateChange(View v, boolean newState) {
                    // The new state is sent as the string "true" or "false".
                    jsUtils.sendCmdToJs(sessionId, String.valueOf(newState));
                }
            });
        }
    }
}
