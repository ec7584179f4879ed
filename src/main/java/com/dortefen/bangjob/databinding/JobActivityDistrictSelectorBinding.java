/*
 * Gives typed access to the four required child views of the job_activity_district_selector layout
 * and its LinearLayout root. Both inflate methods end in bind, which looks up each view and builds
 * the binding only if all four are present. The first id that is not found is turned into a
 * NullPointerException carrying that id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

public final class JobActivityDistrictSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button districtLocalBtn;

    @NonNull
    public final IMListView jobDistrictSelectorList;

    @NonNull
    public final IMHeadBar jobDistrictselectorHeadbar;

    @NonNull
    public final LinearLayout myLocalGroup;

    /**
     * Private, so bind is the only source of instances; it copies each argument into the matching
     * final field.
     */
    private JobActivityDistrictSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull Button districtLocalBtn, @NonNull IMListView jobDistrictSelectorList,
            @NonNull IMHeadBar jobDistrictselectorHeadbar, @NonNull LinearLayout myLocalGroup) {
        this.rootView = rootView;
        this.districtLocalBtn = districtLocalBtn;
        this.jobDistrictSelectorList = jobDistrictSelectorList;
        this.jobDistrictselectorHeadbar = jobDistrictselectorHeadbar;
        this.myLocalGroup = myLocalGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobActivityDistrictSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly; inflation itself never attaches, and parent only supplies layout params.
     */
    @NonNull
    public static JobActivityDistrictSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_activity_district_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the four lookups in field order: the button, the list, the head bar, then the group.
     * For example, a layout lacking only the list stops at the second lookup and reports that id,
     * without checking the later two.
     */
    @NonNull
    public static JobActivityDistrictSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the single error path,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.district_local_btn;
            Button districtLocalBtn = (Button) rootView.findViewById(id);
            if (districtLocalBtn == null) {
                break missingId;
            }

            id = R.id.job_district_selector_list;
            IMListView jobDistrictSelectorList = (IMListView) rootView.findViewById(id);
            if (jobDistrictSelectorList == null) {
                break missingId;
            }

            id = R.id.job_districtselector_headbar;
            IMHeadBar jobDistrictselectorHeadbar = (IMHeadBar) rootView.findViewById(id);
            if (jobDistrictselectorHeadbar == null) {
                break missingId;
            }

            id = R.id.my_local_group;
            LinearLayout myLocalGroup = (LinearLayout) rootView.findViewById(id);
            if (myLocalGroup == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new JobActivityDistrictSelectorBinding((LinearLayout) rootView, districtLocalBtn,
                    jobDistrictSelectorList, jobDistrictselectorHeadbar, myLocalGroup);
        }
        // getResourceName turns the int id into a readable name so the exception message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
