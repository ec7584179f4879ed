/*
 * Binds the dialog_gift_from_heaven layout. inflate creates the tree from a LayoutInflater, and
 * bind resolves each child by id and hands them to the private constructor. Callers then read the
 * public final fields. The root view also serves as llContent, so that field and getRoot() refer
 * to the same RelativeLayout. If a child is missing, bind throws a NullPointerException that names
 * the first id it failed to find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGiftFromHeavenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView ivBtnOneCommunication;

  @NonNull
  public final IMImageView ivClose;

  @NonNull
  public final RelativeLayout llContent;

  /**
   * rlList is found by id under the root, unlike llContent, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rlList;

  /**
   * Because this is a RecyclerView, it shows no items until the caller sets a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView rvJobSearch;

  @NonNull
  public final IMTextView tvDescription;

  @NonNull
  public final IMTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private DialogGiftFromHeavenBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView ivBtnOneCommunication, @NonNull IMImageView ivClose,
      @NonNull RelativeLayout llContent, @NonNull RelativeLayout rlList,
      @NonNull RecyclerView rvJobSearch, @NonNull IMTextView tvDescription,
      @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnOneCommunication = ivBtnOneCommunication;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rlList = rlList;
    this.rvJobSearch = rvJobSearch;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftFromHeavenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a parent and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftFromHeavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_from_heaven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftFromHeavenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_btn_one_communication;
      IMImageView ivBtnOneCommunication = rootView.findViewById(id);
      if (ivBtnOneCommunication == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IMImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llContent is not looked up. The root is used directly, cast to RelativeLayout, and id is
      // not reassigned for it.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.rl_list;
      RelativeLayout rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_job_search;
      RecyclerView rvJobSearch = rootView.findViewById(id);
      if (rvJobSearch == null) {
        break missingId;
      }

      id = R.id.tv_description;
      IMTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llContent.
      return new DialogGiftFromHeavenBinding((RelativeLayout) rootView, ivBtnOneCommunication,
          ivClose, llContent, rlList, rvJobSearch, tvDescription, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
