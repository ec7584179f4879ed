/*
 * Holds the inflated job_new_apply_resume_list_new layout and twelve views found inside it, with a
 * RelativeLayout as the root. Both inflate overloads end in bind, and callers that already hold
 * the view tree can call bind directly. bind looks up each id in a fixed order. It either builds
 * the object through the private constructor or throws at the first id it cannot find, so a
 * returned instance never has a null field. The references are final, so they stay fixed even if
 * the tree changes later.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.recyclerview.IMHorizontalRecyclerView;
import com.dortefen.bangjob.R;

public final class JobNewApplyResumeListNewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, so bind throws ClassCastException if
   * the layout's root element has any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView applyJobLayoutError;

  @NonNull
  public final LinearLayout applyJobNoresumeMsgGroup;

  @NonNull
  public final Button applyJobNoresumeSearchButton;

  @NonNull
  public final IMTextView applyJobNoresumeUp;

  @NonNull
  public final LinearLayout applyResumeFilterLayout;

  @NonNull
  public final RecyclerView applyResumeList;

  @NonNull
  public final FrameLayout bottomFloatBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final NestedScrollView noBusinessPromoteView;

  @NonNull
  public final IMHorizontalRecyclerView resumeApplyFilterRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private JobNewApplyResumeListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView applyJobLayoutError, @NonNull LinearLayout applyJobNoresumeMsgGroup,
      @NonNull Button applyJobNoresumeSearchButton, @NonNull IMTextView applyJobNoresumeUp,
      @NonNull LinearLayout applyResumeFilterLayout, @NonNull RecyclerView applyResumeList,
      @NonNull FrameLayout bottomFloatBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout listLayout, @NonNull NestedScrollView noBusinessPromoteView,
      @NonNull IMHorizontalRecyclerView resumeApplyFilterRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.applyJobLayoutError = applyJobLayoutError;
    this.applyJobNoresumeMsgGroup = applyJobNoresumeMsgGroup;
    this.applyJobNoresumeSearchButton = applyJobNoresumeSearchButton;
    this.applyJobNoresumeUp = applyJobNoresumeUp;
    this.applyResumeFilterLayout = applyResumeFilterLayout;
    this.applyResumeList = applyResumeList;
    this.bottomFloatBtn = bottomFloatBtn;
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.noBusinessPromoteView = noBusinessPromoteView;
    this.resumeApplyFilterRecyclerView = resumeApplyFilterRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobNewApplyResumeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. With no parent, the inflater cannot build
    // LayoutParams, so layout_ attributes on the root element are dropped, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobNewApplyResumeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies LayoutParams. The inflater therefore
    // returns the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.job_new_apply_resume_list_new, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobNewApplyResumeListNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed and
    // the error can name it.
    int id;
    // A break jumps past the return to the throw below, so the lookups stop at the first missing
    // view. The lookup order decides which id is reported when several are missing: if both
    // list_layout and swipe_refresh_layout are absent, list_layout is named.
    missingId: {
      id = R.id.apply_job_layout_error;
      IMTextView applyJobLayoutError = rootView.findViewById(id);
      if (applyJobLayoutError == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_msg_group;
      LinearLayout applyJobNoresumeMsgGroup = rootView.findViewById(id);
      if (applyJobNoresumeMsgGroup == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_search_button;
      Button applyJobNoresumeSearchButton = rootView.findViewById(id);
      if (applyJobNoresumeSearchButton == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_up;
      IMTextView applyJobNoresumeUp = rootView.findViewById(id);
      if (applyJobNoresumeUp == null) {
        break missingId;
      }

      id = R.id.apply_resume_filter_layout;
      LinearLayout applyResumeFilterLayout = rootView.findViewById(id);
      if (applyResumeFilterLayout == null) {
        break missingId;
      }

      id = R.id.apply_resume_list;
      RecyclerView applyResumeList = rootView.findViewById(id);
      if (applyResumeList == null) {
        break missingId;
      }

      id = R.id.bottom_float_btn;
      FrameLayout bottomFloatBtn = rootView.findViewById(id);
      if (bottomFloatBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.no_business_promote_view;
      NestedScrollView noBusinessPromoteView = rootView.findViewById(id);
      if (noBusinessPromoteView == null) {
        break missingId;
      }

      id = R.id.resume_apply_filter_recycler_view;
      IMHorizontalRecyclerView resumeApplyFilterRecyclerView = rootView.findViewById(id);
      if (resumeApplyFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new JobNewApplyResumeListNewBinding((RelativeLayout) rootView, applyJobLayoutError,
          applyJobNoresumeMsgGroup, applyJobNoresumeSearchButton, applyJobNoresumeUp,
          applyResumeFilterLayout, applyResumeList, bottomFloatBtn, bottomLayout, listLayout,
          noBusinessPromoteView, resumeApplyFilterRecyclerView, swipeRefreshLayout);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // :id/bottom_layout. If the id has no resource entry, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
