/*
 * Binds the fragment_flexiblespacewithimagelistview layout to a holder whose fragmentRoot field is
 * the root FrameLayout itself, plus a background view and an ObservableListView. bind takes the
 * root directly, then looks up the two children by ID, throwing a NullPointerException naming
 * whichever is missing first. Both inflate overloads end in bind.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.observablesscrollview.ObservableListView;

public final class FragmentFlexiblespacewithimagelistviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final View listBackground;

  @NonNull
  public final ObservableListView scroll;

  private FragmentFlexiblespacewithimagelistviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRoot, @NonNull View listBackground,
      @NonNull ObservableListView scroll) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.listBackground = listBackground;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexiblespacewithimagelistviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexiblespacewithimagelistviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flexiblespacewithimagelistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexiblespacewithimagelistviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragmentRoot is the root itself, taken by a cast rather than a lookup, so it cannot be
      // missing. fragmentRoot and getRoot therefore return the same object.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.list_background;
      // The lookup is typed as plain View, so a view of any type with this ID satisfies it.
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObservableListView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      return new FragmentFlexiblespacewithimagelistviewBinding((FrameLayout) rootView, fragmentRoot,
          listBackground, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
