/*
 * Binds the views of the layout_main_msg_top_bar layout to typed fields. It uses the same flow as
 * the other bindings: inflate creates the tree and passes the root to bind, or a caller binds an
 * existing tree directly. bind tries eight IDs in a fixed order, treats the root as a
 * LinearLayout, and throws NullPointerException naming the first ID it cannot find. Three fields
 * share the MsgTitleItemView type, and statusBar is typed as a plain View.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.MsgTitleItemView;

public final class LayoutMainMsgTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView giftBoxUnread;

  @NonNull
  public final ImageView ivSelectInject;

  /**
   * Not resolved by ID: it is the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout msgHomeTopBar;

  @NonNull
  public final SimpleDraweeView opBarRightBtn;

  /**
   * Typed as View, so any widget carrying status_bar satisfies the lookup; no narrower type is
   * checked.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final IMImageView tvCompanyQualification;

  @NonNull
  public final MsgTitleItemView utvMenu0;

  @NonNull
  public final MsgTitleItemView utvMenu1;

  @NonNull
  public final MsgTitleItemView utvMenu2;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private LayoutMainMsgTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView giftBoxUnread, @NonNull ImageView ivSelectInject,
      @NonNull LinearLayout msgHomeTopBar, @NonNull SimpleDraweeView opBarRightBtn,
      @NonNull View statusBar, @NonNull IMImageView tvCompanyQualification,
      @NonNull MsgTitleItemView utvMenu0, @NonNull MsgTitleItemView utvMenu1,
      @NonNull MsgTitleItemView utvMenu2) {
    this.rootView = rootView;
    this.giftBoxUnread = giftBoxUnread;
    this.ivSelectInject = ivSelectInject;
    this.msgHomeTopBar = msgHomeTopBar;
    this.opBarRightBtn = opBarRightBtn;
    this.statusBar = statusBar;
    this.tvCompanyQualification = tvCompanyQualification;
    this.utvMenu0 = utvMenu0;
    this.utvMenu1 = utvMenu1;
    this.utvMenu2 = utvMenu2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMsgTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMsgTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the layout's root rather than the parent; attaching, if
    // asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.layout_main_msg_top_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMsgTopBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.gift_box_unread;
      // The generic findViewById casts at the assignment, so a view with this ID but an unrelated
      // type throws ClassCastException instead of reaching the null check.
      IMImageView giftBoxUnread = rootView.findViewById(id);
      if (giftBoxUnread == null) {
        break missingId;
      }

      id = R.id.iv_select_inject;
      ImageView ivSelectInject = rootView.findViewById(id);
      if (ivSelectInject == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout; the two lookups above run
      // first and can report a missing view before this.
      LinearLayout msgHomeTopBar = (LinearLayout) rootView;

      id = R.id.op_bar_right_btn;
      SimpleDraweeView opBarRightBtn = rootView.findViewById(id);
      if (opBarRightBtn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_company_qualification;
      IMImageView tvCompanyQualification = rootView.findViewById(id);
      if (tvCompanyQualification == null) {
        break missingId;
      }

      id = R.id.utv_menu_0;
      // The three menu lookups run in index order, so if utv_menu_1 and utv_menu_2 are both
      // absent, only utv_menu_1 is reported.
      MsgTitleItemView utvMenu0 = rootView.findViewById(id);
      if (utvMenu0 == null) {
        break missingId;
      }

      id = R.id.utv_menu_1;
      MsgTitleItemView utvMenu1 = rootView.findViewById(id);
      if (utvMenu1 == null) {
        break missingId;
      }

      id = R.id.utv_menu_2;
      MsgTitleItemView utvMenu2 = rootView.findViewById(id);
      if (utvMenu2 == null) {
        break missingId;
      }

      return new LayoutMainMsgTopBarBinding((LinearLayout) rootView, giftBoxUnread, ivSelectInject,
          msgHomeTopBar, opBarRightBtn, statusBar, tvCompanyQualification, utvMenu0, utvMenu1,
          utvMenu2);
    }
    // Reached only through a break, with id naming the failed lookup; a successful bind returns
    // inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
