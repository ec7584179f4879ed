/*
 * Binds the views of the layout_job_poster_job layout to typed fields, so callers reach them
 * without calling findViewById themselves. A caller either uses an inflate overload, which creates
 * the tree and hands its root to bind, or passes an already inflated tree straight to bind. bind
 * resolves eight child views by ID and casts the root to RelativeLayout. It throws at the first
 * absent view, so any binding it returns has every field set to a non-null view from that one
 * tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class LayoutJobPosterJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ganjiIcon;

  @NonNull
  public final ImageView imgPosterQr;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutJobPosterJob;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtRequirement;

  @NonNull
  public final TextView txtSalary;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTreatment;

  /**
   * Private, so bind is the only place a binding is built; every field is final and set once here.
   */
  private LayoutJobPosterJobBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ganjiIcon, @NonNull ImageView imgPosterQr,
      @NonNull RelativeLayout layoutJobPosterJob, @NonNull TextView txtAddr,
      @NonNull TextView txtDesc, @NonNull TextView txtRequirement, @NonNull TextView txtSalary,
      @NonNull TextView txtTitle, @NonNull TextView txtTreatment) {
    this.rootView = rootView;
    this.ganjiIcon = ganjiIcon;
    this.imgPosterQr = imgPosterQr;
    this.layoutJobPosterJob = layoutJobPosterJob;
    this.txtAddr = txtAddr;
    this.txtDesc = txtDesc;
    this.txtRequirement = txtRequirement;
    this.txtSalary = txtSalary;
    this.txtTitle = txtTitle;
    this.txtTreatment = txtTreatment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobPosterJobBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the returned root detached, with no layout params taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobPosterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params. With true, inflate
    // would return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_job_poster_job, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobPosterJobBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ganji_icon;
      // findViewById also checks rootView itself and returns the first match in a depth-first
      // walk, so a repeated ID binds only the first view found.
      SimpleDraweeView ganjiIcon = rootView.findViewById(id);
      if (ganjiIcon == null) {
        break missingId;
      }

      id = R.id.img_poster_qr;
      ImageView imgPosterQr = rootView.findViewById(id);
      if (imgPosterQr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs after the
      // first two lookups, so an absent ganji_icon or img_poster_qr is reported before a wrong
      // root type.
      RelativeLayout layoutJobPosterJob = (RelativeLayout) rootView;

      id = R.id.txt_addr;
      TextView txtAddr = rootView.findViewById(id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_requirement;
      TextView txtRequirement = rootView.findViewById(id);
      if (txtRequirement == null) {
        break missingId;
      }

      id = R.id.txt_salary;
      TextView txtSalary = rootView.findViewById(id);
      if (txtSalary == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_treatment;
      TextView txtTreatment = rootView.findViewById(id);
      if (txtTreatment == null) {
        break missingId;
      }

      return new LayoutJobPosterJobBinding((RelativeLayout) rootView, ganjiIcon, imgPosterQr,
          layoutJobPosterJob, txtAddr, txtDesc, txtRequirement, txtSalary, txtTitle, txtTreatment);
    }
    // id still holds the last ID tried. For example, with both txt_desc and txt_title absent, the
    // loop stops at txt_desc and the message names it; getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
