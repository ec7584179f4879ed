/*
 * Holds the views of layout dialog_new_user_rights_divide: a LinearLayout root and five TextViews
 * named with the urTv prefix. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds the five TextViews in a fixed order and builds the holder only if none is
 * missing; otherwise it throws for the first absent id.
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

public final class DialogNewUserRightsDivideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView urTvBtnGo;

  @NonNull
  public final TextView urTvContent;

  @NonNull
  public final TextView urTvLeftdes;

  @NonNull
  public final TextView urTvRightdes;

  @NonNull
  public final TextView urTvTitle;

  private DialogNewUserRightsDivideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView urTvBtnGo, @NonNull TextView urTvContent, @NonNull TextView urTvLeftdes,
      @NonNull TextView urTvRightdes, @NonNull TextView urTvTitle) {
    this.rootView = rootView;
    this.urTvBtnGo = urTvBtnGo;
    this.urTvContent = urTvContent;
    this.urTvLeftdes = urTvLeftdes;
    this.urTvRightdes = urTvRightdes;
    this.urTvTitle = urTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRightsDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRightsDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without
    // attaching it. The addView below does the attaching, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.dialog_new_user_rights_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRightsDivideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If only ur_tv_title is missing, the four earlier lookups succeed, the last one breaks out,
    // and the message names ur_tv_title.
    missingId: {
      id = R.id.ur_tv_btn_go;
      TextView urTvBtnGo = rootView.findViewById(id);
      if (urTvBtnGo == null) {
        break missingId;
      }

      id = R.id.ur_tv_content;
      TextView urTvContent = rootView.findViewById(id);
      if (urTvContent == null) {
        break missingId;
      }

      id = R.id.ur_tv_leftdes;
      TextView urTvLeftdes = rootView.findViewById(id);
      if (urTvLeftdes == null) {
        break missingId;
      }

      id = R.id.ur_tv_rightdes;
      TextView urTvRightdes = rootView.findViewById(id);
      if (urTvRightdes == null) {
        break missingId;
      }

      id = R.id.ur_tv_title;
      TextView urTvTitle = rootView.findViewById(id);
      if (urTvTitle == null) {
        break missingId;
      }

      // All five views share type TextView, so the order here must follow the constructor's
      // parameters. A swap would compile and silently bind the wrong views.
      return new DialogNewUserRightsDivideBinding((LinearLayout) rootView, urTvBtnGo, urTvContent,
          urTvLeftdes, urTvRightdes, urTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
