/*
 * Binds the job_company_home_refreshthings_item layout. Its root LinearLayout is exposed twice,
 * through getRoot and as itemView, alongside a JobCanBigGridView and an IMTextView found by id.
 * inflate builds the tree, and bind checks the two ids in order, throwing a NullPointerException
 * that names the first one absent.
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
import com.dortefen.bangjob.job.component.JobCanBigGridView;

public final class JobCompanyHomeRefreshthingsItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout itemView;

	@NonNull
	public final JobCanBigGridView pics;

	@NonNull
	public final IMTextView text;

	private JobCompanyHomeRefreshthingsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
			@NonNull JobCanBigGridView pics, @NonNull IMTextView text) {
		this.rootView = rootView;
		this.itemView = itemView;
		this.pics = pics;
		this.text = text;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.job_company_home_refreshthings_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static JobCompanyHomeRefreshthingsItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			// itemView is not looked up. It is rootView itself, cast to LinearLayout, so itemView
			// and getRoot return the same object and the root's own id is never checked. A root of
			// another type fails here with ClassCastException, before any lookup runs.
			LinearLayout itemView = (LinearLayout) rootView;

			// Example: a layout that has pics but no text passes this check. id is then set to
			// R.id.text below, the lookup breaks out, and the message names text.
			id = R.id.pics;
			JobCanBigGridView pics = rootView.findViewById(id);
			if (pics == null) {
				break missingId;
			}

			id = R.id.text;
			IMTextView text = rootView.findViewById(id);
			if (text == null) {
				break missingId;
			}

			return new JobCompanyHomeRefreshthingsItemBinding((LinearLayout) rootView, itemView, pics, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
