/*
 * Wraps the cm_comp_dtl_company_show_dialog layout, whose root is a LinearLayout, in an object
 * that exposes its single RecyclerView child. Both inflate overloads end in bind, which looks the
 * child up by id and either builds the holder or throws an exception naming the missing id. Once
 * built, the holder only keeps the two references and never changes them.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlbumPreview;

  private CmCompDtlCompanyShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlbumPreview) {
    this.rootView = rootView;
    this.rvAlbumPreview = rvAlbumPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; a given parent only supplies layout params, and
    // attaching is done just below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyShowDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block and skips the return, while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.rv_album_preview;
      RecyclerView rvAlbumPreview = rootView.findViewById(id);
      if (rvAlbumPreview == null) {
        break missingId;
      }

      return new CmCompDtlCompanyShowDialogBinding((LinearLayout) rootView, rvAlbumPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
