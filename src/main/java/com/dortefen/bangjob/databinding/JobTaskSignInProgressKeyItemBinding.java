/*
 * Binds the job_task_sign_in_progress_key_item layout, a LinearLayout root with one ImageView and
 * two TextViews. The inflate overloads produce the view tree and delegate to bind. bind looks up
 * the three children by id and builds the binding only when all are present, otherwise it throws a
 * NullPointerException naming the first absent id. The binding holds no other state, so one
 * instance belongs to one inflated root.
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
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobTaskSignInProgressKeyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so if the layout puts a view of another type under this id, the assignment
   * from findViewById throws ClassCastException.
   */
  @NonNull
  public final ImageView jobTaskSignInProgressKeyItemImgCurrentDec;

  @NonNull
  public final TextView jobTaskSignInProgressKeyItemTxtDec;

  @NonNull
  public final TextView jobTaskSignInProgressKeyItemTxtTitle;

  private JobTaskSignInProgressKeyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jobTaskSignInProgressKeyItemImgCurrentDec,
      @NonNull TextView jobTaskSignInProgressKeyItemTxtDec,
      @NonNull TextView jobTaskSignInProgressKeyItemTxtTitle) {
    this.rootView = rootView;
    this.jobTaskSignInProgressKeyItemImgCurrentDec = jobTaskSignInProgressKeyItemImgCurrentDec;
    this.jobTaskSignInProgressKeyItemTxtDec = jobTaskSignInProgressKeyItemTxtDec;
    this.jobTaskSignInProgressKeyItemTxtTitle = jobTaskSignInProgressKeyItemTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTaskSignInProgressKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTaskSignInProgressKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_task_sign_in_progress_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTaskSignInProgressKeyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Checks run image first, then description text, then title. If only the title view is
    // missing, the first two lookups succeed and the third breaks out with its id.
    missingId: {
      ImageView jobTaskSignInProgressKeyItemImgCurrentDec = rootView.findViewById(R.id.job_task_sign_in_progress_key_item_img_current_dec);
      if (jobTaskSignInProgressKeyItemImgCurrentDec == null) {
        id = R.id.job_task_sign_in_progress_key_item_img_current_dec;
        break missingId;
      }
      TextView jobTaskSignInProgressKeyItemTxtDec = rootView.findViewById(R.id.job_task_sign_in_progress_key_item_txt_dec);
      if (jobTaskSignInProgressKeyItemTxtDec == null) {
        id = R.id.job_task_sign_in_progress_key_item_txt_dec;
        break missingId;
      }
      TextView jobTaskSignInProgressKeyItemTxtTitle = rootView.findViewById(R.id.job_task_sign_in_progress_key_item_txt_title);
      if (jobTaskSignInProgressKeyItemTxtTitle == null) {
        id = R.id.job_task_sign_in_progress_key_item_txt_title;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new JobTaskSignInProgressKeyItemBinding((LinearLayout) rootView,
          jobTaskSignInProgressKeyItemImgCurrentDec, jobTaskSignInProgressKeyItemTxtDec,
          jobTaskSignInProgressKeyItemTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
