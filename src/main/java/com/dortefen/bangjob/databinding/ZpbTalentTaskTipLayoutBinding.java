/*
 * Binds the zpb_talent_task_tip_layout layout, whose LinearLayout root holds a description text
 * view and a receive text view. inflate builds the view tree and hands it to bind, which looks up
 * the two required children and constructs the instance through the private constructor. A missing
 * child aborts with a NullPointerException that names it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ZpbTalentTaskTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView taskTipDesc;

    @NonNull
    public final TextView taskTipReceiveTv;

    /**
     * Refers to the root itself, since bind assigns the cast root view to this field as well as to
     * rootView.
     */
    @NonNull
    public final LinearLayout taskTipRoot;

    private ZpbTalentTaskTipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView taskTipDesc, @NonNull TextView taskTipReceiveTv,
            @NonNull LinearLayout taskTipRoot) {
        this.rootView = rootView;
        this.taskTipDesc = taskTipDesc;
        this.taskTipReceiveTv = taskTipReceiveTv;
        this.taskTipRoot = taskTipRoot;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZpbTalentTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZpbTalentTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so layout params come from parent; the view is then
        // added manually only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zpb_talent_task_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZpbTalentTaskTipLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        missingId: {
            id = R.id.task_tip_desc;
            TextView taskTipDesc = rootView.findViewById(id);
            if (taskTipDesc == null) {
                break missingId;
            }

            id = R.id.task_tip_receive_tv;
            TextView taskTipReceiveTv = rootView.findViewById(id);
            if (taskTipReceiveTv == null) {
                break missingId;
            }

            // The cast comes after both child checks, so a missing child is reported before a root
            // of the wrong type would throw ClassCastException.
            LinearLayout taskTipRoot = (LinearLayout) rootView;

            // Both the rootView and taskTipRoot arguments receive the same root object.
            return new ZpbTalentTaskTipLayoutBinding((LinearLayout) rootView, taskTipDesc,
                    taskTipReceiveTv, taskTipRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
