/*
 * Binds the default item in the live message flow: a LinearLayout root with a timestamp, title,
 * body text and a SimpleDraweeView picture. inflate builds the view tree and passes it to bind.
 * bind looks up four children by id and casts the root to serve as liveDefaultMsgflowLl, so that
 * field and getRoot() share one object. The root cast happens between two lookups, so a wrongly
 * typed root fails before the picture and title are checked.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LiveMsgflowDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView liveDefaultMsgTimestamp;

  @NonNull
  public final IMTextView liveDefaultMsgflowContext;

  /**
   * The same object as rootView; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout liveDefaultMsgflowLl;

  /**
   * A SimpleDraweeView, so images are shown through that image library instead of a plain
   * ImageView.
   */
  @NonNull
  public final SimpleDraweeView liveDefaultMsgflowPic;

  @NonNull
  public final IMTextView liveDefaultMsgflowTitle;

  private LiveMsgflowDefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView liveDefaultMsgTimestamp,
      @NonNull IMTextView liveDefaultMsgflowContext, @NonNull LinearLayout liveDefaultMsgflowLl,
      @NonNull SimpleDraweeView liveDefaultMsgflowPic,
      @NonNull IMTextView liveDefaultMsgflowTitle) {
    this.rootView = rootView;
    this.liveDefaultMsgTimestamp = liveDefaultMsgTimestamp;
    this.liveDefaultMsgflowContext = liveDefaultMsgflowContext;
    this.liveDefaultMsgflowLl = liveDefaultMsgflowLl;
    this.liveDefaultMsgflowPic = liveDefaultMsgflowPic;
    this.liveDefaultMsgflowTitle = liveDefaultMsgflowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgflowDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgflowDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added afterwards, so the result wraps the inflated
    // layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_msgflow_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgflowDefaultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, such as
    // live_default_msgflow_pic when the timestamp and context are present.
    missingId: {
      id = R.id.live_default_msg_timestamp;
      IMTextView liveDefaultMsgTimestamp = rootView.findViewById(id);
      if (liveDefaultMsgTimestamp == null) {
        break missingId;
      }

      id = R.id.live_default_msgflow_context;
      IMTextView liveDefaultMsgflowContext = rootView.findViewById(id);
      if (liveDefaultMsgflowContext == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException before the picture and
      // title lookups run, so their absence would not be reported.
      LinearLayout liveDefaultMsgflowLl = (LinearLayout) rootView;

      id = R.id.live_default_msgflow_pic;
      SimpleDraweeView liveDefaultMsgflowPic = rootView.findViewById(id);
      if (liveDefaultMsgflowPic == null) {
        break missingId;
      }

      id = R.id.live_default_msgflow_title;
      IMTextView liveDefaultMsgflowTitle = rootView.findViewById(id);
      if (liveDefaultMsgflowTitle == null) {
        break missingId;
      }

      return new LiveMsgflowDefaultItemBinding((LinearLayout) rootView, liveDefaultMsgTimestamp,
          liveDefaultMsgflowContext, liveDefaultMsgflowLl, liveDefaultMsgflowPic,
          liveDefaultMsgflowTitle);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
