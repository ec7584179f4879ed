/*
 * Gives typed access to the views of the fragment_job_job layout, whose root must be a
 * RelativeLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up nine required children by id and builds the binding only if all are found; otherwise it
 * throws, naming the first id that was missing. All fields are final, so a binding keeps the views
 * found at bind time and never searches again.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding representing the fragment_job_job.xml root layout file.
 */
public final class FragmentJobJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bottomFloatBtn;
  @NonNull
  public final TextView headCardDoAuthBtn;
  @NonNull
  public final NestedScrollView layoutError;
  @NonNull
  public final IMTextView layoutErrorMsgTv;
  @NonNull
  public final NestedScrollView layoutNoData;
  @NonNull
  public final RecyclerView managementJobRecyclerView;
  @NonNull
  public final Button newBtn;
  @NonNull
  public final View seperator;
  @NonNull
  public final IMTextView tvNewTips;
  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentJobJobBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFloatBtn, @NonNull TextView headCardDoAuthBtn,
      @NonNull NestedScrollView layoutError, @NonNull IMTextView layoutErrorMsgTv,
      @NonNull NestedScrollView layoutNoData, @NonNull RecyclerView managementJobRecyclerView,
      @NonNull Button newBtn, @NonNull View seperator, @NonNull IMTextView tvNewTips) {
    this.rootView = rootView;
    this.bottomFloatBtn = bottomFloatBtn;
    this.headCardDoAuthBtn = headCardDoAuthBtn;
    this.layoutError = layoutError;
    this.layoutErrorMsgTv = layoutErrorMsgTv;
    this.layoutNoData = layoutNoData;
    this.managementJobRecyclerView = managementJobRecyclerView;
    this.newBtn = newBtn;
    this.seperator = seperator;
    this.tvNewTips = tvNewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is returned detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build the
    // root's layout params. Attaching happens below, so bind always receives the layout's own
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_job_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobJobBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found and skips the later lookups. findViewById searches
    // rootView and all its descendants.
    missingId: {
      id = R.id.bottom_float_btn;
      FrameLayout bottomFloatBtn = rootView.findViewById(id);
      if (bottomFloatBtn == null) {
        break missingId;
      }

      id = R.id.head_card_do_auth_btn;
      TextView headCardDoAuthBtn = rootView.findViewById(id);
      if (headCardDoAuthBtn == null) {
        break missingId;
      }

      id = R.id.layout_error;
      NestedScrollView layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_error_msg_tv;
      IMTextView layoutErrorMsgTv = rootView.findViewById(id);
      if (layoutErrorMsgTv == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      NestedScrollView layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.management_job_recycler_view;
      RecyclerView managementJobRecyclerView = rootView.findViewById(id);
      if (managementJobRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_btn;
      Button newBtn = rootView.findViewById(id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = rootView.findViewById(id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tv_new_tips;
      IMTextView tvNewTips = rootView.findViewById(id);
      if (tvNewTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentJobJobBinding((RelativeLayout) rootView, bottomFloatBtn, headCardDoAuthBtn,
          layoutError, layoutErrorMsgTv, layoutNoData, managementJobRecyclerView, newBtn, seperator,
          tvNewTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, so a layout lacking new_btn fails here with a name ending in new_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
