/*
 * Binds the job_company_name_sel_item layout: a LinearLayout root and the IMTextView with id
 * textView inside it. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming that id when the view is absent.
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

public final class JobCompanyNameSelItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final IMTextView textView;

	private JobCompanyNameSelItemBinding(@NonNull LinearLayout rootView, @NonNull IMTextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static JobCompanyNameSelItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static JobCompanyNameSelItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is always inflated unattached, so root is the new item itself. When
		// attachToParent is true, it is added to parent by hand, and parent must then be non-null.
		View root = inflater.inflate(R.layout.job_company_name_sel_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static JobCompanyNameSelItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.textView;
			IMTextView textView = rootView.findViewById(id);
			if (textView == null) {
				break missingId;
			}

			// Reached with id still set to R.id.textView. The only check left is the LinearLayout
			// cast of rootView, which throws ClassCastException for any other root type.
			return new JobCompanyNameSelItemBinding((LinearLayout) rootView, textView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
