/*
 * Wraps one inflated layout whose root is a LinearLayout and holds direct references to five of
 * its child views: two RecyclerViews, a header bar, a nested LinearLayout and a text view. Callers
 * get an instance only through inflate or bind. inflate builds the view tree from the layout
 * resource and hands it to bind, which looks up every required view once and throws if any is
 * absent. After that the fields never change, so code can use them without calling findViewById
 * again.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgUpV3ActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cmmpImgRv;

  @NonNull
  public final IMHeadBar compHeader;

  @NonNull
  public final LinearLayout llCompanyCommon;

  @NonNull
  public final RecyclerView rvCompanyAlbum;

  @NonNull
  public final IMTextView tvMoveTip;

  /**
   * Private, so bind is the only way to create an instance and every field is known to be
   * non-null.
   */
  private CmCompDtlImgUpV3ActBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cmmpImgRv,
      @NonNull IMHeadBar compHeader, @NonNull LinearLayout llCompanyCommon,
      @NonNull RecyclerView rvCompanyAlbum, @NonNull IMTextView tvMoveTip) {
    this.rootView = rootView;
    this.cmmpImgRv = cmmpImgRv;
    this.compHeader = compHeader;
    this.llCompanyCommon = llCompanyCommon;
    this.rvCompanyAlbum = rvCompanyAlbum;
    this.tvMoveTip = tvMoveTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlImgUpV3ActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgUpV3ActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the view returned here
    // is the layout's own root rather than the parent. A given parent still supplies layout
    // params. With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_up_v3_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgUpV3ActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cmmp_img_rv;
      RecyclerView cmmpImgRv = rootView.findViewById(id);
      if (cmmpImgRv == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.ll_company_common;
      LinearLayout llCompanyCommon = rootView.findViewById(id);
      if (llCompanyCommon == null) {
        break missingId;
      }

      id = R.id.rv_company_album;
      RecyclerView rvCompanyAlbum = rootView.findViewById(id);
      if (rvCompanyAlbum == null) {
        break missingId;
      }

      id = R.id.tv_move_tip;
      IMTextView tvMoveTip = rootView.findViewById(id);
      if (tvMoveTip == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new CmCompDtlImgUpV3ActBinding((LinearLayout) rootView, cmmpImgRv, compHeader,
          llCompanyCommon, rvCompanyAlbum, tvMoveTip);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
