/*
 * Holds the four required child views of the fragment_ai_reply_detail_job_header layout, whose
 * root is a CardView: an image, a RelativeLayout and two text views. inflate builds the tree and
 * hands it to bind. bind looks each child up by ID in order and either returns a holder with all
 * four set or throws naming the first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentAiReplyDetailJobHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IMImageView imgSwitch;

  @NonNull
  public final RelativeLayout layoutApply;

  @NonNull
  public final IMTextView txtDesc;

  @NonNull
  public final IMTextView txtName;

  private FragmentAiReplyDetailJobHeaderBinding(@NonNull CardView rootView,
      @NonNull IMImageView imgSwitch, @NonNull RelativeLayout layoutApply,
      @NonNull IMTextView txtDesc, @NonNull IMTextView txtName) {
    this.rootView = rootView;
    this.imgSwitch = imgSwitch;
    this.layoutApply = layoutApply;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiReplyDetailJobHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiReplyDetailJobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_reply_detail_job_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiReplyDetailJobHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_switch, layout_apply, txt_desc, then txt_name. id keeps the last ID tried,
    // so the exception after the block names the one that failed.
    missingId: {
      id = R.id.img_switch;
      IMImageView imgSwitch = rootView.findViewById(id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      RelativeLayout layoutApply = rootView.findViewById(id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      IMTextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      IMTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views. The cast requires the root to
      // be a CardView.
      return new FragmentAiReplyDetailJobHeaderBinding((CardView) rootView, imgSwitch, layoutApply,
          txtDesc, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
