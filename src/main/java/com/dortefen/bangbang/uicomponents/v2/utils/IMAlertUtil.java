/*
 * Builds IMAlert dialogs with one fixed look: white alert theme, custom title style and white
 * button background, not editable. The four shorter createAlert overloads fill in missing
 * arguments and delegate to the eight-argument version. A missing title, negative label, content
 * view or negative listener is passed as null. The one- and two-label forms without a listener
 * supply a new IMAlertClickListener(true, null) for the positive button. The full version
 * configures an IMAlert.Builder, shows a negative button only when a label is given, builds the
 * dialog and then attaches a back-key handler.
 */
package com.dortefen.bangbang.uicomponents.v2.utils;

import com.dortefen.client.core.utils.StringUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.R;

/**
 * Desc: alert创建,支持定制title,button,background;
 */
public class IMAlertUtil {

     public static IMAlert createAlert(Context context, String message, String positiveLable) {
        return createAlert(context, message, positiveLable, new IMAlertClickListener(true, null));
    }

    public static IMAlert createAlert(Context context, String message, String positiveLable, IMAlertClickListener positiveClickListener) {
        return createAlert(context, null, message, positiveLable, null, null, positiveClickListener, null);
    }

    public static IMAlert createAlert(Context context, CharSequence title, String message, String positiveLable) {
        return createAlert(context, title, message, positiveLable, new IMAlertClickListener(true, null));
    }

    public static IMAlert createAlert(Context context, CharSequence title, String message, String positiveLable, IMAlertClickListener postClickListener) {
        return createAlert(context, title, message, positiveLable, null, null, postClickListener, null);
    }

    /**
     * Every overload ends here, so any change to styling or button rules applies to all alerts
     * built by this class.
     */
    public static IMAlert createAlert(Context context, CharSequence title, String message, String postLable, String negaLable,
                                      View contentView, IMAlertClickListener postClickListener, IMAlertClickListener negaClickListener) {

        IMAlert.Builder builder = new IMAlert.Builder(context);

        builder.setEditable(false);																		//是否可编辑
        builder.setTitleStyle(R.style.custom_alert_title_style);										//标题设置
        builder.setAlertTheme(R.style.custom_white_alert_style);										//背景设置
        builder.setButtonStyle(R.drawable.alert_white_button_background);								//按钮设置

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setContentView(contentView);

        builder.setPositiveButton(postLable, postClickListener);									//Positive
        // With a null, empty or blank negaLable the negative button is hidden with View.GONE
        // rather than shown with no text. A two-button alert therefore needs a real negative
        // label.
        if (StringUtils.isNotBlank(negaLable) && StringUtils.isNotEmpty(negaLable)) {
            builder.setNegativeButton(negaLable, negaClickListener);								//Negative
        } else {
            builder.setIsShowNegativeButton(View.GONE);												//Negative隐藏
        }

        // The key listener can only be attached after create(), because it is set on the built
        // dialog rather than on the builder.
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the first back-key event is acted on, since held-key repeats have a
                // non-zero repeat count. Returning false leaves the event unconsumed, so the
                // dialog's own key handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return imAlert;
    }

}
