/*
 * Binds the unfit chat list layout: a RelativeLayout root holding the head bar, the loading
 * container and the RecyclerView. inflate creates the view tree and optionally adds it to a
 * parent, and bind looks up each child by id, failing fast when one is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ImActivityUnfitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so instances come only from bind, which has already checked that every child is
   * present.
   */
  private ImActivityUnfitListBinding(@NonNull RelativeLayout rootView, @NonNull IMHeadBar headBar,
      @NonNull FrameLayout loadingContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityUnfitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityUnfitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_activity_unfit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityUnfitListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves id at the first
    // missing view, checked in the order head bar, loading container, RecyclerView.
    missingId: {
      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout or the cast fails.
      return new ImActivityUnfitListBinding((RelativeLayout) rootView, headBar, loadingContainer,
          recyclerView);
    }
    // The resource name of the missing id goes into the message to show which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
