package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

/**
 * Binds the cm_comp_dtl_base_info_act layout: the head bar, the name and alias rows and the address
 * row of the company base info page, each with its error hint.
 */
public final class CmCompDtlBaseInfoActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar cmCompDtlInfoHeadTv;

  @NonNull
  public final RelativeLayout cmCompDtlInfoMcLayout;

  @NonNull
  public final TextView cmCompDtlInfoMcItem;

  @NonNull
  public final RelativeLayout cmCompDtlInfoBmcLayout;

  @NonNull
  public final TextView cmCompDtlInfoBmcItem;

  @NonNull
  public final LinearLayout cmCompDtlInfoNameErrorLayout;

  @NonNull
  public final ImageView cmCompDtlInfoNameErrorIv;

  @NonNull
  public final TextView cmCompDtlInfoAddressItem;

  @NonNull
  public final LinearLayout cmCompDtlInfoAddressErrorLayout;

  @NonNull
  public final ImageView cmCompDtlInfoAddressErrorIv;

  private CmCompDtlBaseInfoActBinding(@NonNull LinearLayout rootView, @NonNull IMHeadBar cmCompDtlInfoHeadTv, @NonNull RelativeLayout cmCompDtlInfoMcLayout, @NonNull TextView cmCompDtlInfoMcItem, @NonNull RelativeLayout cmCompDtlInfoBmcLayout, @NonNull TextView cmCompDtlInfoBmcItem, @NonNull LinearLayout cmCompDtlInfoNameErrorLayout, @NonNull ImageView cmCompDtlInfoNameErrorIv, @NonNull TextView cmCompDtlInfoAddressItem, @NonNull LinearLayout cmCompDtlInfoAddressErrorLayout, @NonNull ImageView cmCompDtlInfoAddressErrorIv) {
    this.rootView = rootView;
    this.cmCompDtlInfoHeadTv = cmCompDtlInfoHeadTv;
    this.cmCompDtlInfoMcLayout = cmCompDtlInfoMcLayout;
    this.cmCompDtlInfoMcItem = cmCompDtlInfoMcItem;
    this.cmCompDtlInfoBmcLayout = cmCompDtlInfoBmcLayout;
    this.cmCompDtlInfoBmcItem = cmCompDtlInfoBmcItem;
    this.cmCompDtlInfoNameErrorLayout = cmCompDtlInfoNameErrorLayout;
    this.cmCompDtlInfoNameErrorIv = cmCompDtlInfoNameErrorIv;
    this.cmCompDtlInfoAddressItem = cmCompDtlInfoAddressItem;
    this.cmCompDtlInfoAddressErrorLayout = cmCompDtlInfoAddressErrorLayout;
    this.cmCompDtlInfoAddressErrorIv = cmCompDtlInfoAddressErrorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlBaseInfoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlBaseInfoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_base_info_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlBaseInfoActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      IMHeadBar cmCompDtlInfoHeadTv = rootView.findViewById(R.id.cm_comp_dtl_info_head_tv);
      if (cmCompDtlInfoHeadTv == null) {
        id = R.id.cm_comp_dtl_info_head_tv;
        break missingId;
      }
      RelativeLayout cmCompDtlInfoMcLayout = rootView.findViewById(R.id.cm_comp_dtl_info_mc_layout);
      if (cmCompDtlInfoMcLayout == null) {
        id = R.id.cm_comp_dtl_info_mc_layout;
        break missingId;
      }
      TextView cmCompDtlInfoMcItem = rootView.findViewById(R.id.cm_comp_dtl_info_mc_item);
      if (cmCompDtlInfoMcItem == null) {
        id = R.id.cm_comp_dtl_info_mc_item;
        break missingId;
      }
      RelativeLayout cmCompDtlInfoBmcLayout = rootView.findViewById(R.id.cm_comp_dtl_info_bmc_layout);
      if (cmCompDtlInfoBmcLayout == null) {
        id = R.id.cm_comp_dtl_info_bmc_layout;
        break missingId;
      }
      TextView cmCompDtlInfoBmcItem = rootView.findViewById(R.id.cm_comp_dtl_info_bmc_item);
      if (cmCompDtlInfoBmcItem == null) {
        id = R.id.cm_comp_dtl_info_bmc_item;
        break missingId;
      }
      LinearLayout cmCompDtlInfoNameErrorLayout = rootView.findViewById(R.id.cm_comp_dtl_info_name_error_layout);
      if (cmCompDtlInfoNameErrorLayout == null) {
        id = R.id.cm_comp_dtl_info_name_error_layout;
        break missingId;
      }
      ImageView cmCompDtlInfoNameErrorIv = rootView.findViewById(R.id.cm_comp_dtl_info_name_error_iv);
      if (cmCompDtlInfoNameErrorIv == null) {
        id = R.id.cm_comp_dtl_info_name_error_iv;
        break missingId;
      }
      TextView cmCompDtlInfoAddressItem = rootView.findViewById(R.id.cm_comp_dtl_info_address_item);
      if (cmCompDtlInfoAddressItem == null) {
        id = R.id.cm_comp_dtl_info_address_item;
        break missingId;
      }
      LinearLayout cmCompDtlInfoAddressErrorLayout = rootView.findViewById(R.id.cm_comp_dtl_info_address_error_layout);
      if (cmCompDtlInfoAddressErrorLayout == null) {
        id = R.id.cm_comp_dtl_info_address_error_layout;
        break missingId;
      }
      ImageView cmCompDtlInfoAddressErrorIv = rootView.findViewById(R.id.cm_comp_dtl_info_address_error_iv);
      if (cmCompDtlInfoAddressErrorIv == null) {
        id = R.id.cm_comp_dtl_info_address_error_iv;
        break missingId;
      }
      return new CmCompDtlBaseInfoActBinding((LinearLayout) rootView, cmCompDtlInfoHeadTv, cmCompDtlInfoMcLayout, cmCompDtlInfoMcItem, cmCompDtlInfoBmcLayout, cmCompDtlInfoBmcItem, cmCompDtlInfoNameErrorLayout, cmCompDtlInfoNameErrorIv, cmCompDtlInfoAddressItem, cmCompDtlInfoAddressErrorLayout, cmCompDtlInfoAddressErrorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
