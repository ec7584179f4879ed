/*
 * Binds common_view_position_select, a ConstraintLayout root holding a divider view and two
 * RecyclerViews. inflate builds the tree and forwards it to bind. bind looks up divider_list,
 * leftRecycler and rightRecycler in that order and constructs the binding only when all three are
 * present. If any is missing, it throws naming the first absent id.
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

import com.dortefen.bangjob.R;

public final class CommonViewPositionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View dividerList;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  private CommonViewPositionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerList, @NonNull RecyclerView leftRecycler,
      @NonNull RecyclerView rightRecycler) {
    this.rootView = rootView;
    this.dividerList = dividerList;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPositionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewPositionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.common_view_position_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPositionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at that view's id. For example, a missing
    // leftRecycler stops here without searching rightRecycler.
    missingId: {
      id = R.id.divider_list;
      View dividerList = rootView.findViewById(id);
      if (dividerList == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = rootView.findViewById(id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = rootView.findViewById(id);
      if (rightRecycler == null) {
        break missingId;
      }

      // Cast to ConstraintLayout. A root of another class throws ClassCastException here, after
      // the three lookups have passed.
      return new CommonViewPositionSelectBinding((ConstraintLayout) rootView, dividerList,
          leftRecycler, rightRecycler);
    }
    // Turns the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
