/*
 * Wraps a network prompt view whose root is a LinearLayout and that holds no child references.
 * bind only checks and casts the root, and inflate creates the root from its layout first.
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

public final class CommonChatNetworkPromptViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonChatNetworkPromptViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatNetworkPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatNetworkPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_chat_network_prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatNetworkPromptViewBinding bind(@NonNull View rootView) {
    // This is the only failure check in bind, since there are no child ids to look up. A null root
    // gives a NullPointerException with the message rootView, and a root that is not a
    // LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonChatNetworkPromptViewBinding((LinearLayout) rootView);
  }
}
