/*
 * Gives typed, non-null access to the four views of the privacy agreement dialog layout, whose
 * root is a RelativeLayout: a tip LinearLayout and title, content and agree-button text views.
 * inflate creates the tree and hands its root to bind. bind resolves each id in turn and either
 * returns the binding or throws for the first one it cannot find.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkDialogAgreePrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMTextView tvDialogAgreeBtn;

  @NonNull
  public final IMTextView tvDialogContent;

  @NonNull
  public final IMTextView tvDialogTitle;

  /**
   * Private, reached only from bind once all four views are found.
   */
  private ClientFrameworkDialogAgreePrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tipLayout, @NonNull IMTextView tvDialogAgreeBtn,
      @NonNull IMTextView tvDialogContent, @NonNull IMTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tvDialogAgreeBtn = tvDialogAgreeBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkDialogAgreePrivacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogAgreePrivacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_dialog_agree_privacy, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogAgreePrivacyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A view with a matching id anywhere under rootView, including rootView itself, satisfies a
    // lookup. The first null leaves this block with id still pointing at that view.
    missingId: {
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree_btn;
      IMTextView tvDialogAgreeBtn = rootView.findViewById(id);
      if (tvDialogAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      IMTextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      IMTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new ClientFrameworkDialogAgreePrivacyBinding((RelativeLayout) rootView, tipLayout,
          tvDialogAgreeBtn, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
