package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 相对锚点显示的弹窗
 * 纵向：0居中 1在上方 2在下方 3顶部对齐 4底部对齐；横向：0居中 1在左侧 2在右侧 3左对齐 4右对齐
 */
public class AnchorPopupWindow extends PopupWindow {

    public AnchorPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        if (anchor == null || content == null) {
            return;
        }
        int widthSpec = getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int y;
        switch (vertPos) {
            case 1:
                y = -ah - h;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -ah;
                break;
            case 4:
                y = -h;
                break;
            default:
                y = -(ah + h) / 2;
                break;
        }
        int x;
        switch (horizPos) {
            case 1:
                x = -w;
                break;
            case 2:
                x = aw;
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = aw - w;
                break;
            default:
                x = (aw - w) / 2;
                break;
        }
        setClippingEnabled(false);
        showAsDropDown(anchor, x, y);
    }
}
