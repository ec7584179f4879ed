/*
 * Wraps the interview-question edit panel: title, content EditText with a count label, cancel and
 * save texts, the edit container and a plain view outside it. inflate builds the tree and passes
 * its RelativeLayout root to bind. bind resolves the seven children in a fixed order. Any missing
 * one stops the lookup and throws NullPointerException with that id's resource name. An instance
 * is built only when all seven are present.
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

/**
 * 面试问题编辑框
 **/
public final class AiInterQuestionEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView conentNum;

  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final IMTextView save;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final IMTextView viewTitle;

  private AiInterQuestionEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView cancel, @NonNull IMTextView conentNum, @NonNull EditText content,
      @NonNull LinearLayout layoutEdit, @NonNull IMTextView save, @NonNull View viewOutside,
      @NonNull IMTextView viewTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.conentNum = conentNum;
    this.content = content;
    this.layoutEdit = layoutEdit;
    this.save = save;
    this.viewOutside = viewOutside;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiInterQuestionEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiInterQuestionEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the panel root, which bind needs; addView below attaches it
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_inter_question_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiInterQuestionEditLayoutBinding bind(@NonNull View rootView) {
    // Every lookup first stores its id here, so after a break the error path names the failing
    // one. For example, if cancel, conent_num and content are found but layout_edit is not,
    // layout_edit is reported.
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

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.save;
      IMTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view_outside;
      // Typed as plain View, so any view type carrying this id satisfies the lookup.
      View viewOutside = rootView.findViewById(id);
      if (viewOutside == null) {
        break missingId;
      }

      id = R.id.view_title;
      IMTextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new AiInterQuestionEditLayoutBinding((RelativeLayout) rootView, cancel, conentNum,
          content, layoutEdit, save, viewOutside, viewTitle);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
