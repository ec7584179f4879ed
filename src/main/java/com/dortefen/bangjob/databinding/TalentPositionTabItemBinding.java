/*
 * Binds the talent_position_tab_item layout, a LinearLayout root with a ShapeTextView and a plain
 * TextView, so callers use typed fields instead of their own lookups. Both inflate paths end in
 * bind. bind checks each child in order and throws a NullPointerException naming the first absent
 * ID.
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
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class TalentPositionTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tabItemPausedText;

  @NonNull
  public final TextView tabItemText;

  private TalentPositionTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tabItemPausedText, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemPausedText = tabItemPausedText;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentPositionTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalentPositionTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached only through
    // the addView call below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.talent_position_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalentPositionTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out of the block with id still naming
    // that view. For example, id is R.id.tab_item_paused_text when that view is the first one
    // absent.
    missingId: {
      id = R.id.tab_item_paused_text;
      ShapeTextView tabItemPausedText = rootView.findViewById(id);
      if (tabItemPausedText == null) {
        break missingId;
      }

      id = R.id.tab_item_text;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout.
      return new TalentPositionTabItemBinding((LinearLayout) rootView, tabItemPausedText,
          tabItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
