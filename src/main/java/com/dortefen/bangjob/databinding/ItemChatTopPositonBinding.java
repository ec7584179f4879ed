/*
 * Binds the item_chat_top_positon layout to typed fields for its icons, text views and nested
 * layouts. inflate creates the tree and delegates to bind, which looks up children in a fixed
 * order. bind builds the binding only when every looked-up id is present. The rvPositionRoot field
 * is not looked up: it is the root itself, so rvPositionRoot and getRoot hold the same
 * RelativeLayout object. A missing child makes bind throw with that child's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemChatTopPositonBinding implements ViewBinding {
  /**
   * This is the same object as rvPositionRoot; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivRlPositionArrow;

  @NonNull
  public final LinearLayout llPositionDesc;

  @NonNull
  public final RelativeLayout rlPositionInfo;

  /**
   * Filled from the root cast rather than a lookup, so it cannot be missing and is never named in
   * the exception.
   */
  @NonNull
  public final RelativeLayout rvPositionRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPositionAbnormal;

  @NonNull
  public final TextView tvPositionName;

  private ItemChatTopPositonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivExperience, @NonNull ImageView ivIncome,
      @NonNull ImageView ivRlPositionArrow, @NonNull LinearLayout llPositionDesc,
      @NonNull RelativeLayout rlPositionInfo, @NonNull RelativeLayout rvPositionRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvExperience, @NonNull TextView tvIncome,
      @NonNull TextView tvPositionAbnormal, @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivExperience = ivExperience;
    this.ivIncome = ivIncome;
    this.ivRlPositionArrow = ivRlPositionArrow;
    this.llPositionDesc = llPositionDesc;
    this.rlPositionInfo = rlPositionInfo;
    this.rvPositionRoot = rvPositionRoot;
    this.tvAddress = tvAddress;
    this.tvExperience = tvExperience;
    this.tvIncome = tvIncome;
    this.tvPositionAbnormal = tvPositionAbnormal;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTopPositonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTopPositonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures root is the inflated RelativeLayout, which bind relies on for
    // both getRoot and rvPositionRoot; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_chat_top_positon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTopPositonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Eleven ids are checked in this block; for example, if iv_income and tv_position_name are
    // both absent, the exception names iv_income because it is checked third.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = rootView.findViewById(id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.iv_income;
      ImageView ivIncome = rootView.findViewById(id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.iv_rl_position_arrow;
      ImageView ivRlPositionArrow = rootView.findViewById(id);
      if (ivRlPositionArrow == null) {
        break missingId;
      }

      id = R.id.ll_position_desc;
      LinearLayout llPositionDesc = rootView.findViewById(id);
      if (llPositionDesc == null) {
        break missingId;
      }

      id = R.id.rl_position_info;
      RelativeLayout rlPositionInfo = rootView.findViewById(id);
      if (rlPositionInfo == null) {
        break missingId;
      }

      // The root view doubles as rvPositionRoot.
      RelativeLayout rvPositionRoot = (RelativeLayout) rootView;

      // id is not reassigned for rvPositionRoot, so that cast does not change which name a later
      // failure reports; a root that is not a RelativeLayout throws a ClassCastException at that
      // cast, before tv_address is checked.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_position_abnormal;
      TextView tvPositionAbnormal = rootView.findViewById(id);
      if (tvPositionAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already held as
      // rvPositionRoot.
      return new ItemChatTopPositonBinding((RelativeLayout) rootView, ivAddress, ivExperience,
          ivIncome, ivRlPositionArrow, llPositionDesc, rlPositionInfo, rvPositionRoot, tvAddress,
          tvExperience, tvIncome, tvPositionAbnormal, tvPositionName);
    }
    // This line is reached only through a break, so id holds one of the eleven looked-up ids,
    // never a value for the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
