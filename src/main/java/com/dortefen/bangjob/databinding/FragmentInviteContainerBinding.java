/*
 * Gives typed access to the fragment_invite_container layout: a FrameLayout root holding an inner
 * FrameLayout and a media preview view. inflate builds the tree and passes it to bind, which
 * resolves both children by ID before constructing the binding, so a returned binding never holds
 * a null field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.MediaResPreviewView;

public final class FragmentInviteContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout conRoot;

  @NonNull
  public final MediaResPreviewView mediaResView;

  private FragmentInviteContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout conRoot, @NonNull MediaResPreviewView mediaResView) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.mediaResView = mediaResView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, con_root then media_res_view, and the first null breaks out with
    // id still naming that view.
    missingId: {
      id = R.id.con_root;
      FrameLayout conRoot = rootView.findViewById(id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.media_res_view;
      MediaResPreviewView mediaResView = rootView.findViewById(id);
      if (mediaResView == null) {
        break missingId;
      }

      return new FragmentInviteContainerBinding((FrameLayout) rootView, conRoot, mediaResView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // layout missing media_res_view reports that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
