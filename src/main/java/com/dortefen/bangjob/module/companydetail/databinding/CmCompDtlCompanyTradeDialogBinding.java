/*
 * Binds the cm_comp_dtl_company_trade_dialog layout: a LinearLayout root with three RecyclerViews,
 * three IMTextViews and one plain TextView. bind looks up all seven children in declaration order,
 * and the resulting holder is how callers reach them. The inflate overloads create the view tree
 * first and then call bind.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyTradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectTrade;

  @NonNull
  public final RecyclerView rvTradeFirst;

  @NonNull
  public final RecyclerView rvTradeSecond;

  @NonNull
  public final IMTextView tvCancel;

  @NonNull
  public final IMTextView tvSave;

  /**
   * Declared as TextView rather than IMTextView, so the lookup for tv_select_num accepts any
   * TextView at that id.
   */
  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final IMTextView tvTitle;

  private CmCompDtlCompanyTradeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectTrade, @NonNull RecyclerView rvTradeFirst,
      @NonNull RecyclerView rvTradeSecond, @NonNull IMTextView tvCancel, @NonNull IMTextView tvSave,
      @NonNull TextView tvSelectNum, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.rvSelectTrade = rvSelectTrade;
    this.rvTradeFirst = rvTradeFirst;
    this.rvTradeSecond = rvTradeSecond;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyTradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyTradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_trade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyTradeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in this order, and only the first absent id is reported. A layout
    // missing both rv_trade_second and tv_save reports rv_trade_second, because the break happens
    // before tv_save is searched.
    missingId: {
      id = R.id.rv_select_trade;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      RecyclerView rvSelectTrade = rootView.findViewById(id);
      if (rvSelectTrade == null) {
        break missingId;
      }

      id = R.id.rv_trade_first;
      RecyclerView rvTradeFirst = rootView.findViewById(id);
      if (rvTradeFirst == null) {
        break missingId;
      }

      id = R.id.rv_trade_second;
      RecyclerView rvTradeSecond = rootView.findViewById(id);
      if (rvTradeSecond == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      IMTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      IMTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CmCompDtlCompanyTradeDialogBinding((LinearLayout) rootView, rvSelectTrade,
          rvTradeFirst, rvTradeSecond, tvCancel, tvSave, tvSelectNum, tvTitle);
    }
    // getResourceName maps the failed numeric id back to its name for the message; the error
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
