/*
 * Gives typed, non-null access to the five views of the privacy disagreement dialog, rooted in a
 * RelativeLayout: a tip layout, title and content text, and agree and disagree buttons as text
 * views. inflate produces the tree and hands it to bind. bind looks up each id in order and builds
 * the binding only when every view is found; otherwise it throws, naming the first one missing.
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

public final class ClientFrameworkDialogDisagreePrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMTextView tvDialogAgreeBtn;

  @NonNull
  public final IMTextView tvDialogContent;

  @NonNull
  public final IMTextView tvDialogDisagreeBtn;

  @NonNull
  public final IMTextView tvDialogTitle;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ClientFrameworkDialogDisagreePrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tipLayout, @NonNull IMTextView tvDialogAgreeBtn,
      @NonNull IMTextView tvDialogContent, @NonNull IMTextView tvDialogDisagreeBtn,
      @NonNull IMTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tvDialogAgreeBtn = tvDialogAgreeBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDisagreeBtn = tvDialogDisagreeBtn;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkDialogDisagreePrivacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and has no LayoutParams until it
    // gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogDisagreePrivacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent here only to build LayoutParams; attachment, if asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.client_framework_dialog_disagree_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogDisagreePrivacyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run tip_layout, agree button, content, disagree button, title. Each of the five has
    // its own exit from this block, which leaves id at the view that failed.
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

      id = R.id.tv_dialog_disagree_btn;
      IMTextView tvDialogDisagreeBtn = rootView.findViewById(id);
      if (tvDialogDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      IMTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // lookups pass.
      return new ClientFrameworkDialogDisagreePrivacyBinding((RelativeLayout) rootView, tipLayout,
          tvDialogAgreeBtn, tvDialogContent, tvDialogDisagreeBtn, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
