/*
 * Binds a layout rooted in a LinearLayout that holds four EditText fields, four ImageViews, a head
 * bar and a commit TextView. The inflate overloads build the view tree and hand it to bind. Bind
 * looks up all ten ids in order and builds an instance only when every lookup succeeds, so no
 * field is null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPosterAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editArea;

  @NonNull
  public final EditText editDetailAddr;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final ImageView imgAreaCheck;

  @NonNull
  public final ImageView imgDetailAddrCheck;

  @NonNull
  public final ImageView imgNameCheck;

  @NonNull
  public final ImageView imgPhoneCheck;

  @NonNull
  public final TextView txtCommit;

  /**
   * Arguments are positional and the four EditText and four ImageView parameters share types, so a
   * swapped pair compiles but binds the wrong views.
   */
  private ActivityJobPosterAddrBinding(@NonNull LinearLayout rootView, @NonNull EditText editArea,
      @NonNull EditText editDetailAddr, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull IMHeadBar headBar, @NonNull ImageView imgAreaCheck,
      @NonNull ImageView imgDetailAddrCheck, @NonNull ImageView imgNameCheck,
      @NonNull ImageView imgPhoneCheck, @NonNull TextView txtCommit) {
    this.rootView = rootView;
    this.editArea = editArea;
    this.editDetailAddr = editDetailAddr;
    this.editName = editName;
    this.editPhone = editPhone;
    this.headBar = headBar;
    this.imgAreaCheck = imgAreaCheck;
    this.imgDetailAddrCheck = imgDetailAddrCheck;
    this.imgNameCheck = imgNameCheck;
    this.imgPhoneCheck = imgPhoneCheck;
    this.txtCommit = txtCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPosterAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPosterAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params based on the
    // parent. The addView then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_job_poster_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPosterAddrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup exits to the throw with id left at the failing view. For example, a layout
    // lacking R.id.img_name_check but holding every id before it leaves id there, and
    // R.id.img_phone_check and R.id.txt_commit are never tried.
    missingId: {
      id = R.id.edit_area;
      EditText editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.edit_detail_addr;
      EditText editDetailAddr = rootView.findViewById(id);
      if (editDetailAddr == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.img_area_check;
      ImageView imgAreaCheck = rootView.findViewById(id);
      if (imgAreaCheck == null) {
        break missingId;
      }

      id = R.id.img_detail_addr_check;
      ImageView imgDetailAddrCheck = rootView.findViewById(id);
      if (imgDetailAddrCheck == null) {
        break missingId;
      }

      id = R.id.img_name_check;
      ImageView imgNameCheck = rootView.findViewById(id);
      if (imgNameCheck == null) {
        break missingId;
      }

      id = R.id.img_phone_check;
      ImageView imgPhoneCheck = rootView.findViewById(id);
      if (imgPhoneCheck == null) {
        break missingId;
      }

      id = R.id.txt_commit;
      TextView txtCommit = rootView.findViewById(id);
      if (txtCommit == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException even
      // after all ten lookups succeed.
      return new ActivityJobPosterAddrBinding((LinearLayout) rootView, editArea, editDetailAddr,
          editName, editPhone, headBar, imgAreaCheck, imgDetailAddrCheck, imgNameCheck,
          imgPhoneCheck, txtCommit);
    }
    // getResourceName yields the full package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
