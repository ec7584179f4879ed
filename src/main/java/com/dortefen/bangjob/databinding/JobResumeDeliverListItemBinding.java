/*
 * Binds the job_resume_deliver_list_item layout: an IMRelativeLayout root and twelve required
 * children of LinearLayout, IMImageView, IMTextView and SimpleDraweeView types. Each inflate
 * overload creates the layout and sends the new root to bind, the single place that resolves the
 * children by ID. bind succeeds only when all twelve exist, and otherwise throws a
 * NullPointerException naming the first absent ID. The resulting object is read-only, with final
 * public fields, and getRoot returns the root that was bound.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDeliverListItemBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is set only through the cast in bind.
     */
    private final IMRelativeLayout rootView;

    public final LinearLayout layoutTop;

    /**
     * Looked up by R.id.resume_call. findViewById's generic result is assigned to IMImageView, so
     * a view of another type under that ID makes bind throw ClassCastException rather than the
     * missing-view exception.
     */
    public final IMImageView resumeCall;

    public final IMTextView resumeDeliverInfoTv;

    public final IMImageView resumeDeliverSourceTipIv;

    public final IMTextView resumeFeedback;

    public final SimpleDraweeView resumeSourceIcon;

    public final IMTextView resumeTime;

    /**
     * Like resumeCall and resumeDeliverSourceTipIv, this is an IMImageView and is subject to the
     * same type check at its assignment in bind.
     */
    public final IMImageView resumeUnread;

    public final SimpleDraweeView userIcon;

    public final IMTextView userJob;

    public final IMTextView userJobLable;

    public final IMTextView userName;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views in
     * lookup order.
     */
    private JobResumeDeliverListItemBinding(IMRelativeLayout rootView, LinearLayout layoutTop, IMImageView resumeCall,
            IMTextView resumeDeliverInfoTv, IMImageView resumeDeliverSourceTipIv, IMTextView resumeFeedback,
            SimpleDraweeView resumeSourceIcon, IMTextView resumeTime, IMImageView resumeUnread,
            SimpleDraweeView userIcon, IMTextView userJob, IMTextView userJobLable, IMTextView userName) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.resumeCall = resumeCall;
        this.resumeDeliverInfoTv = resumeDeliverInfoTv;
        this.resumeDeliverSourceTipIv = resumeDeliverSourceTipIv;
        this.resumeFeedback = resumeFeedback;
        this.resumeSourceIcon = resumeSourceIcon;
        this.resumeTime = resumeTime;
        this.resumeUnread = resumeUnread;
        this.userIcon = userIcon;
        this.userJob = userJob;
        this.userJobLable = userJobLable;
        this.userName = userName;
    }

    @Override
    public IMRelativeLayout getRoot() {
        return rootView;
    }

    public static JobResumeDeliverListItemBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root is created without layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static JobResumeDeliverListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply the root's layout params
        // without attaching it. Attaching, when requested, happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.job_resume_deliver_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JobResumeDeliverListItemBinding bind(View rootView) {

        int id;
        // The labeled block is left either by returning the binding or by the break at its end.
        // Because id is updated just before each lookup, the value it holds after the break is the
        // ID whose view came back null.
        missingId: {
            id = R.id.layout_top;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop != null) {
                id = R.id.resume_call;
                IMImageView resumeCall = rootView.findViewById(id);
                if (resumeCall != null) {
                    id = R.id.resume_deliver_info_tv;
                    IMTextView resumeDeliverInfoTv = rootView.findViewById(id);
                    if (resumeDeliverInfoTv != null) {
                        id = R.id.resume_deliver_source_tip_iv;
                        IMImageView resumeDeliverSourceTipIv = rootView.findViewById(id);
                        if (resumeDeliverSourceTipIv != null) {
                            id = R.id.resume_feedback;
                            IMTextView resumeFeedback = rootView.findViewById(id);
                            if (resumeFeedback != null) {
                                id = R.id.resume_source_icon;
                                SimpleDraweeView resumeSourceIcon = rootView.findViewById(id);
                                if (resumeSourceIcon != null) {
                                    id = R.id.resume_time;
                                    IMTextView resumeTime = rootView.findViewById(id);
                                    if (resumeTime != null) {
                                        id = R.id.resume_unread;
                                        IMImageView resumeUnread = rootView.findViewById(id);
                                        if (resumeUnread != null) {
                                            id = R.id.user_icon;
                                            SimpleDraweeView userIcon = rootView.findViewById(id);
                                            if (userIcon != null) {
                                                id = R.id.user_job;
                                                IMTextView userJob = rootView.findViewById(id);
                                                if (userJob != null) {
                                                    id = R.id.user_job_lable;
                                                    IMTextView userJobLable = rootView.findViewById(id);
                                                    if (userJobLable != null) {
                                                        id = R.id.user_name;
                                                        IMTextView userName = rootView.findViewById(id);
                                                        if (userName != null) {
                                                            // The root cast fails with ClassCastException when
                                                            // the view passed to bind is not an
                                                            // IMRelativeLayout.
                                                            return new JobResumeDeliverListItemBinding((IMRelativeLayout) rootView, layoutTop, resumeCall, resumeDeliverInfoTv, resumeDeliverSourceTipIv, resumeFeedback, resumeSourceIcon, resumeTime, resumeUnread, userIcon, userJob, userJobLable, userName);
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
            // Worked case: if both resume_feedback and user_name are absent, the chain stops at
            // the fifth lookup, so the exception names resume_feedback and user_name is never
            // searched.
            break missingId;
        }
        // Turns the int ID into its readable resource name so the message states which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
