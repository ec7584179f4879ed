/*
 * Turns the view tree of R.layout.client_framework_fragment_login_guide_layout into nine typed
 * child references beneath a RelativeLayout root. inflate builds the tree and hands it to bind,
 * which looks up every ID in order and passes the results to the private constructor. A binding
 * exists only if all nine views were found. Several fields use custom view classes imported from
 * another package, so the layout must declare those classes, or subclasses of them, for bind's
 * assignments to succeed.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMCirclePageIndicator;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.LoginHackyViewPager;
import com.dortefen.client.framework.R;

public final class ClientFrameworkFragmentLoginGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only fetches guideIndicator and guideViewpager; nothing in this binding links the
   * indicator to the pager.
   */
  @NonNull
  public final IMCirclePageIndicator guideIndicator;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final IMTextView guideRegistered;

  @NonNull
  public final LoginHackyViewPager guideViewpager;

  @NonNull
  public final IMTextView login58;

  /**
   * Here loginGateway is a Button, while ClientFrameworkFragmentLoginLayoutBinding binds the same
   * ID, login_gateway, as a TextView. Each binding's field type follows its own layout.
   */
  @NonNull
  public final Button loginGateway;

  @NonNull
  public final IMTextView loginQq;

  @NonNull
  public final IMTextView loginWb;

  @NonNull
  public final LinearLayout otherLogin;

  private ClientFrameworkFragmentLoginGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMCirclePageIndicator guideIndicator, @NonNull FrameLayout guideLayout,
      @NonNull IMTextView guideRegistered, @NonNull LoginHackyViewPager guideViewpager,
      @NonNull IMTextView login58, @NonNull Button loginGateway, @NonNull IMTextView loginQq,
      @NonNull IMTextView loginWb, @NonNull LinearLayout otherLogin) {
    this.rootView = rootView;
    this.guideIndicator = guideIndicator;
    this.guideLayout = guideLayout;
    this.guideRegistered = guideRegistered;
    this.guideViewpager = guideViewpager;
    this.login58 = login58;
    this.loginGateway = loginGateway;
    this.loginQq = loginQq;
    this.loginWb = loginWb;
    this.otherLogin = otherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkFragmentLoginGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not allowed to attach, and addView is called on parent itself, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ClientFrameworkFragmentLoginGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_fragment_login_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkFragmentLoginGuideLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // IDs are checked in the written order, so with guide_viewpager and login_58 both missing, the
    // exception names guide_viewpager.
    missingId: {
      id = R.id.guide_indicator;
      IMCirclePageIndicator guideIndicator = rootView.findViewById(id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      FrameLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guide_registered;
      IMTextView guideRegistered = rootView.findViewById(id);
      if (guideRegistered == null) {
        break missingId;
      }

      id = R.id.guide_viewpager;
      LoginHackyViewPager guideViewpager = rootView.findViewById(id);
      if (guideViewpager == null) {
        break missingId;
      }

      id = R.id.login_58;
      IMTextView login58 = rootView.findViewById(id);
      if (login58 == null) {
        break missingId;
      }

      id = R.id.login_gateway;
      Button loginGateway = rootView.findViewById(id);
      if (loginGateway == null) {
        break missingId;
      }

      id = R.id.login_qq;
      IMTextView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wb;
      IMTextView loginWb = rootView.findViewById(id);
      if (loginWb == null) {
        break missingId;
      }

      id = R.id.other_login;
      LinearLayout otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      // This line runs only after all nine lookups returned views. The cast makes a root of any
      // class other than RelativeLayout fail here.
      return new ClientFrameworkFragmentLoginGuideLayoutBinding((RelativeLayout) rootView,
          guideIndicator, guideLayout, guideRegistered, guideViewpager, login58, loginGateway,
          loginQq, loginWb, otherLogin);
    }
    // id is left at the ID that failed; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
