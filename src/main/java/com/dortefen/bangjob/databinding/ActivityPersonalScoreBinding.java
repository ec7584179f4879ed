/*
 * Binds the thirteen required child views of the activity_personal_score layout, under a
 * RelativeLayout root, to public final fields. inflate builds the tree from that layout and hands
 * its root to bind. bind resolves every id in a fixed order and passes the results with the root
 * to the private constructor. The first id with no matching view stops bind with an exception
 * naming it. This means a binding either holds all thirteen views or is not created. Several
 * fields are plain framework layouts, so they are held as LinearLayout or RelativeLayout rather
 * than custom types.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.text.RunNumTextView;
import com.dortefen.bangjob.R;

/**
 * Instances come only from bind, so each of the thirteen public fields is non-null and fixed for
 * the binding's lifetime.
 */
public final class ActivityPersonalScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain LinearLayout child held by reference; the binding does not alter it.
   */
  @NonNull
  public final LinearLayout integralListTab;

  @NonNull
  public final LinearLayout integralStoreArea;

  @NonNull
  public final LinearLayout jobTaskDscTip;

  @NonNull
  public final LinearLayout jobTaskGoldMallArea;

  @NonNull
  public final IMTextView jobTaskTopCenterTitle;

  @NonNull
  public final Button jobTaskTopLeftBtn;

  @NonNull
  public final IMTextView jobTaskYbTitle;

  @NonNull
  public final LinearLayout makeIntegralArea;

  /**
   * Two nested RelativeLayouts are bound in addition to the root, each found by its own id rather
   * than by position.
   */
  @NonNull
  public final RelativeLayout personalScoreHeadBar;

  @NonNull
  public final IMTextView personalScoreHeadCur;

  @NonNull
  public final IMImageView personalScoreImgMiddleDivide;

  @NonNull
  public final RelativeLayout personalScoreLayoutTopArea;

  @NonNull
  public final RunNumTextView personalScoreTxtTopYbNum;

  /**
   * Takes the root plus thirteen views in the same order as bind's lookups. It performs no checks
   * because bind has already rejected nulls.
   */
  private ActivityPersonalScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout integralListTab, @NonNull LinearLayout integralStoreArea,
      @NonNull LinearLayout jobTaskDscTip, @NonNull LinearLayout jobTaskGoldMallArea,
      @NonNull IMTextView jobTaskTopCenterTitle, @NonNull Button jobTaskTopLeftBtn,
      @NonNull IMTextView jobTaskYbTitle, @NonNull LinearLayout makeIntegralArea,
      @NonNull RelativeLayout personalScoreHeadBar, @NonNull IMTextView personalScoreHeadCur,
      @NonNull IMImageView personalScoreImgMiddleDivide,
      @NonNull RelativeLayout personalScoreLayoutTopArea,
      @NonNull RunNumTextView personalScoreTxtTopYbNum) {
    this.rootView = rootView;
    this.integralListTab = integralListTab;
    this.integralStoreArea = integralStoreArea;
    this.jobTaskDscTip = jobTaskDscTip;
    this.jobTaskGoldMallArea = jobTaskGoldMallArea;
    this.jobTaskTopCenterTitle = jobTaskTopCenterTitle;
    this.jobTaskTopLeftBtn = jobTaskTopLeftBtn;
    this.jobTaskYbTitle = jobTaskYbTitle;
    this.makeIntegralArea = makeIntegralArea;
    this.personalScoreHeadBar = personalScoreHeadBar;
    this.personalScoreHeadCur = personalScoreHeadCur;
    this.personalScoreImgMiddleDivide = personalScoreImgMiddleDivide;
    this.personalScoreLayoutTopArea = personalScoreLayoutTopArea;
    this.personalScoreTxtTopYbNum = personalScoreTxtTopYbNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build matching layout params. Attaching is left to
    // the flag below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_personal_score, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalScoreBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share this block. The first null breaks out with id still holding that
    // view's id, and later lookups are not attempted, so only one missing view is reported per
    // call.
    missingId: {
      id = R.id.integral_list_tab;
      // The assignment casts the found view to the local's declared type, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      LinearLayout integralListTab = rootView.findViewById(id);
      if (integralListTab == null) {
        break missingId;
      }

      id = R.id.integral_store_area;
      LinearLayout integralStoreArea = rootView.findViewById(id);
      if (integralStoreArea == null) {
        break missingId;
      }

      id = R.id.job_task_dsc_tip;
      LinearLayout jobTaskDscTip = rootView.findViewById(id);
      if (jobTaskDscTip == null) {
        break missingId;
      }

      id = R.id.job_task_gold_mall_area;
      LinearLayout jobTaskGoldMallArea = rootView.findViewById(id);
      if (jobTaskGoldMallArea == null) {
        break missingId;
      }

      id = R.id.job_task_top_center_title;
      IMTextView jobTaskTopCenterTitle = rootView.findViewById(id);
      if (jobTaskTopCenterTitle == null) {
        break missingId;
      }

      id = R.id.job_task_top_left_btn;
      Button jobTaskTopLeftBtn = rootView.findViewById(id);
      if (jobTaskTopLeftBtn == null) {
        break missingId;
      }

      id = R.id.job_task_yb_title;
      IMTextView jobTaskYbTitle = rootView.findViewById(id);
      if (jobTaskYbTitle == null) {
        break missingId;
      }

      id = R.id.make_integral_area;
      LinearLayout makeIntegralArea = rootView.findViewById(id);
      if (makeIntegralArea == null) {
        break missingId;
      }

      // Found by id like the other children, so a nested RelativeLayout with this id deeper in the
      // tree still satisfies the lookup.
      id = R.id.personal_score_head_bar;
      RelativeLayout personalScoreHeadBar = rootView.findViewById(id);
      if (personalScoreHeadBar == null) {
        break missingId;
      }

      id = R.id.personal_score_head_cur;
      IMTextView personalScoreHeadCur = rootView.findViewById(id);
      if (personalScoreHeadCur == null) {
        break missingId;
      }

      id = R.id.personal_score_img_middle_divide;
      IMImageView personalScoreImgMiddleDivide = rootView.findViewById(id);
      if (personalScoreImgMiddleDivide == null) {
        break missingId;
      }

      id = R.id.personal_score_layout_top_area;
      RelativeLayout personalScoreLayoutTopArea = rootView.findViewById(id);
      if (personalScoreLayoutTopArea == null) {
        break missingId;
      }

      id = R.id.personal_score_txt_top_yb_num;
      // Last lookup; if it fails, the message names personal_score_txt_top_yb_num, because id was
      // set to it just above.
      RunNumTextView personalScoreTxtTopYbNum = rootView.findViewById(id);
      if (personalScoreTxtTopYbNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast assumes the root passed to bind
      // is a RelativeLayout.
      return new ActivityPersonalScoreBinding((RelativeLayout) rootView, integralListTab,
          integralStoreArea, jobTaskDscTip, jobTaskGoldMallArea, jobTaskTopCenterTitle,
          jobTaskTopLeftBtn, jobTaskYbTitle, makeIntegralArea, personalScoreHeadBar,
          personalScoreHeadCur, personalScoreImgMiddleDivide, personalScoreLayoutTopArea,
          personalScoreTxtTopYbNum);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means every caller of bind or inflate gets a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
