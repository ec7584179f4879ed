/*
 * Binds the common_system_message_detail layout, a LinearLayout holding a head bar and a WebView.
 * inflate creates the tree and hands it to bind. bind finds both views by id, in that order, and
 * either builds the binding or throws an exception naming the first id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class CommonSystemMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar commonSystemMessageDetailHeadbar;

  @NonNull
  public final WebView systemMessageWebView;

  private CommonSystemMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar commonSystemMessageDetailHeadbar, @NonNull WebView systemMessageWebView) {
    this.rootView = rootView;
    this.commonSystemMessageDetailHeadbar = commonSystemMessageDetailHeadbar;
    this.systemMessageWebView = systemMessageWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be bound first. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.common_system_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSystemMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // If the head bar is absent, id still holds the head bar's id at the break, so the WebView is
    // never looked up and the message names the head bar.
    missingId: {
      id = R.id.common_system_message_detail_headbar;
      IMHeadBar commonSystemMessageDetailHeadbar = rootView.findViewById(id);
      if (commonSystemMessageDetailHeadbar == null) {
        break missingId;
      }

      id = R.id.system_message_web_view;
      WebView systemMessageWebView = rootView.findViewById(id);
      if (systemMessageWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new CommonSystemMessageDetailBinding((LinearLayout) rootView,
          commonSystemMessageDetailHeadbar, systemMessageWebView);
    }
    // Converts the failing id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
