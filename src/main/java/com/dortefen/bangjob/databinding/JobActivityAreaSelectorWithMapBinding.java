/*
 * Holds typed references to the seventeen required child views of the
 * job_activity_area_selector_with_map layout, plus its RelativeLayout root. Callers get an
 * instance in one of two ways: through either inflate method, both of which end in bind, or by
 * passing an already inflated root straight to bind. bind checks that every required view exists
 * before it builds anything. A caller therefore either receives a binding whose fields are all
 * set, or an exception naming the first view id that could not be found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangjob.R;

/**
 * Holds no state beyond the view references fixed at construction, so an instance stays tied to
 * the single view tree it was bound from.
 */
public final class JobActivityAreaSelectorWithMapBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; bind casts the view it receives to
     * RelativeLayout only when constructing, after all child lookups have passed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and assigned once by the constructor, and bind refuses to
     * construct when any lookup returns null, so no field is null on an instance.
     */
    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorAddressLabel;

    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorAddressTip;

    @NonNull
    public final RegularEditText jobJobmodifyAreaSelectorAddressTxt;

    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorAreaLabel;

    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorAreaTxt;

    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorCityLabel;

    @NonNull
    public final IMTextView jobJobmodifyAreaSelectorCityTxt;

    @NonNull
    public final IMHeadBar jobJobmodifyAreaSelectorHeadbar;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final RelativeLayout layoutAddressContainer;

    @NonNull
    public final FrameLayout layoutMapContainer;

    @NonNull
    public final FrameLayout llMapcontainer;

    @NonNull
    public final RelativeLayout llMapcontainerPlaceholder;

    @NonNull
    public final IMTextView tvSelectMapBtn;

    @NonNull
    public final IMTextView tvSelectMapConfirm;

    @NonNull
    public final IMTextView tvSelectMapDetail;

    @NonNull
    public final IMTextView tvSelectMapPlace;

    /**
     * Private so that bind is the only way to create an instance; it stores each argument
     * unchanged into the field of the same name.
     */
    private JobActivityAreaSelectorWithMapBinding(@NonNull RelativeLayout rootView,
            @NonNull IMTextView jobJobmodifyAreaSelectorAddressLabel,
            @NonNull IMTextView jobJobmodifyAreaSelectorAddressTip,
            @NonNull RegularEditText jobJobmodifyAreaSelectorAddressTxt,
            @NonNull IMTextView jobJobmodifyAreaSelectorAreaLabel,
            @NonNull IMTextView jobJobmodifyAreaSelectorAreaTxt,
            @NonNull IMTextView jobJobmodifyAreaSelectorCityLabel,
            @NonNull IMTextView jobJobmodifyAreaSelectorCityTxt,
            @NonNull IMHeadBar jobJobmodifyAreaSelectorHeadbar, @NonNull LinearLayout layoutAddress,
            @NonNull RelativeLayout layoutAddressContainer, @NonNull FrameLayout layoutMapContainer,
            @NonNull FrameLayout llMapcontainer,
            @NonNull RelativeLayout llMapcontainerPlaceholder, @NonNull IMTextView tvSelectMapBtn,
            @NonNull IMTextView tvSelectMapConfirm, @NonNull IMTextView tvSelectMapDetail,
            @NonNull IMTextView tvSelectMapPlace) {
        this.rootView = rootView;
        this.jobJobmodifyAreaSelectorAddressLabel = jobJobmodifyAreaSelectorAddressLabel;
        this.jobJobmodifyAreaSelectorAddressTip = jobJobmodifyAreaSelectorAddressTip;
        this.jobJobmodifyAreaSelectorAddressTxt = jobJobmodifyAreaSelectorAddressTxt;
        this.jobJobmodifyAreaSelectorAreaLabel = jobJobmodifyAreaSelectorAreaLabel;
        this.jobJobmodifyAreaSelectorAreaTxt = jobJobmodifyAreaSelectorAreaTxt;
        this.jobJobmodifyAreaSelectorCityLabel = jobJobmodifyAreaSelectorCityLabel;
        this.jobJobmodifyAreaSelectorCityTxt = jobJobmodifyAreaSelectorCityTxt;
        this.jobJobmodifyAreaSelectorHeadbar = jobJobmodifyAreaSelectorHeadbar;
        this.layoutAddress = layoutAddress;
        this.layoutAddressContainer = layoutAddressContainer;
        this.layoutMapContainer = layoutMapContainer;
        this.llMapcontainer = llMapcontainer;
        this.llMapcontainerPlaceholder = llMapcontainerPlaceholder;
        this.tvSelectMapBtn = tvSelectMapBtn;
        this.tvSelectMapConfirm = tvSelectMapConfirm;
        this.tvSelectMapDetail = tvSelectMapDetail;
        this.tvSelectMapPlace = tvSelectMapPlace;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and gets no layout params
     * generated from a parent; the caller must place it in a hierarchy, for example with
     * Activity.setContentView(binding.getRoot()).
     */
    @NonNull
    public static JobActivityAreaSelectorWithMapBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since parent.addView is then
     * called directly and a null parent throws NullPointerException.
     */
    @NonNull
    public static JobActivityAreaSelectorWithMapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than parent while still building layout params from parent when it is given;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.job_activity_area_selector_with_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's tree for each required id in the order the fields are declared; a lookup
     * that fails stops the search at once.
     */
    @NonNull
    public static JobActivityAreaSelectorWithMapBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and
        // identifies the view that was not found.
        int id;
        // A break out of this block skips the return and falls through to the exception, which
        // replaces a separate null-check-and-throw after every lookup.
        missingId: {
            id = R.id.job_jobmodify_area_selector_address_label;
            // findViewById also matches rootView itself, and a view with this id but of another
            // class fails the cast with ClassCastException rather than the missing-view error.
            IMTextView jobJobmodifyAreaSelectorAddressLabel = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorAddressLabel == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_address_tip;
            IMTextView jobJobmodifyAreaSelectorAddressTip = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorAddressTip == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_address_txt;
            // The address text field is cast to RegularEditText, so the layout must declare that
            // exact class or a subclass at this id.
            RegularEditText jobJobmodifyAreaSelectorAddressTxt = (RegularEditText) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorAddressTxt == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_area_label;
            IMTextView jobJobmodifyAreaSelectorAreaLabel = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorAreaLabel == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_area_txt;
            IMTextView jobJobmodifyAreaSelectorAreaTxt = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorAreaTxt == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_city_label;
            IMTextView jobJobmodifyAreaSelectorCityLabel = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorCityLabel == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_city_txt;
            IMTextView jobJobmodifyAreaSelectorCityTxt = (IMTextView) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorCityTxt == null) {
                break missingId;
            }

            id = R.id.job_jobmodify_area_selector_headbar;
            IMHeadBar jobJobmodifyAreaSelectorHeadbar = (IMHeadBar) rootView.findViewById(id);
            if (jobJobmodifyAreaSelectorHeadbar == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = (LinearLayout) rootView.findViewById(id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_address_container;
            RelativeLayout layoutAddressContainer = (RelativeLayout) rootView.findViewById(id);
            if (layoutAddressContainer == null) {
                break missingId;
            }

            id = R.id.layout_map_container;
            FrameLayout layoutMapContainer = (FrameLayout) rootView.findViewById(id);
            if (layoutMapContainer == null) {
                break missingId;
            }

            id = R.id.ll_mapcontainer;
            FrameLayout llMapcontainer = (FrameLayout) rootView.findViewById(id);
            if (llMapcontainer == null) {
                break missingId;
            }

            id = R.id.ll_mapcontainer_placeholder;
            RelativeLayout llMapcontainerPlaceholder = (RelativeLayout) rootView.findViewById(id);
            if (llMapcontainerPlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_select_map_btn;
            IMTextView tvSelectMapBtn = (IMTextView) rootView.findViewById(id);
            if (tvSelectMapBtn == null) {
                break missingId;
            }

            id = R.id.tv_select_map_confirm;
            IMTextView tvSelectMapConfirm = (IMTextView) rootView.findViewById(id);
            if (tvSelectMapConfirm == null) {
                break missingId;
            }

            id = R.id.tv_select_map_detail;
            IMTextView tvSelectMapDetail = (IMTextView) rootView.findViewById(id);
            if (tvSelectMapDetail == null) {
                break missingId;
            }

            id = R.id.tv_select_map_place;
            IMTextView tvSelectMapPlace = (IMTextView) rootView.findViewById(id);
            if (tvSelectMapPlace == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; the root cast here throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new JobActivityAreaSelectorWithMapBinding((RelativeLayout) rootView,
                    jobJobmodifyAreaSelectorAddressLabel, jobJobmodifyAreaSelectorAddressTip,
                    jobJobmodifyAreaSelectorAddressTxt, jobJobmodifyAreaSelectorAreaLabel,
                    jobJobmodifyAreaSelectorAreaTxt, jobJobmodifyAreaSelectorCityLabel,
                    jobJobmodifyAreaSelectorCityTxt, jobJobmodifyAreaSelectorHeadbar, layoutAddress,
                    layoutAddressContainer, layoutMapContainer, llMapcontainer,
                    llMapcontainerPlaceholder, tvSelectMapBtn, tvSelectMapConfirm, tvSelectMapDetail,
                    tvSelectMapPlace);
        }
        // Converts the numeric id into its full resource name so the message says which view was
        // absent; if both the address label and the address tip are missing, only the label is
        // reported, because lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
