package com.dortefen.bangjob.job.widgets;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 把弹层贴着 anchor 显示：vertical 为 1 时在 anchor 上方，否则在下方
 */
class ResumePopupHelper {

    static void showOnAnchor(PopupWindow popup, View anchor, int vertical, int offsetX) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (vertical == 1) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + offsetX,
                    location[1] - content.getMeasuredHeight());
        } else {
            popup.showAsDropDown(anchor, offsetX, 0);
        }
    }
}
