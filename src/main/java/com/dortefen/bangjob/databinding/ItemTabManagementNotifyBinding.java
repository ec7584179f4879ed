/*
 * Gives typed access to the arrow image, skip text and title of the item_tab_management_notify
 * layout. Its inflate methods pass the new tree to bind. bind finds the three children by ID in
 * that order and throws with the first missing ID's resource name. The root must be a
 * RelativeLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemTabManagementNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView tvTitle;

  private ItemTabManagementNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView btnSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnSkip = btnSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabManagementNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabManagementNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_management_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabManagementNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the exception with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup searches only within this root's own tree, so a view with the same ID in
      // another layout cannot be picked up here.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTabManagementNotifyBinding((RelativeLayout) rootView, arrow, btnSkip,
          tvTitle);
    }
    // Turns the numeric ID into its resource name, so a missing skip button is reported as
    // btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
