/*
 * Holds only the LinearLayout root of the fragment_ai_reply_detail_qa_header layout. No child
 * views are looked up, so binding cannot fail for a missing ID. Both inflate overloads finish in
 * bind.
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

public final class FragmentAiReplyDetailQaHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAiReplyDetailQaHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiReplyDetailQaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailQaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail_qa_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailQaHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-ID checks the other bindings perform. A
    // root that is not a LinearLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAiReplyDetailQaHeaderBinding((LinearLayout) rootView);
  }
}
