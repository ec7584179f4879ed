/*
 * Binds the dialog_job_auth_gudie layout, rooted at a RelativeLayout, to six children held in
 * final fields: two image views, three text views and a LinearLayout. Both inflate overloads end
 * in bind. bind resolves the ids in a fixed order and constructs the binding only when all six
 * were found. Otherwise it throws with the name of the first missing id.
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

public final class DialogJobAuthGudieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView jobAuthClose;

  @NonNull
  public final IMTextView jobAuthContent;

  @NonNull
  public final IMTextView jobAuthTitle;

  @NonNull
  public final IMTextView jobAuthTv;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMImageView titleImg;

  /**
   * Private, so every instance comes from bind, with each view already checked for null.
   */
  private DialogJobAuthGudieBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView jobAuthClose, @NonNull IMTextView jobAuthContent,
      @NonNull IMTextView jobAuthTitle, @NonNull IMTextView jobAuthTv,
      @NonNull LinearLayout tipLayout, @NonNull IMImageView titleImg) {
    this.rootView = rootView;
    this.jobAuthClose = jobAuthClose;
    this.jobAuthContent = jobAuthContent;
    this.jobAuthTitle = jobAuthTitle;
    this.jobAuthTv = jobAuthTv;
    this.tipLayout = tipLayout;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobAuthGudieBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobAuthGudieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is what bind receives. The optional
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_auth_gudie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobAuthGudieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six checks in this order; the first missing view stops the rest from being looked up at all.
    missingId: {
      id = R.id.job_auth_close;
      // The result is assigned to an IMImageView local, so a view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      IMImageView jobAuthClose = rootView.findViewById(id);
      if (jobAuthClose == null) {
        break missingId;
      }

      id = R.id.job_auth_content;
      IMTextView jobAuthContent = rootView.findViewById(id);
      if (jobAuthContent == null) {
        break missingId;
      }

      id = R.id.job_auth_title;
      IMTextView jobAuthTitle = rootView.findViewById(id);
      if (jobAuthTitle == null) {
        break missingId;
      }

      id = R.id.job_auth_tv;
      IMTextView jobAuthTv = rootView.findViewById(id);
      if (jobAuthTv == null) {
        break missingId;
      }

      // tip_layout is also used by other layouts. The lookup is confined to rootView's subtree, so
      // only this layout's view is found.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_img;
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogJobAuthGudieBinding((RelativeLayout) rootView, jobAuthClose, jobAuthContent,
          jobAuthTitle, jobAuthTv, tipLayout, titleImg);
    }
    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
