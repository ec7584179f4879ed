/*
 * Binds layout_aotu_close_float_view, a LinearLayout root with two ImageViews and a TextView, to
 * final public fields. inflate loads the layout without a parent link, adds it to the parent only
 * on request, and calls bind; bind checks float_action_iv, float_action_tv and float_close_iv in
 * that order and throws a NullPointerException naming the first one missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutAotuCloseFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatActionIv;

  @NonNull
  public final TextView floatActionTv;

  @NonNull
  public final ImageView floatCloseIv;

  private LayoutAotuCloseFloatViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatActionIv, @NonNull TextView floatActionTv,
      @NonNull ImageView floatCloseIv) {
    this.rootView = rootView;
    this.floatActionIv = floatActionIv;
    this.floatActionTv = floatActionTv;
    this.floatCloseIv = floatCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAotuCloseFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's XML layout_
    // attributes stay unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAotuCloseFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_aotu_close_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAotuCloseFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.float_action_iv;
      // A view found under this ID that is not an ImageView raises ClassCastException here rather
      // than reaching the null check.
      ImageView floatActionIv = rootView.findViewById(id);
      if (floatActionIv == null) {
        break missingId;
      }

      id = R.id.float_action_tv;
      TextView floatActionTv = rootView.findViewById(id);
      if (floatActionTv == null) {
        break missingId;
      }

      id = R.id.float_close_iv;
      ImageView floatCloseIv = rootView.findViewById(id);
      if (floatCloseIv == null) {
        break missingId;
      }

      // All three lookups passed; a root that is not a LinearLayout fails on this cast.
      return new LayoutAotuCloseFloatViewBinding((LinearLayout) rootView, floatActionIv,
          floatActionTv, floatCloseIv);
    }
    // getResourceName turns the saved int ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
