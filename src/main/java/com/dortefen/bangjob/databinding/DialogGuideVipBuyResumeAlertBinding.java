/*
 * Holds typed references to the views of the dialog_guide_vip_buy_resume_alert layout. The root is
 * a RelativeLayout holding thirteen required views: ten IMTextView, two LinearLayout containers
 * and one IMImageView. Both inflate overloads end in bind, which looks up each id beneath the root
 * and builds the binding only when none is missing. If any id is missing, bind throws an exception
 * naming that id. After construction the references never change, so the binding can be kept for
 * as long as the view tree it was built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideVipBuyResumeAlertBinding implements ViewBinding {
    /**
     * The same object that bind searched, narrowed to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMTextView jobGuideVipBuy;

    /**
     * Typed as a plain LinearLayout rather than a UI-component class, so the layout must declare
     * this id on a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout jobGuideVipBuyContainer;

    @NonNull
    public final IMImageView jobGuideVipClose;

    @NonNull
    public final IMTextView jobGuideVipContent;

    @NonNull
    public final IMTextView jobGuideVipMoreTv;

    @NonNull
    public final IMTextView jobGuideVipOriginalPriceTv;

    @NonNull
    public final IMTextView jobGuideVipPackageDiscountTv;

    @NonNull
    public final IMTextView jobGuideVipPackagePriceTv;

    @NonNull
    public final IMTextView jobGuideVipPackageTitleTv;

    @NonNull
    public final IMTextView jobGuideVipTipView;

    @NonNull
    public final IMTextView jobGuideVipTitle;

    /**
     * Like the buy container, this must be a LinearLayout in the layout for the assignment in bind
     * to succeed.
     */
    @NonNull
    public final LinearLayout jobGuideVipTopContainer;

    @NonNull
    public final IMTextView jobGuideVipValitidyTv;

    /**
     * Reachable only from bind, which guarantees that none of the thirteen arguments is null.
     */
    private DialogGuideVipBuyResumeAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull IMTextView jobGuideVipBuy, @NonNull LinearLayout jobGuideVipBuyContainer,
            @NonNull IMImageView jobGuideVipClose, @NonNull IMTextView jobGuideVipContent,
            @NonNull IMTextView jobGuideVipMoreTv, @NonNull IMTextView jobGuideVipOriginalPriceTv,
            @NonNull IMTextView jobGuideVipPackageDiscountTv, @NonNull IMTextView jobGuideVipPackagePriceTv,
            @NonNull IMTextView jobGuideVipPackageTitleTv, @NonNull IMTextView jobGuideVipTipView,
            @NonNull IMTextView jobGuideVipTitle, @NonNull LinearLayout jobGuideVipTopContainer,
            @NonNull IMTextView jobGuideVipValitidyTv) {
        this.rootView = rootView;
        this.jobGuideVipBuy = jobGuideVipBuy;
        this.jobGuideVipBuyContainer = jobGuideVipBuyContainer;
        this.jobGuideVipClose = jobGuideVipClose;
        this.jobGuideVipContent = jobGuideVipContent;
        this.jobGuideVipMoreTv = jobGuideVipMoreTv;
        this.jobGuideVipOriginalPriceTv = jobGuideVipOriginalPriceTv;
        this.jobGuideVipPackageDiscountTv = jobGuideVipPackageDiscountTv;
        this.jobGuideVipPackagePriceTv = jobGuideVipPackagePriceTv;
        this.jobGuideVipPackageTitleTv = jobGuideVipPackageTitleTv;
        this.jobGuideVipTipView = jobGuideVipTipView;
        this.jobGuideVipTitle = jobGuideVipTitle;
        this.jobGuideVipTopContainer = jobGuideVipTopContainer;
        this.jobGuideVipValitidyTv = jobGuideVipValitidyTv;
    }

    /**
     * Returns the inflated or bound root with its concrete RelativeLayout type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the result detached. Layout parameters that need a
     * parent are therefore not applied until the caller adds the root somewhere.
     */
    @NonNull
    public static DialogGuideVipBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only shapes the root's
     * layout parameters. Adding the root is done separately by addView, and only when
     * attachToParent is true. In that case parent must not be null.
     */
    @NonNull
    public static DialogGuideVipBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guide_vip_buy_resume_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the thirteen ids one after another. The first lookup that returns null breaks out
     * of the labelled block, and the later ids are not checked. For example, if only
     * job_guide_vip_more_tv is missing, the first four views are found and the fifth lookup breaks
     * with that id. The thrown message then names that resource and nothing else. The root must be
     * a RelativeLayout, or the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static DialogGuideVipBuyResumeAlertBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.job_guide_vip_buy;
            IMTextView jobGuideVipBuy = rootView.findViewById(id);
            if (jobGuideVipBuy == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_buy_container;
            LinearLayout jobGuideVipBuyContainer = rootView.findViewById(id);
            if (jobGuideVipBuyContainer == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_close;
            IMImageView jobGuideVipClose = rootView.findViewById(id);
            if (jobGuideVipClose == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_content;
            IMTextView jobGuideVipContent = rootView.findViewById(id);
            if (jobGuideVipContent == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_more_tv;
            IMTextView jobGuideVipMoreTv = rootView.findViewById(id);
            if (jobGuideVipMoreTv == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_original_price_tv;
            IMTextView jobGuideVipOriginalPriceTv = rootView.findViewById(id);
            if (jobGuideVipOriginalPriceTv == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_package_discount_tv;
            IMTextView jobGuideVipPackageDiscountTv = rootView.findViewById(id);
            if (jobGuideVipPackageDiscountTv == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_package_price_tv;
            IMTextView jobGuideVipPackagePriceTv = rootView.findViewById(id);
            if (jobGuideVipPackagePriceTv == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_package_title_tv;
            IMTextView jobGuideVipPackageTitleTv = rootView.findViewById(id);
            if (jobGuideVipPackageTitleTv == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_tip_view;
            IMTextView jobGuideVipTipView = rootView.findViewById(id);
            if (jobGuideVipTipView == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_title;
            IMTextView jobGuideVipTitle = rootView.findViewById(id);
            if (jobGuideVipTitle == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_top_container;
            LinearLayout jobGuideVipTopContainer = rootView.findViewById(id);
            if (jobGuideVipTopContainer == null) {
                break missingId;
            }

            id = R.id.job_guide_vip_valitidy_tv;
            IMTextView jobGuideVipValitidyTv = rootView.findViewById(id);
            if (jobGuideVipValitidyTv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new DialogGuideVipBuyResumeAlertBinding((RelativeLayout) rootView, jobGuideVipBuy,
                    jobGuideVipBuyContainer, jobGuideVipClose, jobGuideVipContent, jobGuideVipMoreTv,
                    jobGuideVipOriginalPriceTv, jobGuideVipPackageDiscountTv, jobGuideVipPackagePriceTv,
                    jobGuideVipPackageTitleTv, jobGuideVipTipView, jobGuideVipTitle, jobGuideVipTopContainer,
                    jobGuideVipValitidyTv);
        }
        // The labelled block is left only by a break, so id here is always the id whose lookup
        // returned null. getResourceName turns it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
