/*
 * Gives typed access to the RelativeLayout root of the dialog_job_expire_tip layout and its three
 * required children. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds gorefresh, jobExpireTipPicture and tipLayout by id in that order and throws on the first
 * one absent, so a returned binding always holds all three.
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
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobExpireTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView gorefresh;

  @NonNull
  public final SimpleDraweeView jobExpireTipPicture;

  @NonNull
  public final LinearLayout tipLayout;

  private DialogJobExpireTipBinding(@NonNull RelativeLayout rootView, @NonNull IMTextView gorefresh,
      @NonNull SimpleDraweeView jobExpireTipPicture, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.gorefresh = gorefresh;
    this.jobExpireTipPicture = jobExpireTipPicture;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobExpireTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobExpireTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params only;
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_job_expire_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobExpireTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.gorefresh;
      IMTextView gorefresh = rootView.findViewById(id);
      if (gorefresh == null) {
        break missingId;
      }

      id = R.id.job_expire_tip_picture;
      SimpleDraweeView jobExpireTipPicture = rootView.findViewById(id);
      if (jobExpireTipPicture == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // All three views were found; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new DialogJobExpireTipBinding((RelativeLayout) rootView, gorefresh, jobExpireTipPicture,
          tipLayout);
    }
    // For example, with gorefresh and the picture present but tip_layout absent, id is
    // R.id.tip_layout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
