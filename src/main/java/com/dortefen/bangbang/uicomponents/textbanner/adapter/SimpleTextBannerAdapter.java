package com.dortefen.bangbang.uicomponents.textbanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text banner lines from a list: each line inflates layoutId and shows the item's text in the
 * layout's first TextView (or its root, when the root is one).
 */
public class SimpleTextBannerAdapter {

    private final Context mContext;
    private final int mLayoutId;
    private final List<?> mData;

    public SimpleTextBannerAdapter(Context context, int layoutId, List<?> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public View getView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        TextView text = findText(view);
        if (text != null) {
            text.setText(String.valueOf(mData.get(position)));
        }
        return view;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
