/*
 * Binds the job_catering_new_activity layout to twenty-one typed view fields under a LinearLayout
 * root. The inflate overloads build the tree without attaching it, optionally add it to a parent,
 * and pass its root to bind. bind looks up each child by id in a fixed order, recording the id
 * before each lookup. At the first miss it leaves its labeled block and throws with that id's
 * resource name; only when every lookup succeeds does it call the private constructor. The binding
 * keeps only final references and adds no behavior of its own.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.progressline.ProgressLine;
import com.dortefen.bangjob.R;

/**
 * All twenty-one public fields are non-null for any instance, because the constructor is private
 * and bind calls it only after every lookup has succeeded.
 */
public final class JobCateringNewActivityBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout; it is not among the looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cateringInviteBtn;

    @NonNull
    public final IMTextView cateringInviteNumTv;

    @NonNull
    public final Button cateringJinpinBtn;

    @NonNull
    public final IMTextView cateringJinpinNumTv;

    @NonNull
    public final Button cateringJinpinRefreshBtn;

    @NonNull
    public final IMTextView cateringJinpinRefreshNumTv;

    @NonNull
    public final IMImageView cateringSetImage;

    /**
     * image0, image1 and image2 are three separate IMImageView lookups; each must be present on
     * its own, so removing any one from the layout makes bind throw.
     */
    @NonNull
    public final IMImageView image0;

    @NonNull
    public final IMImageView image1;

    @NonNull
    public final IMImageView image2;

    @NonNull
    public final IMImageView jobCateringDot;

    @NonNull
    public final IMHeadBar jobCateringHeadbar;

    @NonNull
    public final IMTextView jobCateringHotlineText;

    @NonNull
    public final IMImageView jobCateringNoPassIv;

    @NonNull
    public final RelativeLayout jobCateringNoPassLayout;

    @NonNull
    public final IMTextView jobCateringNoPassTv;

    /**
     * Declared with the ProgressLine type, so the view under this id must be that type or a
     * subclass; any other view fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ProgressLine jobCateringProgressLine;

    @NonNull
    public final IMImageView jobCateringSetButton;

    @NonNull
    public final IMTextView jobCateringSetStateText;

    @NonNull
    public final IMTextView jobCateringSetTypeNameText;

    @NonNull
    public final IMTextView jobCateringTimeRemain;

    /**
     * Argument order must match the call in bind exactly; many parameters share a type, such as
     * the IMTextView ones, so swapping two would still compile and bind the wrong view.
     */
    private JobCateringNewActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Button cateringInviteBtn, @NonNull IMTextView cateringInviteNumTv,
            @NonNull Button cateringJinpinBtn, @NonNull IMTextView cateringJinpinNumTv,
            @NonNull Button cateringJinpinRefreshBtn,
            @NonNull IMTextView cateringJinpinRefreshNumTv,
            @NonNull IMImageView cateringSetImage, @NonNull IMImageView image0,
            @NonNull IMImageView image1, @NonNull IMImageView image2,
            @NonNull IMImageView jobCateringDot, @NonNull IMHeadBar jobCateringHeadbar,
            @NonNull IMTextView jobCateringHotlineText, @NonNull IMImageView jobCateringNoPassIv,
            @NonNull RelativeLayout jobCateringNoPassLayout,
            @NonNull IMTextView jobCateringNoPassTv,
            @NonNull ProgressLine jobCateringProgressLine,
            @NonNull IMImageView jobCateringSetButton, @NonNull IMTextView jobCateringSetStateText,
            @NonNull IMTextView jobCateringSetTypeNameText,
            @NonNull IMTextView jobCateringTimeRemain) {
        this.rootView = rootView;
        this.cateringInviteBtn = cateringInviteBtn;
        this.cateringInviteNumTv = cateringInviteNumTv;
        this.cateringJinpinBtn = cateringJinpinBtn;
        this.cateringJinpinNumTv = cateringJinpinNumTv;
        this.cateringJinpinRefreshBtn = cateringJinpinRefreshBtn;
        this.cateringJinpinRefreshNumTv = cateringJinpinRefreshNumTv;
        this.cateringSetImage = cateringSetImage;
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.jobCateringDot = jobCateringDot;
        this.jobCateringHeadbar = jobCateringHeadbar;
        this.jobCateringHotlineText = jobCateringHotlineText;
        this.jobCateringNoPassIv = jobCateringNoPassIv;
        this.jobCateringNoPassLayout = jobCateringNoPassLayout;
        this.jobCateringNoPassTv = jobCateringNoPassTv;
        this.jobCateringProgressLine = jobCateringProgressLine;
        this.jobCateringSetButton = jobCateringSetButton;
        this.jobCateringSetStateText = jobCateringSetStateText;
        this.jobCateringSetTypeNameText = jobCateringSetTypeNameText;
        this.jobCateringTimeRemain = jobCateringTimeRemain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent; the caller is responsible for putting getRoot() into a
     * view hierarchy.
     */
    @NonNull
    public static JobCateringNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobCateringNewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent while leaving attachment to the explicit step below.
        View root = inflater.inflate(R.layout.job_catering_new_activity, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobCateringNewActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, once a lookup misses, it still identifies the view
        // that was absent.
        int id;
        // The labeled block is the only way to reach the throw below: every miss breaks out of it,
        // and a full run ends in the return.
        missingId: {
            id = R.id.catering_invite_btn;
            // findViewById searches rootView and its descendants; the result is cast to Button at
            // this assignment, so a view of another type under this id throws ClassCastException
            // instead of being reported as missing.
            Button cateringInviteBtn = rootView.findViewById(id);
            if (cateringInviteBtn == null) {
                break missingId;
            }

            id = R.id.catering_invite_num_tv;
            IMTextView cateringInviteNumTv = rootView.findViewById(id);
            if (cateringInviteNumTv == null) {
                break missingId;
            }

            id = R.id.catering_jinpin_btn;
            Button cateringJinpinBtn = rootView.findViewById(id);
            if (cateringJinpinBtn == null) {
                break missingId;
            }

            id = R.id.catering_jinpin_num_tv;
            IMTextView cateringJinpinNumTv = rootView.findViewById(id);
            if (cateringJinpinNumTv == null) {
                break missingId;
            }

            id = R.id.catering_jinpin_refresh_btn;
            Button cateringJinpinRefreshBtn = rootView.findViewById(id);
            if (cateringJinpinRefreshBtn == null) {
                break missingId;
            }

            id = R.id.catering_jinpin_refresh_num_tv;
            IMTextView cateringJinpinRefreshNumTv = rootView.findViewById(id);
            if (cateringJinpinRefreshNumTv == null) {
                break missingId;
            }

            id = R.id.catering_set_image;
            IMImageView cateringSetImage = rootView.findViewById(id);
            if (cateringSetImage == null) {
                break missingId;
            }

            id = R.id.image0;
            IMImageView image0 = rootView.findViewById(id);
            if (image0 == null) {
                break missingId;
            }

            id = R.id.image1;
            IMImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            IMImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.job_catering_dot;
            IMImageView jobCateringDot = rootView.findViewById(id);
            if (jobCateringDot == null) {
                break missingId;
            }

            id = R.id.job_catering_headbar;
            IMHeadBar jobCateringHeadbar = rootView.findViewById(id);
            if (jobCateringHeadbar == null) {
                break missingId;
            }

            id = R.id.job_catering_hotline_text;
            IMTextView jobCateringHotlineText = rootView.findViewById(id);
            if (jobCateringHotlineText == null) {
                break missingId;
            }

            id = R.id.job_catering_no_pass_iv;
            IMImageView jobCateringNoPassIv = rootView.findViewById(id);
            if (jobCateringNoPassIv == null) {
                break missingId;
            }

            id = R.id.job_catering_no_pass_layout;
            // Typed as RelativeLayout; if the layout declares another container under this id, the
            // assignment throws ClassCastException.
            RelativeLayout jobCateringNoPassLayout = rootView.findViewById(id);
            if (jobCateringNoPassLayout == null) {
                break missingId;
            }

            id = R.id.job_catering_no_pass_tv;
            IMTextView jobCateringNoPassTv = rootView.findViewById(id);
            if (jobCateringNoPassTv == null) {
                break missingId;
            }

            id = R.id.job_catering_progress_line;
            ProgressLine jobCateringProgressLine = rootView.findViewById(id);
            if (jobCateringProgressLine == null) {
                break missingId;
            }

            id = R.id.job_catering_set_button;
            IMImageView jobCateringSetButton = rootView.findViewById(id);
            if (jobCateringSetButton == null) {
                break missingId;
            }

            id = R.id.job_catering_set_state_text;
            IMTextView jobCateringSetStateText = rootView.findViewById(id);
            if (jobCateringSetStateText == null) {
                break missingId;
            }

            // The lookup uses the exact resource name job_catering_setTypeName_text, including its
            // mixed case, so renaming the id in the layout requires changing it here too.
            id = R.id.job_catering_setTypeName_text;
            IMTextView jobCateringSetTypeNameText = rootView.findViewById(id);
            if (jobCateringSetTypeNameText == null) {
                break missingId;
            }

            id = R.id.job_catering_time_remain;
            IMTextView jobCateringTimeRemain = rootView.findViewById(id);
            if (jobCateringTimeRemain == null) {
                break missingId;
            }

            // All twenty-one lookups passed, so every argument is non-null; the root cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new JobCateringNewActivityBinding((LinearLayout) rootView, cateringInviteBtn,
                    cateringInviteNumTv, cateringJinpinBtn, cateringJinpinNumTv,
                    cateringJinpinRefreshBtn, cateringJinpinRefreshNumTv, cateringSetImage, image0,
                    image1, image2, jobCateringDot, jobCateringHeadbar, jobCateringHotlineText,
                    jobCateringNoPassIv, jobCateringNoPassLayout, jobCateringNoPassTv,
                    jobCateringProgressLine, jobCateringSetButton, jobCateringSetStateText,
                    jobCateringSetTypeNameText, jobCateringTimeRemain);
        }
        // Converts the saved numeric id to its full resource name; for example, an absent
        // job_catering_time_remain yields a name ending in id/job_catering_time_remain.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding escapes: the method either returns a complete instance or throws this
        // unchecked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
