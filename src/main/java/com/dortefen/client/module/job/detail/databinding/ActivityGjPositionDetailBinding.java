/*
 * Binds the views of the activity_gj_position_detail layout to typed, non-null public fields, so
 * callers read them directly instead of looking each one up by id. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated tree to bind. bind looks up all thirty views in a fixed order, stops at the first id it
 * cannot find and throws, and calls the private constructor only when every lookup succeeds. The
 * resulting object holds no other state: its fields never change after construction, and getRoot
 * returns the RelativeLayout the tree was bound from.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;

public final class ActivityGjPositionDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * RelativeLayout, so it is the top of the tree every public field was found in.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView companyDetail;

    @NonNull
    public final RecyclerView companyImg;

    @NonNull
    public final LinearLayout companyImgLayout;

    @NonNull
    public final RelativeLayout companyLayout;

    @NonNull
    public final IMTextView companyLocation;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView companyStatus;

    @NonNull
    public final TextView expandableText;

    @NonNull
    public final LinearLayout gjPositionDescLayout;

    /**
     * Typed as plain View, so callers get only View methods such as visibility changes and must
     * cast for anything more specific.
     */
    @NonNull
    public final View gjPositionDescLine;

    @NonNull
    public final LinearLayout gjPositionIncomeAllLayout;

    @NonNull
    public final TextView gjdetailShelfCancle;

    @NonNull
    public final TextView gjdetailShelfDesc;

    @NonNull
    public final LinearLayout gjdetailShelfLayout;

    /**
     * A Fresco SimpleDraweeView; this binding only finds it and leaves image loading to callers.
     */
    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final TextView jobDemand;

    /**
     * bind casts whatever view carries job_detail_btm_pannel to JobDetailBottomPanel, so the
     * layout must declare that class or a subclass for binding to succeed.
     */
    @NonNull
    public final JobDetailBottomPanel jobDetailBtmPannel;

    @NonNull
    public final IMNoDataView jobNoDataRoot;

    @NonNull
    public final IMHeadBar jobOverviewHeadBar;

    @NonNull
    public final TextView jobSalary;

    @NonNull
    public final TextView jobTitle;

    @NonNull
    public final TextView jobUpdatetime;

    @NonNull
    public final LinearLayout layoutBtn;

    @NonNull
    public final RelativeLayout layoutDesc;

    @NonNull
    public final LinearLayout reviewLayout;

    @NonNull
    public final TextView reviewReason;

    @NonNull
    public final TextView reviewTitle;

    @NonNull
    public final ScrollView slvPositionDetail;

    /**
     * Typed RelativeLayout despite its name, because bind assigns the view with id txt_more to a
     * RelativeLayout local.
     */
    @NonNull
    public final RelativeLayout txtMore;

    @NonNull
    public final RecyclerView welfareTag;

    private ActivityGjPositionDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyDetail,
            @NonNull RecyclerView companyImg, @NonNull LinearLayout companyImgLayout,
            @NonNull RelativeLayout companyLayout, @NonNull IMTextView companyLocation,
            @NonNull TextView companyName, @NonNull TextView companyStatus, @NonNull TextView expandableText,
            @NonNull LinearLayout gjPositionDescLayout, @NonNull View gjPositionDescLine,
            @NonNull LinearLayout gjPositionIncomeAllLayout, @NonNull TextView gjdetailShelfCancle,
            @NonNull TextView gjdetailShelfDesc, @NonNull LinearLayout gjdetailShelfLayout,
            @NonNull SimpleDraweeView icon, @NonNull TextView jobDemand,
            @NonNull JobDetailBottomPanel jobDetailBtmPannel, @NonNull IMNoDataView jobNoDataRoot,
            @NonNull IMHeadBar jobOverviewHeadBar, @NonNull TextView jobSalary, @NonNull TextView jobTitle,
            @NonNull TextView jobUpdatetime, @NonNull LinearLayout layoutBtn, @NonNull RelativeLayout layoutDesc,
            @NonNull LinearLayout reviewLayout, @NonNull TextView reviewReason, @NonNull TextView reviewTitle,
            @NonNull ScrollView slvPositionDetail, @NonNull RelativeLayout txtMore,
            @NonNull RecyclerView welfareTag) {
        this.rootView = rootView;
        this.companyDetail = companyDetail;
        this.companyImg = companyImg;
        this.companyImgLayout = companyImgLayout;
        this.companyLayout = companyLayout;
        this.companyLocation = companyLocation;
        this.companyName = companyName;
        this.companyStatus = companyStatus;
        this.expandableText = expandableText;
        this.gjPositionDescLayout = gjPositionDescLayout;
        this.gjPositionDescLine = gjPositionDescLine;
        this.gjPositionIncomeAllLayout = gjPositionIncomeAllLayout;
        this.gjdetailShelfCancle = gjdetailShelfCancle;
        this.gjdetailShelfDesc = gjdetailShelfDesc;
        this.gjdetailShelfLayout = gjdetailShelfLayout;
        this.icon = icon;
        this.jobDemand = jobDemand;
        this.jobDetailBtmPannel = jobDetailBtmPannel;
        this.jobNoDataRoot = jobNoDataRoot;
        this.jobOverviewHeadBar = jobOverviewHeadBar;
        this.jobSalary = jobSalary;
        this.jobTitle = jobTitle;
        this.jobUpdatetime = jobUpdatetime;
        this.layoutBtn = layoutBtn;
        this.layoutDesc = layoutDesc;
        this.reviewLayout = reviewLayout;
        this.reviewReason = reviewReason;
        this.reviewTitle = reviewTitle;
        this.slvPositionDetail = slvPositionDetail;
        this.txtMore = txtMore;
        this.welfareTag = welfareTag;
    }

    /**
     * Implements ViewBinding with a covariant RelativeLayout return, so the caller can use
     * RelativeLayout methods on the root or pass it to setContentView without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater builds no LayoutParams and drops any layout_*
     * attributes on the layout's top element; suits a view that becomes activity content or is
     * later added with explicit params.
     */
    @NonNull
    public static ActivityGjPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with
     * parent.addView; when it is false, parent may be null and is only used to build LayoutParams.
     */
    @NonNull
    public static ActivityGjPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, because with attachToRoot true
        // LayoutInflater returns the parent instead of the inflated root, and bind needs the root
        // itself. Passing parent still lets the inflater build LayoutParams for that parent from
        // the root's layout_* attributes.
        View root = inflater.inflate(R.layout.activity_gj_position_detail, parent, false);
        if (attachToParent) {
            // Adds the root after inflation, at the end of parent's children and with the
            // LayoutParams built above. bind runs after this, so a missing view throws with the
            // root already attached.
            parent.addView(root);
        }
        // Hands all view lookup to bind, so both inflate overloads fail in the same way.
        return bind(root);
    }

    /**
     * Works on any view tree whose top view is a RelativeLayout containing the thirty ids below,
     * including one inflated elsewhere. findViewById searches the root and its descendants, and
     * its generic result is cast to each local's type on assignment. A view with the right id but
     * an incompatible class therefore throws ClassCastException instead of breaking out.
     */
    @NonNull
    public static ActivityGjPositionDetailBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        // The labeled block works as a jump: any break lands just after its closing brace, where
        // id still holds the id whose lookup failed. The success path returns from inside the
        // block, so the code after it runs only on failure.
        missingId: {
            // Worked case: if companyDetail and jobTitle are both absent, this first lookup breaks
            // out with id equal to R.id.companyDetail and jobTitle is never checked. Because the
            // order is fixed, the reported id is always the earliest missing one.
            id = R.id.companyDetail;
            TextView companyDetail = rootView.findViewById(id);
            if (companyDetail == null) {
                break missingId;
            }

            id = R.id.companyImg;
            RecyclerView companyImg = rootView.findViewById(id);
            if (companyImg == null) {
                break missingId;
            }

            id = R.id.companyImgLayout;
            LinearLayout companyImgLayout = rootView.findViewById(id);
            if (companyImgLayout == null) {
                break missingId;
            }

            id = R.id.companyLayout;
            RelativeLayout companyLayout = rootView.findViewById(id);
            if (companyLayout == null) {
                break missingId;
            }

            id = R.id.companyLocation;
            // IMTextView is a project class; the view under companyLocation must be an instance of
            // it for the assignment cast to succeed.
            IMTextView companyLocation = rootView.findViewById(id);
            if (companyLocation == null) {
                break missingId;
            }

            id = R.id.companyName;
            TextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.companyStatus;
            TextView companyStatus = rootView.findViewById(id);
            if (companyStatus == null) {
                break missingId;
            }

            id = R.id.expandableText;
            TextView expandableText = rootView.findViewById(id);
            if (expandableText == null) {
                break missingId;
            }

            // From here the layout ids use underscores while the fields use camel case; an error
            // message shows the layout form, e.g. gj_position_desc_layout rather than
            // gjPositionDescLayout.
            id = R.id.gj_position_desc_layout;
            LinearLayout gjPositionDescLayout = rootView.findViewById(id);
            if (gjPositionDescLayout == null) {
                break missingId;
            }

            id = R.id.gj_position_desc_line;
            View gjPositionDescLine = rootView.findViewById(id);
            if (gjPositionDescLine == null) {
                break missingId;
            }

            id = R.id.gj_position_income_all_layout;
            LinearLayout gjPositionIncomeAllLayout = rootView.findViewById(id);
            if (gjPositionIncomeAllLayout == null) {
                break missingId;
            }

            id = R.id.gjdetail_shelf_cancle;
            TextView gjdetailShelfCancle = rootView.findViewById(id);
            if (gjdetailShelfCancle == null) {
                break missingId;
            }

            id = R.id.gjdetail_shelf_desc;
            TextView gjdetailShelfDesc = rootView.findViewById(id);
            if (gjdetailShelfDesc == null) {
                break missingId;
            }

            id = R.id.gjdetail_shelf_layout;
            LinearLayout gjdetailShelfLayout = rootView.findViewById(id);
            if (gjdetailShelfLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            SimpleDraweeView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.jobDemand;
            TextView jobDemand = rootView.findViewById(id);
            if (jobDemand == null) {
                break missingId;
            }

            id = R.id.job_detail_btm_pannel;
            JobDetailBottomPanel jobDetailBtmPannel = rootView.findViewById(id);
            if (jobDetailBtmPannel == null) {
                break missingId;
            }

            id = R.id.job_no_data_root;
            IMNoDataView jobNoDataRoot = rootView.findViewById(id);
            if (jobNoDataRoot == null) {
                break missingId;
            }

            id = R.id.job_overview_head_bar;
            IMHeadBar jobOverviewHeadBar = rootView.findViewById(id);
            if (jobOverviewHeadBar == null) {
                break missingId;
            }

            id = R.id.jobSalary;
            TextView jobSalary = rootView.findViewById(id);
            if (jobSalary == null) {
                break missingId;
            }

            id = R.id.jobTitle;
            TextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.jobUpdatetime;
            TextView jobUpdatetime = rootView.findViewById(id);
            if (jobUpdatetime == null) {
                break missingId;
            }

            id = R.id.layoutBtn;
            LinearLayout layoutBtn = rootView.findViewById(id);
            if (layoutBtn == null) {
                break missingId;
            }

            id = R.id.layoutDesc;
            RelativeLayout layoutDesc = rootView.findViewById(id);
            if (layoutDesc == null) {
                break missingId;
            }

            id = R.id.reviewLayout;
            LinearLayout reviewLayout = rootView.findViewById(id);
            if (reviewLayout == null) {
                break missingId;
            }

            id = R.id.reviewReason;
            TextView reviewReason = rootView.findViewById(id);
            if (reviewReason == null) {
                break missingId;
            }

            id = R.id.reviewTitle;
            TextView reviewTitle = rootView.findViewById(id);
            if (reviewTitle == null) {
                break missingId;
            }

            // Finding the ScrollView proves only that it exists, not that the other views sit
            // inside it, since every lookup searches the whole tree from rootView.
            id = R.id.slv_position_detail;
            ScrollView slvPositionDetail = rootView.findViewById(id);
            if (slvPositionDetail == null) {
                break missingId;
            }

            id = R.id.txt_more;
            RelativeLayout txtMore = rootView.findViewById(id);
            if (txtMore == null) {
                break missingId;
            }

            // Last check; reaching the return below means all thirty locals are non-null.
            id = R.id.welfareTag;
            RecyclerView welfareTag = rootView.findViewById(id);
            if (welfareTag == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; a tree with another
            // root type passes every lookup and then throws ClassCastException here.
            return new ActivityGjPositionDetailBinding((RelativeLayout) rootView, companyDetail, companyImg,
                    companyImgLayout, companyLayout, companyLocation, companyName, companyStatus, expandableText,
                    gjPositionDescLayout, gjPositionDescLine, gjPositionIncomeAllLayout, gjdetailShelfCancle,
                    gjdetailShelfDesc, gjdetailShelfLayout, icon, jobDemand, jobDetailBtmPannel, jobNoDataRoot,
                    jobOverviewHeadBar, jobSalary, jobTitle, jobUpdatetime, layoutBtn, layoutDesc, reviewLayout,
                    reviewReason, reviewTitle, slvPositionDetail, txtMore, welfareTag);
        }
        // getResourceName returns a full name of the form package:type/entry, e.g. one ending in
        // id/companyDetail, so the message names the missing view. If id is not a resource known
        // to rootView's Resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException and nothing is returned, so a binding is
        // either complete or not made; callers that want to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
