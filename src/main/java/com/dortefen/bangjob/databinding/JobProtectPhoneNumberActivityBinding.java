/*
 * Inflates or wraps the job_protect_phone_number_activity layout and keeps typed references to its
 * RelativeLayout root and eleven child views, so callers reach each view through a final field
 * instead of searching the tree. Both inflate overloads end in bind, which is the only caller of
 * the private constructor. bind either finds every required view or throws, so a returned instance
 * never holds a null reference.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobProtectPhoneNumberActivityBinding implements ViewBinding {
  /**
   * The root is the same view object that was passed to bind, kept as a RelativeLayout so getRoot
   * can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView addPhoneNumber;

  @NonNull
  public final IMTextView newTipsDown;

  @NonNull
  public final LinearLayout noPhoneNumberLayout;

  @NonNull
  public final IMTextView noPhoneTipsUp;

  @NonNull
  public final LinearLayout phoneListBorderLl;

  @NonNull
  public final IMHeadBar phoneNumActivityHeader;

  @NonNull
  public final IMTextView phoneNumAddedTip;

  @NonNull
  public final IMListView phoneNumList;

  @NonNull
  public final IMTextView phoneNumMostTip;

  @NonNull
  public final LinearLayout phoneProtectBorderSetLl;

  @NonNull
  public final IMImageView phoneProtectSetIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private JobProtectPhoneNumberActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView addPhoneNumber, @NonNull IMTextView newTipsDown,
      @NonNull LinearLayout noPhoneNumberLayout, @NonNull IMTextView noPhoneTipsUp,
      @NonNull LinearLayout phoneListBorderLl, @NonNull IMHeadBar phoneNumActivityHeader,
      @NonNull IMTextView phoneNumAddedTip, @NonNull IMListView phoneNumList,
      @NonNull IMTextView phoneNumMostTip, @NonNull LinearLayout phoneProtectBorderSetLl,
      @NonNull IMImageView phoneProtectSetIv) {
    this.rootView = rootView;
    this.addPhoneNumber = addPhoneNumber;
    this.newTipsDown = newTipsDown;
    this.noPhoneNumberLayout = noPhoneNumberLayout;
    this.noPhoneTipsUp = noPhoneTipsUp;
    this.phoneListBorderLl = phoneListBorderLl;
    this.phoneNumActivityHeader = phoneNumActivityHeader;
    this.phoneNumAddedTip = phoneNumAddedTip;
    this.phoneNumList = phoneNumList;
    this.phoneNumMostTip = phoneNumMostTip;
    this.phoneProtectBorderSetLl = phoneProtectBorderSetLl;
    this.phoneProtectSetIv = phoneProtectSetIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static JobProtectPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobProtectPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below, because with attachment
    // LayoutInflater returns the parent rather than the inflated layout, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.job_protect_phone_number_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobProtectPhoneNumberActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      // The ID is stored before each lookup so that, after a break, id names the view that was not
      // found. For example, if new_tips_down is absent, add_phone_number is found, id becomes
      // R.id.new_tips_down, the lookup returns null and the exception below names new_tips_down.
      id = R.id.add_phone_number;
      IMTextView addPhoneNumber = rootView.findViewById(id);
      if (addPhoneNumber == null) {
        break missingId;
      }

      id = R.id.new_tips_down;
      IMTextView newTipsDown = rootView.findViewById(id);
      if (newTipsDown == null) {
        break missingId;
      }

      id = R.id.no_phone_number_layout;
      LinearLayout noPhoneNumberLayout = rootView.findViewById(id);
      if (noPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.no_phone_tips_up;
      IMTextView noPhoneTipsUp = rootView.findViewById(id);
      if (noPhoneTipsUp == null) {
        break missingId;
      }

      id = R.id.phone_list_border_ll;
      LinearLayout phoneListBorderLl = rootView.findViewById(id);
      if (phoneListBorderLl == null) {
        break missingId;
      }

      id = R.id.phone_num_activity_header;
      IMHeadBar phoneNumActivityHeader = rootView.findViewById(id);
      if (phoneNumActivityHeader == null) {
        break missingId;
      }

      id = R.id.phone_num_added_tip;
      IMTextView phoneNumAddedTip = rootView.findViewById(id);
      if (phoneNumAddedTip == null) {
        break missingId;
      }

      id = R.id.phone_num_list;
      IMListView phoneNumList = rootView.findViewById(id);
      if (phoneNumList == null) {
        break missingId;
      }

      id = R.id.phone_num_most_tip;
      IMTextView phoneNumMostTip = rootView.findViewById(id);
      if (phoneNumMostTip == null) {
        break missingId;
      }

      id = R.id.phone_protect_border_set_ll;
      LinearLayout phoneProtectBorderSetLl = rootView.findViewById(id);
      if (phoneProtectBorderSetLl == null) {
        break missingId;
      }

      id = R.id.phone_protect_set_iv;
      IMImageView phoneProtectSetIv = rootView.findViewById(id);
      if (phoneProtectSetIv == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; a root of any other type makes bind
      // fail with ClassCastException even though every child was found.
      return new JobProtectPhoneNumberActivityBinding((RelativeLayout) rootView, addPhoneNumber,
          newTipsDown, noPhoneNumberLayout, noPhoneTipsUp, phoneListBorderLl, phoneNumActivityHeader,
          phoneNumAddedTip, phoneNumList, phoneNumMostTip, phoneProtectBorderSetLl, phoneProtectSetIv);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name ending in, say, id/phone_num_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
