/*
 * Gives typed access to the cm_jobdetail_load_workplace_no_data_layout layout, a LinearLayout root
 * containing a single IMTextView, txtNoneData. Both inflate overloads end in bind. bind finds that
 * one child or throws a NullPointerException carrying its resource name.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailLoadWorkplaceNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView txtNoneData;

  private CmJobdetailLoadWorkplaceNoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView txtNoneData) {
    this.rootView = rootView;
    this.txtNoneData = txtNoneData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailLoadWorkplaceNoDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailLoadWorkplaceNoDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from that
    // parent. Attaching then happens only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.cm_jobdetail_load_workplace_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailLoadWorkplaceNoDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      IMTextView txtNoneData = rootView.findViewById(R.id.txt_none_data);
      if (txtNoneData == null) {
        id = R.id.txt_none_data;
        break missingId;
      }

      // Reached only when txtNoneData was found. The unchecked cast needs the root to be a
      // LinearLayout.
      return new CmJobdetailLoadWorkplaceNoDataLayoutBinding((LinearLayout) rootView, txtNoneData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
