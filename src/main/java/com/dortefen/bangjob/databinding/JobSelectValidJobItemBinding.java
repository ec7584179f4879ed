/*
 * Gives typed access to the views of one job entry in the job_select_valid_job_item layout. Inside
 * a RelativeLayout root these are a content LinearLayout, an icon and six text views: city, date,
 * experience, list name, salary and type. Either inflate method creates the root and passes it to
 * bind. bind resolves all eight ids one after another and builds the binding only when none is
 * missing. Callers then fill the entry through the public fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the root
 * it was made from.
 */
public final class JobSelectValidJobItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout jobInfoContentLayout;

    @NonNull
    public final IMTextView jobSelectCity;

    @NonNull
    public final IMTextView jobSelectDate;

    @NonNull
    public final IMTextView jobSelectExperience;

    @NonNull
    public final IMImageView jobSelectIcon;

    @NonNull
    public final IMTextView jobSelectListName;

    @NonNull
    public final IMTextView jobSelectSalary;

    @NonNull
    public final IMTextView jobSelectType;

    private JobSelectValidJobItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout jobInfoContentLayout, @NonNull IMTextView jobSelectCity,
            @NonNull IMTextView jobSelectDate, @NonNull IMTextView jobSelectExperience,
            @NonNull IMImageView jobSelectIcon, @NonNull IMTextView jobSelectListName,
            @NonNull IMTextView jobSelectSalary, @NonNull IMTextView jobSelectType) {
        this.rootView = rootView;
        this.jobInfoContentLayout = jobInfoContentLayout;
        this.jobSelectCity = jobSelectCity;
        this.jobSelectDate = jobSelectDate;
        this.jobSelectExperience = jobSelectExperience;
        this.jobSelectIcon = jobSelectIcon;
        this.jobSelectListName = jobSelectListName;
        this.jobSelectSalary = jobSelectSalary;
        this.jobSelectType = jobSelectType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobSelectValidJobItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSelectValidJobItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false the caller adds the root itself, as an adapter does with a
        // returned item view; when it is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.job_select_valid_job_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobSelectValidJobItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, and the first null ends the
            // search; if both date and salary were absent, only job_select_date would be reported,
            // because the break happens at that lookup.
            id = R.id.job_info_content_layout;
            LinearLayout jobInfoContentLayout = rootView.findViewById(id);
            if (jobInfoContentLayout == null) {
                break missingId;
            }

            id = R.id.job_select_city;
            IMTextView jobSelectCity = rootView.findViewById(id);
            if (jobSelectCity == null) {
                break missingId;
            }

            id = R.id.job_select_date;
            IMTextView jobSelectDate = rootView.findViewById(id);
            if (jobSelectDate == null) {
                break missingId;
            }

            id = R.id.job_select_experience;
            IMTextView jobSelectExperience = rootView.findViewById(id);
            if (jobSelectExperience == null) {
                break missingId;
            }

            // The icon is the one lookup typed as an image view, and findViewById casts to the
            // declared type, so a view of an unrelated type under this id fails with a
            // ClassCastException here.
            id = R.id.job_select_icon;
            IMImageView jobSelectIcon = rootView.findViewById(id);
            if (jobSelectIcon == null) {
                break missingId;
            }

            id = R.id.job_select_list_name;
            IMTextView jobSelectListName = rootView.findViewById(id);
            if (jobSelectListName == null) {
                break missingId;
            }

            id = R.id.job_select_salary;
            IMTextView jobSelectSalary = rootView.findViewById(id);
            if (jobSelectSalary == null) {
                break missingId;
            }

            id = R.id.job_select_type;
            IMTextView jobSelectType = rootView.findViewById(id);
            if (jobSelectType == null) {
                break missingId;
            }

            // The constructor call is reached only after all eight checks pass, so every argument
            // is non-null as the annotations require.
            return new JobSelectValidJobItemBinding((RelativeLayout) rootView,
                    jobInfoContentLayout, jobSelectCity, jobSelectDate, jobSelectExperience,
                    jobSelectIcon, jobSelectListName, jobSelectSalary, jobSelectType);
        }
        // This line is reached only through a break, so id holds the first id that had no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
