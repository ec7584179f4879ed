/*
 * Wraps the zpb_talent_info_detail_toast layout so callers reach its root and four text views
 * through typed fields instead of repeated lookups. Both inflate overloads funnel into bind, and
 * bind is the only place an instance is built because the constructor is private. bind checks
 * every required child and fails fast with the missing view's resource name. The layout root is
 * itself a ConstraintLayout and also serves as infoChangeToastBg.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ZpbTalentInfoDetailToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root view, because bind assigns the cast root to both this field and
     * rootView; changing its background or visibility affects the whole toast.
     */
    @NonNull
    public final ConstraintLayout infoChangeToastBg;

    @NonNull
    public final TextView toastInfoArea;

    @NonNull
    public final TextView toastInfoEdu;

    @NonNull
    public final TextView toastInfoName;

    @NonNull
    public final TextView toastInfoSalary;

    private ZpbTalentInfoDetailToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoChangeToastBg, @NonNull TextView toastInfoArea,
            @NonNull TextView toastInfoEdu, @NonNull TextView toastInfoName,
            @NonNull TextView toastInfoSalary) {
        this.rootView = rootView;
        this.infoChangeToastBg = infoChangeToastBg;
        this.toastInfoArea = toastInfoArea;
        this.toastInfoEdu = toastInfoEdu;
        this.toastInfoName = toastInfoName;
        this.toastInfoSalary = toastInfoSalary;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZpbTalentInfoDetailToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the root still receives layout params from parent, then adds
     * it by hand only when asked; attachToParent true therefore needs a non-null parent, since
     * addView is called on it.
     */
    @NonNull
    public static ZpbTalentInfoDetailToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zpb_talent_info_detail_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZpbTalentInfoDetailToastBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        missingId: {
            // The cast assumes the layout root is a ConstraintLayout; a root of another type
            // throws ClassCastException before any child is checked.
            ConstraintLayout infoChangeToastBg = (ConstraintLayout) rootView;

            // Each lookup stores its id before searching, so a break leaves id naming that view.
            // For example, if area and edu are found but name is absent, the exception message
            // carries the resource name of toast_info_name.
            id = R.id.toast_info_area;
            TextView toastInfoArea = rootView.findViewById(id);
            if (toastInfoArea == null) {
                break missingId;
            }

            id = R.id.toast_info_edu;
            TextView toastInfoEdu = rootView.findViewById(id);
            if (toastInfoEdu == null) {
                break missingId;
            }

            id = R.id.toast_info_name;
            TextView toastInfoName = rootView.findViewById(id);
            if (toastInfoName == null) {
                break missingId;
            }

            id = R.id.toast_info_salary;
            TextView toastInfoSalary = rootView.findViewById(id);
            if (toastInfoSalary == null) {
                break missingId;
            }

            return new ZpbTalentInfoDetailToastBinding((ConstraintLayout) rootView,
                    infoChangeToastBg, toastInfoArea, toastInfoEdu, toastInfoName, toastInfoSalary);
        }
        // Reached only through a break; getResourceName turns the int id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
