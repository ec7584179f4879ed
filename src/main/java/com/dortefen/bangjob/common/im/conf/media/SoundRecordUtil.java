package com.dortefen.bangjob.common.im.conf.media;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * 页面级触摸分发：录音中手指移出录音按钮后松开即取消这次录音
 */
public class SoundRecordUtil {
    private static SoundRecord sRecord;
    private static boolean sOutside;

    public static void dispatchTouchEvent(MotionEvent ev, SoundRecord record, View button) {
        if (record == null || button == null) {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sRecord = record;
                sOutside = false;
                break;
            case MotionEvent.ACTION_MOVE:
                sOutside = !isInside(ev, button);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (record.isRecording() && (sOutside || !isInside(ev, button))) {
                    record.cancelRecord();
                }
                sOutside = false;
                break;
            default:
                break;
        }
    }

    /**
     * 页面销毁：丢弃未完成的录音
     */
    public static void destory() {
        if (sRecord != null && sRecord.isRecording()) {
            sRecord.cancelRecord();
        }
        sRecord = null;
        sOutside = false;
    }

    private static boolean isInside(MotionEvent ev, View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
