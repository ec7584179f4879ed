/*
 * A bottom action sheet that shows a list through a caller-supplied adapter. builder() inflates
 * the layout, wires item and cancel clicks and installs the view in the dialog. It must run before
 * setTitle and show, which use the views it finds, and before setAdapter for the adapter to be
 * attached. setData only takes effect once an adapter is set. Any item tap closes the dialog after
 * an optional forward to mListener.
 */
package com.dortefen.bangbang.uicomponents.actionsheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ListActionSheet<T> extends BaseActionSheet {
    private BaseListActionSheetAdapter adapter;
    private IMTextView cancelView;
    private List<T> mDataArray;
    private AdapterView.OnItemClickListener mListener;
    private IMListView mListview;
    private IMTextView titleView;
    private boolean showTitle = false;

    public ListActionSheet(Context context) {
        super(context);
    }

    @Override
    public ListActionSheet builder() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.list_actionsheet, null);
        // Makes the sheet at least as wide as the display.
        view.setMinimumWidth(this.mDisplay.getWidth());
        this.mListview = (IMListView) view.findViewById(R.id.list_as_listlview);
        this.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                WmdaAgent.onItemClick(parent, view2, position, id);
                LogProxy.d("mTag", "position:" + position);
                // The tap is forwarded only when data has been set and a listener exists; the
                // dialog closes either way.
                if (ListActionSheet.this.mDataArray != null && ListActionSheet.this.mListener != null) {
                    ListActionSheet.this.mListener.onItemClick(parent, view2, position, id);
                }
                ListActionSheet.this.mDialog.dismiss();
            }
        });
        this.titleView = (IMTextView) view.findViewById(R.id.list_as_title);
        this.cancelView = (IMTextView) view.findViewById(R.id.list_as_cancel);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogProxy.d("mtag", "cancel click");
                ListActionSheet.this.mDialog.dismiss();
            }
        });
        this.mDialog.setContentView(view);
        return this;
    }

    public ListActionSheet setAdapter(BaseListActionSheetAdapter adapter) {
        this.adapter = adapter;
        // Called before builder(), the adapter is only stored and is not attached to any list
        // here.
        if (this.mListview == null) {
            return this;
        }
        this.mListview.setAdapter(adapter);
        return this;
    }

    public ListActionSheet setData(List<T> list) {
        // The list is dropped when no adapter is set yet, which also leaves mDataArray null for
        // the click and height checks.
        if (this.adapter != null) {
            this.mDataArray = list;
            this.adapter.setDataArray(this.mDataArray);
        }
        return this;
    }

    @Override
    public void show() {
        // More than seven items caps the list at half the display height, so 8 items on a
        // 1920-pixel display gives 960 pixels. Seven or fewer keep the layout height.
        if (this.mDataArray != null && this.mDataArray.size() > 7) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.mListview.getLayoutParams();
            lp.height = this.mDisplay.getHeight() / 2;
            this.mListview.setLayoutParams(lp);
        }
        super.show();
    }

    public ListActionSheet setTitle(String title) {
        // Needs builder() first, since titleView is found there.
        this.showTitle = true;
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        return this;
    }
}
