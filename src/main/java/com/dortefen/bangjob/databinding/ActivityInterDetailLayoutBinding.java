/*
 * Binds the activity_inter_detail_layout view tree, rooted in a LinearLayout, to sixteen typed
 * fields: a head bar, a bottom area with button, container and tips text, two title text views,
 * six JobInterDetailView rows, a RecyclerView, an add-number text view, and two LinearLayout
 * panels named for normal and error states. Every path goes through bind, which looks up the
 * sixteen ids in a fixed order and builds the instance through the private constructor only when
 * all were found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.JobInterDetailView;

public final class ActivityInterDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final Button jobInterBottomBtn;

  @NonNull
  public final LinearLayout jobInterBottomContainer;

  @NonNull
  public final IMTextView jobInterBottomTipsTv;

  /**
   * Declared as IMTextView despite the word Container in its name, so code using it gets text view
   * methods rather than child management.
   */
  @NonNull
  public final IMTextView jobInterDetailAddNumberContainer;

  /**
   * First of six JobInterDetailView fields (addresee, contact, phone, position, remarks, time),
   * each bound to its own id; they share a type but each holds a different view.
   */
  @NonNull
  public final JobInterDetailView jobInterDetailAddreseeView;

  @NonNull
  public final JobInterDetailView jobInterDetailContactView;

  /**
   * jobInterDetailErrorView and jobInterDetailNormalView are both bound unconditionally; bind
   * requires both to exist in the tree, and the binding itself shows or hides neither.
   */
  @NonNull
  public final LinearLayout jobInterDetailErrorView;

  @NonNull
  public final LinearLayout jobInterDetailNormalView;

  @NonNull
  public final JobInterDetailView jobInterDetailPhoneView;

  @NonNull
  public final JobInterDetailView jobInterDetailPositionView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView jobInterDetailRecyclerView;

  @NonNull
  public final JobInterDetailView jobInterDetailRemarksView;

  @NonNull
  public final JobInterDetailView jobInterDetailTimeView;

  @NonNull
  public final IMTextView jobInterTitleStatusTv;

  @NonNull
  public final IMTextView jobInterTitleTv;

  /**
   * Private, so bind is the only way in; it receives the root plus sixteen views, all already
   * checked non-null, in the same order as the fields.
   */
  private ActivityInterDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar headbar, @NonNull Button jobInterBottomBtn,
      @NonNull LinearLayout jobInterBottomContainer, @NonNull IMTextView jobInterBottomTipsTv,
      @NonNull IMTextView jobInterDetailAddNumberContainer,
      @NonNull JobInterDetailView jobInterDetailAddreseeView,
      @NonNull JobInterDetailView jobInterDetailContactView,
      @NonNull LinearLayout jobInterDetailErrorView,
      @NonNull LinearLayout jobInterDetailNormalView,
      @NonNull JobInterDetailView jobInterDetailPhoneView,
      @NonNull JobInterDetailView jobInterDetailPositionView,
      @NonNull RecyclerView jobInterDetailRecyclerView,
      @NonNull JobInterDetailView jobInterDetailRemarksView,
      @NonNull JobInterDetailView jobInterDetailTimeView,
      @NonNull IMTextView jobInterTitleStatusTv, @NonNull IMTextView jobInterTitleTv) {
    this.rootView = rootView;
    this.headbar = headbar;
    this.jobInterBottomBtn = jobInterBottomBtn;
    this.jobInterBottomContainer = jobInterBottomContainer;
    this.jobInterBottomTipsTv = jobInterBottomTipsTv;
    this.jobInterDetailAddNumberContainer = jobInterDetailAddNumberContainer;
    this.jobInterDetailAddreseeView = jobInterDetailAddreseeView;
    this.jobInterDetailContactView = jobInterDetailContactView;
    this.jobInterDetailErrorView = jobInterDetailErrorView;
    this.jobInterDetailNormalView = jobInterDetailNormalView;
    this.jobInterDetailPhoneView = jobInterDetailPhoneView;
    this.jobInterDetailPositionView = jobInterDetailPositionView;
    this.jobInterDetailRecyclerView = jobInterDetailRecyclerView;
    this.jobInterDetailRemarksView = jobInterDetailRemarksView;
    this.jobInterDetailTimeView = jobInterDetailTimeView;
    this.jobInterTitleStatusTv = jobInterTitleStatusTv;
    this.jobInterTitleTv = jobInterTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_inter_detail_layout, parent, false);
    // addView on parent needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these sixteen ids and has a LinearLayout root, not only
   * one produced by inflate.
   */
  @NonNull
  public static ActivityInterDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block, leaving id set to the failing lookup and
    // skipping the constructor call.
    missingId: {
      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.job_inter_bottom_btn;
      Button jobInterBottomBtn = rootView.findViewById(id);
      if (jobInterBottomBtn == null) {
        break missingId;
      }

      id = R.id.job_inter_bottom_container;
      LinearLayout jobInterBottomContainer = rootView.findViewById(id);
      if (jobInterBottomContainer == null) {
        break missingId;
      }

      id = R.id.job_inter_bottom_tips_tv;
      IMTextView jobInterBottomTipsTv = rootView.findViewById(id);
      if (jobInterBottomTipsTv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so the add-number text view need
      // not be a direct child of the root.
      id = R.id.job_inter_detail_add_number_container;
      IMTextView jobInterDetailAddNumberContainer = rootView.findViewById(id);
      if (jobInterDetailAddNumberContainer == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_addresee_view;
      JobInterDetailView jobInterDetailAddreseeView = rootView.findViewById(id);
      if (jobInterDetailAddreseeView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_contact_view;
      JobInterDetailView jobInterDetailContactView = rootView.findViewById(id);
      if (jobInterDetailContactView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_error_view;
      LinearLayout jobInterDetailErrorView = rootView.findViewById(id);
      if (jobInterDetailErrorView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_normal_view;
      LinearLayout jobInterDetailNormalView = rootView.findViewById(id);
      if (jobInterDetailNormalView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_phone_view;
      JobInterDetailView jobInterDetailPhoneView = rootView.findViewById(id);
      if (jobInterDetailPhoneView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_position_view;
      JobInterDetailView jobInterDetailPositionView = rootView.findViewById(id);
      if (jobInterDetailPositionView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_recycler_view;
      RecyclerView jobInterDetailRecyclerView = rootView.findViewById(id);
      if (jobInterDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_remarks_view;
      JobInterDetailView jobInterDetailRemarksView = rootView.findViewById(id);
      if (jobInterDetailRemarksView == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_time_view;
      JobInterDetailView jobInterDetailTimeView = rootView.findViewById(id);
      if (jobInterDetailTimeView == null) {
        break missingId;
      }

      id = R.id.job_inter_title_status_tv;
      IMTextView jobInterTitleStatusTv = rootView.findViewById(id);
      if (jobInterTitleStatusTv == null) {
        break missingId;
      }

      id = R.id.job_inter_title_tv;
      IMTextView jobInterTitleTv = rootView.findViewById(id);
      if (jobInterTitleTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type (six JobInterDetailView, four IMTextView, three LinearLayout besides the root), so a
      // swap would still compile.
      return new ActivityInterDetailLayoutBinding((LinearLayout) rootView, headbar,
          jobInterBottomBtn, jobInterBottomContainer, jobInterBottomTipsTv,
          jobInterDetailAddNumberContainer, jobInterDetailAddreseeView, jobInterDetailContactView,
          jobInterDetailErrorView, jobInterDetailNormalView, jobInterDetailPhoneView,
          jobInterDetailPositionView, jobInterDetailRecyclerView, jobInterDetailRemarksView,
          jobInterDetailTimeView, jobInterTitleStatusTv, jobInterTitleTv);
    }
    // With sixteen lookups the reported id is the first absent one in lookup order: if both
    // job_inter_detail_phone_view and job_inter_title_tv are missing, only the phone view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
