/*
 * Binds the cm_comp_dtl_pic_tag_item layout, a FrameLayout root with one required TextView,
 * tv_tag_content; both inflate overloads end in bind, which throws a NullPointerException naming
 * that ID when the view is absent.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlPicTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  private CmCompDtlPicTagItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlPicTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlPicTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and attaches through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_pic_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlPicTagItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id set to tv_tag_content for the error message
    // below.
    missingId: {
      id = R.id.tv_tag_content;
      TextView tvTagContent = rootView.findViewById(id);
      if (tvTagContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new CmCompDtlPicTagItemBinding((FrameLayout) rootView, tvTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
