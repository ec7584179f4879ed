/*
 * Binds the fragment_ai_reply_detail_reply layout to a holder with a FrameLayout root and three
 * required text views. Its fields, ID order and failure handling match the QA detail binding, but
 * it inflates its own layout resource. inflate feeds bind, which throws a NullPointerException
 * naming the first child ID not found under the root.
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

public final class FragmentAiReplyDetailReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView txtContent;

  @NonNull
  public final IMTextView txtState;

  @NonNull
  public final IMTextView txtTitle;

  private FragmentAiReplyDetailReplyBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAiReplyDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The explicit addView below attaches the view, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, a missing txt_title
    // leaves id at R.id.txt_title after both earlier views were found.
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

      return new FragmentAiReplyDetailReplyBinding((FrameLayout) rootView, txtContent, txtState,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
