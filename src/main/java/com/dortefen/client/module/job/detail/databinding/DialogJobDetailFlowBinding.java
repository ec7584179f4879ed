/*
 * Wraps the dialog_job_detail_flow layout, exposing its LinearLayout root and nine children (a
 * Button, several TextViews, an ImageView, an IMImageView and a nested LinearLayout) as final
 * fields. inflate builds the tree and hands the root to bind, and bind can also be called directly
 * on a root that is already inflated. bind checks the children one by one in a fixed order, and
 * the first absent id ends the search with a NullPointerException naming it. A binding object
 * exists only when every child was found.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.module.job.detail.R;

public final class DialogJobDetailFlowBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button jobDetailBtn;

  @NonNull
  public final TextView jobDetailContentOneTv;

  @NonNull
  public final TextView jobDetailContentThreeTv;

  @NonNull
  public final TextView jobDetailContentTwoBg;

  @NonNull
  public final TextView jobDetailContentTwoTv;

  @NonNull
  public final IMImageView jobDetailFlowClose;

  @NonNull
  public final ImageView jobDetailIcon;

  @NonNull
  public final TextView jobDetailTitleTv;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private DialogJobDetailFlowBinding(@NonNull LinearLayout rootView, @NonNull Button jobDetailBtn,
      @NonNull TextView jobDetailContentOneTv, @NonNull TextView jobDetailContentThreeTv,
      @NonNull TextView jobDetailContentTwoBg, @NonNull TextView jobDetailContentTwoTv,
      @NonNull IMImageView jobDetailFlowClose, @NonNull ImageView jobDetailIcon,
      @NonNull TextView jobDetailTitleTv, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.jobDetailBtn = jobDetailBtn;
    this.jobDetailContentOneTv = jobDetailContentOneTv;
    this.jobDetailContentThreeTv = jobDetailContentThreeTv;
    this.jobDetailContentTwoBg = jobDetailContentTwoBg;
    this.jobDetailContentTwoTv = jobDetailContentTwoTv;
    this.jobDetailFlowClose = jobDetailFlowClose;
    this.jobDetailIcon = jobDetailIcon;
    this.jobDetailTitleTv = jobDetailTitleTv;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.dialog_job_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobDetailFlowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // job_detail_btn is checked first; if it is absent, the message names it and none of the
      // other eight ids is searched.
      id = R.id.job_detail_btn;
      Button jobDetailBtn = rootView.findViewById(id);
      if (jobDetailBtn == null) {
        break missingId;
      }

      id = R.id.job_detail_content_one_tv;
      TextView jobDetailContentOneTv = rootView.findViewById(id);
      if (jobDetailContentOneTv == null) {
        break missingId;
      }

      id = R.id.job_detail_content_three_tv;
      TextView jobDetailContentThreeTv = rootView.findViewById(id);
      if (jobDetailContentThreeTv == null) {
        break missingId;
      }

      id = R.id.job_detail_content_two_bg;
      // The field name ends in Bg, but the lookup still requires a TextView; a view of another
      // class under this id throws ClassCastException.
      TextView jobDetailContentTwoBg = rootView.findViewById(id);
      if (jobDetailContentTwoBg == null) {
        break missingId;
      }

      id = R.id.job_detail_content_two_tv;
      TextView jobDetailContentTwoTv = rootView.findViewById(id);
      if (jobDetailContentTwoTv == null) {
        break missingId;
      }

      id = R.id.job_detail_flow_close;
      IMImageView jobDetailFlowClose = rootView.findViewById(id);
      if (jobDetailFlowClose == null) {
        break missingId;
      }

      id = R.id.job_detail_icon;
      ImageView jobDetailIcon = rootView.findViewById(id);
      if (jobDetailIcon == null) {
        break missingId;
      }

      id = R.id.job_detail_title_tv;
      TextView jobDetailTitleTv = rootView.findViewById(id);
      if (jobDetailTitleTv == null) {
        break missingId;
      }

      // tip_layout is checked last, so its absence is reported only when all eight views before it
      // exist.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new DialogJobDetailFlowBinding((LinearLayout) rootView, jobDetailBtn,
          jobDetailContentOneTv, jobDetailContentThreeTv, jobDetailContentTwoBg, jobDetailContentTwoTv,
          jobDetailFlowClose, jobDetailIcon, jobDetailTitleTv, tipLayout);
    }
    // getResourceName gives the full resource name for the id that broke out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
