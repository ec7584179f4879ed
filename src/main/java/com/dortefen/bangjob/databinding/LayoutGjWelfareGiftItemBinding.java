/*
 * Binds the welfare gift item layout: a LinearLayout root with a SimpleDraweeView header image and
 * three IMTextView fields. inflate creates the item and hands it to bind. bind checks the image
 * first and then the three texts. It builds the binding only when all four are present, and
 * otherwise throws NullPointerException with the missing id's name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 描    述: 单个福利item
 */
public final class LayoutGjWelfareGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fresco's SimpleDraweeView; loading an image into it is left to the caller.
   */
  @NonNull
  public final SimpleDraweeView imgBgHeader;

  /**
   * The text fields are typed as IMTextView, so the views with these ids must be that class or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IMTextView tvBaseMsgBtm;

  @NonNull
  public final IMTextView tvBaseMsgMid;

  @NonNull
  public final IMTextView tvUserName;

  private LayoutGjWelfareGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgBgHeader, @NonNull IMTextView tvBaseMsgBtm,
      @NonNull IMTextView tvBaseMsgMid, @NonNull IMTextView tvUserName) {
    this.rootView = rootView;
    this.imgBgHeader = imgBgHeader;
    this.tvBaseMsgBtm = tvBaseMsgBtm;
    this.tvBaseMsgMid = tvBaseMsgMid;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGjWelfareGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. When attachToParent is false, parent only
   * supplies layout params during inflation.
   */
  @NonNull
  public static LayoutGjWelfareGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gj_welfare_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGjWelfareGiftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as img_bg_header, tv_base_msg_btm, tv_base_msg_mid, tv_user_name, and the first
    // one missing is the one named in the error.
    missingId: {
      id = R.id.img_bg_header;
      SimpleDraweeView imgBgHeader = rootView.findViewById(id);
      if (imgBgHeader == null) {
        break missingId;
      }

      id = R.id.tv_base_msg_btm;
      IMTextView tvBaseMsgBtm = rootView.findViewById(id);
      if (tvBaseMsgBtm == null) {
        break missingId;
      }

      id = R.id.tv_base_msg_mid;
      IMTextView tvBaseMsgMid = rootView.findViewById(id);
      if (tvBaseMsgMid == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      IMTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast requires a LinearLayout root, matching
      // getRoot.
      return new LayoutGjWelfareGiftItemBinding((LinearLayout) rootView, imgBgHeader, tvBaseMsgBtm,
          tvBaseMsgMid, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
