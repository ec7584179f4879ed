/*
 * Wraps the inflated rich-web error layout, whose root LinearLayout is also the only exposed view,
 * so jobWebErrorLayout and getRoot return the same object. The one-argument inflate passes a null
 * parent and no attach to the three-argument form. That form inflates without attaching, adds the
 * root to parent when asked, and hands it to bind, which only checks for null and casts.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkActCommRichwebErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobWebErrorLayout;

  private ClientFrameworkActCommRichwebErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobWebErrorLayout) {
    this.rootView = rootView;
    this.jobWebErrorLayout = jobWebErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActCommRichwebErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActCommRichwebErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent. Any attach is then done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.client_framework_act_comm_richweb_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActCommRichwebErrorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view and is cast, not searched for, so binding a view of
    // another type throws ClassCastException.
    LinearLayout jobWebErrorLayout = (LinearLayout) rootView;

    return new ClientFrameworkActCommRichwebErrorLayoutBinding((LinearLayout) rootView,
        jobWebErrorLayout);
  }
}
