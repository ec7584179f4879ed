package com.dortefen.client.module.boss.community.helper;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.boss.community.R;

import java.util.List;

/**
 * 把标签文字逐个填进一行
 */
public class TagsHelper {

    public static void bindTags(ViewGroup layout, LayoutInflater inflater, List<String> tags) {
        layout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = (TextView) inflater.inflate(R.layout.community_item_tag, layout, false);
            view.setText(tag);
            layout.addView(view);
        }
    }
}
