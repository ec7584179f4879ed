/*
 * Binds the quick handler item layout, whose LinearLayout root holds a response rate widget and
 * two text views, to typed fields. Inflation follows the same path as the other list item
 * bindings: the layout is inflated without attaching, optionally added to the parent, then passed
 * to bind. bind looks up the three child views in order and throws with the first missing ID.
 * layoutQuick is never looked up, so it can never be the view reported as missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.zpb.imchatquick.resprate.RespRateWidget;

public final class JobWorkbenchListQuickHandlerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RespRateWidget chatListRespRate;

  @NonNull
  public final TextView filterTitleTv;

  @NonNull
  public final TextView itemQuickTitleTv;

  /**
   * Same object as rootView, so changes made through either field affect the same layout.
   */
  @NonNull
  public final LinearLayout layoutQuick;

  private JobWorkbenchListQuickHandlerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RespRateWidget chatListRespRate, @NonNull TextView filterTitleTv,
      @NonNull TextView itemQuickTitleTv, @NonNull LinearLayout layoutQuick) {
    this.rootView = rootView;
    this.chatListRespRate = chatListRespRate;
    this.filterTitleTv = filterTitleTv;
    this.itemQuickTitleTv = itemQuickTitleTv;
    this.layoutQuick = layoutQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkbenchListQuickHandlerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkbenchListQuickHandlerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view itself; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.job_workbench_list_quick_handler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkbenchListQuickHandlerItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the throw below names the first of the three children that is
    // absent.
    int id;
    missingId: {
      id = R.id.chat_list_resp_rate;
      RespRateWidget chatListRespRate = rootView.findViewById(id);
      if (chatListRespRate == null) {
        break missingId;
      }

      id = R.id.filter_title_tv;
      TextView filterTitleTv = rootView.findViewById(id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.item_quick_title_tv;
      TextView itemQuickTitleTv = rootView.findViewById(id);
      if (itemQuickTitleTv == null) {
        break missingId;
      }

      // The root view itself serves as the quick layout.
      LinearLayout layoutQuick = (LinearLayout) rootView;

      // Both the root and layoutQuick rely on the same LinearLayout cast, so a root of any other
      // type fails with ClassCastException before either is stored.
      return new JobWorkbenchListQuickHandlerItemBinding((LinearLayout) rootView,
          chatListRespRate, filterTitleTv, itemQuickTitleTv, layoutQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
