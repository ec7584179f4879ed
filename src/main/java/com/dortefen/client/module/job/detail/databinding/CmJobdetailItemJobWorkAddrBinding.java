/*
 * Binds the cm_jobdetail_item_job_work_addr layout: a LinearLayout root with an ImageView
 * imgSelected and two TextViews, txtArea and txtDetail. inflate creates the view tree and bind
 * resolves the three children by id. The holder it returns has fields that never change after
 * construction. Each inflate call creates a fresh view tree and a new holder, while bind on an
 * existing root only looks up views and creates none.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailItemJobWorkAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDetail;

  private CmJobdetailItemJobWorkAddrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelected, @NonNull TextView txtArea, @NonNull TextView txtDetail) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.txtArea = txtArea;
    this.txtDetail = txtDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailItemJobWorkAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailItemJobWorkAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobdetail_item_job_work_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailItemJobWorkAddrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // under the root, not only as direct children.
      ImageView imgSelected = rootView.findViewById(R.id.img_selected);
      if (imgSelected == null) {
        id = R.id.img_selected;
        break missingId;
      }

      TextView txtArea = rootView.findViewById(R.id.txt_area);
      if (txtArea == null) {
        id = R.id.txt_area;
        break missingId;
      }

      TextView txtDetail = rootView.findViewById(R.id.txt_detail);
      if (txtDetail == null) {
        id = R.id.txt_detail;
        break missingId;
      }

      return new CmJobdetailItemJobWorkAddrBinding((LinearLayout) rootView, imgSelected, txtArea,
          txtDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
