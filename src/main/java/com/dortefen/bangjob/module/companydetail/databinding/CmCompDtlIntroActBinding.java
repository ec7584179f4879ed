/*
 * Binds one LinearLayout-rooted layout to fourteen child views: a header bar, an EditText and
 * twelve TextViews, one of them referenced as btnSaveIntro. Instances come only from bind, which
 * inflate calls after building the tree from the layout resource. bind walks the fourteen IDs in
 * declaration order and either returns a fully populated object or throws naming the first ID it
 * could not find. Because the fields are final and checked up front, code using this object can
 * read any of them without null checks.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlIntroActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveIntro;

  @NonNull
  public final IMHeadBar compHeader;

  /**
   * Typed as EditText, so the view at this ID must be an EditText or a subclass. Any other type
   * fails at the assignment in bind with ClassCastException rather than reaching the missing-view
   * path.
   */
  @NonNull
  public final EditText layoutCompDtlEtView;

  @NonNull
  public final TextView tvContentErrorTips;

  @NonNull
  public final TextView tvIntroAdvantage;

  @NonNull
  public final TextView tvIntroCertificate;

  @NonNull
  public final TextView tvIntroHonour;

  @NonNull
  public final TextView tvIntroIndustory;

  @NonNull
  public final TextView tvIntroLocaiton;

  @NonNull
  public final TextView tvIntroMajor;

  @NonNull
  public final TextView tvIntroProduct;

  @NonNull
  public final TextView tvIntroSupply;

  @NonNull
  public final TextView tvIntroTraffic;

  @NonNull
  public final TextView tvOpenExp;

  /**
   * Takes the root plus all fourteen children in the same order bind looks them up. It is private
   * so no caller can pass a null.
   */
  private CmCompDtlIntroActBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveIntro,
      @NonNull IMHeadBar compHeader, @NonNull EditText layoutCompDtlEtView,
      @NonNull TextView tvContentErrorTips, @NonNull TextView tvIntroAdvantage,
      @NonNull TextView tvIntroCertificate, @NonNull TextView tvIntroHonour,
      @NonNull TextView tvIntroIndustory, @NonNull TextView tvIntroLocaiton,
      @NonNull TextView tvIntroMajor, @NonNull TextView tvIntroProduct,
      @NonNull TextView tvIntroSupply, @NonNull TextView tvIntroTraffic,
      @NonNull TextView tvOpenExp) {
    this.rootView = rootView;
    this.btnSaveIntro = btnSaveIntro;
    this.compHeader = compHeader;
    this.layoutCompDtlEtView = layoutCompDtlEtView;
    this.tvContentErrorTips = tvContentErrorTips;
    this.tvIntroAdvantage = tvIntroAdvantage;
    this.tvIntroCertificate = tvIntroCertificate;
    this.tvIntroHonour = tvIntroHonour;
    this.tvIntroIndustory = tvIntroIndustory;
    this.tvIntroLocaiton = tvIntroLocaiton;
    this.tvIntroMajor = tvIntroMajor;
    this.tvIntroProduct = tvIntroProduct;
    this.tvIntroSupply = tvIntroSupply;
    this.tvIntroTraffic = tvIntroTraffic;
    this.tvOpenExp = tvOpenExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlIntroActBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlIntroActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent yet still return the layout's own root, which bind casts to LinearLayout.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_intro_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlIntroActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup order here decides which ID the error names when several are missing. It is
      // always the earliest in this sequence, so a missing btn_save_intro hides any later gaps
      // such as tv_open_exp.
      id = R.id.btn_save_intro;
      TextView btnSaveIntro = rootView.findViewById(id);
      if (btnSaveIntro == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.layout_comp_dtl_et_view;
      EditText layoutCompDtlEtView = rootView.findViewById(id);
      if (layoutCompDtlEtView == null) {
        break missingId;
      }

      id = R.id.tv_content_error_tips;
      TextView tvContentErrorTips = rootView.findViewById(id);
      if (tvContentErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_intro_advantage;
      TextView tvIntroAdvantage = rootView.findViewById(id);
      if (tvIntroAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_intro_certificate;
      TextView tvIntroCertificate = rootView.findViewById(id);
      if (tvIntroCertificate == null) {
        break missingId;
      }

      id = R.id.tv_intro_honour;
      TextView tvIntroHonour = rootView.findViewById(id);
      if (tvIntroHonour == null) {
        break missingId;
      }

      id = R.id.tv_intro_industory;
      TextView tvIntroIndustory = rootView.findViewById(id);
      if (tvIntroIndustory == null) {
        break missingId;
      }

      id = R.id.tv_intro_locaiton;
      TextView tvIntroLocaiton = rootView.findViewById(id);
      if (tvIntroLocaiton == null) {
        break missingId;
      }

      id = R.id.tv_intro_major;
      TextView tvIntroMajor = rootView.findViewById(id);
      if (tvIntroMajor == null) {
        break missingId;
      }

      id = R.id.tv_intro_product;
      TextView tvIntroProduct = rootView.findViewById(id);
      if (tvIntroProduct == null) {
        break missingId;
      }

      id = R.id.tv_intro_supply;
      TextView tvIntroSupply = rootView.findViewById(id);
      if (tvIntroSupply == null) {
        break missingId;
      }

      id = R.id.tv_intro_traffic;
      TextView tvIntroTraffic = rootView.findViewById(id);
      if (tvIntroTraffic == null) {
        break missingId;
      }

      id = R.id.tv_open_exp;
      TextView tvOpenExp = rootView.findViewById(id);
      if (tvOpenExp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast fails if rootView is not a
      // LinearLayout.
      return new CmCompDtlIntroActBinding((LinearLayout) rootView, btnSaveIntro, compHeader,
          layoutCompDtlEtView, tvContentErrorTips, tvIntroAdvantage, tvIntroCertificate,
          tvIntroHonour, tvIntroIndustory, tvIntroLocaiton, tvIntroMajor, tvIntroProduct,
          tvIntroSupply, tvIntroTraffic, tvOpenExp);
    }
    // Resolves the failing ID to its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
