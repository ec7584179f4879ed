/*
 * Holds typed references to the views of the cm_jobpublish_business_fragment layout, so callers
 * can read them as fields instead of repeating lookups. Both inflate overloads build the layout
 * and hand its root to bind. bind finds each of the fifteen child views by id in a fixed order and
 * passes them, with the root, to the private constructor. bind can also be called on its own for a
 * view tree inflated elsewhere. Every reference is final, so one instance keeps pointing at the
 * same views. A missing view stops binding with a NullPointerException that names the first absent
 * id.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishBusinessFragmentBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose top element is another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView publishBusinessBottomBtn;

  /**
   * The three SimpleDraweeView fields are Fresco image views. This binding only holds them, and
   * putting images into them is left to callers.
   */
  @NonNull
  public final SimpleDraweeView publishBusinessBottomIcon;

  @NonNull
  public final IMTextView publishBusinessBottomMsg;

  @NonNull
  public final IMTextView publishBusinessBottomTitle;

  @NonNull
  public final IMTextView publishBusinessBt;

  @NonNull
  public final SimpleDraweeView publishBusinessImage;

  @NonNull
  public final LinearLayout publishBusinessLayout;

  @NonNull
  public final IMTextView publishBusinessMsg;

  @NonNull
  public final IMTextView publishBusinessTitle;

  @NonNull
  public final SimpleDraweeView publishBusinessTopIcon;

  @NonNull
  public final LinearLayout publishBusinessTopLayout;

  @NonNull
  public final IMTextView publishBusinessTopTitle;

  @NonNull
  public final IMTextView publishNewBusinessTitle;

  @NonNull
  public final LinearLayout publishNormalLayout;

  @NonNull
  public final IMTextView tvSubTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments arrive in the same order as the field declarations.
   */
  private CmJobpublishBusinessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView publishBusinessBottomBtn,
      @NonNull SimpleDraweeView publishBusinessBottomIcon,
      @NonNull IMTextView publishBusinessBottomMsg, @NonNull IMTextView publishBusinessBottomTitle,
      @NonNull IMTextView publishBusinessBt, @NonNull SimpleDraweeView publishBusinessImage,
      @NonNull LinearLayout publishBusinessLayout, @NonNull IMTextView publishBusinessMsg,
      @NonNull IMTextView publishBusinessTitle, @NonNull SimpleDraweeView publishBusinessTopIcon,
      @NonNull LinearLayout publishBusinessTopLayout,
      @NonNull IMTextView publishBusinessTopTitle, @NonNull IMTextView publishNewBusinessTitle,
      @NonNull LinearLayout publishNormalLayout, @NonNull IMTextView tvSubTitle) {
    this.rootView = rootView;
    this.publishBusinessBottomBtn = publishBusinessBottomBtn;
    this.publishBusinessBottomIcon = publishBusinessBottomIcon;
    this.publishBusinessBottomMsg = publishBusinessBottomMsg;
    this.publishBusinessBottomTitle = publishBusinessBottomTitle;
    this.publishBusinessBt = publishBusinessBt;
    this.publishBusinessImage = publishBusinessImage;
    this.publishBusinessLayout = publishBusinessLayout;
    this.publishBusinessMsg = publishBusinessMsg;
    this.publishBusinessTitle = publishBusinessTitle;
    this.publishBusinessTopIcon = publishBusinessTopIcon;
    this.publishBusinessTopLayout = publishBusinessTopLayout;
    this.publishBusinessTopTitle = publishBusinessTopTitle;
    this.publishNewBusinessTitle = publishNewBusinessTitle;
    this.publishNormalLayout = publishNormalLayout;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the layout's top view, the one a caller adds to its own hierarchy. It is the same
   * object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML have no parent to be
   * resolved against and are dropped. Use the three-argument form when the container is known.
   */
  @NonNull
  public static CmJobpublishBusinessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params even when attachToParent is false.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CmJobpublishBusinessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it always returns the layout's own root rather than
    // parent, and that root is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.cm_jobpublish_business_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in declaration order and stops at the
   * first id not found. If publish_business_image and tv_sub_title are both absent, only
   * publish_business_image is reported. A view found under an id but of the wrong class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static CmJobpublishBusinessFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.publish_business_bottom_btn;
      IMTextView publishBusinessBottomBtn = rootView.findViewById(id);
      if (publishBusinessBottomBtn == null) {
        break missingId;
      }

      id = R.id.publish_business_bottom_icon;
      SimpleDraweeView publishBusinessBottomIcon = rootView.findViewById(id);
      if (publishBusinessBottomIcon == null) {
        break missingId;
      }

      id = R.id.publish_business_bottom_msg;
      IMTextView publishBusinessBottomMsg = rootView.findViewById(id);
      if (publishBusinessBottomMsg == null) {
        break missingId;
      }

      id = R.id.publish_business_bottom_title;
      IMTextView publishBusinessBottomTitle = rootView.findViewById(id);
      if (publishBusinessBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_business_bt;
      IMTextView publishBusinessBt = rootView.findViewById(id);
      if (publishBusinessBt == null) {
        break missingId;
      }

      id = R.id.publish_business_image;
      SimpleDraweeView publishBusinessImage = rootView.findViewById(id);
      if (publishBusinessImage == null) {
        break missingId;
      }

      id = R.id.publish_business_layout;
      LinearLayout publishBusinessLayout = rootView.findViewById(id);
      if (publishBusinessLayout == null) {
        break missingId;
      }

      id = R.id.publish_business_msg;
      IMTextView publishBusinessMsg = rootView.findViewById(id);
      if (publishBusinessMsg == null) {
        break missingId;
      }

      id = R.id.publish_business_title;
      IMTextView publishBusinessTitle = rootView.findViewById(id);
      if (publishBusinessTitle == null) {
        break missingId;
      }

      id = R.id.publish_business_top_icon;
      SimpleDraweeView publishBusinessTopIcon = rootView.findViewById(id);
      if (publishBusinessTopIcon == null) {
        break missingId;
      }

      id = R.id.publish_business_top_layout;
      LinearLayout publishBusinessTopLayout = rootView.findViewById(id);
      if (publishBusinessTopLayout == null) {
        break missingId;
      }

      id = R.id.publish_business_top_title;
      IMTextView publishBusinessTopTitle = rootView.findViewById(id);
      if (publishBusinessTopTitle == null) {
        break missingId;
      }

      id = R.id.publish_new_business_title;
      IMTextView publishNewBusinessTitle = rootView.findViewById(id);
      if (publishNewBusinessTitle == null) {
        break missingId;
      }

      id = R.id.publish_normal_layout;
      LinearLayout publishNormalLayout = rootView.findViewById(id);
      if (publishNormalLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      IMTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The LinearLayout cast of the root comes
      // last, so a wrong root type shows up only after every child has been found.
      return new CmJobpublishBusinessFragmentBinding((LinearLayout) rootView,
          publishBusinessBottomBtn, publishBusinessBottomIcon, publishBusinessBottomMsg,
          publishBusinessBottomTitle, publishBusinessBt, publishBusinessImage, publishBusinessLayout,
          publishBusinessMsg, publishBusinessTitle, publishBusinessTopIcon, publishBusinessTopLayout,
          publishBusinessTopTitle, publishNewBusinessTitle, publishNormalLayout, tvSubTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // something like ...:id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
