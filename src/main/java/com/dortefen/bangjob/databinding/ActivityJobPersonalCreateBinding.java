/*
 * Binds a layout rooted in a LinearLayout and collects twenty-three views, looked up by id, into
 * public final fields. Inflation goes through the inflate overloads into bind. Bind checks every
 * id in a fixed order and throws on the first one that is absent; only after all lookups succeed
 * does it call the private constructor. Two root references coexist: the private rootLayout that
 * getRoot returns, and the public rootView field, a view found by its own id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangjob.R;

public final class ActivityJobPersonalCreateBinding implements ViewBinding {
  /**
   * The outer view handed to bind and returned by getRoot. It is a separate object from the public
   * rootView field unless the outer view itself carries R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IMImageView addressErrorIv;

  @NonNull
  public final LinearLayout addressErrorLayout;

  @NonNull
  public final IMTextView addressErrorTv;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final IMTextView btnIsJobHunter;

  /**
   * Declared as RegularEditText, so the layout must put that class or a subclass under
   * R.id.et_user_name. Otherwise the generic findViewById assignment in bind throws
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final RegularEditText etUserName;

  /**
   * SimpleDraweeView comes from the Fresco image library, so that library must be present for this
   * binding class to load and for the layout to inflate.
   */
  @NonNull
  public final SimpleDraweeView headView;

  @NonNull
  public final IMHeadBar headerbar;

  @NonNull
  public final IMImageView ivCompanyAddressArrow;

  @NonNull
  public final IMImageView ivCompanyNameArrow;

  @NonNull
  public final RelativeLayout llCompanyAddress;

  @NonNull
  public final IMTextView llCompanyAddressText;

  @NonNull
  public final RelativeLayout llCompanyName;

  @NonNull
  public final IMTextView llCompanyNameText;

  @NonNull
  public final LinearLayout llEtUserName;

  @NonNull
  public final LinearLayout llUserIdentity;

  @NonNull
  public final IMImageView nameErrorIv;

  @NonNull
  public final LinearLayout nameErrorLayout;

  @NonNull
  public final IMTextView nameErrorTv;

  /**
   * Looked up by R.id.rootView under the outer view. findViewById checks the view itself first, so
   * if the outer layout holds that id, this field and rootLayout are the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IMTextView tvCompanyAddress;

  @NonNull
  public final IMTextView tvCompanyName;

  @NonNull
  public final IMTextView tvUserIdentity;

  /**
   * Arguments are positional and many share a type (eight IMTextView, four IMImageView), so a
   * swapped pair still compiles but binds the wrong views. The first argument is the outer root
   * and the twenty-first is the inner rootView.
   */
  private ActivityJobPersonalCreateBinding(@NonNull LinearLayout rootLayout,
      @NonNull IMImageView addressErrorIv, @NonNull LinearLayout addressErrorLayout,
      @NonNull IMTextView addressErrorTv, @NonNull Button btnFinish,
      @NonNull IMTextView btnIsJobHunter, @NonNull RegularEditText etUserName,
      @NonNull SimpleDraweeView headView, @NonNull IMHeadBar headerbar,
      @NonNull IMImageView ivCompanyAddressArrow, @NonNull IMImageView ivCompanyNameArrow,
      @NonNull RelativeLayout llCompanyAddress, @NonNull IMTextView llCompanyAddressText,
      @NonNull RelativeLayout llCompanyName, @NonNull IMTextView llCompanyNameText,
      @NonNull LinearLayout llEtUserName, @NonNull LinearLayout llUserIdentity,
      @NonNull IMImageView nameErrorIv, @NonNull LinearLayout nameErrorLayout,
      @NonNull IMTextView nameErrorTv, @NonNull LinearLayout rootView,
      @NonNull IMTextView tvCompanyAddress, @NonNull IMTextView tvCompanyName,
      @NonNull IMTextView tvUserIdentity) {
    this.rootLayout = rootLayout;
    this.addressErrorIv = addressErrorIv;
    this.addressErrorLayout = addressErrorLayout;
    this.addressErrorTv = addressErrorTv;
    this.btnFinish = btnFinish;
    this.btnIsJobHunter = btnIsJobHunter;
    this.etUserName = etUserName;
    this.headView = headView;
    this.headerbar = headerbar;
    this.ivCompanyAddressArrow = ivCompanyAddressArrow;
    this.ivCompanyNameArrow = ivCompanyNameArrow;
    this.llCompanyAddress = llCompanyAddress;
    this.llCompanyAddressText = llCompanyAddressText;
    this.llCompanyName = llCompanyName;
    this.llCompanyNameText = llCompanyNameText;
    this.llEtUserName = llEtUserName;
    this.llUserIdentity = llUserIdentity;
    this.nameErrorIv = nameErrorIv;
    this.nameErrorLayout = nameErrorLayout;
    this.nameErrorTv = nameErrorTv;
    this.rootView = rootView;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvUserIdentity = tvUserIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, the view passed to bind, never the public rootView field.
    return rootLayout;
  }

  @NonNull
  public static ActivityJobPersonalCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and no parent-derived layout
    // params are applied; the caller adds it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPersonalCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate layout params for the root. Attaching is done by the
    // explicit addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_personal_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPersonalCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order and the first miss wins. If both R.id.address_error_iv and
    // R.id.btn_finish are absent, id stays at R.id.address_error_iv, because the block exits
    // before btn_finish is tried.
    missingId: {
      id = R.id.address_error_iv;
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

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_is_job_hunter;
      IMTextView btnIsJobHunter = rootView.findViewById(id);
      if (btnIsJobHunter == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      RegularEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.headView;
      SimpleDraweeView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.headerbar;
      IMHeadBar headerbar = rootView.findViewById(id);
      if (headerbar == null) {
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

      id = R.id.ll_et_user_name;
      LinearLayout llEtUserName = rootView.findViewById(id);
      if (llEtUserName == null) {
        break missingId;
      }

      id = R.id.ll_user_identity;
      LinearLayout llUserIdentity = rootView.findViewById(id);
      if (llUserIdentity == null) {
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

      id = R.id.rootView;
      // Named innerRootView because the parameter already takes the name rootView. This value
      // fills the public rootView field, not rootLayout.
      LinearLayout innerRootView = rootView.findViewById(id);
      if (innerRootView == null) {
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

      id = R.id.tv_user_identity;
      IMTextView tvUserIdentity = rootView.findViewById(id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      // The cast requires the outer view to be a LinearLayout, else ClassCastException. Reaching
      // this point means all twenty-three lookups returned non-null.
      return new ActivityJobPersonalCreateBinding((LinearLayout) rootView, addressErrorIv,
          addressErrorLayout, addressErrorTv, btnFinish, btnIsJobHunter, etUserName, headView,
          headerbar, ivCompanyAddressArrow, ivCompanyNameArrow, llCompanyAddress, llCompanyAddressText,
          llCompanyName, llCompanyNameText, llEtUserName, llUserIdentity, nameErrorIv,
          nameErrorLayout, nameErrorTv, innerRootView, tvCompanyAddress, tvCompanyName, tvUserIdentity);
    }
    // getResourceName expands the numeric id into its package:type/name string, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
