/*
 * Binds the common network prompt layout, whose root view is itself the only bound view. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, then passes it
 * to bind, which casts the root to LinearLayout.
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

public final class CommonNetworkPromptLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatNetworkPromptView;

  /**
   * Both fields refer to the same LinearLayout, since bind passes the root twice.
   */
  private CommonNetworkPromptLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatNetworkPromptView) {
    this.rootView = rootView;
    this.commonChatNetworkPromptView = commonChatNetworkPromptView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNetworkPromptLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNetworkPromptLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.common_network_prompt_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNetworkPromptLinearlayoutBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout commonChatNetworkPromptView = (LinearLayout) rootView;

    return new CommonNetworkPromptLinearlayoutBinding((LinearLayout) rootView,
        commonChatNetworkPromptView);
  }
}
