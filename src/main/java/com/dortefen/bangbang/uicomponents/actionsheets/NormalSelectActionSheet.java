/*
 * An action sheet of tappable string rows like NormalActionSheet, but with caller-chosen row text
 * colour and backgrounds and a cancel background. builder() inflates the standard layout and must
 * come before setTitle, setCancelBgColor and show, which use the views it finds. The colour
 * setters and setItems only record values; show() rebuilds the rows from them. The rows it adds
 * are tracked in rowViews, so each rebuild removes only those rows and leaves any other children
 * of the container in place. Tapping a row passes its string to the listener, if set, and closes
 * the dialog.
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
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class NormalSelectActionSheet extends BaseActionSheet {
    private IMTextView cancelView;
    private LinearLayout linearLayout;
    /**
     * Passed to setBackgroundResource, so it is a resource id. The default 0 gives the rows no
     * background.
     */
    private int listTextBgColor;
    /**
     * Passed to setTextColor as a colour value. The default 0 is fully transparent.
     */
    private int listTextColor;
    /**
     * Resource id for the last row's background, handled like listTextBgColor.
     */
    private int listTextEndBgColor;
    private OnNormalASItemClickListener listener;
    private List<String> mValues;
    private IMScrollView scrollView;
    private IMTextView titleView;
    private boolean showTitle = false;
    /**
     * The rows added by the last setSheetItems call, kept so the next call can remove exactly
     * those.
     */
    private final List<TextView> rowViews = new ArrayList<TextView>();

    public NormalSelectActionSheet(Context context) {
        super(context);
    }

    public OnNormalASItemClickListener getListener() {
        return this.listener;
    }

    public NormalSelectActionSheet setListener(OnNormalASItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public NormalSelectActionSheet builder() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.normal_actionsheet, null);
        view.setMinimumWidth(this.mDisplay.getWidth());
        this.scrollView = (IMScrollView) view.findViewById(R.id.normal_as_scrollview);
        this.linearLayout = (LinearLayout) view.findViewById(R.id.normal_as_linearlayout);
        this.titleView = (IMTextView) view.findViewById(R.id.normal_as_title);
        this.cancelView = (IMTextView) view.findViewById(R.id.normal_as_cancel);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogProxy.d("mtag", "cancel click");
                NormalSelectActionSheet.this.mDialog.dismiss();
            }
        });
        this.mDialog.setContentView(view);
        return this;
    }

    public NormalSelectActionSheet setItems(List<String> values) {
        this.mValues = values;
        return this;
    }

    public NormalSelectActionSheet setTitle(String title) {
        this.showTitle = true;
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        return this;
    }

    public NormalSelectActionSheet setListTextColor(int listTextColor) {
        this.listTextColor = listTextColor;
        return this;
    }

    public NormalSelectActionSheet setListTextBgColor(int listTextBgColor) {
        this.listTextBgColor = listTextBgColor;
        return this;
    }

    public NormalSelectActionSheet setListTextEndBgColor(int listTextEndBgColor) {
        this.listTextEndBgColor = listTextEndBgColor;
        return this;
    }

    /**
     * Needs builder() first, and takes a colour value rather than a resource id.
     */
    public NormalSelectActionSheet setCancelBgColor(int cancelBgColor) {
        this.cancelView.setBackgroundColor(cancelBgColor);
        return this;
    }

    /**
     * Called from show(), after the colour setters. Rows added by an earlier call are removed first,
     * and a null or empty list adds nothing.
     */
    private void setSheetItems() {
        // Removes the previous rows before anything else, so even a now-empty item list clears the
        // old ones.
        for (TextView row : this.rowViews) {
            this.linearLayout.removeView(row);
        }
        this.rowViews.clear();
        if (this.mValues == null || this.mValues.size() <= 0) {
            return;
        }
        int size = this.mValues.size();
        // Seven or more rows cap the scroll area at half the display height. This height is not
        // undone for later, shorter lists.
        if (size >= 7) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.scrollView.getLayoutParams();
            lp.height = this.mDisplay.getHeight() / 2;
            this.scrollView.setLayoutParams(lp);
        }
        for (int i = 1; i <= size; i++) {
            TextView textView = new TextView(this.mContext);
            textView.setText(this.mValues.get(i - 1));
            textView.setGravity(Gravity.CENTER);
            // The last row, i == size, gets the end background; every other row gets the normal
            // one.
            if (i == size) {
                textView.setBackgroundResource(this.listTextEndBgColor);
            } else {
                textView.setBackgroundResource(this.listTextBgColor);
            }
            textView.setTextColor(this.listTextColor);
            textView.setTextSize(0, this.mContext.getResources().getDimension(R.dimen.ui_listview_item_textSize));
            // 45 dp in pixels, rounded: density 2.75 gives 123.75 + 0.5, truncated to 124.
            int itemHeight = (int) ((45.0f * this.mContext.getResources().getDisplayMetrics().density) + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (NormalSelectActionSheet.this.listener != null) {
                        // The string is looked up in mValues at tap time using the 1-based index
                        // captured for this row.
                        NormalSelectActionSheet.this.listener.onClick(NormalSelectActionSheet.this.mValues.get(index - 1));
                    }
                    NormalSelectActionSheet.this.mDialog.dismiss();
                }
            });
            this.linearLayout.addView(textView);
            // Recorded so the next rebuild can remove this row.
            this.rowViews.add(textView);
        }
    }

    @Override
    public void show() {
        // Rows are rebuilt on every show(), so changes from setItems or the colour setters take
        // effect on the next show.
        setSheetItems();
        super.show();
    }
}
