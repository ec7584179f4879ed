/*
 * Holds typed references to the views of the activity_authenticate_succeed layout. It looks up the
 * same child IDs as the activity_authenticate_ing binding, minus tv_wait, for nine in all. inflate
 * creates the tree and calls bind. bind resolves the nine views one by one and builds the binding
 * only when every lookup returned a view. The first missing ID stops the lookups and is reported
 * through a NullPointerException carrying its resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAuthenticateSucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMTextView bottomBtn;

  @NonNull
  public final IMImageView cmJobpublishImageview;

  /**
   * Typed only as View, so callers need a cast for anything beyond basic View behaviour.
   */
  @NonNull
  public final View cmJobpublishView;

  @NonNull
  public final View cmJobpublishView2;

  @NonNull
  public final IMHeadBar jobAuthenticationSuccessHeadbar;

  @NonNull
  public final RecyclerView rvJobSearchList;

  @NonNull
  public final IMTextView textView4;

  @NonNull
  public final IMTextView tvMainTitle;

  @NonNull
  public final IMTextView tvSubtitle;

  private ActivityAuthenticateSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMTextView bottomBtn, @NonNull IMImageView cmJobpublishImageview,
      @NonNull View cmJobpublishView, @NonNull View cmJobpublishView2,
      @NonNull IMHeadBar jobAuthenticationSuccessHeadbar, @NonNull RecyclerView rvJobSearchList,
      @NonNull IMTextView textView4, @NonNull IMTextView tvMainTitle,
      @NonNull IMTextView tvSubtitle) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.cmJobpublishImageview = cmJobpublishImageview;
    this.cmJobpublishView = cmJobpublishView;
    this.cmJobpublishView2 = cmJobpublishView2;
    this.jobAuthenticationSuccessHeadbar = jobAuthenticationSuccessHeadbar;
    this.rvJobSearchList = rvJobSearchList;
    this.textView4 = textView4;
    this.tvMainTitle = tvMainTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is standalone and lacks parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root. parent still
    // supplies layout params, and attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.activity_authenticate_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateSucceedBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup below yields null, the break exits this block with id set to that lookup's
    // ID. The constructor call at the end of the block is then skipped.
    missingId: {
      id = R.id.bottom_btn;
      // findViewById casts to the declared variable type. A view with this ID that is not an
      // IMTextView throws ClassCastException here instead of reaching the missing-view message.
      IMTextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.cm_jobpublish_imageview;
      IMImageView cmJobpublishImageview = rootView.findViewById(id);
      if (cmJobpublishImageview == null) {
        break missingId;
      }

      id = R.id.cm_jobpublish_view;
      View cmJobpublishView = rootView.findViewById(id);
      if (cmJobpublishView == null) {
        break missingId;
      }

      id = R.id.cm_jobpublish_view2;
      View cmJobpublishView2 = rootView.findViewById(id);
      if (cmJobpublishView2 == null) {
        break missingId;
      }

      id = R.id.job_authentication_success_headbar;
      IMHeadBar jobAuthenticationSuccessHeadbar = rootView.findViewById(id);
      if (jobAuthenticationSuccessHeadbar == null) {
        break missingId;
      }

      id = R.id.rv_job_search_list;
      RecyclerView rvJobSearchList = rootView.findViewById(id);
      if (rvJobSearchList == null) {
        break missingId;
      }

      id = R.id.textView4;
      IMTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      IMTextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      IMTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when all nine children
      // exist.
      return new ActivityAuthenticateSucceedBinding((ConstraintLayout) rootView, bottomBtn,
          cmJobpublishImageview, cmJobpublishView, cmJobpublishView2, jobAuthenticationSuccessHeadbar,
          rvJobSearchList, textView4, tvMainTitle, tvSubtitle);
    }
    // Example: if cm_jobpublish_view2 is absent, the four lookups before it succeed and id holds
    // R.id.cm_jobpublish_view2. That name is reported and the remaining five IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
