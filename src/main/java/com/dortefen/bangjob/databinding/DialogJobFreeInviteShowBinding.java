/*
 * Gives typed access to the views of the dialog_job_free_invite_show layout: a FrameLayout root,
 * an IMTextView and a SimpleDraweeView. Both inflate overloads end in bind, which finds each child
 * by ID and either builds the binding or throws with the ID it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobFreeInviteShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView freeInviteCount;

  @NonNull
  public final SimpleDraweeView freeInviteLayout;

  private DialogJobFreeInviteShowBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView freeInviteCount, @NonNull SimpleDraweeView freeInviteLayout) {
    this.rootView = rootView;
    this.freeInviteCount = freeInviteCount;
    this.freeInviteLayout = freeInviteLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobFreeInviteShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobFreeInviteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attaching is done by hand
    // below. If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_job_free_invite_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobFreeInviteShowBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this labeled block, so each break leaves it holding the ID whose
    // lookup returned null, and the message after the block reports that ID.
    missingId: {
      id = R.id.free_invite_count;
      IMTextView freeInviteCount = rootView.findViewById(id);
      if (freeInviteCount == null) {
        break missingId;
      }

      id = R.id.free_invite_layout;
      SimpleDraweeView freeInviteLayout = rootView.findViewById(id);
      if (freeInviteLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a missing child is reported before a
      // wrong root type.
      return new DialogJobFreeInviteShowBinding((FrameLayout) rootView, freeInviteCount,
          freeInviteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
