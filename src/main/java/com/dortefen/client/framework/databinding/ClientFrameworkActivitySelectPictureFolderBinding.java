/*
 * Binds the picture-folder selection layout: an IMHeadBar and an IMListView under a RelativeLayout
 * root. bind looks up the head bar and then the list, recording each id before its lookup. It
 * either returns a binding with both set or throws naming the first missing id. Both inflate
 * overloads inflate without attaching, add the root to parent when asked, and then bind.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkActivitySelectPictureFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar selectPictureFolderHeadBar;

  @NonNull
  public final IMListView selectPictureFolderList;

  private ClientFrameworkActivitySelectPictureFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar selectPictureFolderHeadBar,
      @NonNull IMListView selectPictureFolderList) {
    this.rootView = rootView;
    this.selectPictureFolderHeadBar = selectPictureFolderHeadBar;
    this.selectPictureFolderList = selectPictureFolderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureFolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureFolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root itself; addView then performs any
    // attach that was requested.
    View root = inflater.inflate(R.layout.client_framework_activity_select_picture_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both lookups must succeed for the return inside this block to run; a break skips it and goes
    // to the message built below.
    missingId: {
      id = R.id.select_picture_folder_head_bar;
      IMHeadBar selectPictureFolderHeadBar = rootView.findViewById(id);
      if (selectPictureFolderHeadBar == null) {
        break missingId;
      }

      id = R.id.select_picture_folder_list;
      IMListView selectPictureFolderList = rootView.findViewById(id);
      if (selectPictureFolderList == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ClientFrameworkActivitySelectPictureFolderBinding((RelativeLayout) rootView,
          selectPictureFolderHeadBar, selectPictureFolderList);
    }
    // If the head bar is missing, the list is never looked up, so the message names
    // select_picture_folder_head_bar even when both ids are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
