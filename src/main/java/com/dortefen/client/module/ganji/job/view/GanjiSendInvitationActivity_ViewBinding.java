/*
 * Binds the invitation form of GanjiSendInvitationActivity and sends clicks to its handlers: the
 * send button to sendInvitation, the job name text to onJobNameCk, the time row to showTimePicker,
 * the place row to onWorkPlaceCk, and the contact and phone edit texts to onContactClick and
 * onPhoneClick. Each of these six views is found once, cast into the activity field and kept in a
 * view field of this binding, so unbind can detach its listener. The head bar, job row layout,
 * time text and address text are stored without listeners. unbind clears all ten activity fields
 * and may run only once.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiSendInvitationActivity_ViewBinding implements Unbinder {
  private GanjiSendInvitationActivity target;

  /**
   * One view field for each listener attached in the constructor; unbind uses them after the
   * activity fields are already null.
   */
  private View view2131365027;

  private View view2131365031;

  private View view2131365033;

  private View view2131365026;

  private View view2131365029;

  private View view2131365030;

  @UiThread
  public GanjiSendInvitationActivity_ViewBinding(GanjiSendInvitationActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * UI thread only; any id missing under source, or bound to a view of another class, stops
   * binding with an IllegalStateException naming the field.
   */
  @UiThread
  public GanjiSendInvitationActivity_ViewBinding(final GanjiSendInvitationActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the activity field and its
    // listener registration.
    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.job_send_invitation_headbar, "field 'headBar'", IMHeadBar.class);
    view = Utils.findRequiredView(source, R.id.job_send_invitation_send_button, "field 'sendButton' and method 'sendInvitation'");
    target.sendButton = Utils.castView(view, R.id.job_send_invitation_send_button, "field 'sendButton'", IMButton.class);
    view2131365027 = view;
    // A second click that lands before the main thread has handled the first is dropped; none of
    // this form's handlers receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitation();
      }
    });
    // For the job entry, the row layout gets no listener; the click target is the job name text
    // below it.
    target.jobNameLayout = Utils.findRequiredViewAsType(source, R.id.job_send_invitation_job_group, "field 'jobNameLayout'", IMRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.job_send_invitation_job_item, "field 'jobNameTxt' and method 'onJobNameCk'");
    target.jobNameTxt = Utils.castView(view, R.id.job_send_invitation_job_item, "field 'jobNameTxt'", IMTextView.class);
    view2131365031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobNameCk();
      }
    });
    // For the time entry it is the other way round: the row layout is clickable and opens
    // showTimePicker, while timeTxt is only stored.
    view = Utils.findRequiredView(source, R.id.job_send_invitation_time_group, "field 'timeLayout' and method 'showTimePicker'");
    target.timeLayout = Utils.castView(view, R.id.job_send_invitation_time_group, "field 'timeLayout'", IMRelativeLayout.class);
    view2131365033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker();
      }
    });
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.job_send_invitation_time_item, "field 'timeTxt'", IMTextView.class);
    // The place row, not addressTxt, carries the listener, and it calls onWorkPlaceCk with no
    // argument.
    view = Utils.findRequiredView(source, R.id.job_send_invitation_item_place_group, "field 'addressLayout' and method 'onWorkPlaceCk'");
    target.addressLayout = Utils.castView(view, R.id.job_send_invitation_item_place_group, "field 'addressLayout'", IMRelativeLayout.class);
    view2131365026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkPlaceCk();
      }
    });
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.job_send_invitation_place_item, "field 'addressTxt'", IMTextView.class);
    // contactTxt and phoneTxt are edit texts that also have click listeners; the handler runs on
    // each accepted click event, separately from typing.
    view = Utils.findRequiredView(source, R.id.job_send_invitation_contact_item, "field 'contactTxt' and method 'onContactClick'");
    target.contactTxt = Utils.castView(view, R.id.job_send_invitation_contact_item, "field 'contactTxt'", IMEditText.class);
    view2131365029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_send_invitation_phone_item, "field 'phoneTxt' and method 'onPhoneClick'");
    target.phoneTxt = Utils.castView(view, R.id.job_send_invitation_phone_item, "field 'phoneTxt'", IMEditText.class);
    view2131365030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiSendInvitationActivity target = this.target;
    // A null target means this binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field, including the four that were bound without listeners.
    target.headBar = null;
    target.sendButton = null;
    target.jobNameLayout = null;
    target.jobNameTxt = null;
    target.timeLayout = null;
    target.timeTxt = null;
    target.addressLayout = null;
    target.addressTxt = null;
    target.contactTxt = null;
    target.phoneTxt = null;

    // Detaches each listener in the order it was attached, so the views stop holding the captured
    // activity, and then drops each view field.
    view2131365027.setOnClickListener(null);
    view2131365027 = null;
    view2131365031.setOnClickListener(null);
    view2131365031 = null;
    view2131365033.setOnClickListener(null);
    view2131365033 = null;
    view2131365026.setOnClickListener(null);
    view2131365026 = null;
    view2131365029.setOnClickListener(null);
    view2131365029 = null;
    view2131365030.setOnClickListener(null);
    view2131365030 = null;
  }
}
