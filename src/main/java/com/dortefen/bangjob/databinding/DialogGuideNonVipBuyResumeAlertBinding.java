/*
 * Holds typed references to the views of the dialog_guide_non_vip_buy_resume_alert layout: a
 * LinearLayout root with seven IMTextView children and two IMImageView children, each found by id.
 * Both inflate overloads build the view tree and pass its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every required id and calls the private
 * constructor only when all nine views are found. The fields are final, so callers read the views
 * straight from them and use getRoot to place or show the tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideNonVipBuyResumeAlertBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind fills it with the same view it searched, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView jobDialogNonVipBuy;

    @NonNull
    public final IMTextView jobDialogNonVipDescription;

    @NonNull
    public final IMImageView jobDialogNonVipIcon;

    @NonNull
    public final IMTextView jobDialogNonVipRecommendPeriod;

    @NonNull
    public final IMTextView jobDialogNonVipRecommendPrice;

    @NonNull
    public final IMTextView jobDialogNonVipRecommendRealPrice;

    @NonNull
    public final IMTextView jobDialogNonVipRecommendTitle;

    @NonNull
    public final IMTextView jobDialogNonVipTitle;

    @NonNull
    public final IMImageView jobGuideNonVipCloseImg;

    /**
     * Private so that every instance comes from bind, after each view has been checked to be
     * non-null. The arguments are stored exactly as given.
     */
    private DialogGuideNonVipBuyResumeAlertBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobDialogNonVipBuy, @NonNull IMTextView jobDialogNonVipDescription,
            @NonNull IMImageView jobDialogNonVipIcon, @NonNull IMTextView jobDialogNonVipRecommendPeriod,
            @NonNull IMTextView jobDialogNonVipRecommendPrice,
            @NonNull IMTextView jobDialogNonVipRecommendRealPrice,
            @NonNull IMTextView jobDialogNonVipRecommendTitle, @NonNull IMTextView jobDialogNonVipTitle,
            @NonNull IMImageView jobGuideNonVipCloseImg) {
        this.rootView = rootView;
        this.jobDialogNonVipBuy = jobDialogNonVipBuy;
        this.jobDialogNonVipDescription = jobDialogNonVipDescription;
        this.jobDialogNonVipIcon = jobDialogNonVipIcon;
        this.jobDialogNonVipRecommendPeriod = jobDialogNonVipRecommendPeriod;
        this.jobDialogNonVipRecommendPrice = jobDialogNonVipRecommendPrice;
        this.jobDialogNonVipRecommendRealPrice = jobDialogNonVipRecommendRealPrice;
        this.jobDialogNonVipRecommendTitle = jobDialogNonVipRecommendTitle;
        this.jobDialogNonVipTitle = jobDialogNonVipTitle;
        this.jobGuideNonVipCloseImg = jobGuideNonVipCloseImg;
    }

    /**
     * Returns the view that was inflated or passed to bind, typed as LinearLayout so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the root is created standalone. The caller must put
     * getRoot() into a container or dialog itself.
     */
    @NonNull
    public static DialogGuideNonVipBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout parameters, and the
     * inflated root, not the parent, is what reaches bind. Attaching is then done by addView.
     * Passing attachToParent as true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static DialogGuideNonVipBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guide_non_vip_buy_resume_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each required id in a fixed order and stops at the
     * first one that is absent. For example, if the buy and description views exist but the icon
     * does not, the block exits with id equal to R.id.job_dialog_non_vip_icon, and the exception
     * names that resource. A root that is not a LinearLayout passes every lookup but fails with
     * ClassCastException at the final cast.
     */
    @NonNull
    public static DialogGuideNonVipBuyResumeAlertBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.job_dialog_non_vip_buy;
            IMTextView jobDialogNonVipBuy = rootView.findViewById(id);
            if (jobDialogNonVipBuy == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_description;
            IMTextView jobDialogNonVipDescription = rootView.findViewById(id);
            if (jobDialogNonVipDescription == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_icon;
            IMImageView jobDialogNonVipIcon = rootView.findViewById(id);
            if (jobDialogNonVipIcon == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_recommend_period;
            IMTextView jobDialogNonVipRecommendPeriod = rootView.findViewById(id);
            if (jobDialogNonVipRecommendPeriod == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_recommend_price;
            IMTextView jobDialogNonVipRecommendPrice = rootView.findViewById(id);
            if (jobDialogNonVipRecommendPrice == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_recommend_real_price;
            IMTextView jobDialogNonVipRecommendRealPrice = rootView.findViewById(id);
            if (jobDialogNonVipRecommendRealPrice == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_recommend_title;
            IMTextView jobDialogNonVipRecommendTitle = rootView.findViewById(id);
            if (jobDialogNonVipRecommendTitle == null) {
                break missingId;
            }

            id = R.id.job_dialog_non_vip_title;
            IMTextView jobDialogNonVipTitle = rootView.findViewById(id);
            if (jobDialogNonVipTitle == null) {
                break missingId;
            }

            id = R.id.job_guide_non_vip_close_img;
            IMImageView jobGuideNonVipCloseImg = rootView.findViewById(id);
            if (jobGuideNonVipCloseImg == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views.
            return new DialogGuideNonVipBuyResumeAlertBinding((LinearLayout) rootView, jobDialogNonVipBuy,
                    jobDialogNonVipDescription, jobDialogNonVipIcon, jobDialogNonVipRecommendPeriod,
                    jobDialogNonVipRecommendPrice, jobDialogNonVipRecommendRealPrice, jobDialogNonVipRecommendTitle,
                    jobDialogNonVipTitle, jobGuideNonVipCloseImg);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message. This line is reached only through a break, so id holds the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
