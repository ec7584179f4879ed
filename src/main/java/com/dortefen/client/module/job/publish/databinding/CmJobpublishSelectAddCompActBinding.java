/*
 * Binds the cm_jobpublish_select_add_comp_act layout. Its ConstraintLayout root holds a head bar,
 * a step title, a title name and description, a company info view, a suggestion RecyclerView with
 * a triangle image, a gift row, a bottom button, six Guidelines and two spacer Views. inflate
 * creates the layout and calls bind, and bind can also take a view created elsewhere. bind looks
 * up eighteen children by id and fails on the first one absent. It fills clRoot from the root
 * itself rather than from a lookup, so clRoot and getRoot return the same object.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobCompanyInfoView;
import com.dortefen.client.module.job.publish.view.widgets.JobPublishStepTitle;

public final class CmJobpublishSelectAddCompActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  /**
   * Refers to the same ConstraintLayout as rootView, so a property set through either changes the
   * one view. It has no id lookup and therefore no missing-view check.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers. Bound as fields, they can be
   * repositioned from code, for example with setGuidelinePercent, and the constrained views
   * follow.
   */
  @NonNull
  public final Guideline guideLineInfoLeft;

  @NonNull
  public final Guideline guideLineInfoRight;

  @NonNull
  public final Guideline guideLineSuttestDialogLeft;

  @NonNull
  public final Guideline guideLineSuttestDialogRight;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final IMImageView imgTriangle;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final RecyclerView rvCompSuggest;

  @NonNull
  public final JobPublishStepTitle stTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final IMTextView txtGiftDes;

  /**
   * Typed only as View, so callers get visibility and layout params through it but no
   * content-specific methods.
   */
  @NonNull
  public final View vContentTopPadding;

  @NonNull
  public final View vSuggestDialogTopMargin;

  @NonNull
  public final JobCompanyInfoView viewCompInfoContainer;

  /**
   * Takes every child already found and does no checks of its own. Because the constructor is
   * private and called only from bind, bind is where the non-null guarantee on these fields is
   * enforced.
   */
  private CmJobpublishSelectAddCompActBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottom, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline guideLineInfoLeft, @NonNull Guideline guideLineInfoRight,
      @NonNull Guideline guideLineSuttestDialogLeft, @NonNull Guideline guideLineSuttestDialogRight,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull IMHeadBar headBar, @NonNull IMImageView imgTriangle,
      @NonNull LinearLayout layoutGift, @NonNull RecyclerView rvCompSuggest,
      @NonNull JobPublishStepTitle stTitle, @NonNull TextView tvTitleDes,
      @NonNull TextView tvTitleName, @NonNull IMTextView txtGiftDes,
      @NonNull View vContentTopPadding, @NonNull View vSuggestDialogTopMargin,
      @NonNull JobCompanyInfoView viewCompInfoContainer) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clRoot = clRoot;
    this.guideLineInfoLeft = guideLineInfoLeft;
    this.guideLineInfoRight = guideLineInfoRight;
    this.guideLineSuttestDialogLeft = guideLineSuttestDialogLeft;
    this.guideLineSuttestDialogRight = guideLineSuttestDialogRight;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.headBar = headBar;
    this.imgTriangle = imgTriangle;
    this.layoutGift = layoutGift;
    this.rvCompSuggest = rvCompSuggest;
    this.stTitle = stTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTitleName = tvTitleName;
    this.txtGiftDes = txtGiftDes;
    this.vContentTopPadding = vContentTopPadding;
    this.vSuggestDialogTopMargin = vSuggestDialogTopMargin;
    this.viewCompInfoContainer = viewCompInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishSelectAddCompActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishSelectAddCompActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation, so this method returns a binding around the inflated
    // root even when that root is added to parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_select_add_comp_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishSelectAddCompActBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so at a break id holds the id of the failing
    // lookup. For example, an absent head_bar with every earlier view present leaves id at
    // R.id.head_bar.
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      // The root layout itself serves as clRoot
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The clRoot cast runs after btn_bottom is found and before these lookups. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException before any Guideline is
      // checked.
      id = R.id.guide_line_info_left;
      Guideline guideLineInfoLeft = rootView.findViewById(id);
      if (guideLineInfoLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_info_right;
      Guideline guideLineInfoRight = rootView.findViewById(id);
      if (guideLineInfoRight == null) {
        break missingId;
      }

      id = R.id.guide_line_suttest_dialog_left;
      Guideline guideLineSuttestDialogLeft = rootView.findViewById(id);
      if (guideLineSuttestDialogLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_suttest_dialog_right;
      Guideline guideLineSuttestDialogRight = rootView.findViewById(id);
      if (guideLineSuttestDialogRight == null) {
        break missingId;
      }

      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      IMImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root. If an id repeats, the first match found in traversal order is the one bound.
      id = R.id.rv_comp_suggest;
      RecyclerView rvCompSuggest = rootView.findViewById(id);
      if (rvCompSuggest == null) {
        break missingId;
      }

      id = R.id.st_title;
      JobPublishStepTitle stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = rootView.findViewById(id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Declared as IMTextView while the title texts use TextView. A view found under txt_gift_des
      // that is not an IMTextView throws ClassCastException at this assignment instead of taking
      // the missing-view path.
      id = R.id.txt_gift_des;
      IMTextView txtGiftDes = rootView.findViewById(id);
      if (txtGiftDes == null) {
        break missingId;
      }

      id = R.id.v_content_top_padding;
      View vContentTopPadding = rootView.findViewById(id);
      if (vContentTopPadding == null) {
        break missingId;
      }

      id = R.id.v_suggest_dialog_top_margin;
      View vSuggestDialogTopMargin = rootView.findViewById(id);
      if (vSuggestDialogTopMargin == null) {
        break missingId;
      }

      // This is the last lookup, and control reaches the return below only when all eighteen
      // succeed.
      id = R.id.view_comp_info_container;
      JobCompanyInfoView viewCompInfoContainer = rootView.findViewById(id);
      if (viewCompInfoContainer == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as clRoot.
      return new CmJobpublishSelectAddCompActBinding((ConstraintLayout) rootView, btnBottom,
          clRoot, guideLineInfoLeft, guideLineInfoRight, guideLineSuttestDialogLeft,
          guideLineSuttestDialogRight, guideLineVLeft, guideLineVRight, headBar, imgTriangle,
          layoutGift, rvCompSuggest, stTitle, tvTitleDes, tvTitleName, txtGiftDes, vContentTopPadding,
          vSuggestDialogTopMargin, viewCompInfoContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
