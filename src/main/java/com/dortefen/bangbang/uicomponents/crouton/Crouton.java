package com.dortefen.bangbang.uicomponents.crouton;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 显示在页面顶部的提示条。多个提示依次排队显示，每条显示 Style 给出的时长后移除。
 */
public final class Crouton {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final LinkedList<Crouton> QUEUE = new LinkedList<>();

    private final Activity activity;
    private final CharSequence text;
    private final Style style;
    private TextView view;

    private Crouton(Activity activity, CharSequence text, Style style) {
        this.activity = activity;
        this.text = text;
        this.style = style;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        if (activity == null) {
            throw new IllegalArgumentException("Null parameters are not accepted");
        }
        return new Crouton(activity, text, style == null ? Style.INFO : style);
    }

    /** 放入队列，前面没有正在显示的提示时立即显示 */
    public void show() {
        QUEUE.add(this);
        if (QUEUE.size() == 1) {
            HANDLER.post(SHOW_NEXT);
        }
    }

    /** 移除队列中的所有提示，正在显示的也一并移除 */
    public static void cancelAllCroutons() {
        HANDLER.removeCallbacksAndMessages(null);
        for (Crouton crouton : QUEUE) {
            crouton.removeView();
        }
        QUEUE.clear();
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    private static final Runnable SHOW_NEXT = new Runnable() {
        @Override
        public void run() {
            final Crouton crouton = QUEUE.peek();
            if (crouton == null) {
                return;
            }
            if (crouton.activity.isFinishing() || !crouton.addView()) {
                QUEUE.poll();
                run();
                return;
            }
            HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    crouton.removeView();
                    QUEUE.remove(crouton);
                    SHOW_NEXT.run();
                }
            }, crouton.style.durationInMilliseconds);
        }
    };

    private boolean addView() {
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return false;
        }
        view = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(style.backgroundColor);
        view.setTextColor(style.textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        ((ViewGroup) content).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return true;
    }

    private void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
