/*
 * Binds the cm_comp_dtl_tag_cell_item_view layout, a LinearLayout root holding one TextView found
 * by the tag_cell_item_content ID. inflate loads the layout and passes the root to bind, which
 * performs that single lookup before building the holder. If the text view is absent, bind throws
 * NullPointerException with its resource name. Callers set the cell text through the public field
 * and add getRoot to a container.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlTagCellItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child the binding exposes. Other views inside the root, if any, must be found
   * by the caller directly.
   */
  @NonNull
  public final TextView tagCellItemContent;

  private CmCompDtlTagCellItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagCellItemContent) {
    this.rootView = rootView;
    this.tagCellItemContent = tagCellItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlTagCellItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlTagCellItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the layout params, and the addView below
    // attaches the root only when requested.
    View root = inflater.inflate(R.layout.cm_comp_dtl_tag_cell_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTagCellItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here leaves id as tag_cell_item_content, so that is the only
    // name the error can report.
    missingId: {
      id = R.id.tag_cell_item_content;
      TextView tagCellItemContent = rootView.findViewById(id);
      if (tagCellItemContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException even though
      // the text child was found.
      return new CmCompDtlTagCellItemViewBinding((LinearLayout) rootView, tagCellItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
