/*
 * Holds a reference to the views of layout_popu_chat_long_click, whose only required child is the
 * LinearLayout with id layout. inflate builds the tree, and bind checks that one id, throwing with
 * its resource name if it is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutPopuChatLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private LayoutPopuChatLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopuChatLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopuChatLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popu_chat_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopuChatLongClickBinding bind(@NonNull View rootView) {
    // With a single lookup there is no need to track which id failed, so the id is named directly
    // in the error message.
    LinearLayout layout = rootView.findViewById(R.id.layout);
    if (layout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout; any other root type throws ClassCastException after the
    // child check has passed.
    return new LayoutPopuChatLongClickBinding((LinearLayout) rootView, layout);
  }
}
