/*
 * Binds the cm_jobpublish_success_share_fragment layout, whose LinearLayout root holds twenty-five
 * child views found by id, to public final fields. Both inflate overloads create a detached tree
 * and pass it to bind. bind walks the ids in alphabetical field order, casts each hit to its
 * declared type and stops at the first null by breaking out of a labeled block. The root itself
 * fills publishSuccessLayout. tip_conetent_default_container is kept as a plain View with no cast,
 * so the layout may use any view class for that id.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

/**
 * 发布成功分享ViewBinding
 */
public final class CmJobpublishSuccessShareFragmentBinding implements ViewBinding {
    /**
     * Private root; publishSuccessLayout refers to this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The coin, refresh and resume groups each bind three TextViews, with ids ending in _desc_tv,
     * _title_tv and _tv, and bind resolves each group's ids one after another.
     */
    @NonNull
    public final TextView coinPriceDescTv;

    @NonNull
    public final TextView coinPriceTitleTv;

    @NonNull
    public final TextView coinPriceTv;

    @NonNull
    public final LinearLayout contentAverageContainer;

    @NonNull
    public final TextView contentCurrentTv;

    @NonNull
    public final RelativeLayout contentInsideContainer;

    @NonNull
    public final TextView contentNobleTv;

    @NonNull
    public final TextView contentPriceTv;

    /**
     * The IMTextView fields (guideShareTv, tvSubTitle, txtResult) are cast to that class in bind,
     * so the layout must declare it or a subclass under those ids.
     */
    @NonNull
    public final IMTextView guideShareTv;

    @NonNull
    public final RelativeLayout nobleTipContainer;

    @NonNull
    public final ImageView posterBtn;

    @NonNull
    public final LinearLayout publishSuccessLayout;

    @NonNull
    public final TextView refreshPriceDescTv;

    @NonNull
    public final TextView refreshPriceTitleTv;

    @NonNull
    public final TextView refreshPriceTv;

    @NonNull
    public final TextView resumePriceDescTv;

    @NonNull
    public final TextView resumePriceTitleTv;

    @NonNull
    public final TextView resumePriceTv;

    @NonNull
    public final ImageView socializeBtn;

    /**
     * Typed as View, not as a widget class, so this slot accepts any view class and can never fail
     * with ClassCastException.
     */
    @NonNull
    public final View tipConetentDefaultContainer;

    @NonNull
    public final LinearLayout tipContentContainer;

    @NonNull
    public final ImageView tipImg;

    @NonNull
    public final TextView tipTitleTv;

    @NonNull
    public final IMTextView tvSubTitle;

    @NonNull
    public final IMTextView txtResult;

    @NonNull
    public final ImageView wechatBtn;

