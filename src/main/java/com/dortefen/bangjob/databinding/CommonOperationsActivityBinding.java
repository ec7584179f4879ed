/*
 * Binds the common_operations_activity layout, a LinearLayout root holding an IMHeadBar, a
 * RichWebView and a second LinearLayout. inflate builds the tree and hands it to bind, which finds
 * the three children in the order head bar, web view, error layout. bind throws at the first one
 * not found, so the later lookups are skipped. The holder keeps final references that callers read
 * directly.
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

public final class CommonOperationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar commonOperationsHeadBar;

  @NonNull
  public final RichWebView commonOperationsWebView;

  /**
   * Found by findViewById, whereas rootView comes from casting the root itself.
   */
  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  private CommonOperationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar commonOperationsHeadBar, @NonNull RichWebView commonOperationsWebView,
      @NonNull LinearLayout jobKzpayErrorLayout) {
    this.rootView = rootView;
    this.commonOperationsHeadBar = commonOperationsHeadBar;
    this.commonOperationsWebView = commonOperationsWebView;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOperationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOperationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is false whatever attachToParent is, so the returned view is the
    // layout root and addView does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_operations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOperationsActivityBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.common_operations_head_bar;
      IMHeadBar commonOperationsHeadBar = rootView.findViewById(id);
      if (commonOperationsHeadBar == null) {
        break missingId;
      }

      id = R.id.common_operations_web_view;
      RichWebView commonOperationsWebView = rootView.findViewById(id);
      if (commonOperationsWebView == null) {
        break missingId;
      }

      id = R.id.job_kzpay_error_layout;
      LinearLayout jobKzpayErrorLayout = rootView.findViewById(id);
      if (jobKzpayErrorLayout == null) {
        break missingId;
      }

      return new CommonOperationsActivityBinding((LinearLayout) rootView, commonOperationsHeadBar,
          commonOperationsWebView, jobKzpayErrorLayout);
    }
    // id names whichever of the three lookups failed: a missing web view, for example, gives a
    // message ending in common_operations_web_view's resource name, and the error-layout lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
