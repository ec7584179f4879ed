/*
 * Binds the business_product_web_view_activity layout, rooted in a RelativeLayout, to typed
 * references for its IMHeadBar and RichWebView. Either inflate overload creates the view tree and
 * hands it to bind; bind can also be called directly on an existing tree. bind requires both
 * children to be present, looking them up in order: head bar first, then web view. If either is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class BusinessProductWebViewActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final IMHeadBar businessProductWebActivityHead;

  public final RichWebView businessProductWebActivityWebview;

  private BusinessProductWebViewActivityBinding(RelativeLayout rootView,
      IMHeadBar businessProductWebActivityHead, RichWebView businessProductWebActivityWebview) {
    this.rootView = rootView;
    this.businessProductWebActivityHead = businessProductWebActivityHead;
    this.businessProductWebActivityWebview = businessProductWebActivityWebview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BusinessProductWebViewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BusinessProductWebViewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params. Attachment is
    // left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.business_product_web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BusinessProductWebViewActivityBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.business_product_web_activity_head;
      IMHeadBar businessProductWebActivityHead = rootView.findViewById(id);
      if (businessProductWebActivityHead == null) {
        break missingId;
      }

      id = R.id.business_product_web_activity_webview;
      RichWebView businessProductWebActivityWebview = rootView.findViewById(id);
      if (businessProductWebActivityWebview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException even when both children were found.
      return new BusinessProductWebViewActivityBinding((RelativeLayout) rootView,
          businessProductWebActivityHead, businessProductWebActivityWebview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