    /**
     * Parameters match bind's final call by position; neighbours such as the three coin TextViews
     * share a type, so swapping them would still compile but would silently exchange the views.
     */
    private CmJobpublishSuccessShareFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView coinPriceDescTv, @NonNull TextView coinPriceTitleTv,
            @NonNull TextView coinPriceTv, @NonNull LinearLayout contentAverageContainer,
            @NonNull TextView contentCurrentTv, @NonNull RelativeLayout contentInsideContainer,
            @NonNull TextView contentNobleTv, @NonNull TextView contentPriceTv,
            @NonNull IMTextView guideShareTv, @NonNull RelativeLayout nobleTipContainer,
            @NonNull ImageView posterBtn, @NonNull LinearLayout publishSuccessLayout,
            @NonNull TextView refreshPriceDescTv, @NonNull TextView refreshPriceTitleTv,
            @NonNull TextView refreshPriceTv, @NonNull TextView resumePriceDescTv,
            @NonNull TextView resumePriceTitleTv, @NonNull TextView resumePriceTv,
            @NonNull ImageView socializeBtn, @NonNull View tipConetentDefaultContainer,
            @NonNull LinearLayout tipContentContainer, @NonNull ImageView tipImg,
            @NonNull TextView tipTitleTv, @NonNull IMTextView tvSubTitle,
            @NonNull IMTextView txtResult, @NonNull ImageView wechatBtn) {
        this.rootView = rootView;
        this.coinPriceDescTv = coinPriceDescTv;
        this.coinPriceTitleTv = coinPriceTitleTv;
        this.coinPriceTv = coinPriceTv;
        this.contentAverageContainer = contentAverageContainer;
        this.contentCurrentTv = contentCurrentTv;
        this.contentInsideContainer = contentInsideContainer;
        this.contentNobleTv = contentNobleTv;
        this.contentPriceTv = contentPriceTv;
        this.guideShareTv = guideShareTv;
        this.nobleTipContainer = nobleTipContainer;
        this.posterBtn = posterBtn;
        this.publishSuccessLayout = publishSuccessLayout;
        this.refreshPriceDescTv = refreshPriceDescTv;
        this.refreshPriceTitleTv = refreshPriceTitleTv;
        this.refreshPriceTv = refreshPriceTv;
        this.resumePriceDescTv = resumePriceDescTv;
        this.resumePriceTitleTv = resumePriceTitleTv;
        this.resumePriceTv = resumePriceTv;
        this.socializeBtn = socializeBtn;
        this.tipConetentDefaultContainer = tipConetentDefaultContainer;
        this.tipContentContainer = tipContentContainer;
        this.tipImg = tipImg;
        this.tipTitleTv = tipTitleTv;
        this.tvSubTitle = tvSubTitle;
        this.txtResult = txtResult;
        this.wechatBtn = wechatBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobpublishSuccessShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobpublishSuccessShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view at this layout's root; a null parent with
        // attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.cm_jobpublish_success_share_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: every id below must exist under rootView with a compatible class, and rootView
     * itself must be a LinearLayout.
     */
    @NonNull
    public static CmJobpublishSuccessShareFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing id is reported by name.
        int id;
        missingId: {
            // First lookup; if the layout lacks coin_price_desc_tv, nothing else is checked and
            // that id is reported.
            id = R.id.coin_price_desc_tv;
            TextView coinPriceDescTv = (TextView) rootView.findViewById(id);
            if (coinPriceDescTv == null) {
                break missingId;
            }

            id = R.id.coin_price_title_tv;
            TextView coinPriceTitleTv = (TextView) rootView.findViewById(id);
            if (coinPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.coin_price_tv;
            TextView coinPriceTv = (TextView) rootView.findViewById(id);
            if (coinPriceTv == null) {
                break missingId;
            }

            id = R.id.content_average_container;
            LinearLayout contentAverageContainer = (LinearLayout) rootView.findViewById(id);
            if (contentAverageContainer == null) {
                break missingId;
            }

            id = R.id.content_current_tv;
            TextView contentCurrentTv = (TextView) rootView.findViewById(id);
            if (contentCurrentTv == null) {
                break missingId;
            }

            id = R.id.content_inside_container;
            RelativeLayout contentInsideContainer = (RelativeLayout) rootView.findViewById(id);
            if (contentInsideContainer == null) {
                break missingId;
            }

            id = R.id.content_noble_tv;
            TextView contentNobleTv = (TextView) rootView.findViewById(id);
            if (contentNobleTv == null) {
                break missingId;
            }

            id = R.id.content_price_tv;
            TextView contentPriceTv = (TextView) rootView.findViewById(id);
            if (contentPriceTv == null) {
                break missingId;
            }

            id = R.id.guide_share_tv;
            IMTextView guideShareTv = (IMTextView) rootView.findViewById(id);
            if (guideShareTv == null) {
                break missingId;
            }

            id = R.id.noble_tip_container;
            RelativeLayout nobleTipContainer = (RelativeLayout) rootView.findViewById(id);
            if (nobleTipContainer == null) {
                break missingId;
            }

            id = R.id.poster_btn;
            ImageView posterBtn = (ImageView) rootView.findViewById(id);
            if (posterBtn == null) {
                break missingId;
            }

            // The root fills this slot without changing id, which still holds R.id.poster_btn;
            // this cannot mislabel an error, because each later lookup overwrites id before it can
            // break. The cast runs here, after eleven lookups, so a root that is not a
            // LinearLayout throws ClassCastException only once those eleven ids have resolved.
            LinearLayout publishSuccessLayout = (LinearLayout) rootView;

            id = R.id.refresh_price_desc_tv;
            TextView refreshPriceDescTv = (TextView) rootView.findViewById(id);
            if (refreshPriceDescTv == null) {
                break missingId;
            }

            id = R.id.refresh_price_title_tv;
            TextView refreshPriceTitleTv = (TextView) rootView.findViewById(id);
            if (refreshPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.refresh_price_tv;
            TextView refreshPriceTv = (TextView) rootView.findViewById(id);
            if (refreshPriceTv == null) {
                break missingId;
            }

            id = R.id.resume_price_desc_tv;
            TextView resumePriceDescTv = (TextView) rootView.findViewById(id);
            if (resumePriceDescTv == null) {
                break missingId;
            }

            id = R.id.resume_price_title_tv;
            TextView resumePriceTitleTv = (TextView) rootView.findViewById(id);
            if (resumePriceTitleTv == null) {
                break missingId;
            }

            id = R.id.resume_price_tv;
            TextView resumePriceTv = (TextView) rootView.findViewById(id);
            if (resumePriceTv == null) {
                break missingId;
            }

            id = R.id.socialize_btn;
            ImageView socializeBtn = (ImageView) rootView.findViewById(id);
            if (socializeBtn == null) {
                break missingId;
            }

            // Example: if this id is missing while the eighteen lookups before it succeeded, id
            // holds R.id.tip_conetent_default_container and the message names that entry.
            id = R.id.tip_conetent_default_container;
            View tipConetentDefaultContainer = rootView.findViewById(id);
            if (tipConetentDefaultContainer == null) {
                break missingId;
            }

            id = R.id.tip_content_container;
            LinearLayout tipContentContainer = (LinearLayout) rootView.findViewById(id);
            if (tipContentContainer == null) {
                break missingId;
            }

            id = R.id.tip_img;
            ImageView tipImg = (ImageView) rootView.findViewById(id);
            if (tipImg == null) {
                break missingId;
            }

            id = R.id.tip_title_tv;
            TextView tipTitleTv = (TextView) rootView.findViewById(id);
            if (tipTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            IMTextView tvSubTitle = (IMTextView) rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.txtResult;
            IMTextView txtResult = (IMTextView) rootView.findViewById(id);
            if (txtResult == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-five ids resolved.
            id = R.id.wechat_btn;
            ImageView wechatBtn = (ImageView) rootView.findViewById(id);
            if (wechatBtn == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as publishSuccessLayout.
            return new CmJobpublishSuccessShareFragmentBinding((LinearLayout) rootView,
                    coinPriceDescTv, coinPriceTitleTv, coinPriceTv, contentAverageContainer,
                    contentCurrentTv, contentInsideContainer, contentNobleTv, contentPriceTv,
                    guideShareTv, nobleTipContainer, posterBtn, publishSuccessLayout,
                    refreshPriceDescTv, refreshPriceTitleTv, refreshPriceTv, resumePriceDescTv,
                    resumePriceTitleTv, resumePriceTv, socializeBtn, tipConetentDefaultContainer,
                    tipContentContainer, tipImg, tipTitleTv, tvSubTitle, txtResult, wechatBtn);
        }
        // Runs only after a break; getResourceName expands id into the package:type/entry form
        // used in the message, for example ending in id/wechat_btn when only the last lookup
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
