/*
 * Binds the job_company_image_placeholder_view layout. Its root LinearLayout is also exposed as
 * placeholderView, and one IMTextView, imageAdd, is found by id. inflate builds the tree and
 * passes its root to bind, which throws a NullPointerException naming imageAdd's id if that view
 * is absent.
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

public final class JobCompanyImagePlaceholderViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final IMTextView imageAdd;

	@NonNull
	public final LinearLayout placeholderView;

	private JobCompanyImagePlaceholderViewBinding(@NonNull LinearLayout rootView, @NonNull IMTextView imageAdd,
			@NonNull LinearLayout placeholderView) {
		this.rootView = rootView;
		this.imageAdd = imageAdd;
		this.placeholderView = placeholderView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static JobCompanyImagePlaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static JobCompanyImagePlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.job_company_image_placeholder_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static JobCompanyImagePlaceholderViewBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.imageAdd;
			IMTextView imageAdd = rootView.findViewById(id);
			if (imageAdd == null) {
				break missingId;
			}

			// placeholderView is rootView cast to LinearLayout, not a lookup, so it is the same
			// object getRoot returns. This cast runs only after imageAdd is found, so a root of
			// the wrong type surfaces as ClassCastException and not as the missing-id message.
			LinearLayout placeholderView = (LinearLayout) rootView;

			return new JobCompanyImagePlaceholderViewBinding((LinearLayout) rootView, imageAdd, placeholderView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
