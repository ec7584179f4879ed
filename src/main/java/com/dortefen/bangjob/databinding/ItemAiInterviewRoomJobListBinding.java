/*
 * Binds the views of the item_ai_interview_room_job_list layout to typed fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each of the seven child ids in turn
 * and passes them, with the root cast to RelativeLayout, to the private constructor. The
 * constructor is reached only after every lookup has returned a view, so each public field is
 * non-null once an instance exists. A layout that lacks any of the ids makes bind throw instead of
 * returning a partly filled binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemAiInterviewRoomJobListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView itemAiInterviewRoomJobListImgArrow;

  @NonNull
  public final LinearLayout itemAiInterviewRoomJobListLayoutDes;

  @NonNull
  public final IMTextView itemAiInterviewRoomJobListTvJob;

  @NonNull
  public final IMTextView itemAiInterviewRoomJobListTvPay;

  @NonNull
  public final IMTextView itemAiInterviewRoomJobListTvPosition;

  @NonNull
  public final IMTextView itemAiInterviewRoomJobListTvState;

  @NonNull
  public final IMTextView itemAiInterviewRoomJobListTvTitle;

  private ItemAiInterviewRoomJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView itemAiInterviewRoomJobListImgArrow,
      @NonNull LinearLayout itemAiInterviewRoomJobListLayoutDes,
      @NonNull IMTextView itemAiInterviewRoomJobListTvJob,
      @NonNull IMTextView itemAiInterviewRoomJobListTvPay,
      @NonNull IMTextView itemAiInterviewRoomJobListTvPosition,
      @NonNull IMTextView itemAiInterviewRoomJobListTvState,
      @NonNull IMTextView itemAiInterviewRoomJobListTvTitle) {
    this.rootView = rootView;
    this.itemAiInterviewRoomJobListImgArrow = itemAiInterviewRoomJobListImgArrow;
    this.itemAiInterviewRoomJobListLayoutDes = itemAiInterviewRoomJobListLayoutDes;
    this.itemAiInterviewRoomJobListTvJob = itemAiInterviewRoomJobListTvJob;
    this.itemAiInterviewRoomJobListTvPay = itemAiInterviewRoomJobListTvPay;
    this.itemAiInterviewRoomJobListTvPosition = itemAiInterviewRoomJobListTvPosition;
    this.itemAiInterviewRoomJobListTvState = itemAiInterviewRoomJobListTvState;
    this.itemAiInterviewRoomJobListTvTitle = itemAiInterviewRoomJobListTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInterviewRoomJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root, so the item
    // gets layout params only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInterviewRoomJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item itself rather than the
    // parent, which is the view bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_ai_interview_room_job_list, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInterviewRoomJobListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break leaves this labeled block for the throw below, carrying the id last assigned; for
    // example, if both tv_pay and tv_title are absent, tv_pay is checked first, so only tv_pay is
    // named.
    missingId: {
      id = R.id.item_ai_interview_room_job_list_img_arrow;
      IMImageView itemAiInterviewRoomJobListImgArrow = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListImgArrow == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_layout_des;
      LinearLayout itemAiInterviewRoomJobListLayoutDes = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListLayoutDes == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_tv_job;
      IMTextView itemAiInterviewRoomJobListTvJob = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListTvJob == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_tv_pay;
      IMTextView itemAiInterviewRoomJobListTvPay = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListTvPay == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_tv_position;
      IMTextView itemAiInterviewRoomJobListTvPosition = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListTvPosition == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_tv_state;
      IMTextView itemAiInterviewRoomJobListTvState = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListTvState == null) {
        break missingId;
      }

      id = R.id.item_ai_interview_room_job_list_tv_title;
      IMTextView itemAiInterviewRoomJobListTvTitle = rootView.findViewById(id);
      if (itemAiInterviewRoomJobListTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ItemAiInterviewRoomJobListBinding((RelativeLayout) rootView,
          itemAiInterviewRoomJobListImgArrow, itemAiInterviewRoomJobListLayoutDes,
          itemAiInterviewRoomJobListTvJob, itemAiInterviewRoomJobListTvPay,
          itemAiInterviewRoomJobListTvPosition, itemAiInterviewRoomJobListTvState,
          itemAiInterviewRoomJobListTvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the full
    // resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
