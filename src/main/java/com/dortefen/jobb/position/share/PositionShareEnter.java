package com.dortefen.jobb.position.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 职位分享入口：打开分享页，结果以 share_result 返回给 POSITION_SHARE_REQUEST_CODE
 */
public class PositionShareEnter {
    public static final int POSITION_SHARE_REQUEST_CODE = 0x3A01;

    public static void startPositionShare(Activity activity, String positionId, boolean showResultToast) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PositionShareActivity.class);
        intent.putExtra(PositionShareActivity.POSITION_ID, positionId);
        intent.putExtra(PositionShareActivity.SHOW_RESULT_TOAST, showResultToast);
        activity.startActivityForResult(intent, POSITION_SHARE_REQUEST_CODE);
    }
}
