/*
 * Holds typed references to the views of the cm_comp_dtl_msg_view layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up fifteen child views by ID and
 * hands them, with the root, to the private constructor, so an instance exists only when every
 * field is set. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that resource ID. The class keeps no state beyond these final
 * references, which callers read after construction.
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

import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyCertifyListView;

public final class CmCompDtlMsgViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotoRec;

  @NonNull
  public final JobCompanyCertifyListView compCertificationView;

  @NonNull
  public final LinearLayout llCertifyError;

  @NonNull
  public final TextView tvCoAddressContent;

  /**
   * Despite the tv prefix this field is a LinearLayout, as is tvCoUrlView, so it holds child views
   * rather than text.
   */
  @NonNull
  public final LinearLayout tvCoAddressView;

  @NonNull
  public final TextView tvCoAnotherContent;

  @NonNull
  public final TextView tvCoBrandContent;

  @NonNull
  public final TextView tvCoUrlContent;

  @NonNull
  public final LinearLayout tvCoUrlView;

  @NonNull
  public final TextView tvCompIndustry;

  @NonNull
  public final TextView tvCompPeople;

  @NonNull
  public final TextView tvCompSize;

  @NonNull
  public final TextView tvCompType;

  @NonNull
  public final TextView tvTopErrorMsg;

  @NonNull
  public final TextView tvUncertifyMsg;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is non-null.
   */
  private CmCompDtlMsgViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotoRec,
      @NonNull JobCompanyCertifyListView compCertificationView,
      @NonNull LinearLayout llCertifyError, @NonNull TextView tvCoAddressContent,
      @NonNull LinearLayout tvCoAddressView, @NonNull TextView tvCoAnotherContent,
      @NonNull TextView tvCoBrandContent, @NonNull TextView tvCoUrlContent,
      @NonNull LinearLayout tvCoUrlView, @NonNull TextView tvCompIndustry,
      @NonNull TextView tvCompPeople, @NonNull TextView tvCompSize, @NonNull TextView tvCompType,
      @NonNull TextView tvTopErrorMsg, @NonNull TextView tvUncertifyMsg) {
    this.rootView = rootView;
    this.btnGotoRec = btnGotoRec;
    this.compCertificationView = compCertificationView;
    this.llCertifyError = llCertifyError;
    this.tvCoAddressContent = tvCoAddressContent;
    this.tvCoAddressView = tvCoAddressView;
    this.tvCoAnotherContent = tvCoAnotherContent;
    this.tvCoBrandContent = tvCoBrandContent;
    this.tvCoUrlContent = tvCoUrlContent;
    this.tvCoUrlView = tvCoUrlView;
    this.tvCompIndustry = tvCompIndustry;
    this.tvCompPeople = tvCompPeople;
    this.tvCompSize = tvCompSize;
    this.tvCompType = tvCompType;
    this.tvTopErrorMsg = tvTopErrorMsg;
    this.tvUncertifyMsg = tvUncertifyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and its layout_* attributes
    // get no container to resolve against; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent, while attaching is left to the explicit addView below; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before calling findViewById and breaks on null, and the block ends in a
    // return, so code after the block runs only after a break. The lookup order decides which ID
    // is reported when several are absent: if both btn_goto_rec and tv_uncertify_msg are absent,
    // only btn_goto_rec is named.
    missingId: {
      id = R.id.btn_goto_rec;
      TextView btnGotoRec = rootView.findViewById(id);
      if (btnGotoRec == null) {
        break missingId;
      }

      id = R.id.comp_certification_view;
      // findViewById is generic, so the result is cast to JobCompanyCertifyListView at this
      // assignment; a view with this ID but another type throws ClassCastException here instead of
      // taking the missing-view path.
      JobCompanyCertifyListView compCertificationView = rootView.findViewById(id);
      if (compCertificationView == null) {
        break missingId;
      }

      id = R.id.ll_certify_error;
      LinearLayout llCertifyError = rootView.findViewById(id);
      if (llCertifyError == null) {
        break missingId;
      }

      id = R.id.tv_co_address_content;
      TextView tvCoAddressContent = rootView.findViewById(id);
      if (tvCoAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_co_address_view;
      LinearLayout tvCoAddressView = rootView.findViewById(id);
      if (tvCoAddressView == null) {
        break missingId;
      }

      id = R.id.tv_co_another_content;
      TextView tvCoAnotherContent = rootView.findViewById(id);
      if (tvCoAnotherContent == null) {
        break missingId;
      }

      id = R.id.tv_co_brand_content;
      TextView tvCoBrandContent = rootView.findViewById(id);
      if (tvCoBrandContent == null) {
        break missingId;
      }

      id = R.id.tv_co_url_content;
      TextView tvCoUrlContent = rootView.findViewById(id);
      if (tvCoUrlContent == null) {
        break missingId;
      }

      id = R.id.tv_co_url_view;
      LinearLayout tvCoUrlView = rootView.findViewById(id);
      if (tvCoUrlView == null) {
        break missingId;
      }

      id = R.id.tv_comp_industry;
      TextView tvCompIndustry = rootView.findViewById(id);
      if (tvCompIndustry == null) {
        break missingId;
      }

      id = R.id.tv_comp_people;
      TextView tvCompPeople = rootView.findViewById(id);
      if (tvCompPeople == null) {
        break missingId;
      }

      id = R.id.tv_comp_size;
      TextView tvCompSize = rootView.findViewById(id);
      if (tvCompSize == null) {
        break missingId;
      }

      id = R.id.tv_comp_type;
      TextView tvCompType = rootView.findViewById(id);
      if (tvCompType == null) {
        break missingId;
      }

      id = R.id.tv_top_error_msg;
      TextView tvTopErrorMsg = rootView.findViewById(id);
      if (tvTopErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_uncertify_msg;
      TextView tvUncertifyMsg = rootView.findViewById(id);
      if (tvUncertifyMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the root itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new CmCompDtlMsgViewBinding((LinearLayout) rootView, btnGotoRec, compCertificationView,
          llCertifyError, tvCoAddressContent, tvCoAddressView, tvCoAnotherContent,
          tvCoBrandContent, tvCoUrlContent, tvCoUrlView, tvCompIndustry, tvCompPeople, tvCompSize,
          tvCompType, tvTopErrorMsg, tvUncertifyMsg);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
