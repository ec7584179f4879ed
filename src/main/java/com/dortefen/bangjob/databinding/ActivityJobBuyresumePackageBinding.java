/*
 * Binds the activity_job_buyresume_package layout, whose root is a LinearLayout, to typed fields
 * for its head bar and its RichWebView. Either inflate overload builds the tree and passes it to
 * bind. bind looks up both children by id, head bar first, and throws an exception naming the
 * first one it fails to find.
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

public final class ActivityJobBuyresumePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar jobBuyresumePackageHeadbar;

  @NonNull
  public final RichWebView jobBuyresumePackageWebview;

  private ActivityJobBuyresumePackageBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar jobBuyresumePackageHeadbar,
      @NonNull RichWebView jobBuyresumePackageWebview) {
    this.rootView = rootView;
    this.jobBuyresumePackageHeadbar = jobBuyresumePackageHeadbar;
    this.jobBuyresumePackageWebview = jobBuyresumePackageWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBuyresumePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBuyresumePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root; attaching happens by hand
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_buyresume_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBuyresumePackageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view for
    // the exception message.
    int id;
    missingId: {
      id = R.id.job_buyresume_package_headbar;
      IMHeadBar jobBuyresumePackageHeadbar = rootView.findViewById(id);
      if (jobBuyresumePackageHeadbar == null) {
        break missingId;
      }

      id = R.id.job_buyresume_package_webview;
      RichWebView jobBuyresumePackageWebview = rootView.findViewById(id);
      if (jobBuyresumePackageWebview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new ActivityJobBuyresumePackageBinding((LinearLayout) rootView,
          jobBuyresumePackageHeadbar, jobBuyresumePackageWebview);
    }
    // Only reached when one of the two lookups returned null; if both are absent, only the head
    // bar is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
