/*
 * Gives final, typed fields for the eight child views of one LinearLayout-rooted layout. Both
 * inflate overloads inflate that layout and pass its root to bind, and bind can also wrap a root
 * the caller already holds. bind looks the views up in a fixed order and then builds the object,
 * or throws a NullPointerException naming the first id it did not find.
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

public final class ActivityAuthListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView authOkImage;

  @NonNull
  public final IMImageView authStatusIcon;

  @NonNull
  public final IMTextView authStatusName;

  @NonNull
  public final IMTextView checkingButton;

  @NonNull
  public final LinearLayout layoutConner;

  @NonNull
  public final IMTextView statusButton;

  @NonNull
  public final IMTextView statusDesTv;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Private, so bind is the only source of instances. Every argument has already passed bind's
   * null check, so the fields are non-null as annotated.
   */
  private ActivityAuthListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView authOkImage, @NonNull IMImageView authStatusIcon,
      @NonNull IMTextView authStatusName, @NonNull IMTextView checkingButton,
      @NonNull LinearLayout layoutConner, @NonNull IMTextView statusButton,
      @NonNull IMTextView statusDesTv, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.authOkImage = authOkImage;
    this.authStatusIcon = authStatusIcon;
    this.authStatusName = authStatusName;
    this.checkingButton = checkingButton;
    this.layoutConner = layoutConner;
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
  public static ActivityAuthListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it. Otherwise parent may be null and only affects layout params.
   */
  @NonNull
  public static ActivityAuthListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_auth_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and contain all eight ids, either on itself or among its
   * descendants.
   */
  @NonNull
  public static ActivityAuthListItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing ends the search with its id.
    int id;
    missingId: {
      id = R.id.auth_ok_image;
      IMImageView authOkImage = rootView.findViewById(id);
      if (authOkImage == null) {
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

      id = R.id.layout_conner;
      LinearLayout layoutConner = rootView.findViewById(id);
      if (layoutConner == null) {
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

      // The cast fails with ClassCastException if the root is some other view type, even after all
      // eight lookups succeed.
      return new ActivityAuthListItemLayoutBinding((LinearLayout) rootView, authOkImage,
          authStatusIcon, authStatusName, checkingButton, layoutConner, statusButton, statusDesTv,
          statusLayout);
    }
    // The message names the missing id in its full form, for example one ending in
    // id/checking_button when that view was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
