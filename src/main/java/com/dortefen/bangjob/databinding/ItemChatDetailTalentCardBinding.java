/*
 * Binds the item_chat_detail_talent_card layout, rooted in a CardView, to thirteen typed child
 * references: plain Android widgets, a JobFlowLayout, a SimpleDraweeView and a ShapeTextView.
 * inflate builds the tree and calls bind, which resolves the children one by one in a fixed order.
 * bind creates the binding only after all thirteen are found. Each field is final and points into
 * the same inflated tree that getRoot returns. A missing child ends bind with a
 * NullPointerException naming that child's id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.flowabletaglayout.JobFlowLayout;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class ItemChatDetailTalentCardBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as CardView, so callers can use card methods without
   * a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFindTalentItemCardLayout;

  @NonNull
  public final ImageView ivFindTalentItemCancel;

  @NonNull
  public final LinearLayout jobFlowContent;

  @NonNull
  public final LinearLayout llResumeLayout;

  @NonNull
  public final JobFlowLayout resumeTagLayout;

  /**
   * The lookup checks only that the view is present, so sim_heart must be declared as a
   * SimpleDraweeView or a subclass; any other widget type makes the assignment from findViewById
   * throw a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView simHeart;

  @NonNull
  public final TextView tvDesire;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalBrief;

  @NonNull
  public final TextView tvResumeBrief;

  @NonNull
  public final TextView tvResumeFind;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final ShapeTextView wbBtnChat;

  private ItemChatDetailTalentCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clFindTalentItemCardLayout,
      @NonNull ImageView ivFindTalentItemCancel, @NonNull LinearLayout jobFlowContent,
      @NonNull LinearLayout llResumeLayout, @NonNull JobFlowLayout resumeTagLayout,
      @NonNull SimpleDraweeView simHeart, @NonNull TextView tvDesire, @NonNull TextView tvName,
      @NonNull TextView tvPersonalBrief, @NonNull TextView tvResumeBrief,
      @NonNull TextView tvResumeFind, @NonNull TextView tvResumeSalary,
      @NonNull ShapeTextView wbBtnChat) {
    this.rootView = rootView;
    this.clFindTalentItemCardLayout = clFindTalentItemCardLayout;
    this.ivFindTalentItemCancel = ivFindTalentItemCancel;
    this.jobFlowContent = jobFlowContent;
    this.llResumeLayout = llResumeLayout;
    this.resumeTagLayout = resumeTagLayout;
    this.simHeart = simHeart;
    this.tvDesire = tvDesire;
    this.tvName = tvName;
    this.tvPersonalBrief = tvPersonalBrief;
    this.tvResumeBrief = tvResumeBrief;
    this.tvResumeFind = tvResumeFind;
    this.tvResumeSalary = tvResumeSalary;
    this.wbBtnChat = wbBtnChat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDetailTalentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the CardView root are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDetailTalentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView itself; with true it would return the
    // parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_chat_detail_talent_card, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDetailTalentCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks run in field order; for example, if both tv_name and wb_btn_chat are absent, the
    // exception names only tv_name, and wb_btn_chat is reported only after tv_name is present.
    missingId: {
      id = R.id.cl_find_talent_item_card_layout;
      ConstraintLayout clFindTalentItemCardLayout = rootView.findViewById(id);
      if (clFindTalentItemCardLayout == null) {
        break missingId;
      }

      id = R.id.iv_find_talent_item_cancel;
      ImageView ivFindTalentItemCancel = rootView.findViewById(id);
      if (ivFindTalentItemCancel == null) {
        break missingId;
      }

      id = R.id.job_flow_content;
      LinearLayout jobFlowContent = rootView.findViewById(id);
      if (jobFlowContent == null) {
        break missingId;
      }

      id = R.id.ll_resume_layout;
      LinearLayout llResumeLayout = rootView.findViewById(id);
      if (llResumeLayout == null) {
        break missingId;
      }

      id = R.id.resume_tag_layout;
      JobFlowLayout resumeTagLayout = rootView.findViewById(id);
      if (resumeTagLayout == null) {
        break missingId;
      }

      id = R.id.sim_heart;
      SimpleDraweeView simHeart = rootView.findViewById(id);
      if (simHeart == null) {
        break missingId;
      }

      id = R.id.tv_desire;
      TextView tvDesire = rootView.findViewById(id);
      if (tvDesire == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_brief;
      TextView tvPersonalBrief = rootView.findViewById(id);
      if (tvPersonalBrief == null) {
        break missingId;
      }

      id = R.id.tv_resume_brief;
      TextView tvResumeBrief = rootView.findViewById(id);
      if (tvResumeBrief == null) {
        break missingId;
      }

      id = R.id.tv_resume_find;
      TextView tvResumeFind = rootView.findViewById(id);
      if (tvResumeFind == null) {
        break missingId;
      }

      id = R.id.tv_resume_salary;
      TextView tvResumeSalary = rootView.findViewById(id);
      if (tvResumeSalary == null) {
        break missingId;
      }

      id = R.id.wb_btn_chat;
      ShapeTextView wbBtnChat = rootView.findViewById(id);
      if (wbBtnChat == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what backs the @NonNull
      // annotations on the fields; the root cast requires a CardView root.
      return new ItemChatDetailTalentCardBinding((CardView) rootView, clFindTalentItemCardLayout,
          ivFindTalentItemCancel, jobFlowContent, llResumeLayout, resumeTagLayout, simHeart,
          tvDesire, tvName, tvPersonalBrief, tvResumeBrief, tvResumeFind, tvResumeSalary,
          wbBtnChat);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
