/*
 * Binds a card item in the live message flow: a LinearLayout root with a timestamp, title, body
 * text, icon and a Button. inflate builds the view tree and passes it to bind. bind looks up all
 * five children by id in a fixed order and throws with the first missing one's name. Unlike some
 * sibling layouts, no field aliases the root; the root is reachable only through getRoot().
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LiveMsgflowCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView liveCardMsgTimestamp;

  /**
   * A plain Button, not one of the IM widget types used for the other views in this card.
   */
  @NonNull
  public final Button liveCardMsgflowBtn;

  /**
   * Body text of the card, held separately from the title and the timestamp.
   */
  @NonNull
  public final IMTextView liveCardMsgflowContext;

  @NonNull
  public final IMImageView liveCardMsgflowIcon;

  @NonNull
  public final IMTextView liveCardMsgflowTitle;

  private LiveMsgflowCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView liveCardMsgTimestamp, @NonNull Button liveCardMsgflowBtn,
      @NonNull IMTextView liveCardMsgflowContext, @NonNull IMImageView liveCardMsgflowIcon,
      @NonNull IMTextView liveCardMsgflowTitle) {
    this.rootView = rootView;
    this.liveCardMsgTimestamp = liveCardMsgTimestamp;
    this.liveCardMsgflowBtn = liveCardMsgflowBtn;
    this.liveCardMsgflowContext = liveCardMsgflowContext;
    this.liveCardMsgflowIcon = liveCardMsgflowIcon;
    this.liveCardMsgflowTitle = liveCardMsgflowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgflowCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgflowCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and the view is added by hand, so the returned binding wraps the inflated
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_msgflow_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgflowCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id first. For example, if the timestamp and the button are found but
    // live_card_msgflow_context is not, id holds that context id when the block exits.
    missingId: {
      id = R.id.live_card_msg_timestamp;
      IMTextView liveCardMsgTimestamp = rootView.findViewById(id);
      if (liveCardMsgTimestamp == null) {
        break missingId;
      }

      id = R.id.live_card_msgflow_btn;
      Button liveCardMsgflowBtn = rootView.findViewById(id);
      if (liveCardMsgflowBtn == null) {
        break missingId;
      }

      id = R.id.live_card_msgflow_context;
      IMTextView liveCardMsgflowContext = rootView.findViewById(id);
      if (liveCardMsgflowContext == null) {
        break missingId;
      }

      id = R.id.live_card_msgflow_icon;
      IMImageView liveCardMsgflowIcon = rootView.findViewById(id);
      if (liveCardMsgflowIcon == null) {
        break missingId;
      }

      id = R.id.live_card_msgflow_title;
      IMTextView liveCardMsgflowTitle = rootView.findViewById(id);
      if (liveCardMsgflowTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after every lookup has succeeded.
      return new LiveMsgflowCardItemBinding((LinearLayout) rootView, liveCardMsgTimestamp,
          liveCardMsgflowBtn, liveCardMsgflowContext, liveCardMsgflowIcon, liveCardMsgflowTitle);
    }
    // getResourceName converts the failing id into its full name; an id with no resource behind it
    // would throw Resources.NotFoundException instead of the intended error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
