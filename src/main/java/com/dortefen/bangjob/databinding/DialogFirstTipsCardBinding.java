/*
 * Binds dialog_first_tips_card, a RelativeLayout root with a required IMImageView and a required
 * LinearLayout. inflate creates the tree, and bind resolves close, then tip_layout, throwing a
 * NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogFirstTipsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final LinearLayout tipLayout;

  private DialogFirstTipsCardBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.close = close;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_tips_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTipsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // Both children are known to be non-null here, but the root must still be a RelativeLayout
      // for the cast to succeed.
      return new DialogFirstTipsCardBinding((RelativeLayout) rootView, close, tipLayout);
    }
    // The label missingId and this local variable share a name without conflict, since Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
