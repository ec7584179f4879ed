/*
 * View binding for the cm_jobpublish_activity_job_comm_web layout: a head bar and a RichWebView
 * under a LinearLayout root. inflate builds the layout, optionally adds it to a parent, then calls
 * bind. bind looks up each required child by ID and returns a binding holding direct references.
 * If any child is missing, it throws a NullPointerException naming the resource.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishActivityJobCommWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final RichWebView webView;

  private CmJobpublishActivityJobCommWebBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull RichWebView webView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishActivityJobCommWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishActivityJobCommWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind always receives the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_activity_job_comm_web, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishActivityJobCommWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each failed lookup, control breaks out of this block with id still holding the missing
    // ID, which is then reported.
    missingId: {
      id = R.id.headBar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.webView;
      RichWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new CmJobpublishActivityJobCommWebBinding((LinearLayout) rootView, headBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
