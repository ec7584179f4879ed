/*
 * Gives typed, final access to the views of one LinearLayout-rooted layout. The layout holds two
 * parallel groups of controls, one whose fields are prefixed aiEnquireSetting and one prefixed
 * aiReplySetting, plus a head bar. Both inflate overloads inflate the layout and hand its root to
 * bind, and bind may also be called on an existing root. bind resolves all nineteen child views in
 * field order. It then either calls the private constructor or throws with the name of the first
 * id it could not find. The class sets no text, listeners or visibility; callers do all of that
 * through the fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAiReplySettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field starts the aiEnquireSetting group. Each of its nine suffixes, from ImgIcon to
   * ViewSplit, has a same-named field in the aiReplySetting group below.
   */
  @NonNull
  public final IMImageView aiEnquireSettingImgIcon;

  @NonNull
  public final IMImageView aiEnquireSettingImgSwitch;

  @NonNull
  public final FrameLayout aiEnquireSettingLayoutNum;

  @NonNull
  public final RelativeLayout aiEnquireSettingLayoutState;

  @NonNull
  public final IMTextView aiEnquireSettingTxtNum;

  @NonNull
  public final IMTextView aiEnquireSettingTxtNumDesc;

  @NonNull
  public final IMTextView aiEnquireSettingTxtState;

  @NonNull
  public final IMTextView aiEnquireSettingTxtStateDsc;

  /**
   * Declared as plain View, so bind accepts a view of any type under this id. For this field, only
   * a missing id can stop bind, never a type mismatch.
   */
  @NonNull
  public final View aiEnquireSettingViewSplit;

  /**
   * This is the only head bar; the aiEnquireSetting group has no header field of its own.
   */
  @NonNull
  public final IMHeadBar aiReplySettingHeadBar;

  @NonNull
  public final IMImageView aiReplySettingImgIcon;

  @NonNull
  public final IMImageView aiReplySettingImgSwitch;

  @NonNull
  public final FrameLayout aiReplySettingLayoutNum;

  @NonNull
  public final RelativeLayout aiReplySettingLayoutState;

  @NonNull
  public final IMTextView aiReplySettingTxtNum;

  @NonNull
  public final IMTextView aiReplySettingTxtNumDesc;

  @NonNull
  public final IMTextView aiReplySettingTxtState;

  @NonNull
  public final IMTextView aiReplySettingTxtStateDsc;

  @NonNull
  public final View aiReplySettingViewSplit;

  /**
   * Only bind calls this constructor. Argument order must match bind's return statement. Several
   * neighbouring parameters share a type, such as the two IMImageViews of each group, so a swapped
   * pair would compile without error.
   */
  private ActivityAiReplySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView aiEnquireSettingImgIcon,
      @NonNull IMImageView aiEnquireSettingImgSwitch,
      @NonNull FrameLayout aiEnquireSettingLayoutNum,
      @NonNull RelativeLayout aiEnquireSettingLayoutState,
      @NonNull IMTextView aiEnquireSettingTxtNum,
      @NonNull IMTextView aiEnquireSettingTxtNumDesc,
      @NonNull IMTextView aiEnquireSettingTxtState,
      @NonNull IMTextView aiEnquireSettingTxtStateDsc, @NonNull View aiEnquireSettingViewSplit,
      @NonNull IMHeadBar aiReplySettingHeadBar, @NonNull IMImageView aiReplySettingImgIcon,
      @NonNull IMImageView aiReplySettingImgSwitch, @NonNull FrameLayout aiReplySettingLayoutNum,
      @NonNull RelativeLayout aiReplySettingLayoutState, @NonNull IMTextView aiReplySettingTxtNum,
      @NonNull IMTextView aiReplySettingTxtNumDesc, @NonNull IMTextView aiReplySettingTxtState,
      @NonNull IMTextView aiReplySettingTxtStateDsc, @NonNull View aiReplySettingViewSplit) {
    this.rootView = rootView;
    this.aiEnquireSettingImgIcon = aiEnquireSettingImgIcon;
    this.aiEnquireSettingImgSwitch = aiEnquireSettingImgSwitch;
    this.aiEnquireSettingLayoutNum = aiEnquireSettingLayoutNum;
    this.aiEnquireSettingLayoutState = aiEnquireSettingLayoutState;
    this.aiEnquireSettingTxtNum = aiEnquireSettingTxtNum;
    this.aiEnquireSettingTxtNumDesc = aiEnquireSettingTxtNumDesc;
    this.aiEnquireSettingTxtState = aiEnquireSettingTxtState;
    this.aiEnquireSettingTxtStateDsc = aiEnquireSettingTxtStateDsc;
    this.aiEnquireSettingViewSplit = aiEnquireSettingViewSplit;
    this.aiReplySettingHeadBar = aiReplySettingHeadBar;
    this.aiReplySettingImgIcon = aiReplySettingImgIcon;
    this.aiReplySettingImgSwitch = aiReplySettingImgSwitch;
    this.aiReplySettingLayoutNum = aiReplySettingLayoutNum;
    this.aiReplySettingLayoutState = aiReplySettingLayoutState;
    this.aiReplySettingTxtNum = aiReplySettingTxtNum;
    this.aiReplySettingTxtNumDesc = aiReplySettingTxtNumDesc;
    this.aiReplySettingTxtState = aiReplySettingTxtState;
    this.aiReplySettingTxtStateDsc = aiReplySettingTxtStateDsc;
    this.aiReplySettingViewSplit = aiReplySettingViewSplit;
  }

  /**
   * Returns the root exactly as bind received it, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to produce layout params
   * and do not apply.
   */
  @NonNull
  public static ActivityAiReplySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiReplySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, instead of parent. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_ai_reply_setting_layout, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout and contains all nineteen ids in its subtree or on
   * itself. On success it returns a fresh instance; otherwise it throws before any instance
   * exists.
   */
  @NonNull
  public static ActivityAiReplySettingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing ends the search with its id.
    int id;
    missingId: {
      // The enquire views are looked up before the head bar and the reply views. If an enquire
      // view and a reply view are both absent, the message names the enquire id.
      id = R.id.ai_enquire_setting_img_icon;
      IMImageView aiEnquireSettingImgIcon = rootView.findViewById(id);
      if (aiEnquireSettingImgIcon == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_img_switch;
      IMImageView aiEnquireSettingImgSwitch = rootView.findViewById(id);
      if (aiEnquireSettingImgSwitch == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_layout_num;
      FrameLayout aiEnquireSettingLayoutNum = rootView.findViewById(id);
      if (aiEnquireSettingLayoutNum == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_layout_state;
      RelativeLayout aiEnquireSettingLayoutState = rootView.findViewById(id);
      if (aiEnquireSettingLayoutState == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_txt_num;
      IMTextView aiEnquireSettingTxtNum = rootView.findViewById(id);
      if (aiEnquireSettingTxtNum == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_txt_num_desc;
      IMTextView aiEnquireSettingTxtNumDesc = rootView.findViewById(id);
      if (aiEnquireSettingTxtNumDesc == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_txt_state;
      IMTextView aiEnquireSettingTxtState = rootView.findViewById(id);
      if (aiEnquireSettingTxtState == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_txt_state_dsc;
      IMTextView aiEnquireSettingTxtStateDsc = rootView.findViewById(id);
      if (aiEnquireSettingTxtStateDsc == null) {
        break missingId;
      }

      id = R.id.ai_enquire_setting_view_split;
      View aiEnquireSettingViewSplit = rootView.findViewById(id);
      if (aiEnquireSettingViewSplit == null) {
        break missingId;
      }

      // The head bar sits between the two groups in lookup order. If it is missing, all nine
      // enquire views have already been found.
      id = R.id.ai_reply_setting_head_bar;
      IMHeadBar aiReplySettingHeadBar = rootView.findViewById(id);
      if (aiReplySettingHeadBar == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_img_icon;
      IMImageView aiReplySettingImgIcon = rootView.findViewById(id);
      if (aiReplySettingImgIcon == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_img_switch;
      IMImageView aiReplySettingImgSwitch = rootView.findViewById(id);
      if (aiReplySettingImgSwitch == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_layout_num;
      FrameLayout aiReplySettingLayoutNum = rootView.findViewById(id);
      if (aiReplySettingLayoutNum == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_layout_state;
      RelativeLayout aiReplySettingLayoutState = rootView.findViewById(id);
      if (aiReplySettingLayoutState == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_txt_num;
      IMTextView aiReplySettingTxtNum = rootView.findViewById(id);
      if (aiReplySettingTxtNum == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_txt_num_desc;
      IMTextView aiReplySettingTxtNumDesc = rootView.findViewById(id);
      if (aiReplySettingTxtNumDesc == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_txt_state;
      IMTextView aiReplySettingTxtState = rootView.findViewById(id);
      if (aiReplySettingTxtState == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_txt_state_dsc;
      IMTextView aiReplySettingTxtStateDsc = rootView.findViewById(id);
      if (aiReplySettingTxtStateDsc == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_view_split;
      View aiReplySettingViewSplit = rootView.findViewById(id);
      if (aiReplySettingViewSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityAiReplySettingLayoutBinding((LinearLayout) rootView,
          aiEnquireSettingImgIcon, aiEnquireSettingImgSwitch, aiEnquireSettingLayoutNum,
          aiEnquireSettingLayoutState, aiEnquireSettingTxtNum, aiEnquireSettingTxtNumDesc,
          aiEnquireSettingTxtState, aiEnquireSettingTxtStateDsc, aiEnquireSettingViewSplit,
          aiReplySettingHeadBar, aiReplySettingImgIcon, aiReplySettingImgSwitch,
          aiReplySettingLayoutNum, aiReplySettingLayoutState, aiReplySettingTxtNum,
          aiReplySettingTxtNumDesc, aiReplySettingTxtState, aiReplySettingTxtStateDsc,
          aiReplySettingViewSplit);
    }
    // id still holds the id whose lookup returned null. Its full resource name, ending in id/
    // followed by the entry name, goes into the exception message, so the failing view can be told
    // apart from the other eighteen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
