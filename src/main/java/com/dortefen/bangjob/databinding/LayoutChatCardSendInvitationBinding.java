/*
 * Binds layout_chat_card_send_invitation, whose ShapeConstraintLayout root holds a title, content
 * and bottom TextView plus a SimpleDraweeView icon. inflate creates the layout detached, attaches
 * it to the parent only when asked, and calls bind. bind finds the four views in order (bottom,
 * content, icon, title) and on the first miss throws a NullPointerException carrying that ID's
 * resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;

/**
 * getRoot returns the root as ShapeConstraintLayout, so callers can use that type's own methods
 * without casting.
 */
public final class LayoutChatCardSendInvitationBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView cardBottomTv;

  @NonNull
  public final TextView cardContentTv;

  @NonNull
  public final SimpleDraweeView cardIcon;

  @NonNull
  public final TextView cardTitleTv;

  private LayoutChatCardSendInvitationBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView cardBottomTv, @NonNull TextView cardContentTv,
      @NonNull SimpleDraweeView cardIcon, @NonNull TextView cardTitleTv) {
    this.rootView = rootView;
    this.cardBottomTv = cardBottomTv;
    this.cardContentTv = cardContentTv;
    this.cardIcon = cardIcon;
    this.cardTitleTv = cardTitleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatCardSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatCardSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_card_send_invitation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatCardSendInvitationBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside ends lookups at once; views after the missing one are never
    // searched.
    missingId: {
      id = R.id.card_bottom_tv;
      TextView cardBottomTv = rootView.findViewById(id);
      if (cardBottomTv == null) {
        break missingId;
      }

      id = R.id.card_content_tv;
      TextView cardContentTv = rootView.findViewById(id);
      if (cardContentTv == null) {
        break missingId;
      }

      id = R.id.card_icon;
      // A view under card_icon that is not a SimpleDraweeView throws ClassCastException here
      // rather than taking the null branch.
      SimpleDraweeView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_title_tv;
      TextView cardTitleTv = rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root element is a ShapeConstraintLayout;
      // otherwise ClassCastException is thrown after all four lookups passed.
      return new LayoutChatCardSendInvitationBinding((ShapeConstraintLayout) rootView, cardBottomTv,
          cardContentTv, cardIcon, cardTitleTv);
    }
    // If card_content_tv were missing, the second lookup breaks and the message ends in
    // id/card_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
