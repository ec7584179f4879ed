/*
 * An action sheet that lists strings as tappable rows under an optional title, with a cancel
 * button. builder() inflates the layout given by layoutId and finds the scroll view, row
 * container, title and cancel views. It must therefore follow setLayoutId and come before setTitle
 * and show. show() empties the container and rebuilds the rows from the current item list each
 * time. Tapping a row passes its string to the listener, if any, and closes the dialog.
 */
package com.dortefen.bangbang.uicomponents.actionsheets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.List;

public class NormalActionSheet extends BaseActionSheet {
    private IMTextView cancelView;
    private LinearLayout linearLayout;
    private OnNormalASItemClickListener listener;
    private List<String> mValues;
    private IMScrollView scrollView;
    private IMTextView titleView;
    private boolean showTitle = false;
    /**
     * Any replacement layout must contain the normal_as_* ids that builder() looks up.
     */
    private int layoutId = R.layout.normal_actionsheet;

    public NormalActionSheet(Context context) {
        super(context);
    }

    /**
     * Rows are appended to linearLayout, which show() clears first. A null or empty item list adds
     * nothing.
     */
    private void setSheetItems() {
        if (this.mValues == null || this.mValues.size() <= 0) {
            return;
        }
        int size = this.mValues.size();
        // Seven or more rows cap the scroll area at half the display height. The changed layout
        // params are kept, so a later show() with fewer items keeps that height.
        if (size >= 7) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.scrollView.getLayoutParams();
            lp.height = this.mDisplay.getHeight() / 2;
            this.scrollView.setLayoutParams(lp);
        }
        // Counts from 1 so the last row is i == size; items are read at i - 1.
        for (int i = 1; i <= size; i++) {
            TextView textView = new TextView(this.mContext);
            textView.setText(this.mValues.get(i - 1));
            textView.setGravity(Gravity.CENTER);
            // The last row gets the bottom background; every other row gets the plain item
            // background.
            textView.setBackgroundResource(i == size ? R.drawable.normal_as_bottom_item_background : R.drawable.normal_as_item_background);
            textView.setTextColor(this.mContext.getResources().getColorStateList(R.color.normal_as_item_txt_color));
            // Unit 0 is pixels, matching getDimension, which already returns pixels.
            textView.setTextSize(0, this.mContext.getResources().getDimension(R.dimen.ui_listview_item_textSize));
            // 45 dp converted to pixels and rounded: density 3.0 gives 135 + 0.5, truncated to
            // 135.
            int itemHeight = (int) ((45.0f * this.mContext.getResources().getDisplayMetrics().density) + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            final int index = i;
            // The string is looked up in mValues when the row is tapped, not when it is built.
            textView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onClick(this.mValues.get(index - 1));
                }
                this.mDialog.dismiss();
            });
            this.linearLayout.addView(textView);
        }
    }

    @Override
    public NormalActionSheet builder() {
        View view = LayoutInflater.from(this.mContext).inflate(this.layoutId, null);
        view.setMinimumWidth(this.mDisplay.getWidth());
        this.scrollView = (IMScrollView) view.findViewById(R.id.normal_as_scrollview);
        this.linearLayout = (LinearLayout) view.findViewById(R.id.normal_as_linearlayout);
        this.titleView = (IMTextView) view.findViewById(R.id.normal_as_title);
        this.cancelView = (IMTextView) view.findViewById(R.id.normal_as_cancel);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogProxy.d("mtag", "cancel click");
                NormalActionSheet.this.mDialog.dismiss();
            }
        });
        this.mDialog.setContentView(view);
        return this;
    }

    public OnNormalASItemClickListener getListener() {
        return this.listener;
    }

    public NormalActionSheet setItems(List<String> mValues) {
        // Rows are built from this list only when show() runs.
        this.mValues = mValues;
        return this;
    }

    public NormalActionSheet setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NormalActionSheet setListener(OnNormalASItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public NormalActionSheet setTitle(String title) {
        this.showTitle = true;
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        return this;
    }

    @Override
    public void show() {
        // Clears every child of the container, so it should hold nothing but these rows.
        this.linearLayout.removeAllViews();
        setSheetItems();
        super.show();
    }
}
