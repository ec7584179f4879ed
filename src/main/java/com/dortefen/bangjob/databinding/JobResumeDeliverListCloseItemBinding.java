/*
 * Gives typed, final references to the six required child views of the
 * job_resume_deliver_list_close_item layout and to its IMRelativeLayout root. Both inflate
 * overloads create the layout and pass the new root to bind. bind looks up each child by ID in a
 * fixed order and calls the private constructor only when all of them exist; otherwise it throws a
 * NullPointerException that names the first missing ID. Callers keep the returned instance and
 * reach views through its fields instead of calling findViewById again.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDeliverListCloseItemBinding implements ViewBinding {
    /**
     * Same object that bind received, stored under its cast type; getRoot hands it back unchanged.
     */
    private final IMRelativeLayout rootView;

    public final LinearLayout layoutTop;

    public final SimpleDraweeView resumeSourceIcon;

    public final IMTextView resumeTime;

    public final SimpleDraweeView userIcon;

    public final IMTextView userJobLable;

    public final IMTextView userName;

    /**
     * Only bind calls this, and only after every lookup returned a view, so none of the fields is
     * ever null.
     */
    private JobResumeDeliverListCloseItemBinding(IMRelativeLayout rootView, LinearLayout layoutTop,
            SimpleDraweeView resumeSourceIcon, IMTextView resumeTime, SimpleDraweeView userIcon,
            IMTextView userJobLable, IMTextView userName) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.resumeSourceIcon = resumeSourceIcon;
        this.resumeTime = resumeTime;
        this.userIcon = userIcon;
        this.userJobLable = userJobLable;
        this.userName = userName;
    }

    @Override
    public IMRelativeLayout getRoot() {
        return rootView;
    }

    public static JobResumeDeliverListCloseItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static JobResumeDeliverListCloseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: the parent, when present, only supplies layout
        // params, and attaching is done by addView below. Passing attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.job_resume_deliver_list_close_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JobResumeDeliverListCloseItemBinding bind(View rootView) {

        int id;
        // Each lookup stores its ID in id before searching, so when the chain stops and breaks
        // out, id holds the first view that was not found.
        missingId: {
            id = R.id.layout_top;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop != null) {
                id = R.id.resume_source_icon;
                SimpleDraweeView resumeSourceIcon = rootView.findViewById(id);
                if (resumeSourceIcon != null) {
                    id = R.id.resume_time;
                    IMTextView resumeTime = rootView.findViewById(id);
                    if (resumeTime != null) {
                        id = R.id.user_icon;
                        SimpleDraweeView userIcon = rootView.findViewById(id);
                        if (userIcon != null) {
                            id = R.id.user_job_lable;
                            IMTextView userJobLable = rootView.findViewById(id);
                            if (userJobLable != null) {
                                id = R.id.user_name;
                                IMTextView userName = rootView.findViewById(id);
                                if (userName != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // an IMRelativeLayout.
                                    return new JobResumeDeliverListCloseItemBinding((IMRelativeLayout) rootView, layoutTop,
                                            resumeSourceIcon, resumeTime, userIcon, userJobLable, userName);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the full package:type/entry name. For example, when only
        // resume_time is absent, the message ends in :id/resume_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
