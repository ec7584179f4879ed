/*
 * A workbench header with five entries: resume list, interest-me, jjtj, zrfb and video interview.
 * The entries are bound from inflated XML children, and each one has a clickable layout. Text and
 * icon setters exist for resume list, interest-me, talent recommend, invite data and video
 * interview. Four entries also have a warn marker that can be shown or hidden. Lookups happen in
 * onFinishInflate(), so the layout must contain every id used there. Text and icon setters do
 * nothing before that point, while the show and hide methods have no null check and need inflation
 * to have finished. Clicks on the five layouts are routed to a single OnItemClickListener.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobWorkbenchTopView extends LinearLayout implements View.OnClickListener {

    private View resumeListLayout;
    private View resumeListWarnView;
    private View interestMeLayout;
    private View interestMeWarnView;
    private View resumeRecommendListLayout;
    /**
     * The invite-data entry has only a text and an icon here; no clickable layout or warn marker
     * is looked up for it.
     */
    private SimpleDraweeView ivInviteDataIcon;

    private View resumeRecommendListWarnView;
    private View zrfbLayout;
    private View zrfbWarnView;
    /**
     * The clickable container for video interview, which has no warn marker.
     */
    private View videoInterview;
    private IMTextView tvResumeListText;
    private IMTextView tvInterestMeText;
    private IMTextView tvTalentRecommendText;
    private IMTextView tvInviteDataText;
    private IMTextView tvVideoInterviewText;

    private SimpleDraweeView ivResumeListIcon;
    private SimpleDraweeView ivInterestMeIcon;
    private SimpleDraweeView ivTalentRecommendIcon;
    private SimpleDraweeView ivVideoInterviewIcon;

    public JobWorkbenchTopView(Context context) {
        super(context);
    }

    public JobWorkbenchTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobWorkbenchTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children of an XML-inflated layout exist only once inflation is done, so the lookups run
     * here rather than in the constructors. A view built in code without these children gets null
     * from findViewById(), and the first setOnClickListener() call then fails.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        // Each clickable layout uses this view as its listener, and onClick() then tells them
        // apart by id.
        resumeListLayout = findViewById(R.id.rl_resume_list);
        resumeListLayout.setOnClickListener(this);
        resumeListWarnView = findViewById(R.id.iv_resume_list_warn);
        interestMeLayout = findViewById(R.id.rl_interest_me);
        interestMeLayout.setOnClickListener(this);
        interestMeWarnView = findViewById(R.id.iv_interest_me_warn);

        resumeRecommendListLayout = findViewById(R.id.rl_jjtj);
        resumeRecommendListWarnView = findViewById(R.id.iv_jjtj_warn);
        resumeRecommendListLayout.setOnClickListener(this);

        zrfbLayout = findViewById(R.id.rl_zrfb);
        zrfbLayout.setOnClickListener(this);
        zrfbWarnView = findViewById(R.id.iv_zrfb_warn);

        videoInterview = findViewById(R.id.rl_video_interview);
        videoInterview.setOnClickListener(this);
        tvResumeListText = (IMTextView) findViewById(R.id.tv_resume_list_text);
        tvInterestMeText = (IMTextView) findViewById(R.id.tv_interest_me_text);
        tvTalentRecommendText = (IMTextView) findViewById(R.id.tv_talent_recommend_text);
        tvInviteDataText = (IMTextView) findViewById(R.id.tv_invite_data_text);
        tvVideoInterviewText = (IMTextView) findViewById(R.id.tv_video_interview_text);

        ivResumeListIcon = (SimpleDraweeView) findViewById(R.id.iv_resume_list_icon);
        ivInterestMeIcon = (SimpleDraweeView) findViewById(R.id.iv_interest_me_icon);
        ivTalentRecommendIcon = (SimpleDraweeView) findViewById(R.id.iv_talent_recommend_icon);
        ivInviteDataIcon = (SimpleDraweeView) findViewById(R.id.iv_invite_data_icon);
        ivVideoInterviewIcon = (SimpleDraweeView) findViewById(R.id.iv_video_interview);

    }

    /**
     * A null or empty text is ignored, leaving the text from the layout. The null check on the
     * view makes calls before onFinishInflate() do nothing.
     */
    public void setTvResumeListText(String resumeListText) {
        if (tvResumeListText != null && !TextUtils.isEmpty(resumeListText)) {
            tvResumeListText.setText(resumeListText);
        }
    }

    public void setTvInterestMeText(String interestMeText) {
        if (tvInterestMeText != null && !TextUtils.isEmpty(interestMeText)) {
            tvInterestMeText.setText(interestMeText);
        }
    }

    public void setTvTalentRecommendText(String talentRecommendText) {
        if (tvTalentRecommendText != null && !TextUtils.isEmpty(talentRecommendText)) {
            tvTalentRecommendText.setText(talentRecommendText);
        }
    }

    public void setTvInviteDataText(String inviteDataText) {
        if (tvInviteDataText != null && !TextUtils.isEmpty(inviteDataText)) {
            tvInviteDataText.setText(inviteDataText);
        }
    }

    public void setTvVideoInterviewText(String videoInterviewText) {
        if (tvVideoInterviewText != null && !TextUtils.isEmpty(videoInterviewText)) {
            tvVideoInterviewText.setText(videoInterviewText);
        }
    }

    /**
     * The URL is passed through FrescoUtils.getWebpPicUrl() before being parsed into a Uri for the
     * Fresco view to load. An empty URL keeps the current image.
     */
    public void setIvResumeListIcon(String resumeListIconUrl) {
        if (ivResumeListIcon != null && !TextUtils.isEmpty(resumeListIconUrl)) {
            ivResumeListIcon.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(resumeListIconUrl)));
        }
    }

    public void setIvInterestMeIcon(String interestMeIconUrl) {
        if (ivInterestMeIcon != null && !TextUtils.isEmpty(interestMeIconUrl)) {
            ivInterestMeIcon.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(interestMeIconUrl)));

        }
    }

    public void setIvTalentRecommendIcon(String talentRecommendIconUrl) {
        if (ivTalentRecommendIcon != null && !TextUtils.isEmpty(talentRecommendIconUrl)) {
            ivTalentRecommendIcon.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(talentRecommendIconUrl)));

        }
    }

    public void setIvInviteDataIcon(String inviteDataIconUrl) {
        if (ivInviteDataIcon != null && !TextUtils.isEmpty(inviteDataIconUrl)) {
            ivInviteDataIcon.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(inviteDataIconUrl)));
        }
    }

    public void setIvVideoInterviewIcon(String videoInterviewIconUrl) {
        if (ivVideoInterviewIcon != null && !TextUtils.isEmpty(videoInterviewIconUrl)) {
            ivVideoInterviewIcon.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(videoInterviewIconUrl)));
        }
    }

    /**
     * Has no null check, so it must be called after inflation.
     */
    public void showResumeListWarnView() {
        resumeListWarnView.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when the
     * marker toggles.
     */
    public void hideResumeListWarnView() {
        resumeListWarnView.setVisibility(INVISIBLE);
    }

    public void showInterestMeWarnView() {
        interestMeWarnView.setVisibility(VISIBLE);
    }

    public void hideInterestMeWarnView() {
        interestMeWarnView.setVisibility(INVISIBLE);
    }


    public void showZrfbWarnView() {
        zrfbWarnView.setVisibility(VISIBLE);
    }

    public void hideZrfbWarnView() {
        zrfbWarnView.setVisibility(INVISIBLE);
    }

    public void showResumeRecommendWarnView() {
        resumeRecommendListWarnView.setVisibility(VISIBLE);
    }

    public void hideResumeRecommendWarnView() {
        resumeRecommendListWarnView.setVisibility(INVISIBLE);
    }

    /**
     * One listener serves all five entries. A new call replaces the old listener, and null makes
     * clicks do nothing beyond the tracking call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent before dispatch, even when no listener is set.
        WmdaAgent.onViewClick(v);
        // library resource ids are not constant, so no switch here
        int id = v.getId();
        // Views with any other id fall through every branch and do nothing.
        if (id == R.id.rl_resume_list) {
            if (onItemClickListener != null) {
                onItemClickListener.onResumeListClick();
            }
        } else if (id == R.id.rl_interest_me) {
            if (onItemClickListener != null) {
                onItemClickListener.onInterestMeClick();
            }
        } else if (id == R.id.rl_zrfb) {
            if (onItemClickListener != null) {
                onItemClickListener.onXgrbClick();
            }
        } else if (id == R.id.rl_jjtj) {
            if (onItemClickListener != null) {
                onItemClickListener.onReumeRecommendClick();
            }
        } else if (id == R.id.rl_video_interview) {
            if (onItemClickListener != null) {
                onItemClickListener.onVideoInterviewClick();
            }
        }

    }

    /**
     * One callback per clickable layout: rl_zrfb calls onXgrbClick() and rl_jjtj calls
     * onReumeRecommendClick(). Each callback runs on the click thread, and the header stays
     * visible.
     */
    public interface OnItemClickListener {
        void onResumeListClick();

        void onInterestMeClick();

        void onXgrbClick();

        void onReumeRecommendClick();

        void onVideoInterviewClick();
    }
}
