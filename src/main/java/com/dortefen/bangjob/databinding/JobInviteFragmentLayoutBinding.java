/*
 * Binds the job_invite_fragment_layout screen, whose root is a ConstraintLayout, to twenty-three
 * child views. These include text and image views, several project card and tip views, a
 * SwipeRefreshLayout, a TopFilterLayout, a TabLayout, a TalentViewPager and one plain View. The
 * inflate methods load the layout and pass the root to bind, which resolves each child by ID in
 * field order and throws at the first absent one. A binding exists only after all twenty-three
 * lookups succeed, and its fields are final, so holders can use them without null checks.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.talents.NewUserCard;
import com.dortefen.bangjob.job.talents.OldUserCardView;
import com.dortefen.bangjob.job.talents.TalentNewUserCard;
import com.dortefen.bangjob.job.talents.TalentOldUserCard;
import com.dortefen.bangjob.job.talents.TopFilterLayout;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.bangjob.job.view.TalentViewPager;
import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideEntryView;
import com.dortefen.zpb.resume.talent.view.JobBPausedPositionTipView;

public final class JobInviteFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a root of any other class fail before a binding is
   * created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout inviteFragmentListContainer;

  /**
   * Project card view types are checked only by the cast at lookup in bind. Replacing one in the
   * layout with a different class throws ClassCastException there.
   */
  @NonNull
  public final NewUserCard inviteHeadCard;

  @NonNull
  public final RelativeLayout inviteHeadTitleLayout;

  /**
   * The androidx pull-to-refresh container. This class attaches no refresh listener to it; it only
   * holds the reference.
   */
  @NonNull
  public final SwipeRefreshLayout inviteRefreshLayout;

  @NonNull
  public final RelativeLayout inviteScrollLayout;

  @NonNull
  public final JobDraweeView inviteTopBg;

  @NonNull
  public final ImageView ivJobSearch;

  @NonNull
  public final ImageView ivPositionUnfold;

  @NonNull
  public final TopFilterLayout jobInviteTopFilter;

  /**
   * Typed as RelativeLayout, which is what the layout must contain under ll_right_icon for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout llRightIcon;

  @NonNull
  public final TextView naviLeftTitle;

  @NonNull
  public final TextView naviMiddleTitle;

  /**
   * A Fresco SimpleDraweeView, unlike the plain ImageView fields above it.
   */
  @NonNull
  public final SimpleDraweeView naviRightImg;

  @NonNull
  public final OldUserCardView oldUserCard;

  @NonNull
  public final JobBPausedPositionTipView pausedPositionTipView;

  @NonNull
  public final RelativeLayout rlHeadCard;

  @NonNull
  public final RelativeLayout rlPosition;

  /**
   * Material TabLayout. This class adds no tabs to it and links it to no pager.
   */
  @NonNull
  public final TabLayout tabJobPosition;

  @NonNull
  public final TalentNewUserCard talentNewWorkCard;

  @NonNull
  public final TalentOldUserCard talentOldWorkCard;

  /**
   * Comes from a different package than the talent cards above, but bind treats it the same way:
   * found by ID and cast to this type.
   */
  @NonNull
  public final TalentStrongGuideEntryView vFindTalentStrongGuideView;

  @NonNull
  public final TalentViewPager vpJobList;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class for this ID and can fail
   * only if the ID is absent.
   */
  @NonNull
  public final View zpbResumeLoadingView;

  /**
   * Takes all twenty-three children in the same order bind finds them. Several share a type, such
   * as the RelativeLayout and TextView groups, so the compiler cannot catch swapped arguments.
   */
  private JobInviteFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout inviteFragmentListContainer, @NonNull NewUserCard inviteHeadCard,
      @NonNull RelativeLayout inviteHeadTitleLayout,
      @NonNull SwipeRefreshLayout inviteRefreshLayout, @NonNull RelativeLayout inviteScrollLayout,
      @NonNull JobDraweeView inviteTopBg, @NonNull ImageView ivJobSearch,
      @NonNull ImageView ivPositionUnfold, @NonNull TopFilterLayout jobInviteTopFilter,
      @NonNull RelativeLayout llRightIcon, @NonNull TextView naviLeftTitle,
      @NonNull TextView naviMiddleTitle, @NonNull SimpleDraweeView naviRightImg,
      @NonNull OldUserCardView oldUserCard, @NonNull JobBPausedPositionTipView pausedPositionTipView,
      @NonNull RelativeLayout rlHeadCard, @NonNull RelativeLayout rlPosition,
      @NonNull TabLayout tabJobPosition, @NonNull TalentNewUserCard talentNewWorkCard,
      @NonNull TalentOldUserCard talentOldWorkCard,
      @NonNull TalentStrongGuideEntryView vFindTalentStrongGuideView,
      @NonNull TalentViewPager vpJobList, @NonNull View zpbResumeLoadingView) {
    this.rootView = rootView;
    this.inviteFragmentListContainer = inviteFragmentListContainer;
    this.inviteHeadCard = inviteHeadCard;
    this.inviteHeadTitleLayout = inviteHeadTitleLayout;
    this.inviteRefreshLayout = inviteRefreshLayout;
    this.inviteScrollLayout = inviteScrollLayout;
    this.inviteTopBg = inviteTopBg;
    this.ivJobSearch = ivJobSearch;
    this.ivPositionUnfold = ivPositionUnfold;
    this.jobInviteTopFilter = jobInviteTopFilter;
    this.llRightIcon = llRightIcon;
    this.naviLeftTitle = naviLeftTitle;
    this.naviMiddleTitle = naviMiddleTitle;
    this.naviRightImg = naviRightImg;
    this.oldUserCard = oldUserCard;
    this.pausedPositionTipView = pausedPositionTipView;
    this.rlHeadCard = rlHeadCard;
    this.rlPosition = rlPosition;
    this.tabJobPosition = tabJobPosition;
    this.talentNewWorkCard = talentNewWorkCard;
    this.talentOldWorkCard = talentOldWorkCard;
    this.vFindTalentStrongGuideView = vFindTalentStrongGuideView;
    this.vpJobList = vpJobList;
    this.zpbResumeLoadingView = zpbResumeLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params. Use the
    // three-argument form when the root will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflation returns the layout root itself, which bind needs. With
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.job_invite_fragment_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteFragmentLayoutBinding bind(@NonNull View rootView) {
    // Assigned just before each break, and read only by the code after the labelled block.
    int id;
    // Leaving this block by break skips the return and falls through to the exception, which gives
    // the twenty-three null checks one shared error path.
    missingId: {
      // findViewById searches rootView and its descendants, so a matching ID nested deep inside a
      // card still counts as found.
      FrameLayout inviteFragmentListContainer = rootView.findViewById(R.id.invite_fragment_list_container);
      if (inviteFragmentListContainer == null) {
        id = R.id.invite_fragment_list_container;
        break missingId;
      }
      NewUserCard inviteHeadCard = rootView.findViewById(R.id.invite_head_card);
      if (inviteHeadCard == null) {
        id = R.id.invite_head_card;
        break missingId;
      }
      RelativeLayout inviteHeadTitleLayout = rootView.findViewById(R.id.invite_head_title_layout);
      if (inviteHeadTitleLayout == null) {
        id = R.id.invite_head_title_layout;
        break missingId;
      }
      SwipeRefreshLayout inviteRefreshLayout = rootView.findViewById(R.id.invite_refresh_layout);
      if (inviteRefreshLayout == null) {
        id = R.id.invite_refresh_layout;
        break missingId;
      }
      RelativeLayout inviteScrollLayout = rootView.findViewById(R.id.invite_scroll_layout);
      if (inviteScrollLayout == null) {
        id = R.id.invite_scroll_layout;
        break missingId;
      }
      JobDraweeView inviteTopBg = rootView.findViewById(R.id.invite_top_bg);
      if (inviteTopBg == null) {
        id = R.id.invite_top_bg;
        break missingId;
      }
      ImageView ivJobSearch = rootView.findViewById(R.id.iv_job_search);
      if (ivJobSearch == null) {
        id = R.id.iv_job_search;
        break missingId;
      }
      ImageView ivPositionUnfold = rootView.findViewById(R.id.iv_position_unfold);
      if (ivPositionUnfold == null) {
        id = R.id.iv_position_unfold;
        break missingId;
      }
      TopFilterLayout jobInviteTopFilter = rootView.findViewById(R.id.job_invite_top_filter);
      if (jobInviteTopFilter == null) {
        id = R.id.job_invite_top_filter;
        break missingId;
      }
      RelativeLayout llRightIcon = rootView.findViewById(R.id.ll_right_icon);
      if (llRightIcon == null) {
        id = R.id.ll_right_icon;
        break missingId;
      }
      TextView naviLeftTitle = rootView.findViewById(R.id.navi_left_title);
      if (naviLeftTitle == null) {
        id = R.id.navi_left_title;
        break missingId;
      }
      TextView naviMiddleTitle = rootView.findViewById(R.id.navi_middle_title);
      if (naviMiddleTitle == null) {
        id = R.id.navi_middle_title;
        break missingId;
      }
      SimpleDraweeView naviRightImg = rootView.findViewById(R.id.navi_right_img);
      if (naviRightImg == null) {
        id = R.id.navi_right_img;
        break missingId;
      }
      OldUserCardView oldUserCard = rootView.findViewById(R.id.old_user_card);
      if (oldUserCard == null) {
        id = R.id.old_user_card;
        break missingId;
      }
      // Example of the order: if pausedPositionTipView and vpJobList were both absent, this check
      // fails first and the message names only paused_position_tip_view.
      JobBPausedPositionTipView pausedPositionTipView = rootView.findViewById(R.id.paused_position_tip_view);
      if (pausedPositionTipView == null) {
        id = R.id.paused_position_tip_view;
        break missingId;
      }
      RelativeLayout rlHeadCard = rootView.findViewById(R.id.rl_head_card);
      if (rlHeadCard == null) {
        id = R.id.rl_head_card;
        break missingId;
      }
      RelativeLayout rlPosition = rootView.findViewById(R.id.rl_position);
      if (rlPosition == null) {
        id = R.id.rl_position;
        break missingId;
      }
      TabLayout tabJobPosition = rootView.findViewById(R.id.tab_job_position);
      if (tabJobPosition == null) {
        id = R.id.tab_job_position;
        break missingId;
      }
      TalentNewUserCard talentNewWorkCard = rootView.findViewById(R.id.talent_new_work_card);
      if (talentNewWorkCard == null) {
        id = R.id.talent_new_work_card;
        break missingId;
      }
      TalentOldUserCard talentOldWorkCard = rootView.findViewById(R.id.talent_old_work_card);
      if (talentOldWorkCard == null) {
        id = R.id.talent_old_work_card;
        break missingId;
      }
      TalentStrongGuideEntryView vFindTalentStrongGuideView = rootView.findViewById(R.id.v_find_talent_strong_guide_view);
      if (vFindTalentStrongGuideView == null) {
        id = R.id.v_find_talent_strong_guide_view;
        break missingId;
      }
      TalentViewPager vpJobList = rootView.findViewById(R.id.vp_job_list);
      if (vpJobList == null) {
        id = R.id.vp_job_list;
        break missingId;
      }
      View zpbResumeLoadingView = rootView.findViewById(R.id.zpb_resume_loading_view);
      if (zpbResumeLoadingView == null) {
        id = R.id.zpb_resume_loading_view;
        break missingId;
      }
      // Reached only after every lookup returned non-null. The ConstraintLayout cast is the last
      // check and throws ClassCastException for any other root class.
      return new JobInviteFragmentLayoutBinding((ConstraintLayout) rootView,
          inviteFragmentListContainer, inviteHeadCard, inviteHeadTitleLayout, inviteRefreshLayout,
          inviteScrollLayout, inviteTopBg, ivJobSearch, ivPositionUnfold, jobInviteTopFilter,
          llRightIcon, naviLeftTitle, naviMiddleTitle, naviRightImg, oldUserCard,
          pausedPositionTipView, rlHeadCard, rlPosition, tabJobPosition, talentNewWorkCard,
          talentOldWorkCard, vFindTalentStrongGuideView, vpJobList, zpbResumeLoadingView);
    }
    // The message carries the resource name from getResourceName, ending in something like
    // id/vp_job_list, which points straight at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
