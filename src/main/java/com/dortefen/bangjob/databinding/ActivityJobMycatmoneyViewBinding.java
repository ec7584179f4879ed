/*
 * Wraps a layout whose root is a LinearLayout holding a head bar and a rich web view, and gives
 * typed final references to both. Both inflate overloads end in bind, which also serves callers
 * that already hold an inflated root. Bind is the only caller of the private constructor, so every
 * instance holds non-null views.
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

public final class ActivityJobMycatmoneyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar mycatmoneyHeadbar;

  @NonNull
  public final RichWebView richWebView;

  private ActivityJobMycatmoneyViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar mycatmoneyHeadbar, @NonNull RichWebView richWebView) {
    this.rootView = rootView;
    this.mycatmoneyHeadbar = mycatmoneyHeadbar;
    this.richWebView = richWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobMycatmoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobMycatmoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens solely
    // through the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_mycatmoney_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobMycatmoneyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw, and id still holds that view's id:
    // a root without R.id.richWebView leaves id set to it.
    missingId: {
      id = R.id.mycatmoney_headbar;
      IMHeadBar mycatmoneyHeadbar = rootView.findViewById(id);
      if (mycatmoneyHeadbar == null) {
        break missingId;
      }

      id = R.id.richWebView;
      RichWebView richWebView = rootView.findViewById(id);
      if (richWebView == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityJobMycatmoneyViewBinding((LinearLayout) rootView, mycatmoneyHeadbar,
          richWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
