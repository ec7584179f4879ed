/*
 * Gives a typed handle on the cm_comp_dtl_feature_label_view layout, a LinearLayout root with one
 * IMTextView. bind finds that child by id and returns the holder, or throws NullPointerException
 * with the id's resource name. Both inflate overloads call bind after inflating.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlFeatureLabelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView labelText;

  private CmCompDtlFeatureLabelViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlFeatureLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlFeatureLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not the parent, because attachment is done separately; with
    // attachToParent true, the next step needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_feature_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlFeatureLabelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.label_text;
      IMTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when label_text was found; a root that is not a LinearLayout still fails the
      // cast with ClassCastException.
      return new CmCompDtlFeatureLabelViewBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
