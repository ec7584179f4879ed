/*
 * Holds typed references to the views of the im_item_unfit_chat layout, a RelativeLayout root with
 * ten required children. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind directly on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that carries that id's resource name. On success the private constructor receives
 * every view, so no field of a returned instance is null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

public final class ImItemUnfitChatBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView brandIcon;

    @NonNull
    public final ImageView iconAiDoubleRemark;

    @NonNull
    public final IMTextView jobWorkbenchContent;

    @NonNull
    public final SimpleDraweeView jobWorkbenchIcon;

    @NonNull
    public final IMTextView jobWorkbenchName;

    @NonNull
    public final LinearLayout jobWorkbenchNameLayout;

    @NonNull
    public final IMTextView jobWorkbenchTime;

    @NonNull
    public final IMAutoBreakViewGroupSingleLine jobWorkbenchTips;

    @NonNull
    public final IMTextView jobWorkbenchUnread;

    @NonNull
    public final View viewDivideLine;

    /**
     * Private, so bind is the only caller, and it runs only after all ten lookups have returned a
     * view.
     */
    private ImItemUnfitChatBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView brandIcon,
            @NonNull ImageView iconAiDoubleRemark, @NonNull IMTextView jobWorkbenchContent,
            @NonNull SimpleDraweeView jobWorkbenchIcon, @NonNull IMTextView jobWorkbenchName,
            @NonNull LinearLayout jobWorkbenchNameLayout, @NonNull IMTextView jobWorkbenchTime,
            @NonNull IMAutoBreakViewGroupSingleLine jobWorkbenchTips, @NonNull IMTextView jobWorkbenchUnread,
            @NonNull View viewDivideLine) {
        this.rootView = rootView;
        this.brandIcon = brandIcon;
        this.iconAiDoubleRemark = iconAiDoubleRemark;
        this.jobWorkbenchContent = jobWorkbenchContent;
        this.jobWorkbenchIcon = jobWorkbenchIcon;
        this.jobWorkbenchName = jobWorkbenchName;
        this.jobWorkbenchNameLayout = jobWorkbenchNameLayout;
        this.jobWorkbenchTime = jobWorkbenchTime;
        this.jobWorkbenchTips = jobWorkbenchTips;
        this.jobWorkbenchUnread = jobWorkbenchUnread;
        this.viewDivideLine = viewDivideLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemUnfitChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is
        // returned unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemUnfitChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while leaving attachment to the next step. With a null parent the root's
        // layout_ attributes are dropped.
        View root = inflater.inflate(R.layout.im_item_unfit_chat, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemUnfitChatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup, so a break out of this block leaves id holding the id of
        // the view that was not found. Views are checked in field order: if both
        // job_workbench_name and job_workbench_time are absent, only job_workbench_name is
        // reported.
        missingId: {
            id = R.id.brand_icon;
            SimpleDraweeView brandIcon = rootView.findViewById(id);
            if (brandIcon == null) {
                break missingId;
            }

            id = R.id.icon_ai_double_remark;
            ImageView iconAiDoubleRemark = rootView.findViewById(id);
            if (iconAiDoubleRemark == null) {
                break missingId;
            }

            id = R.id.job_workbench_content;
            IMTextView jobWorkbenchContent = rootView.findViewById(id);
            if (jobWorkbenchContent == null) {
                break missingId;
            }

            id = R.id.job_workbench_icon;
            SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(id);
            if (jobWorkbenchIcon == null) {
                break missingId;
            }

            id = R.id.job_workbench_name;
            IMTextView jobWorkbenchName = rootView.findViewById(id);
            if (jobWorkbenchName == null) {
                break missingId;
            }

            id = R.id.job_workbench_name_layout;
            LinearLayout jobWorkbenchNameLayout = rootView.findViewById(id);
            if (jobWorkbenchNameLayout == null) {
                break missingId;
            }

            id = R.id.job_workbench_time;
            IMTextView jobWorkbenchTime = rootView.findViewById(id);
            if (jobWorkbenchTime == null) {
                break missingId;
            }

            id = R.id.job_workbench_tips;
            IMAutoBreakViewGroupSingleLine jobWorkbenchTips = rootView.findViewById(id);
            if (jobWorkbenchTips == null) {
                break missingId;
            }

            id = R.id.job_workbench_unread;
            IMTextView jobWorkbenchUnread = rootView.findViewById(id);
            if (jobWorkbenchUnread == null) {
                break missingId;
            }

            id = R.id.view_divide_line;
            View viewDivideLine = rootView.findViewById(id);
            if (viewDivideLine == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Any other root type that still contains all
            // ten ids fails here with a ClassCastException instead of the missing-id message.
            return new ImItemUnfitChatBinding((RelativeLayout) rootView, brandIcon, iconAiDoubleRemark,
                    jobWorkbenchContent, jobWorkbenchIcon, jobWorkbenchName, jobWorkbenchNameLayout,
                    jobWorkbenchTime, jobWorkbenchTips, jobWorkbenchUnread, viewDivideLine);
        }
        // Reached only through a break. getResourceName gives the package-qualified name, for
        // example one ending in id/brand_icon when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
