/*
 * Gives typed access to the views of the job_job_manager_list_item layout, whose root must be a
 * LinearLayout. Inflating creates the layout and passes the root to bind. bind looks up twenty-one
 * children by id in a fixed order and builds the binding only if all are found; otherwise it
 * throws with the first missing id's name. The root itself is also stored as jobJobManangerItem,
 * so two fields refer to one view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding representing the job_job_manager_list_item.xml root layout file.
 */
public final class JobJobManagerListItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; jobJobManangerItem refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView arrow;
  @NonNull
  public final IMTextView btnSuper;
  @NonNull
  public final TextView isStartJobBtn;
  @NonNull
  public final IMTextView jobBrowse;
  /**
   * Assigned from the root in bind rather than found by id, so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout jobJobManangerItem;

  @NonNull
  public final IMTextView jobManagerSalary;
  @NonNull
  public final TextView jobManangerTip;
  @NonNull
  public final IMTextView jobManangerTipBtn;
  @NonNull
  public final IMTextView jobTitle;
  @NonNull
  public final LinearLayout layoutBtn;
  @NonNull
  public final LinearLayout layoutTip;
  @NonNull
  public final LinearLayout layoutTipClick;
  @NonNull
  public final SimpleDraweeView qwzIcon;
  @NonNull
  public final LinearLayout qwzItemBsList;
  @NonNull
  public final LinearLayout qwzLayout;
  @NonNull
  public final LinearLayout qwzStatusIconPic;
  @NonNull
  public final TextView qwzStatusText;
  @NonNull
  public final IMTextView resumeCount;
  @NonNull
  public final SimpleDraweeView wubaIcon;
  @NonNull
  public final LinearLayout wubaItemBsList;
  @NonNull
  public final IMTextView wubaItemStateTxt;
  @NonNull
  public final LinearLayout wubaLayout;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private JobJobManagerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull IMTextView btnSuper, @NonNull TextView isStartJobBtn, @NonNull IMTextView jobBrowse,
      @NonNull LinearLayout jobJobManangerItem, @NonNull IMTextView jobManagerSalary,
      @NonNull TextView jobManangerTip, @NonNull IMTextView jobManangerTipBtn,
      @NonNull IMTextView jobTitle, @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutTip,
      @NonNull LinearLayout layoutTipClick, @NonNull SimpleDraweeView qwzIcon,
      @NonNull LinearLayout qwzItemBsList, @NonNull LinearLayout qwzLayout,
      @NonNull LinearLayout qwzStatusIconPic, @NonNull TextView qwzStatusText,
      @NonNull IMTextView resumeCount, @NonNull SimpleDraweeView wubaIcon,
      @NonNull LinearLayout wubaItemBsList, @NonNull IMTextView wubaItemStateTxt,
      @NonNull LinearLayout wubaLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnSuper = btnSuper;
    this.isStartJobBtn = isStartJobBtn;
    this.jobBrowse = jobBrowse;
    this.jobJobManangerItem = jobJobManangerItem;
    this.jobManagerSalary = jobManagerSalary;
    this.jobManangerTip = jobManangerTip;
    this.jobManangerTipBtn = jobManangerTipBtn;
    this.jobTitle = jobTitle;
    this.layoutBtn = layoutBtn;
    this.layoutTip = layoutTip;
    this.layoutTipClick = layoutTipClick;
    this.qwzIcon = qwzIcon;
    this.qwzItemBsList = qwzItemBsList;
    this.qwzLayout = qwzLayout;
    this.qwzStatusIconPic = qwzStatusIconPic;
    this.qwzStatusText = qwzStatusText;
    this.resumeCount = resumeCount;
    this.wubaIcon = wubaIcon;
    this.wubaItemBsList = wubaItemBsList;
    this.wubaItemStateTxt = wubaItemStateTxt;
    this.wubaLayout = wubaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobJobManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobJobManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout params. When attachToParent is true,
    // addView attaches the root afterwards, and a null parent then throws NullPointerException.
    // Either way, bind receives the layout's own root.
    View root = inflater.inflate(R.layout.job_job_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobJobManagerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the missing id in it and skips the
    // later searches.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // The R.id names follow the layout's own id spelling, camelCase here and snake_case for
      // others. Renaming an id in the layout therefore means changing the constant used here too.
      id = R.id.btnSuper;
      IMTextView btnSuper = rootView.findViewById(id);
      if (btnSuper == null) {
        break missingId;
      }

      id = R.id.is_start_job_btn;
      TextView isStartJobBtn = rootView.findViewById(id);
      if (isStartJobBtn == null) {
        break missingId;
      }

      id = R.id.jobBrowse;
      IMTextView jobBrowse = rootView.findViewById(id);
      if (jobBrowse == null) {
        break missingId;
      }

      // This cast sits after the fourth lookup. With a root that is not a LinearLayout, a missing
      // arrow still yields the NullPointerException below. If arrow, btnSuper, is_start_job_btn
      // and jobBrowse are all found, this line throws ClassCastException instead.
      LinearLayout jobJobManangerItem = (LinearLayout) rootView;

      id = R.id.jobManagerSalary;
      IMTextView jobManagerSalary = rootView.findViewById(id);
      if (jobManagerSalary == null) {
        break missingId;
      }

      id = R.id.jobManangerTip;
      TextView jobManangerTip = rootView.findViewById(id);
      if (jobManangerTip == null) {
        break missingId;
      }

      id = R.id.jobManangerTipBtn;
      IMTextView jobManangerTipBtn = rootView.findViewById(id);
      if (jobManangerTipBtn == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      IMTextView jobTitle = rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layoutTipClick;
      LinearLayout layoutTipClick = rootView.findViewById(id);
      if (layoutTipClick == null) {
        break missingId;
      }

      // The qwz views are searched before resumeCount and the wuba views, so if both qwz_icon and
      // wubaIcon are missing, the message names qwz_icon.
      id = R.id.qwz_icon;
      SimpleDraweeView qwzIcon = rootView.findViewById(id);
      if (qwzIcon == null) {
        break missingId;
      }

      id = R.id.qwz_item_bs_list;
      LinearLayout qwzItemBsList = rootView.findViewById(id);
      if (qwzItemBsList == null) {
        break missingId;
      }

      id = R.id.qwz_layout;
      LinearLayout qwzLayout = rootView.findViewById(id);
      if (qwzLayout == null) {
        break missingId;
      }

      id = R.id.qwz_status_icon_pic;
      LinearLayout qwzStatusIconPic = rootView.findViewById(id);
      if (qwzStatusIconPic == null) {
        break missingId;
      }

      id = R.id.qwz_status_text;
      TextView qwzStatusText = rootView.findViewById(id);
      if (qwzStatusText == null) {
        break missingId;
      }

      id = R.id.resumeCount;
      IMTextView resumeCount = rootView.findViewById(id);
      if (resumeCount == null) {
        break missingId;
      }

      id = R.id.wubaIcon;
      SimpleDraweeView wubaIcon = rootView.findViewById(id);
      if (wubaIcon == null) {
        break missingId;
      }

      id = R.id.wuba_item_bs_list;
      LinearLayout wubaItemBsList = rootView.findViewById(id);
      if (wubaItemBsList == null) {
        break missingId;
      }

      id = R.id.wuba_item_state_txt;
      IMTextView wubaItemStateTxt = rootView.findViewById(id);
      if (wubaItemStateTxt == null) {
        break missingId;
      }

      id = R.id.wuba_layout;
      LinearLayout wubaLayout = rootView.findViewById(id);
      if (wubaLayout == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the root is cast again and passed both as rootView and
      // as jobJobManangerItem.
      return new JobJobManagerListItemBinding((LinearLayout) rootView, arrow, btnSuper,
          isStartJobBtn, jobBrowse, jobJobManangerItem, jobManagerSalary, jobManangerTip,
          jobManangerTipBtn, jobTitle, layoutBtn, layoutTip, layoutTipClick, qwzIcon, qwzItemBsList,
          qwzLayout, qwzStatusIconPic, qwzStatusText, resumeCount, wubaIcon, wubaItemBsList,
          wubaItemStateTxt, wubaLayout);
    }
    // Reached only by a break. The message carries the resource name of the id that was not found,
    // ending in arrow when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
