/*
 * Carries out JavaScript text commands on a TextView found by the id string in the command's first
 * argument. It can set plain text, set text parsed from HTML, or read the current text and send it
 * back to the script under the command's session id. Failures such as a missing view, a view that
 * is not a TextView, or a missing argument are caught and printed, so a bad command changes
 * nothing.
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.text.Html;
import android.widget.TextView;

import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.client.hotfix.Hack;

/**
 * 接收Js命令并执行相关操作。
 */
public class JSTextViewUtil extends JSViewUtils {
    public static final int SET_TEXT = 0;
    public static final int GET_TEXT = 1;
    public static final int SET_HTMLTEXT = 2;

    public JSTextViewUtil(JSUtils ju) {
        super(ju);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * cmd selects the action using the constants above, and any other value does nothing. For the
     * two setters, argument 1 holds the text.
     */
    public void exexuteCmd(int cmd, final JSCommand jsc) {

        try {

            final String sessionId = jsc.getSessionId();
            TextView tv = (TextView) jsUtils.findViewById(jsc.getArgs().get(0).toString());
            switch (cmd) {
                //设置文本
                case SET_TEXT:
                    tv.setText(jsc.getArgs().get(1).toString());
                    break;
                //获得文本并返回js
                case GET_TEXT:
                    // The empty-string default means the reply sent to the script is never null,
                    // even when the view reports no text.
                    String returnvalue = "";
                    if (tv.getText() != null) {
                        returnvalue = tv.getText().toString();
                    }
                    jsUtils.sendCmdToJs(sessionId, returnvalue);
                    break;

                //TextViwe设置html格式文本
                case SET_HTMLTEXT:
                    tv.setText(Html.fromHtml(jsc.getArgs().get(1).toString()));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
