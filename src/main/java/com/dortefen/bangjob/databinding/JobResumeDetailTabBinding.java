/*
 * Binds the job_resume_detail_tab layout differently from bindings that own their root. inflate
 * requires a parent, inflates the layout straight into it and binds that parent, so getRoot
 * returns the caller's ViewGroup rather than a view created here. bind resolves seventeen required
 * IDs in a fixed order and builds the immutable instance only when every one is found; otherwise
 * it throws a NullPointerException naming the first absent ID. Because the lookups search the
 * whole tree under the bound view, bind may also be called directly on any view that contains
 * these IDs.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDetailTabBinding implements ViewBinding {
    /**
     * Declared as View and stored without a cast, because the bound view is whatever parent or
     * view the caller supplies.
     */
    private final View rootView;

    /**
     * Every public field is final and set once by the constructor; bind guarantees that all of
     * them are non-null.
     */
    public final IMLinearLayout detailCallChat;

    public final IMLinearLayout detailCallPhone;

    public final IMLinearLayout detailCheckPhonenumber;

    /**
     * detailCheckPhonenumber and this field use separate IDs and types, an IMLinearLayout and an
     * IMTextView. Each has its own lookup and can fail bind on its own.
     */
    public final IMTextView detailCheckPhonenumberTv;

    public final IMTextView detailPhone;

    public final IMLinearLayout detailPhoneLayout;

    public final IMLinearLayout detailTalk;

    public final IMLinearLayout detailTalkLayout;

    public final IMTextView detailTalkTv;

    /**
     * The only IMImageView in this binding, looked up by R.id.iv_feedback_state. A view of another
     * type under that ID makes the assignment in bind throw ClassCastException.
     */
    public final IMImageView ivFeedbackState;

    public final IMLinearLayout layoutFeedbackMark;

    public final IMTextView noPhone;

    public final IMLinearLayout noPhoneLayout;

    public final IMTextView noResume;

    /**
     * The only child declared as IMRelativeLayout. If the view under no_resume_layout has another
     * type, bind throws ClassCastException at the assignment, before later IDs are searched.
     */
    public final IMRelativeLayout noResumeLayout;

    public final IMTextView tvFeedbackName;

    public final IMTextView tvTalkOnline;

    /**
     * Private; bind supplies all seventeen views in the order they were found.
     */
    private JobResumeDetailTabBinding(View rootView, IMLinearLayout detailCallChat, IMLinearLayout detailCallPhone,
            IMLinearLayout detailCheckPhonenumber, IMTextView detailCheckPhonenumberTv, IMTextView detailPhone,
            IMLinearLayout detailPhoneLayout, IMLinearLayout detailTalk, IMLinearLayout detailTalkLayout,
            IMTextView detailTalkTv, IMImageView ivFeedbackState, IMLinearLayout layoutFeedbackMark, IMTextView noPhone,
            IMLinearLayout noPhoneLayout, IMTextView noResume, IMRelativeLayout noResumeLayout,
            IMTextView tvFeedbackName, IMTextView tvTalkOnline) {
        this.rootView = rootView;
        this.detailCallChat = detailCallChat;
        this.detailCallPhone = detailCallPhone;
        this.detailCheckPhonenumber = detailCheckPhonenumber;
        this.detailCheckPhonenumberTv = detailCheckPhonenumberTv;
        this.detailPhone = detailPhone;
        this.detailPhoneLayout = detailPhoneLayout;
        this.detailTalk = detailTalk;
        this.detailTalkLayout = detailTalkLayout;
        this.detailTalkTv = detailTalkTv;
        this.ivFeedbackState = ivFeedbackState;
        this.layoutFeedbackMark = layoutFeedbackMark;
        this.noPhone = noPhone;
        this.noPhoneLayout = noPhoneLayout;
        this.noResume = noResume;
        this.noResumeLayout = noResumeLayout;
        this.tvFeedbackName = tvFeedbackName;
        this.tvTalkOnline = tvTalkOnline;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JobResumeDetailTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The null check runs before inflating, so a missing parent fails with a
        // NullPointerException whose message is parent. This class has no inflate overload that
        // works without a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. Its return value is ignored because bind searches parent directly.
        inflater.inflate(R.layout.job_resume_detail_tab, parent);
        // Binding the parent means the lookups cover everything already in it as well.
        // findViewById returns the first match in the parent's tree for each ID.
        return bind(parent);
    }

    public static JobResumeDetailTabBinding bind(View rootView) {

        int id;
        // Same chain as in the other bindings: id is set before each of the seventeen lookups, so
        // a break leaves it at the first ID not found.
        missingId: {
            id = R.id.detail_call_chat;
            IMLinearLayout detailCallChat = rootView.findViewById(id);
            if (detailCallChat != null) {
                id = R.id.detail_call_phone;
                IMLinearLayout detailCallPhone = rootView.findViewById(id);
                if (detailCallPhone != null) {
                    id = R.id.detail_check_phonenumber;
                    IMLinearLayout detailCheckPhonenumber = rootView.findViewById(id);
                    if (detailCheckPhonenumber != null) {
                        id = R.id.detail_check_phonenumber_tv;
                        IMTextView detailCheckPhonenumberTv = rootView.findViewById(id);
                        if (detailCheckPhonenumberTv != null) {
                            id = R.id.detail_phone;
                            IMTextView detailPhone = rootView.findViewById(id);
                            if (detailPhone != null) {
                                id = R.id.detail_phone_layout;
                                IMLinearLayout detailPhoneLayout = rootView.findViewById(id);
                                if (detailPhoneLayout != null) {
                                    id = R.id.detail_talk;
                                    IMLinearLayout detailTalk = rootView.findViewById(id);
                                    if (detailTalk != null) {
                                        id = R.id.detail_talk_layout;
                                        IMLinearLayout detailTalkLayout = rootView.findViewById(
                                                id);
                                        if (detailTalkLayout != null) {
                                            id = R.id.detail_talk_tv;
                                            IMTextView detailTalkTv = rootView.findViewById(id);
                                            if (detailTalkTv != null) {
                                                id = R.id.iv_feedback_state;
                                                IMImageView ivFeedbackState = rootView.findViewById(
                                                        id);
                                                if (ivFeedbackState != null) {
                                                    id = R.id.layout_feedback_mark;
                                                    IMLinearLayout layoutFeedbackMark = rootView.findViewById(
                                                            id);
                                                    if (layoutFeedbackMark != null) {
                                                        id = R.id.no_phone;
                                                        IMTextView noPhone = rootView.findViewById(id);
                                                        if (noPhone != null) {
                                                            id = R.id.no_phone_layout;
                                                            IMLinearLayout noPhoneLayout = rootView.findViewById(id);
                                                            if (noPhoneLayout != null) {
                                                                id = R.id.no_resume;
                                                                IMTextView noResume = rootView.findViewById(id);
                                                                if (noResume != null) {
                                                                    id = R.id.no_resume_layout;
                                                                    IMRelativeLayout noResumeLayout = rootView.findViewById(id);
                                                                    if (noResumeLayout != null) {
                                                                        id = R.id.tv_feedback_name;
                                                                        IMTextView tvFeedbackName = rootView.findViewById(id);
                                                                        if (tvFeedbackName != null) {
                                                                            id = R.id.tv_talk_online;
                                                                            IMTextView tvTalkOnline = rootView.findViewById(id);
                                                                            if (tvTalkOnline != null) {
                                                                                // rootView is passed on without a cast, unlike the
                                                                                // other bindings, so any View type can serve as the
                                                                                // root.
                                                                                return new JobResumeDetailTabBinding(rootView, detailCallChat, detailCallPhone, detailCheckPhonenumber, detailCheckPhonenumberTv, detailPhone, detailPhoneLayout, detailTalk, detailTalkLayout, detailTalkTv, ivFeedbackState, layoutFeedbackMark, noPhone, noPhoneLayout, noResume, noResumeLayout, tvFeedbackName, tvTalkOnline);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: in a parent where detail_call_chat exists but detail_call_phone does not,
            // the second lookup fails and the chain stops. The message then names
            // detail_call_phone, whatever the state of the later IDs.
            break missingId;
        }
        // The resource name of the failing ID goes into the message, giving the package:type/entry
        // form rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
