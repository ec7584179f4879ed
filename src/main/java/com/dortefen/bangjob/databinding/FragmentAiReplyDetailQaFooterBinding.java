/*
 * Wraps the fragment_ai_reply_detail_qa_footer layout, whose root is a LinearLayout with no child
 * views bound by ID, so the holder carries only the root. inflate creates the tree and bind casts
 * it.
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

public final class FragmentAiReplyDetailQaFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAiReplyDetailQaFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiReplyDetailQaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailQaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail_qa_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailQaFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root of another
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAiReplyDetailQaFooterBinding((LinearLayout) rootView);
  }
}
