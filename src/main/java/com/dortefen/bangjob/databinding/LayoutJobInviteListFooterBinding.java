/*
 * Binds the layout_job_invite_list_footer layout: a LinearLayout root with a ShapeTextView and a
 * TextView looked up by id. The inflate overloads create the tree and delegate to bind. bind
 * returns a binding only if both children are present, and otherwise throws a NullPointerException
 * naming the first id that is absent.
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

public final class LayoutJobInviteListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeTextView from the project's widget library, so the view with this id must be
   * that class or a subclass for the cast to succeed.
   */
  @NonNull
  public final ShapeTextView footerBtn;

  @NonNull
  public final TextView footerContentTv;

  private LayoutJobInviteListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView footerBtn, @NonNull TextView footerContentTv) {
    this.rootView = rootView;
    this.footerBtn = footerBtn;
    this.footerContentTv = footerContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobInviteListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobInviteListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_job_invite_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobInviteListFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.footer_btn;
      // findViewById searches the root and its descendants; a view with this id of another class
      // throws ClassCastException.
      ShapeTextView footerBtn = (ShapeTextView) rootView.findViewById(id);
      if (footerBtn == null) {
        break missingId;
      }

      id = R.id.footer_content_tv;
      TextView footerContentTv = (TextView) rootView.findViewById(id);
      if (footerContentTv == null) {
        break missingId;
      }

      return new LayoutJobInviteListFooterBinding((LinearLayout) rootView, footerBtn,
          footerContentTv);
    }
    // The name reported is that of the lookup that failed, since id is set just before each check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
