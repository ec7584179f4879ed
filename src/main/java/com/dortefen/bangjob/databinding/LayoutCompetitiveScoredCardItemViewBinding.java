/*
 * Wraps the scored card item layout: a LinearLayout root holding two text views, tvItemBtn and
 * tvItemTitle. Both inflate overloads inflate the layout and end in bind. bind finds tvItemBtn
 * first, then tvItemTitle, and returns a binding only when both exist; otherwise it throws
 * NullPointerException with the missing id's resource name.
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

/**
 * 描    述: 同行竞争列表 图  主 item
 */
public final class LayoutCompetitiveScoredCardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemBtn;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutCompetitiveScoredCardItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemBtn, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemBtn = tvItemBtn;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent, so the root gets no layout params from a parent
   * at inflation time and must be added to a container before it is shown.
   */
  @NonNull
  public static LayoutCompetitiveScoredCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static LayoutCompetitiveScoredCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competitive_scored_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveScoredCardItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id the error names; if both views are missing, the message names
    // tv_item_btn.
    missingId: {
      id = R.id.tv_item_btn;
      TextView tvItemBtn = rootView.findViewById(id);
      if (tvItemBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout, as the return type of getRoot requires.
      return new LayoutCompetitiveScoredCardItemViewBinding((LinearLayout) rootView, tvItemBtn,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
