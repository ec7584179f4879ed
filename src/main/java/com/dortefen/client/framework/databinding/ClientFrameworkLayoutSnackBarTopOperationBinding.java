/*
 * Binds a top-operation layout whose RelativeLayout root also serves as the rlBg field, with a
 * RecyclerView and an image view as required children. The inflate methods build the tree and pass
 * the root to bind. bind looks up the two children in order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkLayoutSnackBarTopOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by bind from the root itself, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SimpleDraweeView simPic;

  private ClientFrameworkLayoutSnackBarTopOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvContent,
      @NonNull SimpleDraweeView simPic) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rvContent = rvContent;
    this.simPic = simPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkLayoutSnackBarTopOperationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkLayoutSnackBarTopOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment, when requested,
    // follows through addView on a non-null parent.
    View root = inflater.inflate(R.layout.client_framework_layout_snack_bar_top_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkLayoutSnackBarTopOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so rlBg can never trigger the missing-view error. A root of
      // another type throws ClassCastException here.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // rv_content is checked before sim_pic, so it is the one named if both are missing.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sim_pic;
      SimpleDraweeView simPic = rootView.findViewById(id);
      if (simPic == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root appears twice, as rootView and as
      // rlBg.
      return new ClientFrameworkLayoutSnackBarTopOperationBinding((RelativeLayout) rootView, rlBg,
          rvContent, simPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
