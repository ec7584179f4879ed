package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 长按聊天消息弹出的操作条：复制文字、添加为常用语。只对带文字的消息弹出。
 */
public class ChatOpPopupWindow extends PopupWindow {

    public interface OnAddCommonTipsListener {
        void onAdd(View view, UIMessage message);
    }

    private final Activity mActivity;

    public ChatOpPopupWindow(Activity activity, PageInfo pageInfo) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 在被长按的消息视图上方弹出
     */
    public void setItemLongClick(View anchor, final UIMessage message, final OnAddCommonTipsListener listener) {
        final String text = message.getOriMsg() == null || message.getOriMsg().getMsgContent() == null
                ? null : message.getOriMsg().getMsgContent().getPlainText();
        if (TextUtils.isEmpty(text) || mActivity.isFinishing()) {
            return;
        }
        LinearLayout bar = new LinearLayout(mActivity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xE6222222);
        bar.addView(item("复制", v -> {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                IMCustomToast.showSuccess(mActivity, "已复制");
            }
        }));
        if (listener != null) {
            bar.addView(item("添加常用语", v -> listener.onAdd(v, message)));
        }
        setContentView(bar);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - bar.getMeasuredWidth()) / 2;
        int y = Math.max(0, location[1] - bar.getMeasuredHeight());
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private TextView item(String text, final View.OnClickListener action) {
        TextView item = new TextView(mActivity);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        int pad = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setOnClickListener(v -> {
            dismiss();
            action.onClick(v);
        });
        return item;
    }
}
