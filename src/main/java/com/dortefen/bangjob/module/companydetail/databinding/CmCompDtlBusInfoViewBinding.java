/*
 * Holds a typed reference to each view in the cm_comp_dtl_bus_info_view layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required ID in a fixed order and builds the holder
 * only once all of them resolve. If any lookup returns null, bind stops at that ID and throws with
 * its resource name, so an instance never carries a null field. The fields are final and are set
 * once in the private constructor, which only bind calls.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlBusInfoViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight lineInfo fields are typed as plain View, so callers get only View methods such as
   * setVisibility unless they cast.
   */
  @NonNull
  public final View lineInfoCapital;

  @NonNull
  public final View lineInfoCorporation;

  @NonNull
  public final View lineInfoFound;

  @NonNull
  public final View lineInfoNo;

  @NonNull
  public final View lineInfoRange;

  @NonNull
  public final View lineInfoRegister;

  @NonNull
  public final View lineInfoStatus;

  @NonNull
  public final View lineInfoType;

  @NonNull
  public final LinearLayout llCompInfoRoot;

  /**
   * Typed as SimpleDraweeView rather than View, so callers can use its own methods without
   * casting; this holder loads nothing into it.
   */
  @NonNull
  public final SimpleDraweeView sdvCompIcon;

  /**
   * The holder only keeps these TextViews and never sets text on any of them.
   */
  @NonNull
  public final TextView tvCompBusInfoAddress;

  @NonNull
  public final TextView tvCompBusInfoCapital;

  @NonNull
  public final TextView tvCompBusInfoCorporation;

  @NonNull
  public final TextView tvCompBusInfoFound;

  @NonNull
  public final TextView tvCompBusInfoNo;

  @NonNull
  public final TextView tvCompBusInfoRange;

  @NonNull
  public final TextView tvCompBusInfoRegister;

  @NonNull
  public final TextView tvCompBusInfoStatus;

  @NonNull
  public final TextView tvCompBusInfoType;

  @NonNull
  public final TextView tvCompEmptyTips;

  @NonNull
  public final TextView tvCompFrom;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvCompNoAuthTips;

  /**
   * The five v-prefixed fields are plain View references too, and bind looks them up last.
   */
  @NonNull
  public final View vCompEmptyBtmMargin;

  @NonNull
  public final View vCompEmptyTopMargin;

  @NonNull
  public final View vCompFormTopMargin;

  @NonNull
  public final View vCompIconBtmMargin;

  @NonNull
  public final View vCompIconTopMargin;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just copies them into final fields.
   */
  private CmCompDtlBusInfoViewBinding(@NonNull LinearLayout rootView, @NonNull View lineInfoCapital,
      @NonNull View lineInfoCorporation, @NonNull View lineInfoFound, @NonNull View lineInfoNo,
      @NonNull View lineInfoRange, @NonNull View lineInfoRegister, @NonNull View lineInfoStatus,
      @NonNull View lineInfoType, @NonNull LinearLayout llCompInfoRoot,
      @NonNull SimpleDraweeView sdvCompIcon, @NonNull TextView tvCompBusInfoAddress,
      @NonNull TextView tvCompBusInfoCapital, @NonNull TextView tvCompBusInfoCorporation,
      @NonNull TextView tvCompBusInfoFound, @NonNull TextView tvCompBusInfoNo,
      @NonNull TextView tvCompBusInfoRange, @NonNull TextView tvCompBusInfoRegister,
      @NonNull TextView tvCompBusInfoStatus, @NonNull TextView tvCompBusInfoType,
      @NonNull TextView tvCompEmptyTips, @NonNull TextView tvCompFrom,
      @NonNull TextView tvCompName, @NonNull TextView tvCompNoAuthTips,
      @NonNull View vCompEmptyBtmMargin, @NonNull View vCompEmptyTopMargin,
      @NonNull View vCompFormTopMargin, @NonNull View vCompIconBtmMargin,
      @NonNull View vCompIconTopMargin) {
    this.rootView = rootView;
    this.lineInfoCapital = lineInfoCapital;
    this.lineInfoCorporation = lineInfoCorporation;
    this.lineInfoFound = lineInfoFound;
    this.lineInfoNo = lineInfoNo;
    this.lineInfoRange = lineInfoRange;
    this.lineInfoRegister = lineInfoRegister;
    this.lineInfoStatus = lineInfoStatus;
    this.lineInfoType = lineInfoType;
    this.llCompInfoRoot = llCompInfoRoot;
    this.sdvCompIcon = sdvCompIcon;
    this.tvCompBusInfoAddress = tvCompBusInfoAddress;
    this.tvCompBusInfoCapital = tvCompBusInfoCapital;
    this.tvCompBusInfoCorporation = tvCompBusInfoCorporation;
    this.tvCompBusInfoFound = tvCompBusInfoFound;
    this.tvCompBusInfoNo = tvCompBusInfoNo;
    this.tvCompBusInfoRange = tvCompBusInfoRange;
    this.tvCompBusInfoRegister = tvCompBusInfoRegister;
    this.tvCompBusInfoStatus = tvCompBusInfoStatus;
    this.tvCompBusInfoType = tvCompBusInfoType;
    this.tvCompEmptyTips = tvCompEmptyTips;
    this.tvCompFrom = tvCompFrom;
    this.tvCompName = tvCompName;
    this.tvCompNoAuthTips = tvCompNoAuthTips;
    this.vCompEmptyBtmMargin = vCompEmptyBtmMargin;
    this.vCompEmptyTopMargin = vCompEmptyTopMargin;
    this.vCompFormTopMargin = vCompFormTopMargin;
    this.vCompIconBtmMargin = vCompIconBtmMargin;
    this.vCompIconTopMargin = vCompIconTopMargin;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a parent or changing it acts
   * on the real view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * params until it is added somewhere.
   */
  @NonNull
  public static CmCompDtlBusInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false, so the inflater returns the layout's own root and
   * not the parent. Passing parent still lets the inflater build layout params suited to that
   * parent.
   */
  @NonNull
  public static CmCompDtlBusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_bus_info_view, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all its descendants, so each required view may sit at
   * any depth under the root.
   */
  @NonNull
  public static CmCompDtlBusInfoViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any null lookup breaks out of this block. Reaching the return at its end means all 28 child
    // lookups succeeded.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. When several views are
      // absent, only the first in this order is reported.
      id = R.id.line_info_capital;
      View lineInfoCapital = rootView.findViewById(id);
      if (lineInfoCapital == null) {
        break missingId;
      }

      id = R.id.line_info_corporation;
      View lineInfoCorporation = rootView.findViewById(id);
      if (lineInfoCorporation == null) {
        break missingId;
      }

      id = R.id.line_info_found;
      View lineInfoFound = rootView.findViewById(id);
      if (lineInfoFound == null) {
        break missingId;
      }

      id = R.id.line_info_no;
      View lineInfoNo = rootView.findViewById(id);
      if (lineInfoNo == null) {
        break missingId;
      }

      id = R.id.line_info_range;
      View lineInfoRange = rootView.findViewById(id);
      if (lineInfoRange == null) {
        break missingId;
      }

      id = R.id.line_info_register;
      View lineInfoRegister = rootView.findViewById(id);
      if (lineInfoRegister == null) {
        break missingId;
      }

      id = R.id.line_info_status;
      View lineInfoStatus = rootView.findViewById(id);
      if (lineInfoStatus == null) {
        break missingId;
      }

      id = R.id.line_info_type;
      View lineInfoType = rootView.findViewById(id);
      if (lineInfoType == null) {
        break missingId;
      }

      id = R.id.ll_comp_info_root;
      // The result of findViewById is assigned straight to LinearLayout, so a view with this ID
      // but another type throws ClassCastException here instead of breaking out.
      LinearLayout llCompInfoRoot = rootView.findViewById(id);
      if (llCompInfoRoot == null) {
        break missingId;
      }

      id = R.id.sdv_comp_icon;
      SimpleDraweeView sdvCompIcon = rootView.findViewById(id);
      if (sdvCompIcon == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_address;
      TextView tvCompBusInfoAddress = rootView.findViewById(id);
      if (tvCompBusInfoAddress == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_capital;
      TextView tvCompBusInfoCapital = rootView.findViewById(id);
      if (tvCompBusInfoCapital == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_corporation;
      TextView tvCompBusInfoCorporation = rootView.findViewById(id);
      if (tvCompBusInfoCorporation == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_found;
      TextView tvCompBusInfoFound = rootView.findViewById(id);
      if (tvCompBusInfoFound == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_no;
      TextView tvCompBusInfoNo = rootView.findViewById(id);
      if (tvCompBusInfoNo == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_range;
      TextView tvCompBusInfoRange = rootView.findViewById(id);
      if (tvCompBusInfoRange == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_register;
      TextView tvCompBusInfoRegister = rootView.findViewById(id);
      if (tvCompBusInfoRegister == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_status;
      TextView tvCompBusInfoStatus = rootView.findViewById(id);
      if (tvCompBusInfoStatus == null) {
        break missingId;
      }

      id = R.id.tv_comp_bus_info_type;
      TextView tvCompBusInfoType = rootView.findViewById(id);
      if (tvCompBusInfoType == null) {
        break missingId;
      }

      id = R.id.tv_comp_empty_tips;
      TextView tvCompEmptyTips = rootView.findViewById(id);
      if (tvCompEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_comp_from;
      TextView tvCompFrom = rootView.findViewById(id);
      if (tvCompFrom == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = rootView.findViewById(id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tv_comp_no_auth_tips;
      TextView tvCompNoAuthTips = rootView.findViewById(id);
      if (tvCompNoAuthTips == null) {
        break missingId;
      }

      id = R.id.v_comp_empty_btm_margin;
      View vCompEmptyBtmMargin = rootView.findViewById(id);
      if (vCompEmptyBtmMargin == null) {
        break missingId;
      }

      id = R.id.v_comp_empty_top_margin;
      View vCompEmptyTopMargin = rootView.findViewById(id);
      if (vCompEmptyTopMargin == null) {
        break missingId;
      }

      id = R.id.v_comp_form_top_margin;
      View vCompFormTopMargin = rootView.findViewById(id);
      if (vCompFormTopMargin == null) {
        break missingId;
      }

      id = R.id.v_comp_icon_btm_margin;
      View vCompIconBtmMargin = rootView.findViewById(id);
      if (vCompIconBtmMargin == null) {
        break missingId;
      }

      id = R.id.v_comp_icon_top_margin;
      View vCompIconTopMargin = rootView.findViewById(id);
      if (vCompIconTopMargin == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A non-LinearLayout root that is also
      // missing a child therefore reports the missing ID first, not a ClassCastException.
      return new CmCompDtlBusInfoViewBinding((LinearLayout) rootView, lineInfoCapital,
          lineInfoCorporation, lineInfoFound, lineInfoNo, lineInfoRange, lineInfoRegister,
          lineInfoStatus, lineInfoType, llCompInfoRoot, sdvCompIcon, tvCompBusInfoAddress,
          tvCompBusInfoCapital, tvCompBusInfoCorporation, tvCompBusInfoFound, tvCompBusInfoNo,
          tvCompBusInfoRange, tvCompBusInfoRegister, tvCompBusInfoStatus, tvCompBusInfoType,
          tvCompEmptyTips, tvCompFrom, tvCompName, tvCompNoAuthTips, vCompEmptyBtmMargin,
          vCompEmptyTopMargin, vCompFormTopMargin, vCompIconBtmMargin, vCompIconTopMargin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message. The local reuses the label's name, which Java
    // allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return type true. A layout edit
    // that removes or renames one of these IDs shows up here, when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
