/*
 * Holds the four text views of the cm_jobpublish_dialog_comm_triple_btn layout under a
 * RelativeLayout root: three IMTextView fields named as buttons and one named for content.
 * Inflating goes through bind, which looks up each id in a fixed order. The instance is built only
 * when all four are present. Otherwise bind throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishDialogCommTripleBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView btnDeletePost;

  @NonNull
  public final IMTextView btnExit;

  @NonNull
  public final IMTextView btnGoAndBuy;

  @NonNull
  public final IMTextView tvDialogContent;

  private CmJobpublishDialogCommTripleBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView btnDeletePost, @NonNull IMTextView btnExit,
      @NonNull IMTextView btnGoAndBuy, @NonNull IMTextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDeletePost = btnDeletePost;
    this.btnExit = btnExit;
    this.btnGoAndBuy = btnGoAndBuy;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from its XML until it is added to a
   * container.
   */
  @NonNull
  public static CmJobpublishDialogCommTripleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishDialogCommTripleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_dialog_comm_triple_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishDialogCommTripleBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error names: btn_delete_post first, then btn_exit,
      // btn_go_and_buy and tv_dialog_content.
      id = R.id.btn_delete_post;
      IMTextView btnDeletePost = rootView.findViewById(id);
      if (btnDeletePost == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      IMTextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go_and_buy;
      IMTextView btnGoAndBuy = rootView.findViewById(id);
      if (btnGoAndBuy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      IMTextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed. A root of another
      // type therefore surfaces here as ClassCastException, not as the missing-view error.
      return new CmJobpublishDialogCommTripleBtnBinding((RelativeLayout) rootView, btnDeletePost,
          btnExit, btnGoAndBuy, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
