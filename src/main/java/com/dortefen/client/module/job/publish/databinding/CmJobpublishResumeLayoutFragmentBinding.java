/*
 * Binds the cm_jobpublish_resume_layout_fragment layout. Its LinearLayout root holds batch
 * controls (a button, a CheckBox with its label, and their RelativeLayout), a second button, an
 * image, an IMListView, a more text and an included header. The header is not stored as a plain
 * view but as a CmJobpublishResumeHeaderFragmentBinding, built by handing the found header view to
 * that class's bind, so its children are reached through publishResumeHeader. Both inflate
 * overloads end in bind, which checks the nine ids in order and throws on the first one absent.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishResumeLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView publishResumeBatchBt;

  @NonNull
  public final CheckBox publishResumeBatchCheck;

  @NonNull
  public final IMTextView publishResumeBatchCheckTxt;

  @NonNull
  public final RelativeLayout publishResumeBatchLayout;

  @NonNull
  public final IMTextView publishResumeBt;

  /**
   * Wraps the included header layout. Its getRoot is the view found under publish_resume_header,
   * which sits inside this binding's root, so both bindings share one view tree.
   */
  @NonNull
  public final CmJobpublishResumeHeaderFragmentBinding publishResumeHeader;

  @NonNull
  public final IMImageView publishResumeImage;

  @NonNull
  public final IMListView publishResumeList;

  @NonNull
  public final IMTextView publishResumeMore;

  private CmJobpublishResumeLayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView publishResumeBatchBt, @NonNull CheckBox publishResumeBatchCheck,
      @NonNull IMTextView publishResumeBatchCheckTxt,
      @NonNull RelativeLayout publishResumeBatchLayout, @NonNull IMTextView publishResumeBt,
      @NonNull CmJobpublishResumeHeaderFragmentBinding publishResumeHeader,
      @NonNull IMImageView publishResumeImage, @NonNull IMListView publishResumeList,
      @NonNull IMTextView publishResumeMore) {
    this.rootView = rootView;
    this.publishResumeBatchBt = publishResumeBatchBt;
    this.publishResumeBatchCheck = publishResumeBatchCheck;
    this.publishResumeBatchCheckTxt = publishResumeBatchCheckTxt;
    this.publishResumeBatchLayout = publishResumeBatchLayout;
    this.publishResumeBt = publishResumeBt;
    this.publishResumeHeader = publishResumeHeader;
    this.publishResumeImage = publishResumeImage;
    this.publishResumeList = publishResumeList;
    this.publishResumeMore = publishResumeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishResumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishResumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params of the parent's
    // type and still return the root, which bind needs. A true attach flag adds the root to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.cm_jobpublish_resume_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishResumeLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.publish_resume_batch_bt;
      IMTextView publishResumeBatchBt = rootView.findViewById(id);
      if (publishResumeBatchBt == null) {
        break missingId;
      }

      id = R.id.publish_resume_batch_check;
      CheckBox publishResumeBatchCheck = rootView.findViewById(id);
      if (publishResumeBatchCheck == null) {
        break missingId;
      }

      id = R.id.publish_resume_batch_check_txt;
      IMTextView publishResumeBatchCheckTxt = rootView.findViewById(id);
      if (publishResumeBatchCheckTxt == null) {
        break missingId;
      }

      id = R.id.publish_resume_batch_layout;
      RelativeLayout publishResumeBatchLayout = rootView.findViewById(id);
      if (publishResumeBatchLayout == null) {
        break missingId;
      }

      id = R.id.publish_resume_bt;
      IMTextView publishResumeBt = rootView.findViewById(id);
      if (publishResumeBt == null) {
        break missingId;
      }

      id = R.id.publish_resume_header;
      // Found as a plain View. The nested bind below casts it to LinearLayout and checks the
      // header's own five children.
      View publishResumeHeader = rootView.findViewById(id);
      if (publishResumeHeader == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if any header child is missing. That
      // error surfaces before the image, list and more views below are even looked up.
      CmJobpublishResumeHeaderFragmentBinding binding_publishResumeHeader = CmJobpublishResumeHeaderFragmentBinding.bind(publishResumeHeader);

      id = R.id.publish_resume_image;
      IMImageView publishResumeImage = rootView.findViewById(id);
      if (publishResumeImage == null) {
        break missingId;
      }

      id = R.id.publish_resume_list;
      IMListView publishResumeList = rootView.findViewById(id);
      if (publishResumeList == null) {
        break missingId;
      }

      id = R.id.publish_resume_more;
      IMTextView publishResumeMore = rootView.findViewById(id);
      if (publishResumeMore == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the header view, matching the field's type.
      return new CmJobpublishResumeLayoutFragmentBinding((LinearLayout) rootView,
          publishResumeBatchBt, publishResumeBatchCheck, publishResumeBatchCheckTxt,
          publishResumeBatchLayout, publishResumeBt, binding_publishResumeHeader, publishResumeImage,
          publishResumeList, publishResumeMore);
    }
    // When the block is left by a break, id names the failing view of this layout. A missing
    // header child never reaches here because that failure throws from inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
