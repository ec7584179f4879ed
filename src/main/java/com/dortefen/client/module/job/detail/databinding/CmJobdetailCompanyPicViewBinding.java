/*
 * Wraps the cm_jobdetail_company_pic_view layout, a LinearLayout root holding a single
 * RecyclerView, so callers reach that list as a typed field instead of looking it up themselves.
 * Both inflate overloads lead into bind, which finds the child by id. It then either builds the
 * holder or throws, naming the id that was absent. Each instance keeps only the two view
 * references it was given and never changes them.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailCompanyPicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cmJobdetailPic;

  private CmJobdetailCompanyPicViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cmJobdetailPic) {
    this.rootView = rootView;
    this.cmJobdetailPic = cmJobdetailPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailCompanyPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailCompanyPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.cm_jobdetail_company_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailCompanyPicViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      RecyclerView cmJobdetailPic = rootView.findViewById(R.id.cm_jobdetail_pic);
      if (cmJobdetailPic == null) {
        id = R.id.cm_jobdetail_pic;
        break missingId;
      }

      // Reached only when the RecyclerView was found. The cast is unchecked, so the root given to
      // bind must be a LinearLayout or this throws ClassCastException.
      return new CmJobdetailCompanyPicViewBinding((LinearLayout) rootView, cmJobdetailPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
