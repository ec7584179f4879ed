/*
 * Binds the cm_jobpublish_comp_info_view layout to two typed fields, a JobItemInfoView and a
 * JobItemInfoEditView, found under a LinearLayout root. inflate builds the view tree and forwards
 * its root to bind. bind resolves both ids before calling the private constructor, and if either
 * is missing it throws a NullPointerException naming that id.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobItemInfoEditView;
import com.dortefen.client.module.job.publish.view.widgets.JobItemInfoView;

public final class CmJobpublishCompInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JobItemInfoView itemInfoCompAddress;

  @NonNull
  public final JobItemInfoEditView itemInfoCompName;

  private CmJobpublishCompInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull JobItemInfoView itemInfoCompAddress,
      @NonNull JobItemInfoEditView itemInfoCompName) {
    this.rootView = rootView;
    this.itemInfoCompAddress = itemInfoCompAddress;
    this.itemInfoCompName = itemInfoCompName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishCompInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the return value is always the layout's root. A non-null parent
   * only supplies layout params until addView runs, and attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static CmJobpublishCompInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_comp_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishCompInfoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.item_info_comp_address;
      JobItemInfoView itemInfoCompAddress = rootView.findViewById(id);
      if (itemInfoCompAddress == null) {
        break missingId;
      }

      id = R.id.item_info_comp_name;
      JobItemInfoEditView itemInfoCompName = rootView.findViewById(id);
      if (itemInfoCompName == null) {
        break missingId;
      }

      // The address view is checked before the name view, so when both are absent the error names
      // item_info_comp_address.
      return new CmJobpublishCompInfoViewBinding((LinearLayout) rootView, itemInfoCompAddress,
          itemInfoCompName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
