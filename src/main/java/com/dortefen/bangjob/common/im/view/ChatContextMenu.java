/*
 * A popup menu with three entries: talent mark, latest greeting and more settings. Each entry
 * closes the popup and then calls the matching method of the registered OnMenuItemClickListener,
 * if one is set. Both showAsDropDown overloads are overridden to place the popup with
 * showAtLocation. They measure the content to get its width and align the popup's right edge to
 * the anchor's right edge, just below the anchor. dismiss is guarded, so the entry handlers can
 * call it even if the popup is already gone.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.v2.utils.UIDensityUtil;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxPopupWindow;

public class ChatContextMenu extends RxPopupWindow {
    /**
     * 人才标记
     */
    private LinearLayout llTalentMark;
    /**
     * 最新招呼语
     */
    private LinearLayout llGreeting;
    /**
     * 更多设置
     */
    private LinearLayout llMoreSettings;

    private View contentView;
    private OnMenuItemClickListener menuItemClickListener;
    final private Context context;


    /**
     * initView sets contentView, which both show methods measure, so it must run before the popup
     * is shown.
     */
    public ChatContextMenu(Context context) {
        super(context);
        this.context = context;
        initView();
        initPopupWindow();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_context_menu, null);
        llTalentMark = contentView.findViewById(R.id.ll_talent_mark);
        llGreeting = contentView.findViewById(R.id.ll_greeting);
        llMoreSettings = contentView.findViewById(R.id.ll_more_settings);

        // The popup is dismissed before the callback, so a callback that opens a new screen
        // doesn't leave the menu on top.
        llTalentMark.setOnClickListener(v -> {
            dismiss();
            if (menuItemClickListener != null) {
                menuItemClickListener.onTalentMarkClick();
            }
        });

        llGreeting.setOnClickListener(v -> {
            dismiss();
            if (menuItemClickListener != null) {
                menuItemClickListener.onGreetingClick();
            }
        });

        llMoreSettings.setOnClickListener(v -> {
            dismiss();
            if (menuItemClickListener != null) {
                menuItemClickListener.onMoreSettingsClick();
            }
        });
        setContentView(contentView);
    }

    /**
     * Focusable and outside-touchable, with a transparent background drawable, so a tap outside
     * closes the popup while the layout's own background stays visible.
     */
    private void initPopupWindow() {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnMenuItemClickListener {
        /**
         * 人才标记
         */
        void onTalentMarkClick();

        /**
         * 最新招呼语
         */
        void onGreetingClick();

        /**
         * 更多设置
         */
        void onMoreSettingsClick();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }


    @Override
    public void showAsDropDown(View anchor) {
        if (anchor == null) {
            return;
        }
        //测量，主要是为了获取popupWindow的宽度
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //获取PopupWindow的宽度
        int width = contentView.getMeasuredWidth();

        // Filled with the anchor's screen x and y by getLocationOnScreen.
        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        final int screenX = location[0];
        final int screenY = location[1];

        // Example: anchor at x 900 with width 100 and popup width 300 gives x = 900 + 100 - 300 =
        // 700, plus 8dp. The y value is the anchor's bottom edge lifted by 4dp, so the popup
        // slightly overlaps the anchor.
        final int anchorWidth = anchor.getWidth();
        final int anchorHeight = anchor.getHeight();

        //右对齐显示在锚点下方，并做少量偏移
        showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                screenX + anchorWidth - width + UIDensityUtil.dip2px(context, 8),
                screenY + anchorHeight - UIDensityUtil.dip2px(context, 4));
    }

    /**
     * The offsets are in dp and converted to pixels. A positive x offset moves the popup left of
     * the right-aligned spot, and a positive y offset moves it further below the anchor.
     */
    @Override
    public void showAsDropDown(View anchor, int dpXOffset, int dpYOffset) {
        if (anchor == null) {
            return;
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int screenX = location[0];
        int screenY = location[1];

        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        showAtLocation(anchor, Gravity.NO_GRAVITY,
                screenX + anchorWidth - width - UIDensityUtil.dip2px(context, dpXOffset),
                screenY + anchorHeight + UIDensityUtil.dip2px(context, dpYOffset));
    }

    @Override
    public void dismiss() {
        // Calls super.dismiss only while the popup is showing, so repeated calls are harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
