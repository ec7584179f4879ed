/*
 * Binds the fragment_ai_reply_detail_qa layout, a FrameLayout root with three required text views,
 * to a holder of final fields. Both inflate overloads end in bind. bind finds each view by ID
 * under the root and returns the holder, or throws a NullPointerException naming the first ID that
 * has no view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentAiReplyDetailQaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView txtContent;

  @NonNull
  public final IMTextView txtState;

  @NonNull
  public final IMTextView txtTitle;

  private FragmentAiReplyDetailQaBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView txtContent, @NonNull IMTextView txtState, @NonNull IMTextView txtTitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiReplyDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so bind sees the same root either way. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailQaBinding bind(@NonNull View rootView) {
    int id;
    // Checks txt_content, then txt_state, then txt_title. If txt_state is missing, id is left at
    // R.id.txt_state and txt_title is never searched.
    missingId: {
      id = R.id.txt_content;
      IMTextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_state;
      IMTextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_title;
      IMTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentAiReplyDetailQaBinding((FrameLayout) rootView, txtContent, txtState,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
