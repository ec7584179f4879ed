/*
 * Binds the dialog_genius_strategy layout to typed view references. inflate builds the view tree
 * and always passes it to bind, which looks up thirteen child views by id under the root and
 * passes them to the private constructor. The constructor stores them in final fields that callers
 * read directly. Binding either returns an instance with every view present or throws a
 * NullPointerException naming the first id not found. The root itself must be a RelativeLayout,
 * because bind casts it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMCustomFlowLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGeniusStrategyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMCustomFlowLayout flTab1;

  @NonNull
  public final IMCustomFlowLayout flTab2;

  @NonNull
  public final IMImageView ivBtnOneCommunication;

  @NonNull
  public final IMImageView ivClose;

  /**
   * This is Fresco's SimpleDraweeView, unlike the other image fields, which are IMImageView.
   */
  @NonNull
  public final SimpleDraweeView ivHeadIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This field is typed as LinearLayout, the same as llContent. findViewById's generic result is
   * cast to that type, so a view of another class under rl_content throws ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final IMTextView tvActive;

  @NonNull
  public final IMTextView tvBrowse;

  @NonNull
  public final IMTextView tvDelivery;

  @NonNull
  public final IMTextView tvDescription;

  @NonNull
  public final IMTextView tvInfo;

  @NonNull
  public final IMTextView tvUsername;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private DialogGeniusStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull IMCustomFlowLayout flTab1, @NonNull IMCustomFlowLayout flTab2,
      @NonNull IMImageView ivBtnOneCommunication, @NonNull IMImageView ivClose,
      @NonNull SimpleDraweeView ivHeadIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rlContent, @NonNull IMTextView tvActive, @NonNull IMTextView tvBrowse,
      @NonNull IMTextView tvDelivery, @NonNull IMTextView tvDescription, @NonNull IMTextView tvInfo,
      @NonNull IMTextView tvUsername) {
    this.rootView = rootView;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.ivBtnOneCommunication = ivBtnOneCommunication;
    this.ivClose = ivClose;
    this.ivHeadIcon = ivHeadIcon;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvActive = tvActive;
    this.tvBrowse = tvBrowse;
    this.tvDelivery = tvDelivery;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens below only when asked, and bind then runs on
    // the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_genius_strategy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, and lookups run in field order. If both iv_close and
    // tv_info are missing, the break happens at iv_close and the message names iv_close.
    missingId: {
      id = R.id.fl_tab1;
      IMCustomFlowLayout flTab1 = rootView.findViewById(id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab2;
      IMCustomFlowLayout flTab2 = rootView.findViewById(id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.iv_btn_one_communication;
      IMImageView ivBtnOneCommunication = rootView.findViewById(id);
      if (ivBtnOneCommunication == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IMImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      SimpleDraweeView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_active;
      IMTextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      IMTextView tvBrowse = rootView.findViewById(id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      IMTextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_description;
      IMTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      IMTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      IMTextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed. If the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view error.
      return new DialogGeniusStrategyBinding((RelativeLayout) rootView, flTab1, flTab2,
          ivBtnOneCommunication, ivClose, ivHeadIcon, llContent, rlContent, tvActive, tvBrowse,
          tvDelivery, tvDescription, tvInfo, tvUsername);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
