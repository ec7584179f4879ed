/*
 * View binding for the AI interview-room card layout. inflate creates the layout, optionally adds
 * it to a parent, then hands it to bind. bind looks up each required child by id, in a fixed
 * order, and either builds the binding from all of them or throws naming the first id it could not
 * find. The root is a LinearLayout and is exposed twice, once as the root and once as
 * messageItemBackground.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonAiInterRoomCardListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commonAiInterRoomCardChangeBtn;

  @NonNull
  public final SimpleDraweeView commonAiInterRoomCardImgCover;

  @NonNull
  public final IMImageView commonAiInterRoomCardImgPlay;

  @NonNull
  public final LinearLayout commonAiInterRoomCardLayout;

  @NonNull
  public final IMTextView commonAiInterRoomCardTxtInfo;

  @NonNull
  public final IMTextView commonAiInterRoomCardTxtName;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Set from the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what lets each
   * field be marked non-null.
   */
  private CommonAiInterRoomCardListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button commonAiInterRoomCardChangeBtn,
      @NonNull SimpleDraweeView commonAiInterRoomCardImgCover,
      @NonNull IMImageView commonAiInterRoomCardImgPlay,
      @NonNull LinearLayout commonAiInterRoomCardLayout,
      @NonNull IMTextView commonAiInterRoomCardTxtInfo,
      @NonNull IMTextView commonAiInterRoomCardTxtName, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonAiInterRoomCardChangeBtn = commonAiInterRoomCardChangeBtn;
    this.commonAiInterRoomCardImgCover = commonAiInterRoomCardImgCover;
    this.commonAiInterRoomCardImgPlay = commonAiInterRoomCardImgPlay;
    this.commonAiInterRoomCardLayout = commonAiInterRoomCardLayout;
    this.commonAiInterRoomCardTxtInfo = commonAiInterRoomCardTxtInfo;
    this.commonAiInterRoomCardTxtName = commonAiInterRoomCardTxtName;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAiInterRoomCardListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAiInterRoomCardListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned root as the card
    // itself; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.common_ai_inter_room_card_list_item_layout, parent, false
    );
    // Passing true here with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAiInterRoomCardListItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Any missing child breaks out of this block to the throw below; the only way to return is to
    // find all seven.
    missingId: {
      // Lookups run in this order, so if several views are absent the error names the first one in
      // this sequence.
      id = R.id.common_ai_inter_room_card_change_btn;
      Button commonAiInterRoomCardChangeBtn = (Button) rootView.findViewById(id);
      if (commonAiInterRoomCardChangeBtn == null) {
        break missingId;
      }

      id = R.id.common_ai_inter_room_card_img_cover;
      SimpleDraweeView commonAiInterRoomCardImgCover = (SimpleDraweeView) rootView.findViewById(id);
      if (commonAiInterRoomCardImgCover == null) {
        break missingId;
      }

      id = R.id.common_ai_inter_room_card_img_play;
      IMImageView commonAiInterRoomCardImgPlay = (IMImageView) rootView.findViewById(id);
      if (commonAiInterRoomCardImgPlay == null) {
        break missingId;
      }

      id = R.id.common_ai_inter_room_card_layout;
      LinearLayout commonAiInterRoomCardLayout = (LinearLayout) rootView.findViewById(id);
      if (commonAiInterRoomCardLayout == null) {
        break missingId;
      }

      id = R.id.common_ai_inter_room_card_txt_info;
      IMTextView commonAiInterRoomCardTxtInfo = (IMTextView) rootView.findViewById(id);
      if (commonAiInterRoomCardTxtInfo == null) {
        break missingId;
      }

      id = R.id.common_ai_inter_room_card_txt_name;
      IMTextView commonAiInterRoomCardTxtName = (IMTextView) rootView.findViewById(id);
      if (commonAiInterRoomCardTxtName == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = (SimpleDraweeView) rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonAiInterRoomCardListItemLayoutBinding((LinearLayout) rootView,
          commonAiInterRoomCardChangeBtn, commonAiInterRoomCardImgCover,
          commonAiInterRoomCardImgPlay, commonAiInterRoomCardLayout, commonAiInterRoomCardTxtInfo,
          commonAiInterRoomCardTxtName, headPortrait, messageItemBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
