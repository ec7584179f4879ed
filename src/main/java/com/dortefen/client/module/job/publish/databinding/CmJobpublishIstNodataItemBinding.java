/*
 * Binds the cm_jobpublish_ist_nodata_item layout: the LinearLayout root, an inner layout_no_data
 * container and the txt_no_data text view. bind stores the root itself as the discoveryNodata
 * field and then looks up the other two ids. It throws a NullPointerException on the first id it
 * cannot find.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishIstNodataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to this field directly instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout discoveryNodata;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final IMTextView txtNoData;

  private CmJobpublishIstNodataItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discoveryNodata, @NonNull LinearLayout layoutNoData,
      @NonNull IMTextView txtNoData) {
    this.rootView = rootView;
    this.discoveryNodata = discoveryNodata;
    this.layoutNoData = layoutNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishIstNodataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishIstNodataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_ist_nodata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishIstNodataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The root is cast here, before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist. No null check is needed because this is
      // rootView itself.
      LinearLayout discoveryNodata = (LinearLayout) rootView;

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      IMTextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as discoveryNodata.
      return new CmJobpublishIstNodataItemBinding((LinearLayout) rootView, discoveryNodata,
          layoutNoData, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
