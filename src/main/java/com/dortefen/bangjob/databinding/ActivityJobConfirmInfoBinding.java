/*
 * Binds the activity_job_confirm_info layout into typed fields: a confirm Button, a head bar, a
 * LinearLayout area and five title/content pairs of IMTextViews. Both inflate overloads create the
 * view tree from that layout and pass it to bind. bind looks up all thirteen children by id in a
 * fixed order and builds the holder only if every one is present. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityJobConfirmInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout so callers can pass it to setContentView or
   * add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final IMHeadBar confirmHeadbar;

  @NonNull
  public final LinearLayout llVrfTelArea;

  /**
   * Each title and content view is found separately, so a layout that has a title but lacks its
   * content view still fails bind.
   */
  @NonNull
  public final IMTextView tvAddressContent;

  @NonNull
  public final IMTextView tvAddressTitle;

  @NonNull
  public final IMTextView tvNameContent;

  @NonNull
  public final IMTextView tvNameTitle;

  @NonNull
  public final IMTextView tvNumContent;

  @NonNull
  public final IMTextView tvNumTitle;

  @NonNull
  public final IMTextView tvTelContent;

  @NonNull
  public final IMTextView tvTelTitle;

  @NonNull
  public final IMTextView tvVrfContent;

  @NonNull
  public final IMTextView tvVrfTitle;

  /**
   * Only stores references and performs no checks, because bind has already rejected any null
   * lookup.
   */
  private ActivityJobConfirmInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull IMHeadBar confirmHeadbar, @NonNull LinearLayout llVrfTelArea,
      @NonNull IMTextView tvAddressContent, @NonNull IMTextView tvAddressTitle,
      @NonNull IMTextView tvNameContent, @NonNull IMTextView tvNameTitle,
      @NonNull IMTextView tvNumContent, @NonNull IMTextView tvNumTitle,
      @NonNull IMTextView tvTelContent, @NonNull IMTextView tvTelTitle,
      @NonNull IMTextView tvVrfContent, @NonNull IMTextView tvVrfTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.confirmHeadbar = confirmHeadbar;
    this.llVrfTelArea = llVrfTelArea;
    this.tvAddressContent = tvAddressContent;
    this.tvAddressTitle = tvAddressTitle;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
    this.tvNumContent = tvNumContent;
    this.tvNumTitle = tvNumTitle;
    this.tvTelContent = tvTelContent;
    this.tvTelTitle = tvTelTitle;
    this.tvVrfContent = tvVrfContent;
    this.tvVrfTitle = tvVrfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned root is the layout's
    // root and not the parent; the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_job_confirm_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobConfirmInfoBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that after a break it still identifies the failing
    // lookup; if only tv_tel_title is absent, for example, the ten earlier lookups succeed and id
    // is left as tv_tel_title.
    int id;
    // Any null result breaks out of this block, so the constructor runs only when all thirteen
    // views were found.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_headbar;
      IMHeadBar confirmHeadbar = rootView.findViewById(id);
      if (confirmHeadbar == null) {
        break missingId;
      }

      id = R.id.ll_vrf_tel_area;
      LinearLayout llVrfTelArea = rootView.findViewById(id);
      if (llVrfTelArea == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      IMTextView tvAddressContent = rootView.findViewById(id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      IMTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_content;
      IMTextView tvNameContent = rootView.findViewById(id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      IMTextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_content;
      IMTextView tvNumContent = rootView.findViewById(id);
      if (tvNumContent == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      IMTextView tvNumTitle = rootView.findViewById(id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tel_content;
      IMTextView tvTelContent = rootView.findViewById(id);
      if (tvTelContent == null) {
        break missingId;
      }

      id = R.id.tv_tel_title;
      IMTextView tvTelTitle = rootView.findViewById(id);
      if (tvTelTitle == null) {
        break missingId;
      }

      id = R.id.tv_vrf_content;
      IMTextView tvVrfContent = rootView.findViewById(id);
      if (tvVrfContent == null) {
        break missingId;
      }

      id = R.id.tv_vrf_title;
      IMTextView tvVrfTitle = rootView.findViewById(id);
      if (tvVrfTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityJobConfirmInfoBinding((LinearLayout) rootView, btnConfirm, confirmHeadbar,
          llVrfTelArea, tvAddressContent, tvAddressTitle, tvNameContent, tvNameTitle, tvNumContent,
          tvNumTitle, tvTelContent, tvTelTitle, tvVrfContent, tvVrfTitle);
    }
    // Resolves the saved id to its resource name for the message; only the first missing view is
    // reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
