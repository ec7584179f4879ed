/*
 * Gives typed access to the views of a dialog layout whose root is a LinearLayout: a button, an
 * icon, a close image, a title, several content text views and a tip container. Callers create it
 * through inflate, which builds the tree and forwards the root to bind, or call bind on an
 * existing root. bind checks the nine required ids in order and only builds the binding when every
 * one is found. Otherwise it throws at the first missing id, naming it.
 */
package com.dortefen.bangjob.databinding;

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
import com.dortefen.bangjob.R;

public final class DialogJobDetailFlowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the RelativeLayout roots of the other dialog bindings here,
   * because bind casts this layout's root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button jobDetailBtn;

  @NonNull
  public final TextView jobDetailContentOneTv;

  @NonNull
  public final TextView jobDetailContentThreeTv;

  /**
   * Declared as a TextView and cast to TextView in bind, so the layout must use a TextView, or a
   * subclass, under this id.
   */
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
   * Five of the parameters are TextView, so the argument order in bind must line up with this
   * list; a swap would compile and bind the wrong label.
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
    // Shorthand for inflating with no parent and no attaching; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself; a non-null
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_job_detail_flow, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent to call addView on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobDetailFlowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so if any check below breaks out, id names the view that failed
      // and not one checked earlier.
      id = R.id.job_detail_btn;
      Button jobDetailBtn = (Button) rootView.findViewById(id);
      if (jobDetailBtn == null) {
        break missingId;
      }

      id = R.id.job_detail_content_one_tv;
      TextView jobDetailContentOneTv = (TextView) rootView.findViewById(id);
      if (jobDetailContentOneTv == null) {
        break missingId;
      }

      id = R.id.job_detail_content_three_tv;
      TextView jobDetailContentThreeTv = (TextView) rootView.findViewById(id);
      if (jobDetailContentThreeTv == null) {
        break missingId;
      }

      id = R.id.job_detail_content_two_bg;
      TextView jobDetailContentTwoBg = (TextView) rootView.findViewById(id);
      if (jobDetailContentTwoBg == null) {
        break missingId;
      }

      id = R.id.job_detail_content_two_tv;
      TextView jobDetailContentTwoTv = (TextView) rootView.findViewById(id);
      if (jobDetailContentTwoTv == null) {
        break missingId;
      }

      // The close image uses the project's IMImageView; a plain ImageView under this id would make
      // the cast throw ClassCastException.
      id = R.id.job_detail_flow_close;
      IMImageView jobDetailFlowClose = (IMImageView) rootView.findViewById(id);
      if (jobDetailFlowClose == null) {
        break missingId;
      }

      id = R.id.job_detail_icon;
      ImageView jobDetailIcon = (ImageView) rootView.findViewById(id);
      if (jobDetailIcon == null) {
        break missingId;
      }

      id = R.id.job_detail_title_tv;
      TextView jobDetailTitleTv = (TextView) rootView.findViewById(id);
      if (jobDetailTitleTv == null) {
        break missingId;
      }

      // The same id name is used by other dialog bindings, but findViewById only searches this
      // root and its children, so there is no clash between them.
      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a root of another type throws ClassCastException here
      // after all nine children have been found.
      return new DialogJobDetailFlowBinding((LinearLayout) rootView, jobDetailBtn,
          jobDetailContentOneTv, jobDetailContentThreeTv, jobDetailContentTwoBg,
          jobDetailContentTwoTv, jobDetailFlowClose, jobDetailIcon, jobDetailTitleTv, tipLayout);
    }
    // For example, if job_detail_icon is absent, id stays at R.id.job_detail_icon and the message
    // ends with a name in the form package:id/job_detail_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
