/*
 * Binds the widget_vertical_scroll_layout layout, a LinearLayout root with a SimpleDraweeView and
 * a TextView. inflate creates the tree and bind looks up both children by id. bind builds the
 * binding only when both are found and otherwise throws, naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class WidgetVerticalScrollLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView imgRankingListHeader;

    /**
     * Found by id inside the root; its name is kept exactly as the layout id gives it.
     */
    @NonNull
    public final TextView tvRankingList05;

    private WidgetVerticalScrollLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView imgRankingListHeader, @NonNull TextView tvRankingList05) {
        this.rootView = rootView;
        this.imgRankingListHeader = imgRankingListHeader;
        this.tvRankingList05 = tvRankingList05;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetVerticalScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVerticalScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; when attachToParent is true it must also be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.widget_vertical_scroll_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVerticalScrollLayoutBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            // The header image is checked first, so if both views are absent the message names
            // img_ranking_list_header.
            id = R.id.img_ranking_list_header;
            SimpleDraweeView imgRankingListHeader = rootView.findViewById(id);
            if (imgRankingListHeader == null) {
                break missingId;
            }

            id = R.id.tv_ranking_list_05;
            TextView tvRankingList05 = rootView.findViewById(id);
            if (tvRankingList05 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups pass; a root of another
            // type throws ClassCastException here.
            return new WidgetVerticalScrollLayoutBinding((LinearLayout) rootView,
                    imgRankingListHeader, tvRankingList05);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
