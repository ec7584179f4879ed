/*
 * Holds typed references to the six ID'd views of the job_mycatmoney_list_item layout, under a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind looks
 * up each ID under that root, button first and title last, and constructs the object only when all
 * six are found. A missing ID ends binding with a NullPointerException naming it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMycatmoneyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView mycatmoneyItemButton;

  /**
   * Looked up by its own ID, apart from rootView; getRoot returns rootView, not this.
   */
  @NonNull
  public final RelativeLayout mycatmoneyItemLayout;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View mycatmoneyItemLine;

  @NonNull
  public final SimpleDraweeView mycatmoneyItemLogo;

  @NonNull
  public final IMTextView mycatmoneyItemSubtitle;

  @NonNull
  public final IMTextView mycatmoneyItemTitle;

  private JobMycatmoneyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView mycatmoneyItemButton, @NonNull RelativeLayout mycatmoneyItemLayout,
      @NonNull View mycatmoneyItemLine, @NonNull SimpleDraweeView mycatmoneyItemLogo,
      @NonNull IMTextView mycatmoneyItemSubtitle, @NonNull IMTextView mycatmoneyItemTitle) {
    this.rootView = rootView;
    this.mycatmoneyItemButton = mycatmoneyItemButton;
    this.mycatmoneyItemLayout = mycatmoneyItemLayout;
    this.mycatmoneyItemLine = mycatmoneyItemLine;
    this.mycatmoneyItemLogo = mycatmoneyItemLogo;
    this.mycatmoneyItemSubtitle = mycatmoneyItemSubtitle;
    this.mycatmoneyItemTitle = mycatmoneyItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMycatmoneyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from its layout attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMycatmoneyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item's root, not the parent, so bind gets the
    // RelativeLayout it casts.
    View root = inflater.inflate(R.layout.job_mycatmoney_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMycatmoneyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mycatmoney_item_button;
      IMTextView mycatmoneyItemButton = rootView.findViewById(id);
      if (mycatmoneyItemButton == null) {
        break missingId;
      }

      id = R.id.mycatmoney_item_layout;
      RelativeLayout mycatmoneyItemLayout = rootView.findViewById(id);
      if (mycatmoneyItemLayout == null) {
        break missingId;
      }

      id = R.id.mycatmoney_item_line;
      View mycatmoneyItemLine = rootView.findViewById(id);
      if (mycatmoneyItemLine == null) {
        break missingId;
      }

      id = R.id.mycatmoney_item_logo;
      // Assigned as a Fresco SimpleDraweeView, so a view of another class under this ID throws
      // ClassCastException here before the null check.
      SimpleDraweeView mycatmoneyItemLogo = rootView.findViewById(id);
      if (mycatmoneyItemLogo == null) {
        break missingId;
      }

      id = R.id.mycatmoney_item_subtitle;
      IMTextView mycatmoneyItemSubtitle = rootView.findViewById(id);
      if (mycatmoneyItemSubtitle == null) {
        break missingId;
      }

      id = R.id.mycatmoney_item_title;
      IMTextView mycatmoneyItemTitle = rootView.findViewById(id);
      if (mycatmoneyItemTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view; the cast requires the layout root to be a
      // RelativeLayout.
      return new JobMycatmoneyListItemBinding((RelativeLayout) rootView, mycatmoneyItemButton,
          mycatmoneyItemLayout, mycatmoneyItemLine, mycatmoneyItemLogo, mycatmoneyItemSubtitle,
          mycatmoneyItemTitle);
    }
    // If, say, both the logo and the title are missing, the logo's ID is reported, since its
    // lookup runs fourth and the title's sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
