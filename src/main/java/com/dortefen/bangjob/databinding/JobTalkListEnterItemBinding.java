/*
 * Gives typed access to the seven child views of the job_talk_list_enter_item layout, whose root
 * is a ShapeConstraintLayout: two Guidelines, three TextViews, a SimpleDraweeView and a
 * ShapeTextView. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and only then calls the private constructor, so a
 * binding never exists with a missing field. Callers keep the binding and read the public final
 * fields, and getRoot hands back the root to place in a container.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class JobTalkListEnterItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Guideline fields are resolved like any other child, so removing either id from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final TextView jobWorkbenchContent;

  @NonNull
  public final SimpleDraweeView jobWorkbenchIcon;

  @NonNull
  public final TextView jobWorkbenchName;

  @NonNull
  public final TextView jobWorkbenchTime;

  @NonNull
  public final ShapeTextView jobWorkbenchUnread;

  private JobTalkListEnterItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull TextView jobWorkbenchContent, @NonNull SimpleDraweeView jobWorkbenchIcon,
      @NonNull TextView jobWorkbenchName, @NonNull TextView jobWorkbenchTime,
      @NonNull ShapeTextView jobWorkbenchUnread) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.jobWorkbenchContent = jobWorkbenchContent;
    this.jobWorkbenchIcon = jobWorkbenchIcon;
    this.jobWorkbenchName = jobWorkbenchName;
    this.jobWorkbenchTime = jobWorkbenchTime;
    this.jobWorkbenchUnread = jobWorkbenchUnread;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTalkListEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTalkListEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // Attaching is then done with addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.job_talk_list_enter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTalkListEnterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in declaration order. If both job_workbench_icon and job_workbench_unread are
    // missing, the block stops at job_workbench_icon, the fourth check, and that name is reported.
    missingId: {
      Guideline guideLineVLeft = rootView.findViewById(R.id.guide_line_v_left);
      if (guideLineVLeft == null) {
        id = R.id.guide_line_v_left;
        break missingId;
      }
      Guideline guideLineVRight = rootView.findViewById(R.id.guide_line_v_right);
      if (guideLineVRight == null) {
        id = R.id.guide_line_v_right;
        break missingId;
      }
      TextView jobWorkbenchContent = rootView.findViewById(R.id.job_workbench_content);
      if (jobWorkbenchContent == null) {
        id = R.id.job_workbench_content;
        break missingId;
      }
      SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(R.id.job_workbench_icon);
      if (jobWorkbenchIcon == null) {
        id = R.id.job_workbench_icon;
        break missingId;
      }
      TextView jobWorkbenchName = rootView.findViewById(R.id.job_workbench_name);
      if (jobWorkbenchName == null) {
        id = R.id.job_workbench_name;
        break missingId;
      }
      TextView jobWorkbenchTime = rootView.findViewById(R.id.job_workbench_time);
      if (jobWorkbenchTime == null) {
        id = R.id.job_workbench_time;
        break missingId;
      }
      ShapeTextView jobWorkbenchUnread = rootView.findViewById(R.id.job_workbench_unread);
      if (jobWorkbenchUnread == null) {
        id = R.id.job_workbench_unread;
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast requires the root itself to be a
      // ShapeConstraintLayout.
      return new JobTalkListEnterItemBinding((ShapeConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, jobWorkbenchContent, jobWorkbenchIcon, jobWorkbenchName, jobWorkbenchTime,
          jobWorkbenchUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
