/*
 * Binds the job_resume_detail_mismatch_reason_view layout, rooted in a RelativeLayout, to a close
 * button, a tips layout, a RecyclerView and a title text. It uses the same ids btn_close,
 * recycle_view and tv_title as the bottom menu binding, but also requires layout_tips, so a root
 * that fits that binding can still fail here. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDetailMismatchReasonViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final IMImageButton btnClose;

  public final RelativeLayout layoutTips;

  public final RecyclerView recycleView;

  public final IMTextView tvTitle;

  private JobResumeDetailMismatchReasonViewBinding(RelativeLayout rootView,
      IMImageButton btnClose, RelativeLayout layoutTips, RecyclerView recycleView,
      IMTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTips = layoutTips;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static JobResumeDetailMismatchReasonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobResumeDetailMismatchReasonViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The attach is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_resume_detail_mismatch_reason_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JobResumeDetailMismatchReasonViewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_close;
      IMImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      // For example, a root with btn_close but no layout_tips breaks here with id equal to
      // R.id.layout_tips, and recycle_view and tv_title are never looked up.
      id = R.id.layout_tips;
      RelativeLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        break missingId;
      }
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }
      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobResumeDetailMismatchReasonViewBinding((RelativeLayout) rootView, btnClose,
          layoutTips, recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
