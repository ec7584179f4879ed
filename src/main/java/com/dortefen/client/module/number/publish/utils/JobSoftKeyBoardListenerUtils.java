/*
 * Detects the soft keyboard opening and closing by watching the root view's visible window height
 * through a global layout listener. A static setListener builds an instance, whose constructor
 * registers the layout listener, and then attaches the callback. On each layout the listener
 * compares the visible height with a stored baseline and reports large jumps. clearListener drops
 * the callback and unregisters the layout listener from the view tree observer.
 */
package com.dortefen.client.module.number.publish.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class JobSoftKeyBoardListenerUtils {
    /**
     * Measured in pixels; 0 means not yet measured. It changes only on the first layout or after a
     * reported show or hide.
     */
    private int rootViewVisibleHeight;  //纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private View rootView;

    private JobSoftKeyBoardListenerUtils(Activity activity) {
        // A null activity becomes a null view, and the view constructor then registers nothing.
        this(activity == null ? null : activity.getWindow().getDecorView());
    }

    private JobSoftKeyBoardListenerUtils(View view) {
        if (view == null) {
            return;
        }
        try {
            rootView = view;
            if (null == layoutListener) {
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        // The visible display frame shrinks when the keyboard covers part of the
                        // window.
                        rootView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.height();
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }
                        //根视图显示高度没有变化，可以不用处理
                        if (rootViewVisibleHeight == visibleHeight) {
                            return;
                        }
                        //根视图显示高度变小超过200，可以看作软键盘显示了
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }
                        //根视图显示高度变大超过200，可以看作软键盘隐藏了
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }
                    }
                };
            }

            // An exception anywhere in this block is swallowed, which can leave the instance
            // without a registered listener.
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * Keep the returned instance, since only its clearListener stops the observation.
     */
    public static JobSoftKeyBoardListenerUtils setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        JobSoftKeyBoardListenerUtils softKeyBoardListener = new JobSoftKeyBoardListenerUtils(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
        return softKeyBoardListener;
    }

    public static JobSoftKeyBoardListenerUtils setListener(View rootView, OnSoftKeyBoardChangeListener listener) {
        JobSoftKeyBoardListenerUtils softKeyBoardListener = new JobSoftKeyBoardListenerUtils(rootView);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
        return softKeyBoardListener;
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public void clearListener() {
        onSoftKeyBoardChangeListener = null;
        // Removes the same listener object that the constructor added, which ends further layout
        // callbacks.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

    }

}
