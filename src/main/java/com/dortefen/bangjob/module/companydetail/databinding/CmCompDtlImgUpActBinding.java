/*
 * Binds the cm_comp_dtl_img_up_act layout: a LinearLayout root and fourteen required children.
 * These are two Buttons, an IMHeadBar, an ImageView, an EditText, two RecyclerViews, a ViewPager,
 * three RelativeLayouts and three plain Views. inflate turns the layout resource into a view tree
 * and passes it to bind. bind finds the children by ID one at a time, casting each to its field
 * type, and stops at the first one that is missing. A successful bind yields an immutable holder
 * whose fields point into that one tree.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgUpActBinding implements ViewBinding {
  /**
   * The same object bind received, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only by the constructor after bind has found it; it is never null.
   */
  @NonNull
  public final Button btnSaveImg;

  @NonNull
  public final Button btnUploadImg;

  @NonNull
  public final IMHeadBar compHeader;

  @NonNull
  public final ImageView ivEmpImgUpGuide;

  @NonNull
  public final EditText layoutCompDtlEtView;

  /**
   * Both RecyclerView fields are bound from distinct IDs, layout_comp_recycle_view and
   * layout_tag_recycle_view, and each must be present.
   */
  @NonNull
  public final RecyclerView layoutCompRecycleView;

  @NonNull
  public final ViewPager layoutCompVpBigPic;

  @NonNull
  public final RecyclerView layoutTagRecycleView;

  @NonNull
  public final RelativeLayout rlPicEmptyRoot;

  @NonNull
  public final RelativeLayout rlPicRoot;

  @NonNull
  public final RelativeLayout rlPicTrash;

  /**
   * This field and the two after it are typed as plain View, so bind casts none of them; only
   * their presence is checked.
   */
  @NonNull
  public final View vEmpBtnTopMargin;

  @NonNull
  public final View vPicGuideBtmMargin;

  @NonNull
  public final View vPicGuideTopMargin;

  private CmCompDtlImgUpActBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveImg,
      @NonNull Button btnUploadImg, @NonNull IMHeadBar compHeader,
      @NonNull ImageView ivEmpImgUpGuide, @NonNull EditText layoutCompDtlEtView,
      @NonNull RecyclerView layoutCompRecycleView, @NonNull ViewPager layoutCompVpBigPic,
      @NonNull RecyclerView layoutTagRecycleView, @NonNull RelativeLayout rlPicEmptyRoot,
      @NonNull RelativeLayout rlPicRoot, @NonNull RelativeLayout rlPicTrash,
      @NonNull View vEmpBtnTopMargin, @NonNull View vPicGuideBtmMargin,
      @NonNull View vPicGuideTopMargin) {
    this.rootView = rootView;
    this.btnSaveImg = btnSaveImg;
    this.btnUploadImg = btnUploadImg;
    this.compHeader = compHeader;
    this.ivEmpImgUpGuide = ivEmpImgUpGuide;
    this.layoutCompDtlEtView = layoutCompDtlEtView;
    this.layoutCompRecycleView = layoutCompRecycleView;
    this.layoutCompVpBigPic = layoutCompVpBigPic;
    this.layoutTagRecycleView = layoutTagRecycleView;
    this.rlPicEmptyRoot = rlPicEmptyRoot;
    this.rlPicRoot = rlPicRoot;
    this.rlPicTrash = rlPicTrash;
    this.vEmpBtnTopMargin = vEmpBtnTopMargin;
    this.vPicGuideBtmMargin = vPicGuideBtmMargin;
    this.vPicGuideTopMargin = vPicGuideTopMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlImgUpActBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it; callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgUpActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the layout root, not parent. When
    // attachToParent is true, parent is used on the next line and must not be null.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_up_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgUpActBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out leaves id at the first missing view in this
    // sequence, and later views are not checked. For example, if rl_pic_trash is missing, ten
    // lookups pass and the eleventh, rl_pic_trash, is reported even if views after it are also
    // missing.
    missingId: {
      id = R.id.btn_save_img;
      Button btnSaveImg = (Button) rootView.findViewById(id);
      if (btnSaveImg == null) {
        break missingId;
      }

      id = R.id.btn_upload_img;
      Button btnUploadImg = (Button) rootView.findViewById(id);
      if (btnUploadImg == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = (IMHeadBar) rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.iv_emp_img_up_guide;
      ImageView ivEmpImgUpGuide = (ImageView) rootView.findViewById(id);
      if (ivEmpImgUpGuide == null) {
        break missingId;
      }

      id = R.id.layout_comp_dtl_et_view;
      EditText layoutCompDtlEtView = (EditText) rootView.findViewById(id);
      if (layoutCompDtlEtView == null) {
        break missingId;
      }

      id = R.id.layout_comp_recycle_view;
      RecyclerView layoutCompRecycleView = (RecyclerView) rootView.findViewById(id);
      if (layoutCompRecycleView == null) {
        break missingId;
      }

      id = R.id.layout_comp_vp_big_pic;
      ViewPager layoutCompVpBigPic = (ViewPager) rootView.findViewById(id);
      if (layoutCompVpBigPic == null) {
        break missingId;
      }

      id = R.id.layout_tag_recycle_view;
      RecyclerView layoutTagRecycleView = (RecyclerView) rootView.findViewById(id);
      if (layoutTagRecycleView == null) {
        break missingId;
      }

      id = R.id.rl_pic_empty_root;
      RelativeLayout rlPicEmptyRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlPicEmptyRoot == null) {
        break missingId;
      }

      id = R.id.rl_pic_root;
      RelativeLayout rlPicRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlPicRoot == null) {
        break missingId;
      }

      id = R.id.rl_pic_trash;
      RelativeLayout rlPicTrash = (RelativeLayout) rootView.findViewById(id);
      if (rlPicTrash == null) {
        break missingId;
      }

      id = R.id.v_emp_btn_top_margin;
      View vEmpBtnTopMargin = rootView.findViewById(id);
      if (vEmpBtnTopMargin == null) {
        break missingId;
      }

      id = R.id.v_pic_guide_btm_margin;
      View vPicGuideBtmMargin = rootView.findViewById(id);
      if (vPicGuideBtmMargin == null) {
        break missingId;
      }

      id = R.id.v_pic_guide_top_margin;
      View vPicGuideTopMargin = rootView.findViewById(id);
      if (vPicGuideTopMargin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The constructor argument
      // order must match its parameter list, since several arguments share a type.
      return new CmCompDtlImgUpActBinding((LinearLayout) rootView, btnSaveImg, btnUploadImg,
          compHeader, ivEmpImgUpGuide, layoutCompDtlEtView, layoutCompRecycleView,
          layoutCompVpBigPic, layoutTagRecycleView, rlPicEmptyRoot, rlPicRoot, rlPicTrash,
          vEmpBtnTopMargin, vPicGuideBtmMargin, vPicGuideTopMargin);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
