/*
 * Binds the job_company_home_refreshthings_single_image_item layout: its root LinearLayout, a
 * JobCanBigImageView named pics and an IMTextView named text. inflate builds the tree and hands
 * the root to bind. bind checks pics, then text, and throws a NullPointerException naming the
 * first id that is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.component.JobCanBigImageView;

public final class JobCompanyHomeRefreshthingsSingleImageItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final JobCanBigImageView pics;

	@NonNull
	public final IMTextView text;

	private JobCompanyHomeRefreshthingsSingleImageItemBinding(@NonNull LinearLayout rootView,
			@NonNull JobCanBigImageView pics, @NonNull IMTextView text) {
		this.rootView = rootView;
		this.pics = pics;
		this.text = text;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsSingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches the view. When attachToParent is true, the view is added by
		// hand below, and parent must then be non-null.
		View root = inflater.inflate(R.layout.job_company_home_refreshthings_single_image_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsSingleImageItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.pics;
			JobCanBigImageView pics = rootView.findViewById(id);
			if (pics == null) {
				break missingId;
			}

			id = R.id.text;
			IMTextView text = rootView.findViewById(id);
			if (text == null) {
				break missingId;
			}

			// Unlike the grid item binding, the root is not also exposed as a field. A root that
			// is not a LinearLayout fails this cast with ClassCastException, only after both
			// lookups have succeeded.
			return new JobCompanyHomeRefreshthingsSingleImageItemBinding((LinearLayout) rootView, pics, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
