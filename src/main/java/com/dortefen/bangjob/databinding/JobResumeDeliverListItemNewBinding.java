/*
 * Holds typed references to the views of the job_resume_deliver_list_item_new layout, whose root
 * is a LinearLayout, so callers reach each child without repeated lookups. A caller either
 * inflates the layout through one of the inflate overloads, which end in bind, or hands an already
 * inflated root straight to bind. bind looks up twenty child views by id in a fixed order and
 * builds the object only once every one is found. The first absent id ends the lookup and surfaces
 * as a NullPointerException naming that id. All fields are final and set once, so a binding always
 * refers to the views of the single root it was built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

/**
 * Every public field is non-null after construction, because bind refuses to construct the binding
 * while any lookup returns null.
 */
public final class JobResumeDeliverListItemNewBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and returned by getRoot, whose LinearLayout return type
   * narrows the View declared by ViewBinding.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutTop;

  public final TextView layoutTopSplitNew;

  public final IMImageView resumeAuth;

  public final IMTextView resumeCall;

  public final IMTextView resumeDeliverInfoTv;

  public final IMTextView resumeFeedback;

  public final IMTextView resumeMsg;

  public final IMImageView resumeNewFlag;

  public final SimpleDraweeView resumeSourceIcon;

  public final LinearLayout resumeTargetLayout;

  public final IMTextView resumeTime;

  public final IMImageView resumeUnread;

  public final IMAutoBreakFixLineViewGroup tagResumeContainer;

  public final LinearLayout topNewLayout;

  public final SimpleDraweeView userIcon;

  public final IMTextView userJobTarget;

  public final IMTextView userJobWantTxt;

  public final IMTextView userName;

  public final IMImageView userSex;

  public final IMAutoBreakViewGroupSingleLine viewProfessional;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * relies on bind having rejected nulls.
   */
  private JobResumeDeliverListItemNewBinding(LinearLayout rootView, LinearLayout layoutTop,
      TextView layoutTopSplitNew, IMImageView resumeAuth, IMTextView resumeCall,
      IMTextView resumeDeliverInfoTv, IMTextView resumeFeedback, IMTextView resumeMsg,
      IMImageView resumeNewFlag, SimpleDraweeView resumeSourceIcon, LinearLayout resumeTargetLayout,
      IMTextView resumeTime, IMImageView resumeUnread, IMAutoBreakFixLineViewGroup tagResumeContainer,
      LinearLayout topNewLayout, SimpleDraweeView userIcon, IMTextView userJobTarget,
      IMTextView userJobWantTxt, IMTextView userName, IMImageView userSex,
      IMAutoBreakViewGroupSingleLine viewProfessional) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutTopSplitNew = layoutTopSplitNew;
    this.resumeAuth = resumeAuth;
    this.resumeCall = resumeCall;
    this.resumeDeliverInfoTv = resumeDeliverInfoTv;
    this.resumeFeedback = resumeFeedback;
    this.resumeMsg = resumeMsg;
    this.resumeNewFlag = resumeNewFlag;
    this.resumeSourceIcon = resumeSourceIcon;
    this.resumeTargetLayout = resumeTargetLayout;
    this.resumeTime = resumeTime;
    this.resumeUnread = resumeUnread;
    this.tagResumeContainer = tagResumeContainer;
    this.topNewLayout = topNewLayout;
    this.userIcon = userIcon;
    this.userJobTarget = userJobTarget;
    this.userJobWantTxt = userJobWantTxt;
    this.userName = userName;
    this.userSex = userSex;
    this.viewProfessional = viewProfessional;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * LayoutParams, and the root stays detached.
   */
  public static JobResumeDeliverListItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams for the root from
   * the parent while leaving the attach decision here. When attachToParent is true, parent must be
   * non-null because addView is called on it directly. The view is added before bind runs, so a
   * bind failure still leaves it in the parent.
   */
  public static JobResumeDeliverListItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_resume_deliver_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a LinearLayout; the cast at construction
   * throws ClassCastException otherwise, and that cast only happens after all twenty lookups
   * succeed. findViewById searches the root and its descendants, so the ids may sit at any depth.
   */
  public static JobResumeDeliverListItemNewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. If both
      // resume_time and user_name are absent, the message names resume_time, since the break
      // leaves id set to R.id.resume_time.
      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      id = R.id.layout_top_split_new;
      TextView layoutTopSplitNew = rootView.findViewById(id);
      if (layoutTopSplitNew == null) {
        break missingId;
      }
      id = R.id.resume_auth;
      IMImageView resumeAuth = rootView.findViewById(id);
      if (resumeAuth == null) {
        break missingId;
      }
      id = R.id.resume_call;
      IMTextView resumeCall = rootView.findViewById(id);
      if (resumeCall == null) {
        break missingId;
      }
      id = R.id.resume_deliver_info_tv;
      IMTextView resumeDeliverInfoTv = rootView.findViewById(id);
      if (resumeDeliverInfoTv == null) {
        break missingId;
      }
      id = R.id.resume_feedback;
      IMTextView resumeFeedback = rootView.findViewById(id);
      if (resumeFeedback == null) {
        break missingId;
      }
      id = R.id.resume_msg;
      IMTextView resumeMsg = rootView.findViewById(id);
      if (resumeMsg == null) {
        break missingId;
      }
      id = R.id.resume_new_flag;
      IMImageView resumeNewFlag = rootView.findViewById(id);
      if (resumeNewFlag == null) {
        break missingId;
      }
      id = R.id.resume_source_icon;
      SimpleDraweeView resumeSourceIcon = rootView.findViewById(id);
      if (resumeSourceIcon == null) {
        break missingId;
      }
      id = R.id.resume_target_layout;
      LinearLayout resumeTargetLayout = rootView.findViewById(id);
      if (resumeTargetLayout == null) {
        break missingId;
      }
      id = R.id.resume_time;
      IMTextView resumeTime = rootView.findViewById(id);
      if (resumeTime == null) {
        break missingId;
      }
      id = R.id.resume_unread;
      IMImageView resumeUnread = rootView.findViewById(id);
      if (resumeUnread == null) {
        break missingId;
      }
      id = R.id.tag_resume_container;
      IMAutoBreakFixLineViewGroup tagResumeContainer = rootView.findViewById(id);
      if (tagResumeContainer == null) {
        break missingId;
      }
      id = R.id.top_new_layout;
      LinearLayout topNewLayout = rootView.findViewById(id);
      if (topNewLayout == null) {
        break missingId;
      }
      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }
      id = R.id.user_job_target;
      IMTextView userJobTarget = rootView.findViewById(id);
      if (userJobTarget == null) {
        break missingId;
      }
      id = R.id.user_job_want_txt;
      IMTextView userJobWantTxt = rootView.findViewById(id);
      if (userJobWantTxt == null) {
        break missingId;
      }
      id = R.id.user_name;
      IMTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }
      id = R.id.view_professional;
      IMAutoBreakViewGroupSingleLine viewProfessional = rootView.findViewById(id);
      if (viewProfessional == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast here rather than
      // at entry.
      return new JobResumeDeliverListItemNewBinding((LinearLayout) rootView, layoutTop,
          layoutTopSplitNew, resumeAuth, resumeCall, resumeDeliverInfoTv, resumeFeedback, resumeMsg,
          resumeNewFlag, resumeSourceIcon, resumeTargetLayout, resumeTime, resumeUnread,
          tagResumeContainer, topNewLayout, userIcon, userJobTarget, userJobWantTxt, userName,
          userSex, viewProfessional);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing user_sex reads as ending in id/user_sex in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
