/*
 * Binds the views of the cm_comp_company_create_act layout to typed, non-null fields so callers
 * avoid repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up every required id in turn and either constructs the binding or throws when an id is absent.
 * All fields are final and are set only by the private constructor, so a binding either has every
 * view or is never created.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompCompanyCreateActBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Error icon, container and text for the address row, found by address_error_iv,
   * address_error_layout and address_error_tv.
   */
  @NonNull
  public final IMImageView addressErrorIv;

  @NonNull
  public final LinearLayout addressErrorLayout;

  @NonNull
  public final IMTextView addressErrorTv;

  /**
   * LinearLayouts found by company_address_view and company_name_layout.
   */
  @NonNull
  public final LinearLayout companyAddressView;

  @NonNull
  public final LinearLayout companyNameLayout;

  /**
   * Typed as the custom IMHeadBar, so the view under headbar must be of that class or the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final IMImageView imageView;

  /**
   * Arrow icons for the address and name rows, found by iv_company_address_arrow and
   * iv_company_name_arrow.
   */
  @NonNull
  public final IMImageView ivCompanyAddressArrow;

  @NonNull
  public final IMImageView ivCompanyNameArrow;

  /**
   * Typed as plain View, so a view of any class under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * The address and name rows are RelativeLayouts, and each has a separate IMTextView field for
   * its text.
   */
  @NonNull
  public final RelativeLayout llCompanyAddress;

  @NonNull
  public final IMTextView llCompanyAddressText;

  @NonNull
  public final RelativeLayout llCompanyName;

  @NonNull
  public final IMTextView llCompanyNameText;

  @NonNull
  public final IMTextView lookJobs;

  /**
   * Error icon, container and text for the name row, mirroring the three address error fields.
   */
  @NonNull
  public final IMImageView nameErrorIv;

  @NonNull
  public final LinearLayout nameErrorLayout;

  @NonNull
  public final IMTextView nameErrorTv;

  /**
   * The only RecyclerView in the binding. The binding only finds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final IMTextView subtitle;

  @NonNull
  public final IMTextView tvCompanyAddress;

  @NonNull
  public final IMTextView tvCompanyName;

  /**
   * Private so that bind is the only way in. It just stores the references it is given.
   */
  private CmCompCompanyCreateActBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView addressErrorIv, @NonNull LinearLayout addressErrorLayout,
      @NonNull IMTextView addressErrorTv, @NonNull LinearLayout companyAddressView,
      @NonNull LinearLayout companyNameLayout, @NonNull IMHeadBar headbar,
      @NonNull IMImageView imageView, @NonNull IMImageView ivCompanyAddressArrow,
      @NonNull IMImageView ivCompanyNameArrow, @NonNull View lineView,
      @NonNull RelativeLayout llCompanyAddress, @NonNull IMTextView llCompanyAddressText,
      @NonNull RelativeLayout llCompanyName, @NonNull IMTextView llCompanyNameText,
      @NonNull IMTextView lookJobs, @NonNull IMImageView nameErrorIv,
      @NonNull LinearLayout nameErrorLayout, @NonNull IMTextView nameErrorTv,
      @NonNull RecyclerView recommendList, @NonNull IMTextView subtitle,
      @NonNull IMTextView tvCompanyAddress, @NonNull IMTextView tvCompanyName) {
    this.rootView = rootView;
    this.addressErrorIv = addressErrorIv;
    this.addressErrorLayout = addressErrorLayout;
    this.addressErrorTv = addressErrorTv;
    this.companyAddressView = companyAddressView;
    this.companyNameLayout = companyNameLayout;
    this.headbar = headbar;
    this.imageView = imageView;
    this.ivCompanyAddressArrow = ivCompanyAddressArrow;
    this.ivCompanyNameArrow = ivCompanyNameArrow;
    this.lineView = lineView;
    this.llCompanyAddress = llCompanyAddress;
    this.llCompanyAddressText = llCompanyAddressText;
    this.llCompanyName = llCompanyName;
    this.llCompanyNameText = llCompanyNameText;
    this.lookJobs = lookJobs;
    this.nameErrorIv = nameErrorIv;
    this.nameErrorLayout = nameErrorLayout;
    this.nameErrorTv = nameErrorTv;
    this.recommendList = recommendList;
    this.subtitle = subtitle;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompCompanyCreateActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent is available to resolve the root's
    // XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompCompanyCreateActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the result is the layout's own
    // root, which bind needs, rather than parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.cm_comp_company_create_act, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompCompanyCreateActBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was missing.
    int id;
    // Labelled block: any null lookup breaks out to the error path below and skips the constructor
    // call.
    missingId: {
      id = R.id.address_error_iv;
      // Lookups run in field order and stop at the first missing id, so later ids are not checked.
      // For example, if image_view and tv_company_name are both absent, only image_view is
      // reported.
      IMImageView addressErrorIv = rootView.findViewById(id);
      if (addressErrorIv == null) {
        break missingId;
      }

      id = R.id.address_error_layout;
      LinearLayout addressErrorLayout = rootView.findViewById(id);
      if (addressErrorLayout == null) {
        break missingId;
      }

      id = R.id.address_error_tv;
      IMTextView addressErrorTv = rootView.findViewById(id);
      if (addressErrorTv == null) {
        break missingId;
      }

      id = R.id.company_address_view;
      LinearLayout companyAddressView = rootView.findViewById(id);
      if (companyAddressView == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      LinearLayout companyNameLayout = rootView.findViewById(id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.image_view;
      IMImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_company_address_arrow;
      IMImageView ivCompanyAddressArrow = rootView.findViewById(id);
      if (ivCompanyAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_company_name_arrow;
      IMImageView ivCompanyNameArrow = rootView.findViewById(id);
      if (ivCompanyNameArrow == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_company_address;
      RelativeLayout llCompanyAddress = rootView.findViewById(id);
      if (llCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ll_company_address_text;
      IMTextView llCompanyAddressText = rootView.findViewById(id);
      if (llCompanyAddressText == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      RelativeLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_company_name_text;
      IMTextView llCompanyNameText = rootView.findViewById(id);
      if (llCompanyNameText == null) {
        break missingId;
      }

      id = R.id.look_jobs;
      IMTextView lookJobs = rootView.findViewById(id);
      if (lookJobs == null) {
        break missingId;
      }

      id = R.id.name_error_iv;
      IMImageView nameErrorIv = rootView.findViewById(id);
      if (nameErrorIv == null) {
        break missingId;
      }

      id = R.id.name_error_layout;
      LinearLayout nameErrorLayout = rootView.findViewById(id);
      if (nameErrorLayout == null) {
        break missingId;
      }

      id = R.id.name_error_tv;
      IMTextView nameErrorTv = rootView.findViewById(id);
      if (nameErrorTv == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IMTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      IMTextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      IMTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new CmCompCompanyCreateActBinding((RelativeLayout) rootView, addressErrorIv,
          addressErrorLayout, addressErrorTv, companyAddressView, companyNameLayout, headbar,
          imageView, ivCompanyAddressArrow, ivCompanyNameArrow, lineView, llCompanyAddress,
          llCompanyAddressText, llCompanyName, llCompanyNameText, lookJobs, nameErrorIv,
          nameErrorLayout, nameErrorTv, recommendList, subtitle, tvCompanyAddress, tvCompanyName);
    }
    // Converts the numeric id into its resource name for the message. This line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
