/*
 * Binds the views of the activity_auth_list_item_re_layout layout to typed fields. Both inflate
 * overloads build the layout tree and pass it to bind. bind looks up eight child views by ID in a
 * fixed order. Only when every lookup succeeds does the private constructor run, so a returned
 * binding holds non-null references to all eight views plus the root. Otherwise bind throws,
 * naming the first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAuthListItemReLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView authAppealImage;

  @NonNull
  public final IMImageView authGuideImage;

  @NonNull
  public final IMImageView authStatusIcon;

  @NonNull
  public final IMTextView authStatusName;

  @NonNull
  public final IMTextView checkingButton;

  @NonNull
  public final IMTextView statusButton;

  @NonNull
  public final IMTextView statusDesTv;

  @NonNull
  public final LinearLayout statusLayout;

  private ActivityAuthListItemReLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView authAppealImage, @NonNull IMImageView authGuideImage,
      @NonNull IMImageView authStatusIcon, @NonNull IMTextView authStatusName,
      @NonNull IMTextView checkingButton, @NonNull IMTextView statusButton,
      @NonNull IMTextView statusDesTv, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.authAppealImage = authAppealImage;
    this.authGuideImage = authGuideImage;
    this.authStatusIcon = authStatusIcon;
    this.authStatusName = authStatusName;
    this.checkingButton = checkingButton;
    this.statusButton = statusButton;
    this.statusDesTv = statusDesTv;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthListItemReLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthListItemReLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it uses parent only to build layout params and
    // does not attach. If the inflater attached the view itself, it would return the parent, not
    // the inflated root. The manual addView below avoids that.
    View root = inflater.inflate(R.layout.activity_auth_list_item_re_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthListItemReLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. The constructor is skipped and control falls through to the throw below.
    missingId: {
      id = R.id.auth_appeal_image;
      IMImageView authAppealImage = rootView.findViewById(id);
      if (authAppealImage == null) {
        break missingId;
      }

      id = R.id.auth_guide_image;
      IMImageView authGuideImage = rootView.findViewById(id);
      if (authGuideImage == null) {
        break missingId;
      }

      id = R.id.auth_status_icon;
      IMImageView authStatusIcon = rootView.findViewById(id);
      if (authStatusIcon == null) {
        break missingId;
      }

      id = R.id.auth_status_name;
      IMTextView authStatusName = rootView.findViewById(id);
      if (authStatusName == null) {
        break missingId;
      }

      id = R.id.checking_button;
      IMTextView checkingButton = rootView.findViewById(id);
      if (checkingButton == null) {
        break missingId;
      }

      id = R.id.status_button;
      IMTextView statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_des_tv;
      IMTextView statusDesTv = rootView.findViewById(id);
      if (statusDesTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout. A root of another type throws
      // ClassCastException even when all eight children are found.
      return new ActivityAuthListItemReLayoutBinding((LinearLayout) rootView, authAppealImage,
          authGuideImage, authStatusIcon, authStatusName, checkingButton, statusButton, statusDesTv,
          statusLayout);
    }
    // Example: if auth_appeal_image through auth_status_name are found but checking_button is
    // absent, id is R.id.checking_button. The message then ends with a name of the form
    // package:id/checking_button, and status_button onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
