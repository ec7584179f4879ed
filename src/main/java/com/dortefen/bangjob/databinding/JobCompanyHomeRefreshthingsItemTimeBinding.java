/*
 * Binds the job_company_home_refreshthings_item_time layout, which is inflated straight into a
 * caller's container and not under a root of its own. inflate adds the layout's views to parent
 * and then binds parent, so getRoot returns that container, typed only as View. bind finds the six
 * child views by id in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobCompanyHomeRefreshthingsItemTimeBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final View timeAxis;

	@NonNull
	public final IMTextView timeDay;

	@NonNull
	public final LinearLayout timeLayout;

	@NonNull
	public final IMTextView timeMonth;

	@NonNull
	public final FrameLayout timeOutLayout;

	@NonNull
	public final IMTextView timeToday;

	private JobCompanyHomeRefreshthingsItemTimeBinding(@NonNull View rootView, @NonNull View timeAxis,
			@NonNull IMTextView timeDay, @NonNull LinearLayout timeLayout, @NonNull IMTextView timeMonth,
			@NonNull FrameLayout timeOutLayout, @NonNull IMTextView timeToday) {
		this.rootView = rootView;
		this.timeAxis = timeAxis;
		this.timeDay = timeDay;
		this.timeLayout = timeLayout;
		this.timeMonth = timeMonth;
		this.timeOutLayout = timeOutLayout;
		this.timeToday = timeToday;
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * This is the only inflate overload, since the layout has no root of its own to create
	 * unattached. The explicit null check still runs even though parent is marked NonNull, because
	 * that annotation is not enforced at run time.
	 */
	@NonNull
	public static JobCompanyHomeRefreshthingsItemTimeBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate with a non-null parent attaches the new views to parent. Its
		// return value is parent itself, so it is not kept.
		inflater.inflate(R.layout.job_company_home_refreshthings_item_time, parent);
		// The lookups run across all of parent. Any views parent held before this call that share
		// these ids are therefore candidates too.
		return bind(parent);
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsItemTimeBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.time_axis;
			View timeAxis = rootView.findViewById(id);
			if (timeAxis == null) {
				break missingId;
			}

			id = R.id.time_day;
			IMTextView timeDay = rootView.findViewById(id);
			if (timeDay == null) {
				break missingId;
			}

			id = R.id.time_layout;
			LinearLayout timeLayout = rootView.findViewById(id);
			if (timeLayout == null) {
				break missingId;
			}

			id = R.id.time_month;
			IMTextView timeMonth = rootView.findViewById(id);
			if (timeMonth == null) {
				break missingId;
			}

			id = R.id.time_out_layout;
			FrameLayout timeOutLayout = rootView.findViewById(id);
			if (timeOutLayout == null) {
				break missingId;
			}

			id = R.id.time_today;
			IMTextView timeToday = rootView.findViewById(id);
			if (timeToday == null) {
				break missingId;
			}

			return new JobCompanyHomeRefreshthingsItemTimeBinding(rootView, timeAxis, timeDay, timeLayout, timeMonth,
					timeOutLayout, timeToday);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
