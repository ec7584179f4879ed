/*
 * Binds the layout_job_position_fragment layout: a FrameLayout root holding one RichWebView found
 * by id. The inflate overloads build the tree and call bind. bind returns the binding, or throws a
 * NullPointerException naming the web view's id when it is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class LayoutJobPositionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichWebView jobPositionWebview;

  private LayoutJobPositionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RichWebView jobPositionWebview) {
    this.rootView = rootView;
    this.jobPositionWebview = jobPositionWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobPositionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobPositionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment comes only from the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_job_position_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobPositionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_position_webview;
      // The cast requires the view with this id to be a RichWebView or a subclass; otherwise
      // ClassCastException is thrown before the null check.
      RichWebView jobPositionWebview = (RichWebView) rootView.findViewById(id);
      if (jobPositionWebview == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a FrameLayout.
      return new LayoutJobPositionFragmentBinding((FrameLayout) rootView, jobPositionWebview);
    }
    // With a single lookup, the only id that can be reported is job_position_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
