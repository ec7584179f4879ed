/*
 * Binds dialog_ai_reply_comment, a RelativeLayout containing two nested RelativeLayouts, an
 * EditText, a RecyclerView, a Button, and several IMTextView and IMImageButton controls, each kept
 * in a final field. inflate builds the tree without attaching, adds it to the parent only on
 * request, and passes it to bind. bind runs ten lookups in field order. It either builds the
 * binding with all ten views or throws, naming the first id it did not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogAiReplyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageButton btnClose;

  @NonNull
  public final IMImageButton btnFold;

  @NonNull
  public final IMTextView btnOther;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found by id like the other children. Because findViewById also checks the view it is called
   * on, this would be the root itself if the root carried dialog_layout.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final IMTextView tvContentLength;

  @NonNull
  public final IMTextView tvTitle;

  private DialogAiReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageButton btnClose, @NonNull IMImageButton btnFold, @NonNull IMTextView btnOther,
      @NonNull Button btnSubmit, @NonNull RelativeLayout dialogLayout,
      @NonNull RelativeLayout editLayout, @NonNull EditText etContent,
      @NonNull RecyclerView recycleView, @NonNull IMTextView tvContentLength,
      @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFold = btnFold;
    this.btnOther = btnOther;
    this.btnSubmit = btnSubmit;
    this.dialogLayout = dialogLayout;
    this.editLayout = editLayout;
    this.etContent = etContent;
    this.recycleView = recycleView;
    this.tvContentLength = tvContentLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Adding is done below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks run in the order of the constructor parameters. The first null leaves the
    // block with id set to that view's id, and no later views are searched. For example, a layout
    // without btn_submit fails on the fourth check, after btn_close, btn_fold and btn_other were
    // found.
    missingId: {
      id = R.id.btn_close;
      IMImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fold;
      IMImageButton btnFold = rootView.findViewById(id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.btn_other;
      IMTextView btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      IMTextView tvContentLength = rootView.findViewById(id);
      if (tvContentLength == null) {
        break missingId;
      }

      // Last of the ten checks. Reaching the return below means every field of the new binding is
      // non-null.
      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout. A root of another class throws ClassCastException even after all
      // lookups pass.
      return new DialogAiReplyCommentBinding((RelativeLayout) rootView, btnClose, btnFold, btnOther,
          btnSubmit, dialogLayout, editLayout, etContent, recycleView, tvContentLength, tvTitle);
    }
    // getResourceName gives the package:id/name form of the failing id. A missing et_content, for
    // example, yields a message ending in id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
