/*
 * Binds the user_agreement_view layout, a LinearLayout root with a single IMHeadBar child, to a
 * holder object. Both inflate methods end in bind, which looks up the head bar by ID and throws
 * naming that ID if it is absent.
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

public final class UserAgreementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar agreementHeadbar;

  private UserAgreementViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar agreementHeadbar) {
    this.rootView = rootView;
    this.agreementHeadbar = agreementHeadbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and attaching is done by addView below. A true
    // attachToParent must therefore come with a non-null parent.
    View root = inflater.inflate(R.layout.user_agreement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports agreement_headbar.
    missingId: {
      id = R.id.agreement_headbar;
      IMHeadBar agreementHeadbar = rootView.findViewById(id);
      if (agreementHeadbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new UserAgreementViewBinding((LinearLayout) rootView, agreementHeadbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
