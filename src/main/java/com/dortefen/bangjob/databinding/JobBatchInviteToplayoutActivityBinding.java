/*
 * Binds the views of the job_batch_invite_toplayout_activity layout to typed fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id and throws at the first one it cannot find; otherwise it passes them all to the
 * private constructor. The root is stored twice, as rootView and as jobBatchInviteTop, so getRoot
 * and that field return the same LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Instances exist only after all thirteen looked-up views have been found, so every public field
 * is non-null once construction returns.
 */
public final class JobBatchInviteToplayoutActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGoonChat;

    @NonNull
    public final Button btnViewOther;

    @NonNull
    public final IMImageView jobBatchInviteIcon;

    @NonNull
    public final IMTextView jobBatchInviteInfo;

    @NonNull
    public final IMTextView jobBatchInviteInfoBottomFirst;

    @NonNull
    public final IMTextView jobBatchInviteInfoBottomSecond;

    /**
     * Not found by id: bind assigns the cast root view here, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout jobBatchInviteTop;

    @NonNull
    public final IMImageView jobResumeRadarAdPicIv;

    @NonNull
    public final LinearLayout jobResumeRadarAdPicLl;

    @NonNull
    public final IMImageView jobResumeRadarTextCloseIv;

    @NonNull
    public final LinearLayout jobResumeRadarTextLl;

    @NonNull
    public final IMTextView jobResumeRadarTextTipsTv;

    @NonNull
    public final LinearLayout layoutRecommendTitle;

    @NonNull
    public final IMTextView tvRemainingCount;

    /**
     * Private, so bind is the only way in; it stores the references as given and checks nothing
     * itself.
     */
    private JobBatchInviteToplayoutActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnGoonChat, @NonNull Button btnViewOther,
            @NonNull IMImageView jobBatchInviteIcon, @NonNull IMTextView jobBatchInviteInfo,
            @NonNull IMTextView jobBatchInviteInfoBottomFirst,
            @NonNull IMTextView jobBatchInviteInfoBottomSecond,
            @NonNull LinearLayout jobBatchInviteTop, @NonNull IMImageView jobResumeRadarAdPicIv,
            @NonNull LinearLayout jobResumeRadarAdPicLl,
            @NonNull IMImageView jobResumeRadarTextCloseIv,
            @NonNull LinearLayout jobResumeRadarTextLl,
            @NonNull IMTextView jobResumeRadarTextTipsTv,
            @NonNull LinearLayout layoutRecommendTitle, @NonNull IMTextView tvRemainingCount) {
        this.rootView = rootView;
        this.btnGoonChat = btnGoonChat;
        this.btnViewOther = btnViewOther;
        this.jobBatchInviteIcon = jobBatchInviteIcon;
        this.jobBatchInviteInfo = jobBatchInviteInfo;
        this.jobBatchInviteInfoBottomFirst = jobBatchInviteInfoBottomFirst;
        this.jobBatchInviteInfoBottomSecond = jobBatchInviteInfoBottomSecond;
        this.jobBatchInviteTop = jobBatchInviteTop;
        this.jobResumeRadarAdPicIv = jobResumeRadarAdPicIv;
        this.jobResumeRadarAdPicLl = jobResumeRadarAdPicLl;
        this.jobResumeRadarTextCloseIv = jobResumeRadarTextCloseIv;
        this.jobResumeRadarTextLl = jobResumeRadarTextLl;
        this.jobResumeRadarTextTipsTv = jobResumeRadarTextTipsTv;
        this.layoutRecommendTitle = layoutRecommendTitle;
        this.tvRemainingCount = tvRemainingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller must place getRoot() in a
     * hierarchy itself.
     */
    @NonNull
    public static JobBatchInviteToplayoutActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobBatchInviteToplayoutActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so parent only supplies
        // layout params for the root; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.job_batch_invite_toplayout_activity, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly; the one-argument inflate never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only if all are present;
     * the first absent id, in that order, is the one reported.
     */
    @NonNull
    public static JobBatchInviteToplayoutActivityBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, when a lookup fails and control leaves the
        // block, it still holds the id that was not found.
        int id;
        // Each break jumps past the return to the error path below; the block cannot end any other
        // way because its last statement returns.
        missingId: {
            id = R.id.btn_goon_chat;
            Button btnGoonChat = rootView.findViewById(id);
            if (btnGoonChat == null) {
                break missingId;
            }

            id = R.id.btn_view_other;
            Button btnViewOther = rootView.findViewById(id);
            if (btnViewOther == null) {
                break missingId;
            }

            id = R.id.job_batch_invite_icon;
            IMImageView jobBatchInviteIcon = rootView.findViewById(id);
            if (jobBatchInviteIcon == null) {
                break missingId;
            }

            id = R.id.job_batch_invite_info;
            IMTextView jobBatchInviteInfo = rootView.findViewById(id);
            if (jobBatchInviteInfo == null) {
                break missingId;
            }

            id = R.id.job_batch_invite_info_bottom_first;
            IMTextView jobBatchInviteInfoBottomFirst = rootView.findViewById(id);
            if (jobBatchInviteInfoBottomFirst == null) {
                break missingId;
            }

            id = R.id.job_batch_invite_info_bottom_second;
            IMTextView jobBatchInviteInfoBottomSecond = rootView.findViewById(id);
            if (jobBatchInviteInfoBottomSecond == null) {
                break missingId;
            }

            // The root doubles as this field; if the inflated root is not a LinearLayout the cast
            // throws ClassCastException rather than the missing-view exception.
            LinearLayout jobBatchInviteTop = (LinearLayout) rootView;

            id = R.id.job_resume_radar_ad_pic_iv;
            IMImageView jobResumeRadarAdPicIv = rootView.findViewById(id);
            if (jobResumeRadarAdPicIv == null) {
                break missingId;
            }

            id = R.id.job_resume_radar_ad_pic_ll;
            LinearLayout jobResumeRadarAdPicLl = rootView.findViewById(id);
            if (jobResumeRadarAdPicLl == null) {
                break missingId;
            }

            id = R.id.job_resume_radar_text_close_iv;
            IMImageView jobResumeRadarTextCloseIv = rootView.findViewById(id);
            if (jobResumeRadarTextCloseIv == null) {
                break missingId;
            }

            id = R.id.job_resume_radar_text_ll;
            LinearLayout jobResumeRadarTextLl = rootView.findViewById(id);
            if (jobResumeRadarTextLl == null) {
                break missingId;
            }

            id = R.id.job_resume_radar_text_tips_tv;
            IMTextView jobResumeRadarTextTipsTv = rootView.findViewById(id);
            if (jobResumeRadarTextTipsTv == null) {
                break missingId;
            }

            id = R.id.layout_recommend_title;
            LinearLayout layoutRecommendTitle = rootView.findViewById(id);
            if (layoutRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tv_remaining_count;
            IMTextView tvRemainingCount = rootView.findViewById(id);
            if (tvRemainingCount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null, so every argument meets
            // the constructor's NonNull contract.
            return new JobBatchInviteToplayoutActivityBinding((LinearLayout) rootView, btnGoonChat,
                    btnViewOther, jobBatchInviteIcon, jobBatchInviteInfo,
                    jobBatchInviteInfoBottomFirst, jobBatchInviteInfoBottomSecond,
                    jobBatchInviteTop, jobResumeRadarAdPicIv, jobResumeRadarAdPicLl,
                    jobResumeRadarTextCloseIv, jobResumeRadarTextLl, jobResumeRadarTextTipsTv,
                    layoutRecommendTitle, tvRemainingCount);
        }
        // getResourceName turns the numeric id into its full resource name for the message, e.g.
        // an absent tv_remaining_count gives a name ending in id/tv_remaining_count.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a missing view fails at bind time and no partially filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
