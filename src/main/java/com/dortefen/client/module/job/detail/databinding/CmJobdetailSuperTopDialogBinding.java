/*
 * Binds the cm_jobdetail_super_top_dialog layout: a LinearLayout root holding an ImageView, two
 * TextViews and a RecyclerView. bind fetches the four children in field order and stops at the
 * first absent one, so a returned binding has every field set. Nothing here sets an adapter or
 * layout manager on typeList, so the list shows no items until its holder supplies them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailSuperTopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView secondTitleTxtView;

  @NonNull
  public final TextView titleTxtView;

  @NonNull
  public final RecyclerView typeList;

  private CmJobdetailSuperTopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView secondTitleTxtView,
      @NonNull TextView titleTxtView, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.secondTitleTxtView = secondTitleTxtView;
    this.titleTxtView = titleTxtView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailSuperTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailSuperTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind sees the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cm_jobdetail_super_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailSuperTopDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.second_title_txt_view;
      TextView secondTitleTxtView = rootView.findViewById(id);
      if (secondTitleTxtView == null) {
        break missingId;
      }

      id = R.id.title_txt_view;
      TextView titleTxtView = rootView.findViewById(id);
      if (titleTxtView == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and throws ClassCastException if it is another type, after
      // all four lookups succeed.
      return new CmJobdetailSuperTopDialogBinding((LinearLayout) rootView, closeBtn,
          secondTitleTxtView, titleTxtView, typeList);
    }
    // For example, a tree with close_btn but no second_title_txt_view stops at the second lookup
    // and reports package:id/second_title_txt_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
