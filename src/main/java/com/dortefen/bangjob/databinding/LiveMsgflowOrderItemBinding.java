/*
 * Ties the live_msgflow_order_item layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds four child views by id and keeps them in a new instance, so callers
 * read fields instead of calling findViewById. A layout that lacks any of these ids makes bind
 * throw, naming the missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LiveMsgflowOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView liveOrderMsgTimestamp;

  @NonNull
  public final IMTextView liveOrderMsgflowContext;

  @NonNull
  public final IMTextView liveOrderMsgflowTitle;

  @NonNull
  public final IMImageView liveTipMsgflowIcon;

  private LiveMsgflowOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView liveOrderMsgTimestamp, @NonNull IMTextView liveOrderMsgflowContext,
      @NonNull IMTextView liveOrderMsgflowTitle, @NonNull IMImageView liveTipMsgflowIcon) {
    this.rootView = rootView;
    this.liveOrderMsgTimestamp = liveOrderMsgTimestamp;
    this.liveOrderMsgflowContext = liveOrderMsgflowContext;
    this.liveOrderMsgflowTitle = liveOrderMsgflowTitle;
    this.liveTipMsgflowIcon = liveTipMsgflowIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgflowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgflowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that the new root, not the parent, is
    // returned. The parent still supplies layout params. Attaching is left to the addView call
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.live_msgflow_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgflowOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in field order and stop at the first miss. For example, if
    // live_order_msgflow_title is absent, the first two lookups succeed and the message names that
    // title id.
    missingId: {
      id = R.id.live_order_msg_timestamp;
      IMTextView liveOrderMsgTimestamp = rootView.findViewById(id);
      if (liveOrderMsgTimestamp == null) {
        break missingId;
      }

      id = R.id.live_order_msgflow_context;
      IMTextView liveOrderMsgflowContext = rootView.findViewById(id);
      if (liveOrderMsgflowContext == null) {
        break missingId;
      }

      id = R.id.live_order_msgflow_title;
      IMTextView liveOrderMsgflowTitle = rootView.findViewById(id);
      if (liveOrderMsgflowTitle == null) {
        break missingId;
      }

      id = R.id.live_tip_msgflow_icon;
      IMImageView liveTipMsgflowIcon = rootView.findViewById(id);
      if (liveTipMsgflowIcon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveMsgflowOrderItemBinding((LinearLayout) rootView, liveOrderMsgTimestamp,
          liveOrderMsgflowContext, liveOrderMsgflowTitle, liveTipMsgflowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
