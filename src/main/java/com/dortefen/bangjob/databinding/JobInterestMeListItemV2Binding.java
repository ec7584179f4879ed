/*
 * Binds the job_interest_me_list_item_v2 layout, a FrameLayout row. Its children include the same
 * content, from, time, title and logo views as the first list item, plus two ConstraintLayout
 * Guidelines, an IMAutoBreakFixLineViewGroup and an extra title text. The inflate methods create
 * the row detached and pass its root to bind. bind resolves twelve ids in alphabetical order and
 * stores the root twice, as rootView and as commonFootPrintListItemShowLl. Any missing id aborts
 * the bind with an exception naming it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobInterestMeListItemV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView commonFootPrintItemContent;

  @NonNull
  public final IMTextView commonFootPrintItemFrom;

  @NonNull
  public final SimpleDraweeView commonFootPrintItemLogo;

  @NonNull
  public final IMTextView commonFootPrintItemTime;

  @NonNull
  public final IMUserNameTv commonFootPrintItemTitle;

  /**
   * Same object as rootView, because bind casts the root into it instead of finding a child.
   */
  @NonNull
  public final FrameLayout commonFootPrintListItemShowLl;

  /**
   * Guideline views are not drawn, yet bind still requires both guideline ids to be present.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final LinearLayout labelArea;

  @NonNull
  public final IMImageView resumeUnread;

  /**
   * Unlike in the first list item, sourceIv here is a SimpleDraweeView, so its image is set
   * through Fresco instead of as a plain image view.
   */
  @NonNull
  public final SimpleDraweeView sourceIv;

  @NonNull
  public final IMAutoBreakFixLineViewGroup tagResumeContainer;

  @NonNull
  public final IMTextView tvTitleFind;

  private JobInterestMeListItemV2Binding(@NonNull FrameLayout rootView,
      @NonNull IMTextView commonFootPrintItemContent, @NonNull IMTextView commonFootPrintItemFrom,
      @NonNull SimpleDraweeView commonFootPrintItemLogo, @NonNull IMTextView commonFootPrintItemTime,
      @NonNull IMUserNameTv commonFootPrintItemTitle,
      @NonNull FrameLayout commonFootPrintListItemShowLl, @NonNull Guideline guideLineVLeft,
      @NonNull Guideline guideLineVRight, @NonNull LinearLayout labelArea,
      @NonNull IMImageView resumeUnread, @NonNull SimpleDraweeView sourceIv,
      @NonNull IMAutoBreakFixLineViewGroup tagResumeContainer, @NonNull IMTextView tvTitleFind) {
    this.rootView = rootView;
    this.commonFootPrintItemContent = commonFootPrintItemContent;
    this.commonFootPrintItemFrom = commonFootPrintItemFrom;
    this.commonFootPrintItemLogo = commonFootPrintItemLogo;
    this.commonFootPrintItemTime = commonFootPrintItemTime;
    this.commonFootPrintItemTitle = commonFootPrintItemTitle;
    this.commonFootPrintListItemShowLl = commonFootPrintListItemShowLl;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.labelArea = labelArea;
    this.resumeUnread = resumeUnread;
    this.sourceIv = sourceIv;
    this.tagResumeContainer = tagResumeContainer;
    this.tvTitleFind = tvTitleFind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterestMeListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterestMeListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the row root. A true attachToParent with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.job_interest_me_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterestMeListItemV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label catches a break from any of the twelve checks. Falling through to the return is
    // the only way out without throwing.
    missingId: {
      id = R.id.common_foot_print_item_content;
      IMTextView commonFootPrintItemContent = rootView.findViewById(id);
      if (commonFootPrintItemContent == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_from;
      IMTextView commonFootPrintItemFrom = rootView.findViewById(id);
      if (commonFootPrintItemFrom == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_logo;
      SimpleDraweeView commonFootPrintItemLogo = rootView.findViewById(id);
      if (commonFootPrintItemLogo == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_time;
      IMTextView commonFootPrintItemTime = rootView.findViewById(id);
      if (commonFootPrintItemTime == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_title;
      IMUserNameTv commonFootPrintItemTitle = rootView.findViewById(id);
      if (commonFootPrintItemTitle == null) {
        break missingId;
      }

      // This cast sits after the five footprint lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException only once those have passed, before the guideline
      // lookups.
      FrameLayout commonFootPrintListItemShowLl = (FrameLayout) rootView;

      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.label_area;
      LinearLayout labelArea = rootView.findViewById(id);
      if (labelArea == null) {
        break missingId;
      }

      id = R.id.resume_unread;
      IMImageView resumeUnread = rootView.findViewById(id);
      if (resumeUnread == null) {
        break missingId;
      }

      id = R.id.source_iv;
      SimpleDraweeView sourceIv = rootView.findViewById(id);
      if (sourceIv == null) {
        break missingId;
      }

      // If only this lookup fails, the thrown message names tag_resume_container, since id was
      // last set just above.
      id = R.id.tag_resume_container;
      IMAutoBreakFixLineViewGroup tagResumeContainer = rootView.findViewById(id);
      if (tagResumeContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_find;
      IMTextView tvTitleFind = rootView.findViewById(id);
      if (tvTitleFind == null) {
        break missingId;
      }

      // This casts the same root already cast above, so it cannot fail here.
      return new JobInterestMeListItemV2Binding((FrameLayout) rootView, commonFootPrintItemContent,
          commonFootPrintItemFrom, commonFootPrintItemLogo, commonFootPrintItemTime,
          commonFootPrintItemTitle, commonFootPrintListItemShowLl, guideLineVLeft, guideLineVRight,
          labelArea, resumeUnread, sourceIv, tagResumeContainer, tvTitleFind);
    }
    // getResourceName yields the package:type/name string of the failing id. An id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
