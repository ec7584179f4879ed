/*
 * Binds the cm_comp_dtl_sys_tag_item layout, whose root is itself a TextView with no children
 * looked up. inflate creates it and bind wraps it. Because there is nothing to find by ID, bind
 * has no missing-ID path. It only checks for null and casts.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlSysTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field refers to the same object as rootView, so text set through it appears on the root
   * that getRoot returns.
   */
  @NonNull
  public final TextView layoutTagContent;

  private CmCompDtlSysTagItemBinding(@NonNull TextView rootView,
      @NonNull TextView layoutTagContent) {
    this.rootView = rootView;
    this.layoutTagContent = layoutTagContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlSysTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSysTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_sys_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSysTagItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives the error the argument name rather than failing later inside
    // the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, for example if the layout
    // gains a wrapping container.
    TextView layoutTagContent = (TextView) rootView;

    return new CmCompDtlSysTagItemBinding((TextView) rootView, layoutTagContent);
  }
}
