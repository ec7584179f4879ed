/*
 * Binds the talk-list container layout, a FrameLayout root with a guide image, the talk list
 * widget, a media preview view, a header text view and a tip widget. The inflate overloads turn
 * the layout into a view tree and pass it to bind. bind checks the five ids in a fixed order and
 * throws a NullPointerException naming the first missing one. When all five are found it builds
 * the instance, whose final fields give direct access to those views for as long as the root is in
 * use.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.talklistpage.TalkListTipWidget;
import com.dortefen.bangjob.job.mainmsg.talklistpage.TalkListWidget;
import com.dortefen.bangjob.job.widgets.MediaResPreviewView;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class FragmentMainMsgTalkListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideInviteImg;

  @NonNull
  public final TalkListWidget jobTalkWidget;

  @NonNull
  public final MediaResPreviewView mediaResView;

  @NonNull
  public final ShapeTextView msgHeaderTodoTv;

  @NonNull
  public final TalkListTipWidget talkTipLayout;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private FragmentMainMsgTalkListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView guideInviteImg, @NonNull TalkListWidget jobTalkWidget,
      @NonNull MediaResPreviewView mediaResView, @NonNull ShapeTextView msgHeaderTodoTv,
      @NonNull TalkListTipWidget talkTipLayout) {
    this.rootView = rootView;
    this.guideInviteImg = guideInviteImg;
    this.jobTalkWidget = jobTalkWidget;
    this.mediaResView = mediaResView;
    this.msgHeaderTodoTv = msgHeaderTodoTv;
    this.talkTipLayout = talkTipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root element's layout_ attributes produce no layout params during
   * inflation.
   */
  @NonNull
  public static FragmentMainMsgTalkListContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgTalkListContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; the root is added to it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_msg_talk_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgTalkListContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // The first null lookup decides the error. For example, a layout without media_res_view passes
    // the guide image and talk widget checks and reports media_res_view.
    missingId: {
      id = R.id.guide_invite_img;
      ImageView guideInviteImg = rootView.findViewById(id);
      if (guideInviteImg == null) {
        break missingId;
      }

      id = R.id.job_talk_widget;
      TalkListWidget jobTalkWidget = rootView.findViewById(id);
      if (jobTalkWidget == null) {
        break missingId;
      }

      id = R.id.media_res_view;
      MediaResPreviewView mediaResView = rootView.findViewById(id);
      if (mediaResView == null) {
        break missingId;
      }

      id = R.id.msg_header_todo_tv;
      ShapeTextView msgHeaderTodoTv = rootView.findViewById(id);
      if (msgHeaderTodoTv == null) {
        break missingId;
      }

      id = R.id.talk_tip_layout;
      TalkListTipWidget talkTipLayout = rootView.findViewById(id);
      if (talkTipLayout == null) {
        break missingId;
      }

      // Requires the root element of the layout to be a FrameLayout for the cast to succeed.
      return new FragmentMainMsgTalkListContainerBinding((FrameLayout) rootView, guideInviteImg,
          jobTalkWidget, mediaResView, msgHeaderTodoTv, talkTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
