/*
 * Binds the dialog_job_accelerate layout, rooted at a LinearLayout, to a Button, a text view and
 * two image views held in final fields. inflate creates the tree and passes it to bind. bind
 * resolves the four ids in order and builds the binding only if none of them is missing.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobAccelerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final IMTextView des;

  @NonNull
  public final IMImageView imgBgHeader;

  @NonNull
  public final IMImageView imgClose;

  /**
   * Private; bind is the only caller, after every argument has passed its null check.
   */
  private DialogJobAccelerateBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull IMTextView des, @NonNull IMImageView imgBgHeader, @NonNull IMImageView imgClose) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.des = des;
    this.imgBgHeader = imgBgHeader;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding to it is left to the addView
    // call below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_accelerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobAccelerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The four ids are checked in this order, so with several views missing only the earliest is
    // reported.
    missingId: {
      id = R.id.btn_ok;
      // The result is assigned to a Button local. If the view with this id is not a Button, the
      // cast fails with ClassCastException before the null check.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.des;
      IMTextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.img_bg_header;
      IMImageView imgBgHeader = rootView.findViewById(id);
      if (imgBgHeader == null) {
        break missingId;
      }

      id = R.id.img_close;
      IMImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogJobAccelerateBinding((LinearLayout) rootView, btnOk, des, imgBgHeader,
          imgClose);
    }
    // Maps the id left by the break back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
