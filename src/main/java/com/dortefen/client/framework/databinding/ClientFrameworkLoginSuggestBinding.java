/*
 * Binds a login suggestion row with a RelativeLayout root and two required text views. Either
 * inflate method builds the tree and hands the root to bind. bind looks up tv_account_name and
 * then tv_delete_account, and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkLoginSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvDeleteAccount;

  private ClientFrameworkLoginSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAccountName, @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.tvAccountName = tvAccountName;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkLoginSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkLoginSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent-derived layout params; when
    // attachToParent is true the row is added through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.client_framework_login_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkLoginSuggestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared throw below. With both views absent,
    // only tv_account_name is reported, because checks stop at the first null.
    missingId: {
      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // before any binding is created.
      return new ClientFrameworkLoginSuggestBinding((RelativeLayout) rootView, tvAccountName,
          tvDeleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
