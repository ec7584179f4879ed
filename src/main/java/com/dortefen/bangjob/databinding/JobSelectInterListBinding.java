/*
 * Holds typed references to the eight views of the job_select_inter_list layout: two labelled
 * containers, each with a RecyclerView, plus confirm, reset and title text views. inflate builds
 * the tree and passes the root to bind. bind resolves each id in order and constructs the binding
 * only when every view is found, so each public field is non-null on any returned object. Adapters
 * and layout managers for the two RecyclerViews are not set here; that is left to the caller.
 * getRoot returns the outer LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSelectInterListBinding implements ViewBinding {
  /**
   * Outermost view of the layout; the eight public fields are descendants found by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobInterDetailNormalView;

  @NonNull
  public final LinearLayout jobInterMarkersContainer;

  /**
   * A plain RecyclerView; it shows no items until the caller sets a layout manager and adapter.
   */
  @NonNull
  public final RecyclerView jobInterMarkersRecyclerView;

  @NonNull
  public final LinearLayout jobInterWayContainer;

  /**
   * Second list, separate from the markers list, with its own adapter set by the caller.
   */
  @NonNull
  public final RecyclerView jobInterWayRecyclerView;

  @NonNull
  public final IMTextView jobSelectInterConfirmBtn;

  @NonNull
  public final IMTextView jobSelectInterResetBtn;

  @NonNull
  public final IMTextView jobSelectInterTv;

  /**
   * Argument order matches the lookup order in bind. Private so that instances exist only after
   * all eight lookups have succeeded.
   */
  private JobSelectInterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobInterDetailNormalView, @NonNull LinearLayout jobInterMarkersContainer,
      @NonNull RecyclerView jobInterMarkersRecyclerView,
      @NonNull LinearLayout jobInterWayContainer, @NonNull RecyclerView jobInterWayRecyclerView,
      @NonNull IMTextView jobSelectInterConfirmBtn, @NonNull IMTextView jobSelectInterResetBtn,
      @NonNull IMTextView jobSelectInterTv) {
    this.rootView = rootView;
    this.jobInterDetailNormalView = jobInterDetailNormalView;
    this.jobInterMarkersContainer = jobInterMarkersContainer;
    this.jobInterMarkersRecyclerView = jobInterMarkersRecyclerView;
    this.jobInterWayContainer = jobInterWayContainer;
    this.jobInterWayRecyclerView = jobInterWayRecyclerView;
    this.jobSelectInterConfirmBtn = jobSelectInterConfirmBtn;
    this.jobSelectInterResetBtn = jobSelectInterResetBtn;
    this.jobSelectInterTv = jobSelectInterTv;
  }

  /**
   * Returns the concrete LinearLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSelectInterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller places getRoot() into its own container.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobSelectInterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, supplies layout params, but attaching is deferred to the explicit
    // addView below so that bind receives this layout's root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.job_select_inter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSelectInterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Every null check breaks to the shared error path below. The constructor call at the end of
    // the block runs only if none of them fired.
    missingId: {
      id = R.id.job_inter_detail_normal_view;
      LinearLayout jobInterDetailNormalView = rootView.findViewById(id);
      if (jobInterDetailNormalView == null) {
        break missingId;
      }

      id = R.id.job_inter_markers_container;
      LinearLayout jobInterMarkersContainer = rootView.findViewById(id);
      if (jobInterMarkersContainer == null) {
        break missingId;
      }

      id = R.id.job_inter_markers_recycler_view;
      RecyclerView jobInterMarkersRecyclerView = rootView.findViewById(id);
      if (jobInterMarkersRecyclerView == null) {
        break missingId;
      }

      id = R.id.job_inter_way_container;
      LinearLayout jobInterWayContainer = rootView.findViewById(id);
      if (jobInterWayContainer == null) {
        break missingId;
      }

      id = R.id.job_inter_way_recycler_view;
      RecyclerView jobInterWayRecyclerView = rootView.findViewById(id);
      if (jobInterWayRecyclerView == null) {
        break missingId;
      }

      id = R.id.job_select_inter_confirm_btn;
      IMTextView jobSelectInterConfirmBtn = rootView.findViewById(id);
      if (jobSelectInterConfirmBtn == null) {
        break missingId;
      }

      id = R.id.job_select_inter_reset_btn;
      IMTextView jobSelectInterResetBtn = rootView.findViewById(id);
      if (jobSelectInterResetBtn == null) {
        break missingId;
      }

      id = R.id.job_select_inter_tv;
      IMTextView jobSelectInterTv = rootView.findViewById(id);
      if (jobSelectInterTv == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other top view makes this cast throw
      // ClassCastException.
      return new JobSelectInterListBinding((LinearLayout) rootView, jobInterDetailNormalView,
          jobInterMarkersContainer, jobInterMarkersRecyclerView, jobInterWayContainer,
          jobInterWayRecyclerView, jobSelectInterConfirmBtn, jobSelectInterResetBtn,
          jobSelectInterTv);
    }
    // id identifies the lookup that returned null. For example, if job_inter_way_recycler_view is
    // missing, the first four lookups succeed, id stays at that view's id, the three later ids are
    // never searched, and its full resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
