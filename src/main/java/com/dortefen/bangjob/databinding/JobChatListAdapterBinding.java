/*
 * Binds the job_chat_list_adapter layout, a RelativeLayout root holding five IMTextView children.
 * The inflate overloads build the tree and call bind, which looks the five up in a fixed order and
 * builds the binding only when all exist. The first missing one is reported in a thrown exception.
 * The one-argument inflate never attaches, so the caller places getRoot() itself.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobChatListAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMTextView jobChatListDate;

    @NonNull
    public final IMTextView jobChatListInfo;

    @NonNull
    public final IMTextView jobChatListJob;

    @NonNull
    public final IMTextView jobChatListName;

    @NonNull
    public final IMTextView jobChatListTime;

    /**
     * All five text parameters share the IMTextView type, so the argument order in bind must match
     * this signature, or views would be bound to the wrong fields with no compile error.
     */
    private JobChatListAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull IMTextView jobChatListDate, @NonNull IMTextView jobChatListInfo,
            @NonNull IMTextView jobChatListJob, @NonNull IMTextView jobChatListName,
            @NonNull IMTextView jobChatListTime) {
        this.rootView = rootView;
        this.jobChatListDate = jobChatListDate;
        this.jobChatListInfo = jobChatListInfo;
        this.jobChatListJob = jobChatListJob;
        this.jobChatListName = jobChatListName;
        this.jobChatListTime = jobChatListTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobChatListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobChatListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the root is added to parent
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.job_chat_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobChatListAdapterBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a miss leaves the absent id in place for the
        // message.
        int id;
        missingId: {
            id = R.id.job_chat_list_date;
            // findViewById searches the root and its descendants; a view of another type under
            // this id fails the IMTextView assignment with ClassCastException rather than counting
            // as missing.
            IMTextView jobChatListDate = rootView.findViewById(id);
            if (jobChatListDate == null) {
                break missingId;
            }

            id = R.id.job_chat_list_info;
            IMTextView jobChatListInfo = rootView.findViewById(id);
            if (jobChatListInfo == null) {
                break missingId;
            }

            id = R.id.job_chat_list_job;
            IMTextView jobChatListJob = rootView.findViewById(id);
            if (jobChatListJob == null) {
                break missingId;
            }

            id = R.id.job_chat_list_name;
            IMTextView jobChatListName = rootView.findViewById(id);
            if (jobChatListName == null) {
                break missingId;
            }

            id = R.id.job_chat_list_time;
            IMTextView jobChatListTime = rootView.findViewById(id);
            if (jobChatListTime == null) {
                break missingId;
            }

            return new JobChatListAdapterBinding((RelativeLayout) rootView, jobChatListDate,
                    jobChatListInfo, jobChatListJob, jobChatListName, jobChatListTime);
        }
        // For example, if job_chat_list_time were absent, id would still be
        // R.id.job_chat_list_time and the message would end with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
