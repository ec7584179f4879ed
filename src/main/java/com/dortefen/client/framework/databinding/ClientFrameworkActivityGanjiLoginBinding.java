/*
 * Binds the login layout that pairs an IMHeadBar header with a RichWebView under a LinearLayout
 * root. bind looks up the header first and then the web view, storing each id before its lookup so
 * that the first missing one is named in the thrown exception. The binding is built only when both
 * are present. inflate inflates without attaching, adds the root to parent when asked, and then
 * binds.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ClientFrameworkActivityGanjiLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar ganjiLoginHeader;

  @NonNull
  public final RichWebView loginGanjiWebview;

  private ClientFrameworkActivityGanjiLoginBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar ganjiLoginHeader, @NonNull RichWebView loginGanjiWebview) {
    this.rootView = rootView;
    this.ganjiLoginHeader = ganjiLoginHeader;
    this.loginGanjiWebview = loginGanjiWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivityGanjiLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivityGanjiLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_activity_ganji_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivityGanjiLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ganji_login_header;
      // A null here means no view under rootView has this id, which sends control to the throw
      // after the block.
      IMHeadBar ganjiLoginHeader = rootView.findViewById(id);
      if (ganjiLoginHeader == null) {
        break missingId;
      }

      id = R.id.login_ganji_webview;
      RichWebView loginGanjiWebview = rootView.findViewById(id);
      if (loginGanjiWebview == null) {
        break missingId;
      }

      // Unlike the two children, the root is not searched for but cast directly, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new ClientFrameworkActivityGanjiLoginBinding((LinearLayout) rootView, ganjiLoginHeader,
          loginGanjiWebview);
    }
    // id holds whichever lookup failed, header or web view, since each break leaves it at the
    // value last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
