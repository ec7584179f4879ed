package com.dortefen.client.module.video.live.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.live.R;

/**
 * 直播数据的说明气泡，显示在问号按钮下方
 */
public class LiveDataTipsPopupWindow extends PopupWindow {
    private final IMTextView mTvContent;

    public LiveDataTipsPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_live_data_tips, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mTvContent = view.findViewById(R.id.tv_tips_content);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void showOnAnchor(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }
}
