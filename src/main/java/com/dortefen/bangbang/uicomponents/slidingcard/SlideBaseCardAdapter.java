package com.dortefen.bangbang.uicomponents.slidingcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Cards of a {@link CardSlidePanel}: subclasses build the view of one card.
 */
public abstract class SlideBaseCardAdapter extends BaseAdapter {

    protected Context mContext;

    public SlideBaseCardAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract View getCardView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCardView(position, convertView, parent);
    }
}
