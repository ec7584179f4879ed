/*
 * Holds the views of the cm_comp_dtl_self_tag_item layout, a LinearLayout root with an image child
 * and a text child. inflate loads the layout and passes the root to bind. bind finds both children
 * by ID and stores them with the root in final fields, so callers reach them without repeated
 * lookups. If either child is absent, bind throws instead of returning a partly filled holder.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * The constructor is private, so instances come only from inflate or bind, which have already
 * checked the children.
 */
public final class CmCompDtlSelfTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutTagBtn;

  @NonNull
  public final TextView layoutTagContent;

  private CmCompDtlSelfTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutTagBtn, @NonNull TextView layoutTagContent) {
    this.rootView = rootView;
    this.layoutTagBtn = layoutTagBtn;
    this.layoutTagContent = layoutTagContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlSelfTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSelfTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. The view is then attached once, below, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.cm_comp_dtl_self_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSelfTagItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a break leaves it naming the first missing child. For
    // example, if only the image is present, the error names layout_tag_content.
    missingId: {
      id = R.id.layout_tag_btn;
      ImageView layoutTagBtn = rootView.findViewById(id);
      if (layoutTagBtn == null) {
        break missingId;
      }

      id = R.id.layout_tag_content;
      TextView layoutTagContent = rootView.findViewById(id);
      if (layoutTagContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CmCompDtlSelfTagItemBinding((LinearLayout) rootView, layoutTagBtn,
          layoutTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
