/*
 * Binds the chat_welfare_tag layout, a LinearLayout root with one IMTextView, to a typed
 * reference. Inflation through either overload ends in bind. bind fails with a
 * NullPointerException naming label_text when that child is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ChatWelfareTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IMTextView labelText;

  private ChatWelfareTagBinding(LinearLayout rootView, IMTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatWelfareTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatWelfareTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, and the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_welfare_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatWelfareTagBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.label_text;
      IMTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the label lookup
      // has succeeded.
      return new ChatWelfareTagBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
