package com.dortefen.zpb.resume.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 相对锚点显示的弹窗
 * 纵向：0居中 1在上方 2在下方 3顶部对齐 4底部对齐；横向：0居中 1在左侧 2在右侧 3左对齐 4右对齐
 */
public class ZpResumeRelativePopupWindow extends PopupWindow {

    public ZpResumeRelativePopupWindow() {
        super();
    }

    public ZpResumeRelativePopupWindow(Context context) {
        super(context);
    }

    public ZpResumeRelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        if (anchor == null || content == null) {
            return;
        }
        int rootWidth = anchor.getRootView().getWidth();
        int widthSpec = getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY)
                : getWidth() == -1
                ? View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        switch (vertPos) {
            case 1:
                y -= ah + h;
                break;
            case 2:
                break;
            case 3:
                y -= ah;
                break;
            case 4:
                y -= h;
                break;
            default:
                y -= (ah + h) / 2;
                break;
        }
        switch (horizPos) {
            case 1:
                x -= w;
                break;
            case 2:
                x += aw;
                break;
            case 3:
                break;
            case 4:
                x += aw - w;
                break;
            default:
                x += (aw - w) / 2;
                break;
        }
        // 保持在屏幕内
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        if (rootWidth > 0) {
            x = Math.max(-location[0], Math.min(x, rootWidth - location[0] - w));
        }
        showAsDropDown(anchor, x, y);
    }
}
