/*
 * Binds the cm_comp_dtl_common_error_layout layout. It gives callers the two IMTextView fields and
 * the IMImageView field found inside its LinearLayout root. Both inflate overloads create the tree
 * and end in bind. bind checks the three IDs in declaration order and throws on the first absent
 * one, naming it by its resource name.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each of these fields from findViewById with an implicit cast. A view with the
   * right ID but another type therefore throws ClassCastException rather than the missing-ID
   * error.
   */
  @NonNull
  public final IMTextView firstLine;

  @NonNull
  public final IMImageView noDataIv;

  @NonNull
  public final IMTextView secondLine;

  private CmCompDtlCommonErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView firstLine, @NonNull IMImageView noDataIv, @NonNull IMTextView secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.noDataIv = noDataIv;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root belongs to this layout, then adds it to
    // parent by hand when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCommonErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_line;
      IMTextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      IMImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.second_line;
      IMTextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      return new CmCompDtlCommonErrorLayoutBinding((LinearLayout) rootView, firstLine, noDataIv,
          secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
