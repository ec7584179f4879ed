package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听页面软键盘的弹出和收起：内容区可见高度比全高少了四分之一以上即认为键盘弹出
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShowing = false;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        };
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        if (usableHeightSansKeyboard <= 0) {
            return;
        }
        boolean showing = usableHeightSansKeyboard - usableHeightNow > usableHeightSansKeyboard / 4;
        if (showing == keyboardShowing) {
            return;
        }
        keyboardShowing = showing;
        if (listener != null) {
            if (showing) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public void unRegisKeyboardVisibilityListener() {
        listener = null;
        mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
