package com.dortefen.jobb.information.utils;

import android.content.Context;
import android.view.View;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.IMAlert;
import com.dortefen.jobb.information.view.widgets.IMAlertClickListener;

/**
 * alert创建，白色背景的标题、按钮样式
 */
public class IMAlertUtil {

    /**
     * 两个按钮的alert；取消按钮文字为空时隐藏
     */
    public static IMAlert createAlert(Context context, CharSequence title, String message, String postLable, String negaLable,
                                      View contentView, IMAlertClickListener postClickListener, IMAlertClickListener negaClickListener) {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setEditable(false);
        builder.setTitleStyle(R.style.zpb_information_custom_alert_title_style);
        builder.setAlertTheme(R.style.zpb_information_custom_white_alert_style);
        builder.setButtonStyle(R.drawable.zpb_information_alert_white_button_background);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setContentView(contentView);
        builder.setPositiveButton(postLable, postClickListener);
        if (StringUtils.isNotBlank(negaLable)) {
            builder.setNegativeButton(negaLable, negaClickListener);
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        return builder.create();
    }
}
