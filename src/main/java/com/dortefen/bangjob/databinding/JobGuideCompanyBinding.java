/*
 * Binds the job_guide_company layout, rooted at a LinearLayout, to typed fields for its header
 * bar, web view, text buttons, tips text and several containers. inflate builds the view tree from
 * the layout resource and defers to bind. bind resolves nine child views by id in a fixed order
 * and throws on the first absent one. Only a binding whose every field is non-null is built, so
 * callers can use the fields without null checks.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class JobGuideCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideCompanyBottomView;

  @NonNull
  public final IMHeadBar guideCompanyHeader;

  @NonNull
  public final IMTextView guideCompanyLeftBtn;

  /**
   * Declared as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View guideCompanyMiddleView;

  @NonNull
  public final LinearLayout guideCompanyNoDataView;

  @NonNull
  public final LinearLayout guideCompanyNormalLayout;

  @NonNull
  public final IMTextView guideCompanyRightBtn;

  @NonNull
  public final IMTextView guideCompanyTipsTv;

  /**
   * findViewById's result is cast to RichWebView at assignment, so a view of another type under
   * this id throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RichWebView guideCompanyWebview;

  /**
   * Takes the root and all nine children already resolved by bind, and does no checking of its
   * own.
   */
  private JobGuideCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guideCompanyBottomView, @NonNull IMHeadBar guideCompanyHeader,
      @NonNull IMTextView guideCompanyLeftBtn, @NonNull View guideCompanyMiddleView,
      @NonNull LinearLayout guideCompanyNoDataView, @NonNull LinearLayout guideCompanyNormalLayout,
      @NonNull IMTextView guideCompanyRightBtn, @NonNull IMTextView guideCompanyTipsTv,
      @NonNull RichWebView guideCompanyWebview) {
    this.rootView = rootView;
    this.guideCompanyBottomView = guideCompanyBottomView;
    this.guideCompanyHeader = guideCompanyHeader;
    this.guideCompanyLeftBtn = guideCompanyLeftBtn;
    this.guideCompanyMiddleView = guideCompanyMiddleView;
    this.guideCompanyNoDataView = guideCompanyNoDataView;
    this.guideCompanyNormalLayout = guideCompanyNormalLayout;
    this.guideCompanyRightBtn = guideCompanyRightBtn;
    this.guideCompanyTipsTv = guideCompanyTipsTv;
    this.guideCompanyWebview = guideCompanyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobGuideCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root lacks parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobGuideCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is inflated detached. It is
    // added to parent below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.job_guide_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobGuideCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Nine lookups run in declaration order. id is reassigned before each one, so breaking out
    // leaves the failing id for the message below.
    missingId: {
      id = R.id.guide_company_bottom_view;
      LinearLayout guideCompanyBottomView = rootView.findViewById(id);
      if (guideCompanyBottomView == null) {
        break missingId;
      }

      id = R.id.guide_company_header;
      IMHeadBar guideCompanyHeader = rootView.findViewById(id);
      if (guideCompanyHeader == null) {
        break missingId;
      }

      id = R.id.guide_company_left_btn;
      IMTextView guideCompanyLeftBtn = rootView.findViewById(id);
      if (guideCompanyLeftBtn == null) {
        break missingId;
      }

      id = R.id.guide_company_middle_view;
      View guideCompanyMiddleView = rootView.findViewById(id);
      if (guideCompanyMiddleView == null) {
        break missingId;
      }

      id = R.id.guide_company_no_data_view;
      LinearLayout guideCompanyNoDataView = rootView.findViewById(id);
      if (guideCompanyNoDataView == null) {
        break missingId;
      }

      id = R.id.guide_company_normal_layout;
      LinearLayout guideCompanyNormalLayout = rootView.findViewById(id);
      if (guideCompanyNormalLayout == null) {
        break missingId;
      }

      id = R.id.guide_company_right_btn;
      IMTextView guideCompanyRightBtn = rootView.findViewById(id);
      if (guideCompanyRightBtn == null) {
        break missingId;
      }

      id = R.id.guide_company_tips_tv;
      IMTextView guideCompanyTipsTv = rootView.findViewById(id);
      if (guideCompanyTipsTv == null) {
        break missingId;
      }

      id = R.id.guide_company_webview;
      RichWebView guideCompanyWebview = rootView.findViewById(id);
      if (guideCompanyWebview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new JobGuideCompanyBinding((LinearLayout) rootView, guideCompanyBottomView,
          guideCompanyHeader, guideCompanyLeftBtn, guideCompanyMiddleView, guideCompanyNoDataView,
          guideCompanyNormalLayout, guideCompanyRightBtn, guideCompanyTipsTv, guideCompanyWebview);
    }
    // For example, if guide_company_tips_tv is absent but all earlier views exist, id holds
    // R.id.guide_company_tips_tv here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
