/*
 * Holds typed references to the views of the dialog_week_list_layout resource, so callers can use
 * its sixteen child views and its LinearLayout root without repeated lookups. Either inflate
 * overload builds the view tree and passes the root to bind, which resolves every ID and only then
 * calls the private constructor. bind can also be called on a tree inflated elsewhere. All fields
 * are final and set once, so a binding keeps pointing at the views found when bind ran. A missing
 * ID stops binding with a NullPointerException that names the resource.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogWeekListLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is the same object as
   * jobWeekListContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobWeekListBtnContainer;

  @NonNull
  public final IMTextView jobWeekListBtnPrizeTv;

  @NonNull
  public final IMTextView jobWeekListBtnTitleTv;

  @NonNull
  public final IMImageView jobWeekListCloseImg;

  @NonNull
  public final IMTextView jobWeekListCompanyTv;

  @NonNull
  public final LinearLayout jobWeekListContainer;

  @NonNull
  public final RelativeLayout jobWeekListDataContainer;

  @NonNull
  public final IMTextView jobWeekListEvaluateTv;

  /**
   * Typed only as View because bind stores the lookup result without a cast, so a view of any
   * class with this ID is accepted.
   */
  @NonNull
  public final View jobWeekListHintTv;

  @NonNull
  public final SimpleDraweeView jobWeekListIcon;

  @NonNull
  public final IMTextView jobWeekListNameTv;

  @NonNull
  public final IMTextView jobWeekListSubtitleTv;

  @NonNull
  public final IMTextView jobWeekListTitleTv;

  @NonNull
  public final RelativeLayout jobWeekListTopContainer;

  @NonNull
  public final IMTextView jobWeekListWeekTv;

  @NonNull
  public final IMTextView jobWeekListYesterdayTv;

  @NonNull
  public final SimpleDraweeView userIcon;

  private DialogWeekListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobWeekListBtnContainer, @NonNull IMTextView jobWeekListBtnPrizeTv,
      @NonNull IMTextView jobWeekListBtnTitleTv, @NonNull IMImageView jobWeekListCloseImg,
      @NonNull IMTextView jobWeekListCompanyTv, @NonNull LinearLayout jobWeekListContainer,
      @NonNull RelativeLayout jobWeekListDataContainer, @NonNull IMTextView jobWeekListEvaluateTv,
      @NonNull View jobWeekListHintTv, @NonNull SimpleDraweeView jobWeekListIcon,
      @NonNull IMTextView jobWeekListNameTv, @NonNull IMTextView jobWeekListSubtitleTv,
      @NonNull IMTextView jobWeekListTitleTv, @NonNull RelativeLayout jobWeekListTopContainer,
      @NonNull IMTextView jobWeekListWeekTv, @NonNull IMTextView jobWeekListYesterdayTv,
      @NonNull SimpleDraweeView userIcon) {
    // Only bind calls this, after it has checked every argument for null, so the @NonNull fields
    // hold on every instance.
    this.rootView = rootView;
    this.jobWeekListBtnContainer = jobWeekListBtnContainer;
    this.jobWeekListBtnPrizeTv = jobWeekListBtnPrizeTv;
    this.jobWeekListBtnTitleTv = jobWeekListBtnTitleTv;
    this.jobWeekListCloseImg = jobWeekListCloseImg;
    this.jobWeekListCompanyTv = jobWeekListCompanyTv;
    this.jobWeekListContainer = jobWeekListContainer;
    this.jobWeekListDataContainer = jobWeekListDataContainer;
    this.jobWeekListEvaluateTv = jobWeekListEvaluateTv;
    this.jobWeekListHintTv = jobWeekListHintTv;
    this.jobWeekListIcon = jobWeekListIcon;
    this.jobWeekListNameTv = jobWeekListNameTv;
    this.jobWeekListSubtitleTv = jobWeekListSubtitleTv;
    this.jobWeekListTitleTv = jobWeekListTitleTv;
    this.jobWeekListTopContainer = jobWeekListTopContainer;
    this.jobWeekListWeekTv = jobWeekListWeekTv;
    this.jobWeekListYesterdayTv = jobWeekListYesterdayTv;
    this.userIcon = userIcon;
  }

  /**
   * Returns the root that bind cast to LinearLayout; this is the view a caller adds to a window or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no LayoutParams from a parent and the
   * caller must attach it later.
   */
  @NonNull
  public static DialogWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies matching LayoutParams. bind needs that root,
    // because it casts it to LinearLayout and searches from it.
    View root = inflater.inflate(R.layout.dialog_week_list_layout, parent, false);
    // Attachment is done by hand after inflation; attachToParent true with a null parent throws
    // from addView, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekListLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Each break leaves this labeled block and skips the return, so the code after the block runs
    // only on failure. Lookups run in a fixed order and only the first missing one is reported.
    // For example, if close_img and icon are both absent, the message names close_img.
    missingId: {
      id = R.id.job_week_list_btn_container;
      // findViewById searches rootView and its descendants. If the view with this ID is of another
      // class, the cast throws ClassCastException instead of yielding null.
      LinearLayout jobWeekListBtnContainer = (LinearLayout) rootView.findViewById(id);
      if (jobWeekListBtnContainer == null) {
        break missingId;
      }

      id = R.id.job_week_list_btn_prize_tv;
      IMTextView jobWeekListBtnPrizeTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListBtnPrizeTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_btn_title_tv;
      IMTextView jobWeekListBtnTitleTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListBtnTitleTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_close_img;
      IMImageView jobWeekListCloseImg = (IMImageView) rootView.findViewById(id);
      if (jobWeekListCloseImg == null) {
        break missingId;
      }

      id = R.id.job_week_list_company_tv;
      IMTextView jobWeekListCompanyTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListCompanyTv == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root itself, so this cast cannot give null
      // and needs no check.
      LinearLayout jobWeekListContainer = (LinearLayout) rootView;

      id = R.id.job_week_list_data_container;
      RelativeLayout jobWeekListDataContainer = (RelativeLayout) rootView.findViewById(id);
      if (jobWeekListDataContainer == null) {
        break missingId;
      }

      id = R.id.job_week_list_evaluate_tv;
      IMTextView jobWeekListEvaluateTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListEvaluateTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_hint_tv;
      View jobWeekListHintTv = rootView.findViewById(id);
      if (jobWeekListHintTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_icon;
      SimpleDraweeView jobWeekListIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (jobWeekListIcon == null) {
        break missingId;
      }

      id = R.id.job_week_list_name_tv;
      IMTextView jobWeekListNameTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListNameTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_subtitle_tv;
      IMTextView jobWeekListSubtitleTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListSubtitleTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_title_tv;
      IMTextView jobWeekListTitleTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListTitleTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_top_container;
      RelativeLayout jobWeekListTopContainer = (RelativeLayout) rootView.findViewById(id);
      if (jobWeekListTopContainer == null) {
        break missingId;
      }

      id = R.id.job_week_list_week_tv;
      IMTextView jobWeekListWeekTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListWeekTv == null) {
        break missingId;
      }

      id = R.id.job_week_list_yesterday_tv;
      IMTextView jobWeekListYesterdayTv = (IMTextView) rootView.findViewById(id);
      if (jobWeekListYesterdayTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a root of another class fails with
      // ClassCastException even after every lookup has succeeded.
      return new DialogWeekListLayoutBinding((LinearLayout) rootView, jobWeekListBtnContainer,
          jobWeekListBtnPrizeTv, jobWeekListBtnTitleTv, jobWeekListCloseImg, jobWeekListCompanyTv,
          jobWeekListContainer, jobWeekListDataContainer, jobWeekListEvaluateTv, jobWeekListHintTv,
          jobWeekListIcon, jobWeekListNameTv, jobWeekListSubtitleTv, jobWeekListTitleTv,
          jobWeekListTopContainer, jobWeekListWeekTv, jobWeekListYesterdayTv, userIcon);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // an ID that Resources does not know would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
