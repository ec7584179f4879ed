/*
 * Binds the two text views of the competitive list title layout, whose root is a LinearLayout, to
 * final fields. inflate creates the view and passes it to bind. bind looks up the main title and
 * then the secondary title, and throws a NullPointerException naming the first id it does not
 * find.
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
 * 描    述: 同行竞争榜标题
 */
public final class LayoutCompetitiveListTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTitleSec;

  private LayoutCompetitiveListTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleMain, @NonNull TextView tvTitleSec) {
    this.rootView = rootView;
    this.tvTitleMain = tvTitleMain;
    this.tvTitleSec = tvTitleSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root itself only when asked; parent must be non-null
   * if attachToParent is true.
   */
  @NonNull
  public static LayoutCompetitiveListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competitive_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveListTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_title_main is missing, id still holds its value when the block is left, so the message
    // names that view even when tv_title_sec is also absent.
    missingId: {
      id = R.id.tv_title_main;
      TextView tvTitleMain = rootView.findViewById(id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tv_title_sec;
      TextView tvTitleSec = rootView.findViewById(id);
      if (tvTitleSec == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new LayoutCompetitiveListTitleViewBinding((LinearLayout) rootView, tvTitleMain,
          tvTitleSec);
    }
    // The resource name turns the bare integer id into a readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
