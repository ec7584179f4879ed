/*
 * Wraps the fragment_ai_reply_detail layout, whose root is a LinearLayout, in a holder that
 * exposes nine required child views as final fields. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or call bind on a tree they already
 * have. bind searches the root's subtree for each ID in a fixed order and builds the holder only
 * when all nine are found. Otherwise it throws a NullPointerException naming the first ID that was
 * missing. The holder keeps no other state.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentAiReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aiReplySettingBtnDefault;

  @NonNull
  public final LinearLayout aiReplySettingLayoutDefault;

  @NonNull
  public final LinearLayout aiReplySettingLayoutNoJob;

  @NonNull
  public final RecyclerView aiReplySettingLvReply;

  @NonNull
  public final Button headBarLeftButton;

  @NonNull
  public final RelativeLayout headBarTitleLayout;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final IMTextView txtNoneData;

  @NonNull
  public final IMTextView txtTitle;

  /**
   * Private, so a holder can only come from bind, which has already found each argument.
   */
  private FragmentAiReplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button aiReplySettingBtnDefault,
      @NonNull LinearLayout aiReplySettingLayoutDefault,
      @NonNull LinearLayout aiReplySettingLayoutNoJob,
      @NonNull RecyclerView aiReplySettingLvReply, @NonNull Button headBarLeftButton,
      @NonNull RelativeLayout headBarTitleLayout, @NonNull FrameLayout layoutLoading,
      @NonNull IMTextView txtNoneData, @NonNull IMTextView txtTitle) {
    this.rootView = rootView;
    this.aiReplySettingBtnDefault = aiReplySettingBtnDefault;
    this.aiReplySettingLayoutDefault = aiReplySettingLayoutDefault;
    this.aiReplySettingLayoutNoJob = aiReplySettingLayoutNoJob;
    this.aiReplySettingLvReply = aiReplySettingLvReply;
    this.headBarLeftButton = headBarLeftButton;
    this.headBarTitleLayout = headBarTitleLayout;
    this.layoutLoading = layoutLoading;
    this.txtNoneData = txtNoneData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the parent only supplies layout params and
    // the view is added explicitly afterwards. Passing a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, and a break jumps past the return with id still holding
    // the ID just searched. For example, if txt_none_data is absent, the seven earlier lookups
    // succeed, id is left at R.id.txt_none_data, and txt_title is never searched.
    missingId: {
      id = R.id.ai_reply_setting_btn_default;
      Button aiReplySettingBtnDefault = rootView.findViewById(id);
      if (aiReplySettingBtnDefault == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_layout_default;
      LinearLayout aiReplySettingLayoutDefault = rootView.findViewById(id);
      if (aiReplySettingLayoutDefault == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_layout_no_job;
      LinearLayout aiReplySettingLayoutNoJob = rootView.findViewById(id);
      if (aiReplySettingLayoutNoJob == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_lv_reply;
      RecyclerView aiReplySettingLvReply = rootView.findViewById(id);
      if (aiReplySettingLvReply == null) {
        break missingId;
      }

      id = R.id.head_bar_left_button;
      Button headBarLeftButton = rootView.findViewById(id);
      if (headBarLeftButton == null) {
        break missingId;
      }

      id = R.id.head_bar_title_layout;
      RelativeLayout headBarTitleLayout = rootView.findViewById(id);
      if (headBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.txt_none_data;
      IMTextView txtNoneData = rootView.findViewById(id);
      if (txtNoneData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      IMTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all the children exist.
      return new FragmentAiReplyDetailBinding((LinearLayout) rootView, aiReplySettingBtnDefault,
          aiReplySettingLayoutDefault, aiReplySettingLayoutNoJob, aiReplySettingLvReply,
          headBarLeftButton, headBarTitleLayout, layoutLoading, txtNoneData, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
