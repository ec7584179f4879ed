/*
 * Binds the header_manager_list_auth_guide_layout layout, exposing a Button and an IMTextView
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the button, then the text, by id and throws a NullPointerException naming the first one absent,
 * so a constructed instance holds both views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class HeaderManagerListAuthGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain platform Button; bind's assignment checks the type, so a different view class under
   * auth_guide_button fails with a ClassCastException.
   */
  @NonNull
  public final Button authGuideButton;

  @NonNull
  public final IMTextView authGuideText;

  private HeaderManagerListAuthGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button authGuideButton, @NonNull IMTextView authGuideText) {
    this.rootView = rootView;
    this.authGuideButton = authGuideButton;
    this.authGuideText = authGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderManagerListAuthGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderManagerListAuthGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_manager_list_auth_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderManagerListAuthGuideLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.auth_guide_button;
      Button authGuideButton = rootView.findViewById(id);
      if (authGuideButton == null) {
        break missingId;
      }

      id = R.id.auth_guide_text;
      IMTextView authGuideText = rootView.findViewById(id);
      if (authGuideText == null) {
        break missingId;
      }

      return new HeaderManagerListAuthGuideLayoutBinding((LinearLayout) rootView, authGuideButton,
          authGuideText);
    }
    // If both views are absent, the message names only auth_guide_button, since the button is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
