/*
 * Binds the five required views of the activity_login_gift layout to public fields under a
 * LinearLayout root. inflate parses the layout and passes the root to bind. bind resolves each id
 * in a fixed order and calls the private constructor only after every lookup succeeds, so no field
 * is ever null. When a view is missing, bind throws with that view's resource name instead of
 * returning.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * Created only through bind; the fields are final, so a binding keeps pointing at the same views
 * for its whole life.
 */
public final class ActivityLoginGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final RichWebView commonOperationsWebView;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  @NonNull
  public final IMTextView recharge;

  /**
   * Receives views that bind has already checked; the constructor itself does no validation.
   */
  private ActivityLoginGiftBinding(@NonNull LinearLayout rootView, @NonNull IMImageView close,
      @NonNull RichWebView commonOperationsWebView, @NonNull IMHeadBar headbar,
      @NonNull LinearLayout jobKzpayErrorLayout, @NonNull IMTextView recharge) {
    this.rootView = rootView;
    this.close = close;
    this.commonOperationsWebView = commonOperationsWebView;
    this.headbar = headbar;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches it, for example by using
    // getRoot elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. Attaching stays under the caller's flag,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_login_gift, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGiftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id before searching, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.common_operations_web_view;
      RichWebView commonOperationsWebView = rootView.findViewById(id);
      if (commonOperationsWebView == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.job_kzpay_error_layout;
      // A plain LinearLayout child is looked up the same way as the custom views; the declared
      // type of the local decides the cast.
      LinearLayout jobKzpayErrorLayout = rootView.findViewById(id);
      if (jobKzpayErrorLayout == null) {
        break missingId;
      }

      id = R.id.recharge;
      IMTextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is a LinearLayout.
      return new ActivityLoginGiftBinding((LinearLayout) rootView, close, commonOperationsWebView,
          headbar, jobKzpayErrorLayout, recharge);
    }
    // Turns the failed numeric id into its resource name so the exception message says which view
    // is missing, such as the one for job_kzpay_error_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
