/*
 * Gives typed access to the views of the activity_authenticate_ing layout. These include a
 * RecyclerView and two children typed only as View. inflate builds the tree from that layout, and
 * bind resolves ten child views by ID in declaration order. The binding is constructed only after
 * all ten are found. Any absent view aborts bind with a NullPointerException that names its
 * resource, so no binding with a null field is returned.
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

public final class ActivityAuthenticateIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMTextView bottomBtn;

  @NonNull
  public final IMImageView cmJobpublishImageview;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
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

  @NonNull
  public final IMTextView tvWait;

  private ActivityAuthenticateIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMTextView bottomBtn, @NonNull IMImageView cmJobpublishImageview,
      @NonNull View cmJobpublishView, @NonNull View cmJobpublishView2,
      @NonNull IMHeadBar jobAuthenticationSuccessHeadbar, @NonNull RecyclerView rvJobSearchList,
      @NonNull IMTextView textView4, @NonNull IMTextView tvMainTitle, @NonNull IMTextView tvSubtitle,
      @NonNull IMTextView tvWait) {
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
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached without parent layout params,
    // and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach. Attaching happens by
    // hand below, so the method still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authenticate_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateIngBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks this block,
    // id identifies exactly that view for the error message.
    missingId: {
      id = R.id.bottom_btn;
      // The generic findViewById result is cast to the variable's type on assignment. A view
      // carrying this ID but of another class therefore throws ClassCastException rather than
      // taking the missing-view path.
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

      id = R.id.tv_wait;
      IMTextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityAuthenticateIngBinding((ConstraintLayout) rootView, bottomBtn,
          cmJobpublishImageview, cmJobpublishView, cmJobpublishView2, jobAuthenticationSuccessHeadbar,
          rvJobSearchList, textView4, tvMainTitle, tvSubtitle, tvWait);
    }
    // Example: if bottom_btn through tv_subtitle are all found but tv_wait is not, id is
    // R.id.tv_wait. The exception message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
