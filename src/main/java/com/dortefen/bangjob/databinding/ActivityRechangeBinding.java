/*
 * Binds the two required views of the activity_rechange layout, under a LinearLayout root, to
 * public final fields. inflate builds the tree and passes its root to bind. bind finds both views
 * by id before calling the private constructor, and throws with the missing view's resource name
 * if either is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * Built only by bind, so both public fields are always non-null.
 */
public final class ActivityRechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar myMoneyHeadbar;

  @NonNull
  public final RichWebView webView;

  private ActivityRechangeBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar myMoneyHeadbar, @NonNull RichWebView webView) {
    this.rootView = rootView;
    this.myMoneyHeadbar = myMoneyHeadbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the add below runs only for a true flag and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechangeBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the error path with id naming the view that was not
    // found.
    missingId: {
      id = R.id.my_money_headbar;
      IMHeadBar myMoneyHeadbar = rootView.findViewById(id);
      if (myMoneyHeadbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The declared RichWebView type decides the cast, so the view under R.id.webView in this
      // layout must be of that class.
      RichWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityRechangeBinding((LinearLayout) rootView, myMoneyHeadbar, webView);
    }
    // Converts the failed id, my_money_headbar or webView, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
