/*
 * Binds the dialog_operation_vidoe_player layout, a RelativeLayout root holding a video view,
 * three IMImageViews and two plain views, to typed references. inflate builds the view tree and
 * hands it to bind; bind looks up each view by id and then calls the private constructor. Every
 * reference is final and set once, so a binding always points at the views of a single tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMCustomerVideoView;
import com.dortefen.bangjob.R;

public final class DialogOperationVidoePlayerBinding implements ViewBinding {
  /**
   * The layout's top view, typed as RelativeLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View animatorView;

  @NonNull
  public final IMImageView closeView;

  @NonNull
  public final View preview;

  @NonNull
  public final IMImageView tipImageView;

  @NonNull
  public final IMCustomerVideoView videoView;

  @NonNull
  public final IMImageView voiceView;

  private DialogOperationVidoePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull View animatorView, @NonNull IMImageView closeView, @NonNull View preview,
      @NonNull IMImageView tipImageView, @NonNull IMCustomerVideoView videoView,
      @NonNull IMImageView voiceView) {
    this.rootView = rootView;
    this.animatorView = animatorView;
    this.closeView = closeView;
    this.preview = preview;
    this.tipImageView = tipImageView;
    this.videoView = videoView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationVidoePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new tree is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationVidoePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_operation_vidoe_player, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationVidoePlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each lookup leaves this block on its first null, so when several views are absent only the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.animator_view;
      View animatorView = rootView.findViewById(id);
      if (animatorView == null) {
        break missingId;
      }

      id = R.id.closeView;
      IMImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.preview;
      View preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tipImageView;
      IMImageView tipImageView = rootView.findViewById(id);
      if (tipImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      IMCustomerVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.voiceView;
      IMImageView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new DialogOperationVidoePlayerBinding((RelativeLayout) rootView, animatorView,
          closeView, preview, tipImageView, videoView, voiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
