/*
 * Binds the views of the job_multi_inter_success layout to fifteen typed final fields under a
 * LinearLayout root: text views, an image view, a plain View, and the LinearLayout and
 * RelativeLayout containers around them. inflate builds the tree and passes its root to bind,
 * which searches that root by id for each child in field order. Only when every search returns a
 * view does bind call the private constructor. The first null stops the search and becomes a
 * NullPointerException that names the missing resource. The constructor stores the arguments as
 * given, so the fields are the very views inside the returned root.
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

public final class JobMultiInterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a narrowing cast.
   */
  @NonNull
  public final View guideCompanyMiddleView;

  @NonNull
  public final IMTextView jobMultiEndTimeTv;

  /**
   * Uses R.id.job_multi_join_room_img, the same id JobMultiInterListBinding looks up; each binding
   * searches only its own root, so the two do not clash.
   */
  @NonNull
  public final IMImageView jobMultiJoinRoomImg;

  @NonNull
  public final IMTextView jobMultiMonthTv;

  @NonNull
  public final IMTextView jobMultiStartTimeTv;

  @NonNull
  public final RelativeLayout jobMultiSuccessBottomContainer;

  @NonNull
  public final IMTextView jobMultiSuccessCompleteTv;

  @NonNull
  public final IMTextView jobMultiSuccessContinueTv;

  @NonNull
  public final IMTextView jobMultiSuccessCopyTv;

  @NonNull
  public final IMTextView jobMultiSuccessRoomIdTv;

  @NonNull
  public final IMTextView jobMultiSuccessTitleTv;

  @NonNull
  public final LinearLayout jobMultiSuccessTopContainer;

  @NonNull
  public final LinearLayout jobMultiSuccessWeixinContainer;

  @NonNull
  public final IMTextView jobMultiTimesTv;

  @NonNull
  public final IMTextView jobMultiWeekTv;

  /**
   * Private; bind passes all fifteen views, already checked for null, in the order the fields are
   * declared.
   */
  private JobMultiInterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull View guideCompanyMiddleView, @NonNull IMTextView jobMultiEndTimeTv,
      @NonNull IMImageView jobMultiJoinRoomImg, @NonNull IMTextView jobMultiMonthTv,
      @NonNull IMTextView jobMultiStartTimeTv,
      @NonNull RelativeLayout jobMultiSuccessBottomContainer,
      @NonNull IMTextView jobMultiSuccessCompleteTv, @NonNull IMTextView jobMultiSuccessContinueTv,
      @NonNull IMTextView jobMultiSuccessCopyTv, @NonNull IMTextView jobMultiSuccessRoomIdTv,
      @NonNull IMTextView jobMultiSuccessTitleTv, @NonNull LinearLayout jobMultiSuccessTopContainer,
      @NonNull LinearLayout jobMultiSuccessWeixinContainer, @NonNull IMTextView jobMultiTimesTv,
      @NonNull IMTextView jobMultiWeekTv) {
    this.rootView = rootView;
    this.guideCompanyMiddleView = guideCompanyMiddleView;
    this.jobMultiEndTimeTv = jobMultiEndTimeTv;
    this.jobMultiJoinRoomImg = jobMultiJoinRoomImg;
    this.jobMultiMonthTv = jobMultiMonthTv;
    this.jobMultiStartTimeTv = jobMultiStartTimeTv;
    this.jobMultiSuccessBottomContainer = jobMultiSuccessBottomContainer;
    this.jobMultiSuccessCompleteTv = jobMultiSuccessCompleteTv;
    this.jobMultiSuccessContinueTv = jobMultiSuccessContinueTv;
    this.jobMultiSuccessCopyTv = jobMultiSuccessCopyTv;
    this.jobMultiSuccessRoomIdTv = jobMultiSuccessRoomIdTv;
    this.jobMultiSuccessTitleTv = jobMultiSuccessTitleTv;
    this.jobMultiSuccessTopContainer = jobMultiSuccessTopContainer;
    this.jobMultiSuccessWeixinContainer = jobMultiSuccessWeixinContainer;
    this.jobMultiTimesTv = jobMultiTimesTv;
    this.jobMultiWeekTv = jobMultiWeekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, from which every field was looked up.
    return rootView;
  }

  @NonNull
  public static JobMultiInterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiInterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout's own root, not parent; bind casts
    // that root to LinearLayout.
    View root = inflater.inflate(R.layout.job_multi_inter_success, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiInterSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Fifteen lookups in a row; a null at any step breaks out of this labeled block with id left
    // on that view, so nothing after it is looked up. For example, if job_multi_success_copy_tv is
    // missing, eight views are found, the ninth lookup fails, and the message names
    // job_multi_success_copy_tv.
    missingId: {
      id = R.id.guide_company_middle_view;
      View guideCompanyMiddleView = rootView.findViewById(id);
      if (guideCompanyMiddleView == null) {
        break missingId;
      }

      id = R.id.job_multi_end_time_tv;
      IMTextView jobMultiEndTimeTv = rootView.findViewById(id);
      if (jobMultiEndTimeTv == null) {
        break missingId;
      }

      id = R.id.job_multi_join_room_img;
      IMImageView jobMultiJoinRoomImg = rootView.findViewById(id);
      if (jobMultiJoinRoomImg == null) {
        break missingId;
      }

      id = R.id.job_multi_month_tv;
      IMTextView jobMultiMonthTv = rootView.findViewById(id);
      if (jobMultiMonthTv == null) {
        break missingId;
      }

      id = R.id.job_multi_start_time_tv;
      IMTextView jobMultiStartTimeTv = rootView.findViewById(id);
      if (jobMultiStartTimeTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_bottom_container;
      // findViewById is generic, so assigning to RelativeLayout casts the found view; a different
      // view class under this id throws ClassCastException rather than taking the missing-id path.
      RelativeLayout jobMultiSuccessBottomContainer = rootView.findViewById(id);
      if (jobMultiSuccessBottomContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_success_complete_tv;
      IMTextView jobMultiSuccessCompleteTv = rootView.findViewById(id);
      if (jobMultiSuccessCompleteTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_continue_tv;
      IMTextView jobMultiSuccessContinueTv = rootView.findViewById(id);
      if (jobMultiSuccessContinueTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_copy_tv;
      IMTextView jobMultiSuccessCopyTv = rootView.findViewById(id);
      if (jobMultiSuccessCopyTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_room_id_tv;
      IMTextView jobMultiSuccessRoomIdTv = rootView.findViewById(id);
      if (jobMultiSuccessRoomIdTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_title_tv;
      IMTextView jobMultiSuccessTitleTv = rootView.findViewById(id);
      if (jobMultiSuccessTitleTv == null) {
        break missingId;
      }

      id = R.id.job_multi_success_top_container;
      LinearLayout jobMultiSuccessTopContainer = rootView.findViewById(id);
      if (jobMultiSuccessTopContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_success_weixin_container;
      LinearLayout jobMultiSuccessWeixinContainer = rootView.findViewById(id);
      if (jobMultiSuccessWeixinContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_times_tv;
      IMTextView jobMultiTimesTv = rootView.findViewById(id);
      if (jobMultiTimesTv == null) {
        break missingId;
      }

      id = R.id.job_multi_week_tv;
      IMTextView jobMultiWeekTv = rootView.findViewById(id);
      if (jobMultiWeekTv == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; throws ClassCastException if the root is
      // not a LinearLayout.
      return new JobMultiInterSuccessBinding((LinearLayout) rootView, guideCompanyMiddleView,
          jobMultiEndTimeTv, jobMultiJoinRoomImg, jobMultiMonthTv, jobMultiStartTimeTv,
          jobMultiSuccessBottomContainer, jobMultiSuccessCompleteTv, jobMultiSuccessContinueTv,
          jobMultiSuccessCopyTv, jobMultiSuccessRoomIdTv, jobMultiSuccessTitleTv,
          jobMultiSuccessTopContainer, jobMultiSuccessWeixinContainer, jobMultiTimesTv,
          jobMultiWeekTv);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message shows which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
