/*
 * Wraps the cm_comp_dtl_self_wel_tag_item layout in the same way as the other tag items: a
 * LinearLayout root holding an ImageView and a TextView. inflate creates the view tree and hands
 * its root to bind. bind resolves the two children by ID and passes them to a private constructor.
 * The result exposes the children as public final fields and returns the root from getRoot. A
 * missing child makes bind throw with that child's resource name.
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

public final class CmCompDtlSelfWelTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutTagBtn;

  @NonNull
  public final TextView layoutTagContent;

  private CmCompDtlSelfWelTagItemBinding(@NonNull LinearLayout rootView,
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
  public static CmCompDtlSelfWelTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, so the caller must supply
    // them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSelfWelTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_self_wel_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSelfWelTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When a lookup returns null, the block is left, and id still names
    // the view that failed.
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

      // This point is reached only after both lookups return non-null views, which keeps the
      // @NonNull fields non-null.
      return new CmCompDtlSelfWelTagItemBinding((LinearLayout) rootView, layoutTagBtn,
          layoutTagContent);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
