/*
 * Binds the views of the competitive list row layout to typed, final fields, so callers can fill
 * in a row without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up twenty-one child views by id in a fixed order. If every one is found, bind hands
 * them with the root to the private constructor. The first id that finds nothing stops the lookup
 * and raises a NullPointerException naming that id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 描    述: 同行竞争榜 item
 */
public final class LayoutCompetitiveListItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it is given to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout inside the row. Like every public field here, it is set once in the
   * constructor and is never null, because bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout flItemRecommendContainer;

  @NonNull
  public final LinearLayout ganjiItemStateLayout;

  @NonNull
  public final LinearLayout ganjiManagerIconContainer;

  /**
   * The state text views are typed as IMTextView, not plain TextView, so the layout's view with
   * this id must be that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IMTextView ganjiManangerItemStateTxt;

  @NonNull
  public final LinearLayout ganjiTagContainer;

  /**
   * Guidelines are invisible constraint anchors with no content of their own; holding them lets
   * code shift positions at runtime.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final Guideline guideLineVSecLeft;

  @NonNull
  public final LinearLayout jobJobManagerIconContainer;

  @NonNull
  public final LinearLayout jobJobManangerItemStateLayout;

  @NonNull
  public final IMTextView jobJobManangerItemStateTxt;

  @NonNull
  public final IMImageView jobJobManangerItemVideointerviewIcon;

  @NonNull
  public final LinearLayout llSuggestContainer;

  @NonNull
  public final LinearLayout secondLineLayout;

  @NonNull
  public final TextView tvItemRecommendDes;

  @NonNull
  public final TextView tvItemRecommendTitle;

  @NonNull
  public final TextView tvItemResumeCount;

  @NonNull
  public final TextView tvItemResumeRanking;

  @NonNull
  public final TextView tvItemScanCount;

  @NonNull
  public final TextView tvItemScanRanking;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores the references.
   */
  private LayoutCompetitiveListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flItemRecommendContainer,
      @NonNull LinearLayout ganjiItemStateLayout,
      @NonNull LinearLayout ganjiManagerIconContainer,
      @NonNull IMTextView ganjiManangerItemStateTxt, @NonNull LinearLayout ganjiTagContainer,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull Guideline guideLineVSecLeft,
      @NonNull LinearLayout jobJobManagerIconContainer,
      @NonNull LinearLayout jobJobManangerItemStateLayout,
      @NonNull IMTextView jobJobManangerItemStateTxt,
      @NonNull IMImageView jobJobManangerItemVideointerviewIcon,
      @NonNull LinearLayout llSuggestContainer, @NonNull LinearLayout secondLineLayout,
      @NonNull TextView tvItemRecommendDes, @NonNull TextView tvItemRecommendTitle,
      @NonNull TextView tvItemResumeCount, @NonNull TextView tvItemResumeRanking,
      @NonNull TextView tvItemScanCount, @NonNull TextView tvItemScanRanking,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.flItemRecommendContainer = flItemRecommendContainer;
    this.ganjiItemStateLayout = ganjiItemStateLayout;
    this.ganjiManagerIconContainer = ganjiManagerIconContainer;
    this.ganjiManangerItemStateTxt = ganjiManangerItemStateTxt;
    this.ganjiTagContainer = ganjiTagContainer;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.guideLineVSecLeft = guideLineVSecLeft;
    this.jobJobManagerIconContainer = jobJobManagerIconContainer;
    this.jobJobManangerItemStateLayout = jobJobManangerItemStateLayout;
    this.jobJobManangerItemStateTxt = jobJobManangerItemStateTxt;
    this.jobJobManangerItemVideointerviewIcon = jobJobManangerItemVideointerviewIcon;
    this.llSuggestContainer = llSuggestContainer;
    this.secondLineLayout = secondLineLayout;
    this.tvItemRecommendDes = tvItemRecommendDes;
    this.tvItemRecommendTitle = tvItemRecommendTitle;
    this.tvItemResumeCount = tvItemResumeCount;
    this.tvItemResumeRanking = tvItemResumeRanking;
    this.tvItemScanCount = tvItemScanCount;
    this.tvItemScanRanking = tvItemScanRanking;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Returns the same root instance that bind received, so changes made through it show on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the row has no parent layout params until some
   * container adds it.
   */
  @NonNull
  public static LayoutCompetitiveListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always passed as false to the inflater, even when attachToParent is true, and the
   * root is then added by hand. Passing parent still lets the inflater build layout params from
   * it.
   */
  @NonNull
  public static LayoutCompetitiveListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competitive_list_item_view, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws here, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. When a lookup returns null and breaks out of this block,
    // id still holds the failing id, which the code below reports. Lookups run in declaration
    // order, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.fl_item_recommend_container;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; the result is assigned straight to the declared type.
      ConstraintLayout flItemRecommendContainer = rootView.findViewById(id);
      if (flItemRecommendContainer == null) {
        break missingId;
      }

      id = R.id.ganji_item_state_layout;
      LinearLayout ganjiItemStateLayout = rootView.findViewById(id);
      if (ganjiItemStateLayout == null) {
        break missingId;
      }

      id = R.id.ganji_manager_icon_container;
      LinearLayout ganjiManagerIconContainer = rootView.findViewById(id);
      if (ganjiManagerIconContainer == null) {
        break missingId;
      }

      id = R.id.ganji_mananger_item_state_txt;
      IMTextView ganjiManangerItemStateTxt = rootView.findViewById(id);
      if (ganjiManangerItemStateTxt == null) {
        break missingId;
      }

      id = R.id.ganji_tag_container;
      LinearLayout ganjiTagContainer = rootView.findViewById(id);
      if (ganjiTagContainer == null) {
        break missingId;
      }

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

      id = R.id.guide_line_v_sec_left;
      Guideline guideLineVSecLeft = rootView.findViewById(id);
      if (guideLineVSecLeft == null) {
        break missingId;
      }

      id = R.id.job_job_manager_icon_container;
      LinearLayout jobJobManagerIconContainer = rootView.findViewById(id);
      if (jobJobManagerIconContainer == null) {
        break missingId;
      }

      id = R.id.job_job_mananger_item_state_layout;
      LinearLayout jobJobManangerItemStateLayout = rootView.findViewById(id);
      if (jobJobManangerItemStateLayout == null) {
        break missingId;
      }

      id = R.id.job_job_mananger_item_state_txt;
      IMTextView jobJobManangerItemStateTxt = rootView.findViewById(id);
      if (jobJobManangerItemStateTxt == null) {
        break missingId;
      }

      id = R.id.job_job_mananger_item_videointerview_icon;
      IMImageView jobJobManangerItemVideointerviewIcon = rootView.findViewById(id);
      if (jobJobManangerItemVideointerviewIcon == null) {
        break missingId;
      }

      id = R.id.ll_suggest_container;
      LinearLayout llSuggestContainer = rootView.findViewById(id);
      if (llSuggestContainer == null) {
        break missingId;
      }

      id = R.id.second_line_layout;
      LinearLayout secondLineLayout = rootView.findViewById(id);
      if (secondLineLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_des;
      TextView tvItemRecommendDes = rootView.findViewById(id);
      if (tvItemRecommendDes == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_title;
      TextView tvItemRecommendTitle = rootView.findViewById(id);
      if (tvItemRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_resume_count;
      TextView tvItemResumeCount = rootView.findViewById(id);
      if (tvItemResumeCount == null) {
        break missingId;
      }

      id = R.id.tv_item_resume_ranking;
      TextView tvItemResumeRanking = rootView.findViewById(id);
      if (tvItemResumeRanking == null) {
        break missingId;
      }

      id = R.id.tv_item_scan_count;
      TextView tvItemScanCount = rootView.findViewById(id);
      if (tvItemScanCount == null) {
        break missingId;
      }

      id = R.id.tv_item_scan_ranking;
      TextView tvItemScanRanking = rootView.findViewById(id);
      if (tvItemScanRanking == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new LayoutCompetitiveListItemViewBinding((ConstraintLayout) rootView,
          flItemRecommendContainer, ganjiItemStateLayout, ganjiManagerIconContainer,
          ganjiManangerItemStateTxt, ganjiTagContainer, guideLineVLeft, guideLineVRight,
          guideLineVSecLeft, jobJobManagerIconContainer, jobJobManangerItemStateLayout,
          jobJobManangerItemStateTxt, jobJobManangerItemVideointerviewIcon, llSuggestContainer,
          secondLineLayout, tvItemRecommendDes, tvItemRecommendTitle, tvItemResumeCount,
          tvItemResumeRanking, tvItemScanCount, tvItemScanRanking, tvItemTitle);
    }
    // getResourceName turns the failing integer id into a package:type/entry name; a missing title
    // view, for example, is named with entry tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
