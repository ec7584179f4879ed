/*
 * Binds a layout whose root is a CardView to its three text views: an IMTextView and two
 * TextViews. bind looks them up in order after inflate has created the tree. It returns an
 * instance only when all three exist; otherwise it throws with the name of the first missing ID.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlIntroExpItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IMTextView layoutExpContent;

  @NonNull
  public final TextView layoutExpTitle;

  @NonNull
  public final TextView tvExpBtmBtn;

  private CmCompDtlIntroExpItemBinding(@NonNull CardView rootView,
      @NonNull IMTextView layoutExpContent, @NonNull TextView layoutExpTitle,
      @NonNull TextView tvExpBtmBtn) {
    this.rootView = rootView;
    this.layoutExpContent = layoutExpContent;
    this.layoutExpTitle = layoutExpTitle;
    this.tvExpBtmBtn = tvExpBtmBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlIntroExpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlIntroExpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the CardView root comes back even when parent is given.
    // parent then only supplies layout params, and the root is attached below only on request.
    View root = inflater.inflate(R.layout.cm_comp_dtl_intro_exp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlIntroExpItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.layout_exp_content;
      IMTextView layoutExpContent = rootView.findViewById(id);
      if (layoutExpContent == null) {
        break missingId;
      }

      id = R.id.layout_exp_title;
      TextView layoutExpTitle = rootView.findViewById(id);
      if (layoutExpTitle == null) {
        break missingId;
      }

      id = R.id.tv_exp_btm_btn;
      TextView tvExpBtmBtn = rootView.findViewById(id);
      if (tvExpBtmBtn == null) {
        break missingId;
      }

      // The cast means bind accepts only the CardView root of this layout; passing an inner view
      // throws ClassCastException.
      return new CmCompDtlIntroExpItemBinding((CardView) rootView, layoutExpContent, layoutExpTitle,
          tvExpBtmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
