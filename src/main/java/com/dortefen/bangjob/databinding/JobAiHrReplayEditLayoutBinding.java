/*
 * Binds an editing layout with a title field, a content field, their counter labels, cancel and
 * save texts, a dismiss view and the containers around them. inflate creates the RelativeLayout
 * tree and optionally adds it to a parent. bind then resolves all eleven children by id in a fixed
 * order. The binding is returned only when every child is found; the first missing child ends the
 * checks and is reported by resource name through a NullPointerException. All fields are final and
 * set once in the private constructor, so instances come only from bind.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobAiHrReplayEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView conentNum;

  @NonNull
  public final EditText content;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dismissView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IMTextView save;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final IMTextView titleName;

  @NonNull
  public final IMTextView titleNum;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final IMTextView viewTitle;

  private JobAiHrReplayEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView cancel, @NonNull IMTextView conentNum, @NonNull EditText content,
      @NonNull View dismissView, @NonNull LinearLayout layoutContent, @NonNull IMTextView save,
      @NonNull RelativeLayout subtitleLayout, @NonNull IMTextView titleName,
      @NonNull IMTextView titleNum, @NonNull EditText titleText, @NonNull IMTextView viewTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.conentNum = conentNum;
    this.content = content;
    this.dismissView = dismissView;
    this.layoutContent = layoutContent;
    this.save = save;
    this.subtitleLayout = subtitleLayout;
    this.titleName = titleName;
    this.titleNum = titleNum;
    this.titleText = titleText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAiHrReplayEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAiHrReplayEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the root is never added twice. The parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.job_ai_hr_replay_edit_layout, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAiHrReplayEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.conent_num;
      IMTextView conentNum = rootView.findViewById(id);
      if (conentNum == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss_view;
      // Because the target type is View, this lookup accepts any view with this id. The typed
      // lookups around it throw ClassCastException if the view found has another type.
      View dismissView = rootView.findViewById(id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.save;
      IMTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      RelativeLayout subtitleLayout = rootView.findViewById(id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      IMTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_num;
      IMTextView titleNum = rootView.findViewById(id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.title_text;
      EditText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_title;
      IMTextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new JobAiHrReplayEditLayoutBinding((RelativeLayout) rootView, cancel, conentNum,
          content, dismissView, layoutContent, save, subtitleLayout, titleName, titleNum,
          titleText, viewTitle);
    }
    // For example, if only title_num and view_title are absent, the checks stop at title_num, and
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
