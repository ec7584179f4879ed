/*
 * Binds a newer card layout under a RelativeLayout. It exposes twelve views: a time IMTextView, a
 * SimpleDraweeView icon, a ShapeConstraintLayout background, a plain ConstraintLayout group, two
 * ShapeTextView buttons and six TextViews. Inflation goes through bind, which finds each child
 * once in a fixed order. It then either builds the holder with every field non-null or throws an
 * error naming the first missing id. The field, constructor and lookup orders match one another,
 * so a change to one must be carried to all three.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class ItemAiInterRoomNewCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView ivNewReportIcon;

  @NonNull
  public final ShapeConstraintLayout messageItemBackground;

  @NonNull
  public final ConstraintLayout rlMatchingRatio;

  @NonNull
  public final ShapeTextView stvNewReportBtnFirst;

  @NonNull
  public final ShapeTextView stvNewReportBtnSecond;

  @NonNull
  public final TextView tvNewReportExperience;

  @NonNull
  public final TextView tvNewReportMatchingRatio;

  @NonNull
  public final TextView tvNewReportPosition;

  @NonNull
  public final TextView tvNewReportReportSugg;

  @NonNull
  public final TextView tvNewReportTitle;

  @NonNull
  public final TextView tvNewReportVideoDuration;

  /**
   * Only bind calls this private constructor, after checking every argument for null, so it simply
   * copies each view into its final field. Callers can read any field without a null check.
   */
  private ItemAiInterRoomNewCardListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView ivNewReportIcon,
      @NonNull ShapeConstraintLayout messageItemBackground,
      @NonNull ConstraintLayout rlMatchingRatio, @NonNull ShapeTextView stvNewReportBtnFirst,
      @NonNull ShapeTextView stvNewReportBtnSecond, @NonNull TextView tvNewReportExperience,
      @NonNull TextView tvNewReportMatchingRatio, @NonNull TextView tvNewReportPosition,
      @NonNull TextView tvNewReportReportSugg, @NonNull TextView tvNewReportTitle,
      @NonNull TextView tvNewReportVideoDuration) {
    this.rootView = rootView;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.ivNewReportIcon = ivNewReportIcon;
    this.messageItemBackground = messageItemBackground;
    this.rlMatchingRatio = rlMatchingRatio;
    this.stvNewReportBtnFirst = stvNewReportBtnFirst;
    this.stvNewReportBtnSecond = stvNewReportBtnSecond;
    this.tvNewReportExperience = tvNewReportExperience;
    this.tvNewReportMatchingRatio = tvNewReportMatchingRatio;
    this.tvNewReportPosition = tvNewReportPosition;
    this.tvNewReportReportSugg = tvNewReportReportSugg;
    this.tvNewReportTitle = tvNewReportTitle;
    this.tvNewReportVideoDuration = tvNewReportVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInterRoomNewCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInterRoomNewCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the card root is returned and bound. The parent still
    // supplies layout params, and it is added to below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_inter_room_new_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInterRoomNewCardListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id set to that child. For example, if
    // tv_new_report_matching_ratio is missing, the seven lookups before it succeed, id becomes
    // R.id.tv_new_report_matching_ratio, and the last four are skipped. Only that one name reaches
    // the error even if later children are also missing.
    missingId: {
      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.iv_new_report_icon;
      SimpleDraweeView ivNewReportIcon = rootView.findViewById(id);
      if (ivNewReportIcon == null) {
        break missingId;
      }

      id = R.id.message_item_background;
      ShapeConstraintLayout messageItemBackground = rootView.findViewById(id);
      if (messageItemBackground == null) {
        break missingId;
      }

      // This group is typed as a plain ConstraintLayout while the background above is a
      // ShapeConstraintLayout. Each declared type must match the view in the layout, or the
      // assignment throws ClassCastException before the null check runs.
      id = R.id.rl_matching_ratio;
      ConstraintLayout rlMatchingRatio = rootView.findViewById(id);
      if (rlMatchingRatio == null) {
        break missingId;
      }

      id = R.id.stv_new_report_btn_first;
      ShapeTextView stvNewReportBtnFirst = rootView.findViewById(id);
      if (stvNewReportBtnFirst == null) {
        break missingId;
      }

      id = R.id.stv_new_report_btn_second;
      ShapeTextView stvNewReportBtnSecond = rootView.findViewById(id);
      if (stvNewReportBtnSecond == null) {
        break missingId;
      }

      id = R.id.tv_new_report_experience;
      TextView tvNewReportExperience = rootView.findViewById(id);
      if (tvNewReportExperience == null) {
        break missingId;
      }

      id = R.id.tv_new_report_matching_ratio;
      TextView tvNewReportMatchingRatio = rootView.findViewById(id);
      if (tvNewReportMatchingRatio == null) {
        break missingId;
      }

      id = R.id.tv_new_report_position;
      TextView tvNewReportPosition = rootView.findViewById(id);
      if (tvNewReportPosition == null) {
        break missingId;
      }

      id = R.id.tv_new_report_report_sugg;
      TextView tvNewReportReportSugg = rootView.findViewById(id);
      if (tvNewReportReportSugg == null) {
        break missingId;
      }

      id = R.id.tv_new_report_title;
      TextView tvNewReportTitle = rootView.findViewById(id);
      if (tvNewReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_report_video_duration;
      TextView tvNewReportVideoDuration = rootView.findViewById(id);
      if (tvNewReportVideoDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The twelve arguments follow the
      // constructor's parameter order exactly; a swapped pair of same-typed TextViews would
      // compile yet fill the wrong fields.
      return new ItemAiInterRoomNewCardListLayoutBinding((RelativeLayout) rootView,
          commonChatMessageListTimeText, ivNewReportIcon, messageItemBackground, rlMatchingRatio,
          stvNewReportBtnFirst, stvNewReportBtnSecond, tvNewReportExperience,
          tvNewReportMatchingRatio, tvNewReportPosition, tvNewReportReportSugg, tvNewReportTitle,
          tvNewReportVideoDuration);
    }
    // getResourceName turns the id into its package:id/entry form, so the message names the exact
    // view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
