/*
 * Base class for the JavaScript view helpers. It holds the JSUtils used to look up views by id
 * string and to send replies to the script. executeJsCommond dispatches on the command name to
 * attach click or focus listeners or to set a background. Each listener captures the command's
 * session id and replies through sendCmdToJs every time it fires, and the shown subclasses use the
 * same jsUtils.
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.content.res.Resources;
import android.view.View;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

/**
 * 接收Js命令并执行相关操作。
 */
public class JSViewUtils {
    public static final int SET_TEXT = 0;
    /**
     * Every view lookup and script reply in this class and its subclasses goes through this field.
     */
    public JSUtils jsUtils;

    public JSViewUtils(JSUtils ju) {
        jsUtils = ju;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getResidByString(String name) {
        int resid = 0;
        if (!name.equals("@null")) {
            String[] strp = name.substring(1).split("/");
            Resources res = App.getApp().getResources();
            resid = res.getIdentifier(strp[1], strp[0],
                    App.getApp().getPackageName());
        }
        return resid;
    }

    /**
     * The tag is the runtime class name, so subclasses log under their own names.
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    public void executeJsCommond(JSCommand jsc) {
        String cmd = jsc.getCmd();
        // Names are matched exactly and case-sensitively, and an unknown name is ignored.
        if (cmd.equals("setOnClickListener"))
            setOnClickListener(jsc);
        else if (cmd.equals("setOnFocusChangeListener"))
            setOnFocusChangeListener(jsc);
        else if (cmd.equals("setBackgroundResource"))
            setBackgroundResource(jsc);
    }

    public void setOnClickListener(final JSCommand jsc) {
        // A view that is not found is skipped silently, and no listener is attached.
        View tv = jsUtils.findViewById(jsc.getArgs().get(0).toString());
        final String sessionId = jsc.getSessionId();
        if (tv != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View view) {
                    Logger.d(getTag(), view, "Clicking");
                    // Each click sends back the view id string from the original command rather
                    // than any view state.
                    jsUtils.sendCmdToJs(sessionId, jsc.getArgs().get(0).toString());
                }
            });
        }
    }

    public void setOnFocusChangeListener(final JSCommand jsc) {
        View tv = jsUtils.findViewById(jsc.getArgs().get(0).toString());
        final String sessionId = jsc.getSessionId();
        if (tv != null) {
            tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    Logger.d(getTag(), view, "focus change", hasFocus);
                    // The focus state is sent as "true" or "false".
                    jsUtils.sendCmdToJs(sessionId, String.valueOf(hasFocus));
                }
            });
        }
    }

    public void setBackgroundResource(final JSCommand jsc) {
        View tv = jsUtils.findViewById(jsc.getArgs().get(0).toString());
        if (tv != null) {
            // Argument 1 is a resource reference parsed by getResidByString. An id of 0 removes
            // the background, and the id is resolved again for the log line.
            tv.setBackgroundResource(getResidByString(jsc.getArgs().get(1).toString()));
            Logger.d(getTag(), getResidByString(jsc.getArgs().get(1).toString()), jsc.getArgs().get(1).toString());
        }
    }

}
