/*
 * Wraps the cm_comp_dtl_certify_list_view layout, whose only looked-up child is a RecyclerView
 * under a LinearLayout root. bind finds the RecyclerView by ID and throws a NullPointerException
 * naming that ID if it is absent. The inflate overloads just build the tree and pass it to bind.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCertifyListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored exactly as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView layoutCompRecycleView;

  private CmCompDtlCertifyListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutCompRecycleView) {
    this.rootView = rootView;
    this.layoutCompRecycleView = layoutCompRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCertifyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCertifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, if asked for, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_certify_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCertifyListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_comp_recycle_view;
      RecyclerView layoutCompRecycleView = rootView.findViewById(id);
      if (layoutCompRecycleView == null) {
        break missingId;
      }

      return new CmCompDtlCertifyListViewBinding((LinearLayout) rootView, layoutCompRecycleView);
    }
    // Reached only when the lookup above returned null, so id still holds
    // R.id.layout_comp_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
