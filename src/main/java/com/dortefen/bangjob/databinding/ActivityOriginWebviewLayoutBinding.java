/*
 * Binds the three required child views of the activity_origin_webview_layout layout, under a
 * LinearLayout root, to public final fields. inflate builds the view tree and passes its root to
 * bind. bind searches for each id and, once all are found, calls the private constructor. A
 * missing id ends bind with an exception that names the view rather than a binding with a null
 * field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Only bind constructs this class, so each public field is guaranteed non-null once an instance
 * exists.
 */
public final class ActivityOriginWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button headBarLeftButton;

  @NonNull
  public final IMTextView headBarTextView;

  @NonNull
  public final WebView webView;

  private ActivityOriginWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button headBarLeftButton, @NonNull IMTextView headBarTextView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headBarLeftButton = headBarLeftButton;
    this.headBarTextView = headBarTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment waits for the flag check, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_origin_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then breaks out on a null lookup, so the error path below knows which
    // view failed.
    missingId: {
      id = R.id.head_bar_left_button;
      Button headBarLeftButton = rootView.findViewById(id);
      if (headBarLeftButton == null) {
        break missingId;
      }

      id = R.id.head_bar_text_view;
      IMTextView headBarTextView = rootView.findViewById(id);
      if (headBarTextView == null) {
        break missingId;
      }

      // The local's declared type, a framework WebView, decides the cast; the same id name may
      // resolve to a different view class in another layout's binding.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityOriginWebviewLayoutBinding((LinearLayout) rootView, headBarLeftButton,
          headBarTextView, webView);
    }
    // Reached only by a break. The resource name of the last assigned id is what the exception
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
