/*
 * Maps the item_ranking_list_my_first layout onto thirteen typed fields: an image, an icon, an
 * index text, three LinearLayouts and seven TextViews, with a LinearLayout as root. Both inflate
 * overloads hand the inflated root to bind, which is also the entry point for a view a caller
 * already holds. bind checks every child id in field order and throws on the first one absent,
 * naming it by resource name. llFirstItemRankingListMy is the root itself rather than a looked-up
 * child, so it and getRoot return the same view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ItemRankingListMyFirstBinding implements ViewBinding {
    /**
     * The same object as llFirstItemRankingListMy; both come from the view passed to bind, which
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView imgItemRankingListMy;

    @NonNull
    public final ImageView imgItemRankingListMyIcon;

    @NonNull
    public final TextView indexItemRankingListMy;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Refers to the root, not a child, so visibility or padding set through it affects the whole
     * row.
     */
    @NonNull
    public final LinearLayout llFirstItemRankingListMy;

    @NonNull
    public final LinearLayout llItemRankingListMy;

    @NonNull
    public final TextView tvItemRankingListBrowser;

    @NonNull
    public final TextView tvItemRankingListBussiness;

    @NonNull
    public final TextView tvItemRankingListContent;

    @NonNull
    public final TextView tvItemRankingListDesc;

    @NonNull
    public final TextView tvItemRankingListInteresting;

    @NonNull
    public final TextView tvItemRankingListResume;

    @NonNull
    public final TextView tvItemRankingListTitle;

    private ItemRankingListMyFirstBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView imgItemRankingListMy,
            @NonNull ImageView imgItemRankingListMyIcon, @NonNull TextView indexItemRankingListMy,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llFirstItemRankingListMy,
            @NonNull LinearLayout llItemRankingListMy, @NonNull TextView tvItemRankingListBrowser,
            @NonNull TextView tvItemRankingListBussiness, @NonNull TextView tvItemRankingListContent,
            @NonNull TextView tvItemRankingListDesc,
            @NonNull TextView tvItemRankingListInteresting,
            @NonNull TextView tvItemRankingListResume, @NonNull TextView tvItemRankingListTitle) {
        this.rootView = rootView;
        this.imgItemRankingListMy = imgItemRankingListMy;
        this.imgItemRankingListMyIcon = imgItemRankingListMyIcon;
        this.indexItemRankingListMy = indexItemRankingListMy;
        this.llContainer = llContainer;
        this.llFirstItemRankingListMy = llFirstItemRankingListMy;
        this.llItemRankingListMy = llItemRankingListMy;
        this.tvItemRankingListBrowser = tvItemRankingListBrowser;
        this.tvItemRankingListBussiness = tvItemRankingListBussiness;
        this.tvItemRankingListContent = tvItemRankingListContent;
        this.tvItemRankingListDesc = tvItemRankingListDesc;
        this.tvItemRankingListInteresting = tvItemRankingListInteresting;
        this.tvItemRankingListResume = tvItemRankingListResume;
        this.tvItemRankingListTitle = tvItemRankingListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingListMyFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingListMyFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater use parent's layout
        // parameters while still returning the layout root, which is what bind must receive;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_ranking_list_my_first, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankingListMyFirstBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups run in field order and the first null breaks out with id still set to that
        // view's id, so only one absent view is ever reported per call.
        missingId: {
            id = R.id.img_item_ranking_list_my;
            // A view with this id of another type throws ClassCastException at this assignment,
            // since findViewById's generic result is cast to SimpleDraweeView.
            SimpleDraweeView imgItemRankingListMy = rootView.findViewById(id);
            if (imgItemRankingListMy == null) {
                break missingId;
            }

            id = R.id.img_item_ranking_list_my_icon;
            ImageView imgItemRankingListMyIcon = rootView.findViewById(id);
            if (imgItemRankingListMyIcon == null) {
                break missingId;
            }

            id = R.id.index__item_ranking_list_my;
            TextView indexItemRankingListMy = rootView.findViewById(id);
            if (indexItemRankingListMy == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // The root is cast and used directly as llFirstItemRankingListMy without a lookup, so
            // id keeps the previous value; a non-LinearLayout root throws ClassCastException here.
            LinearLayout llFirstItemRankingListMy = (LinearLayout) rootView;

            // This id is a child inside the root, distinct from llFirstItemRankingListMy, so the
            // two LinearLayout fields refer to different views.
            id = R.id.ll_item_ranking_list_my;
            LinearLayout llItemRankingListMy = rootView.findViewById(id);
            if (llItemRankingListMy == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_browser;
            TextView tvItemRankingListBrowser = rootView.findViewById(id);
            if (tvItemRankingListBrowser == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_bussiness;
            TextView tvItemRankingListBussiness = rootView.findViewById(id);
            if (tvItemRankingListBussiness == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_content;
            TextView tvItemRankingListContent = rootView.findViewById(id);
            if (tvItemRankingListContent == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_desc;
            TextView tvItemRankingListDesc = rootView.findViewById(id);
            if (tvItemRankingListDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_interesting;
            TextView tvItemRankingListInteresting = rootView.findViewById(id);
            if (tvItemRankingListInteresting == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_resume;
            TextView tvItemRankingListResume = rootView.findViewById(id);
            if (tvItemRankingListResume == null) {
                break missingId;
            }

            id = R.id.tv_item_ranking_list_title;
            TextView tvItemRankingListTitle = rootView.findViewById(id);
            if (tvItemRankingListTitle == null) {
                break missingId;
            }

            // rootView and llFirstItemRankingListMy are passed as the same LinearLayout, filling
            // both the private root field and the public field.
            return new ItemRankingListMyFirstBinding((LinearLayout) rootView, imgItemRankingListMy,
                    imgItemRankingListMyIcon, indexItemRankingListMy, llContainer, llFirstItemRankingListMy,
                    llItemRankingListMy, tvItemRankingListBrowser, tvItemRankingListBussiness,
                    tvItemRankingListContent, tvItemRankingListDesc, tvItemRankingListInteresting,
                    tvItemRankingListResume, tvItemRankingListTitle);
        }
        // If every view exists except the resume text, id is R.id.tv_item_ranking_list_resume at
        // this point and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
