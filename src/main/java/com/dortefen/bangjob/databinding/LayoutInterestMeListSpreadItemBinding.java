/*
 * Binds the layout_interest_me_list_spread_item layout, whose root is a ConstraintLayout, to six
 * typed child fields, two of which are Guideline views. The inflate overloads create the tree and
 * call bind. bind looks up the six ids in field order, casts each result, and either constructs
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class LayoutInterestMeListSpreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  /**
   * Guideline views are looked up and required like any other child; a layout without this id
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final IMImageView setTopBtn;

  @NonNull
  public final ImageView setTopIcon;

  @NonNull
  public final TextView textTop;

  private LayoutInterestMeListSpreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull Guideline guideLineVLeft,
      @NonNull Guideline guideLineVRight, @NonNull IMImageView setTopBtn,
      @NonNull ImageView setTopIcon, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.descText = descText;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.setTopBtn = setTopBtn;
    this.setTopIcon = setTopIcon;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterestMeListSpreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterestMeListSpreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; only the addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_interest_me_list_spread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterestMeListSpreadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.guide_line_v_left;
      // The two Guideline lookups use distinct ids. Passing them to the constructor in the wrong
      // order would compile, since both parameters share a type.
      Guideline guideLineVLeft = (Guideline) rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = (Guideline) rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.set_top_btn;
      // An IMImageView is required here, while setTopIcon below is a plain ImageView. A view of
      // the wrong class under either id fails its cast with ClassCastException.
      IMImageView setTopBtn = (IMImageView) rootView.findViewById(id);
      if (setTopBtn == null) {
        break missingId;
      }

      id = R.id.set_top_icon;
      ImageView setTopIcon = (ImageView) rootView.findViewById(id);
      if (setTopIcon == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = (TextView) rootView.findViewById(id);
      if (textTop == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a ConstraintLayout, matching the return
      // type of getRoot.
      return new LayoutInterestMeListSpreadItemBinding((ConstraintLayout) rootView, descText,
          guideLineVLeft, guideLineVRight, setTopBtn, setTopIcon, textTop);
    }
    // id is left at the last value assigned before the break. For example, if set_top_btn is
    // absent, the message names set_top_btn, and set_top_icon and text_top are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
