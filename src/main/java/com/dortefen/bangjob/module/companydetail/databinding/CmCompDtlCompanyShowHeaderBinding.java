/*
 * Holds the views of the cm_comp_dtl_company_show_header layout: a LinearLayout root and six
 * IMTextView children. Every instance comes from bind, reached either directly with an existing
 * root or through the inflate overloads, because the constructor is private. bind resolves the six
 * ids in a fixed order and stops at the first one that is absent, so a holder exists only for a
 * root that passed all six lookups.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyShowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView tvCancel;

  @NonNull
  public final IMTextView tvDesignUpload;

  @NonNull
  public final IMTextView tvMultiplexAlbum;

  @NonNull
  public final IMTextView tvSave;

  @NonNull
  public final IMTextView tvSubtitle;

  @NonNull
  public final IMTextView tvTitle;

  private CmCompDtlCompanyShowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView tvCancel, @NonNull IMTextView tvDesignUpload,
      @NonNull IMTextView tvMultiplexAlbum, @NonNull IMTextView tvSave,
      @NonNull IMTextView tvSubtitle, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDesignUpload = tvDesignUpload;
    this.tvMultiplexAlbum = tvMultiplexAlbum;
    this.tvSave = tvSave;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyShowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_show_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyShowHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still set to the id just searched for. For
    // example, if tv_cancel is found but tv_design_upload is not, id equals R.id.tv_design_upload
    // when control reaches the exception below, and tv_multiplex_album and the later ids are never
    // searched.
    missingId: {
      id = R.id.tv_cancel;
      IMTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_design_upload;
      IMTextView tvDesignUpload = rootView.findViewById(id);
      if (tvDesignUpload == null) {
        break missingId;
      }

      id = R.id.tv_multiplex_album;
      IMTextView tvMultiplexAlbum = rootView.findViewById(id);
      if (tvMultiplexAlbum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      IMTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      IMTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, since the lookups above only check the
      // children; any other root type throws ClassCastException here.
      return new CmCompDtlCompanyShowHeaderBinding((LinearLayout) rootView, tvCancel,
          tvDesignUpload, tvMultiplexAlbum, tvSave, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
