/*
 * Binds the views of the job_company_draw_detail layout to typed, final fields so callers reach
 * them without doing their own lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up each of the 34 child ids in alphabetical order of id name, and
 * builds the binding only when all of them are found. The first id that finds nothing ends the
 * lookup, and bind throws a NullPointerException naming that id's resource. Each field is set once
 * in the private constructor and refers to a view inside the tree returned by getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyEditView;

public final class JobCompanyDrawDetailBinding implements ViewBinding {
	/**
	 * Holds the view that bind received, cast to LinearLayout. It is private and reachable only
	 * through getRoot, which narrows the ViewBinding return type to LinearLayout so callers need
	 * no cast.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This is the only RegularEditText among the fields. findViewById is generic, so the
	 * assignment in bind throws ClassCastException if the layout declares a class of another type
	 * under this id; the same rule holds for every typed field here.
	 */
	@NonNull
	public final RegularEditText companyBmcItem;

	@NonNull
	public final IMTextView companyBmcItemText;

	@NonNull
	public final RelativeLayout companyBmcLayout;

	@NonNull
	public final IMTextView companyBmcTitle;

	@NonNull
	public final IMImageView companyBrandArrow;

	@NonNull
	public final IMTextView companyBrandItem;

	@NonNull
	public final RelativeLayout companyBrandLayout;

	@NonNull
	public final IMTextView companyBrandTitle;

	@NonNull
	public final Button companyDetailDone;

	@NonNull
	public final IMImageView companyGsgmArrow;

	@NonNull
	public final IMTextView companyGsgmItem;

	@NonNull
	public final RelativeLayout companyGsgmLayout;

	@NonNull
	public final IMTextView companyGsgmTitle;

	@NonNull
	public final IMImageView companyGsxzArrow;

	@NonNull
	public final IMTextView companyGsxzItem;

	@NonNull
	public final RelativeLayout companyGsxzLayout;

	@NonNull
	public final IMTextView companyGsxzNewItem;

	@NonNull
	public final RelativeLayout companyGsxzNewLayout;

	@NonNull
	public final IMTextView companyGsxzNewTitle;

	@NonNull
	public final IMTextView companyGsxzTitle;

	@NonNull
	public final IMHeadBar companyHeader;

	@NonNull
	public final RelativeLayout companyHintHyLayout;

	@NonNull
	public final IMTextView companyHyItem;

	@NonNull
	public final RelativeLayout companyHyLayout;

	@NonNull
	public final IMTextView companyHyTitle;

	@NonNull
	public final IMTextView companyMcItem;

	@NonNull
	public final RelativeLayout companyMcLayout;

	@NonNull
	public final IMTextView companyMcTitle;

	@NonNull
	public final RelativeLayout companyNormalHyLayout;

	/**
	 * Typed as the app's JobCompanyEditView, so the layout must declare that class, or a subclass
	 * of it, under company_url_view, or bind fails with ClassCastException.
	 */
	@NonNull
	public final JobCompanyEditView companyUrlView;

	@NonNull
	public final IMScrollView jobDetialScrollview;

	@NonNull
	public final IMImageView nameErrorIv;

	@NonNull
	public final LinearLayout nameErrorLayout;

	@NonNull
	public final IMTextView nameErrorTv;

	/**
	 * The constructor is private, so instances come only from bind, which passes a non-null view
	 * for every parameter. The constructor only stores them and checks nothing itself.
	 */
	private JobCompanyDrawDetailBinding(@NonNull LinearLayout rootView, @NonNull RegularEditText companyBmcItem,
			@NonNull IMTextView companyBmcItemText, @NonNull RelativeLayout companyBmcLayout,
			@NonNull IMTextView companyBmcTitle, @NonNull IMImageView companyBrandArrow,
			@NonNull IMTextView companyBrandItem, @NonNull RelativeLayout companyBrandLayout,
			@NonNull IMTextView companyBrandTitle, @NonNull Button companyDetailDone,
			@NonNull IMImageView companyGsgmArrow, @NonNull IMTextView companyGsgmItem,
			@NonNull RelativeLayout companyGsgmLayout, @NonNull IMTextView companyGsgmTitle,
			@NonNull IMImageView companyGsxzArrow, @NonNull IMTextView companyGsxzItem,
			@NonNull RelativeLayout companyGsxzLayout, @NonNull IMTextView companyGsxzNewItem,
			@NonNull RelativeLayout companyGsxzNewLayout, @NonNull IMTextView companyGsxzNewTitle,
			@NonNull IMTextView companyGsxzTitle, @NonNull IMHeadBar companyHeader,
			@NonNull RelativeLayout companyHintHyLayout, @NonNull IMTextView companyHyItem,
			@NonNull RelativeLayout companyHyLayout, @NonNull IMTextView companyHyTitle,
			@NonNull IMTextView companyMcItem, @NonNull RelativeLayout companyMcLayout,
			@NonNull IMTextView companyMcTitle, @NonNull RelativeLayout companyNormalHyLayout,
			@NonNull JobCompanyEditView companyUrlView, @NonNull IMScrollView jobDetialScrollview,
			@NonNull IMImageView nameErrorIv, @NonNull LinearLayout nameErrorLayout,
			@NonNull IMTextView nameErrorTv) {
		this.rootView = rootView;
		this.companyBmcItem = companyBmcItem;
		this.companyBmcItemText = companyBmcItemText;
		this.companyBmcLayout = companyBmcLayout;
		this.companyBmcTitle = companyBmcTitle;
		this.companyBrandArrow = companyBrandArrow;
		this.companyBrandItem = companyBrandItem;
		this.companyBrandLayout = companyBrandLayout;
		this.companyBrandTitle = companyBrandTitle;
		this.companyDetailDone = companyDetailDone;
		this.companyGsgmArrow = companyGsgmArrow;
		this.companyGsgmItem = companyGsgmItem;
		this.companyGsgmLayout = companyGsgmLayout;
		this.companyGsgmTitle = companyGsgmTitle;
		this.companyGsxzArrow = companyGsxzArrow;
		this.companyGsxzItem = companyGsxzItem;
		this.companyGsxzLayout = companyGsxzLayout;
		this.companyGsxzNewItem = companyGsxzNewItem;
		this.companyGsxzNewLayout = companyGsxzNewLayout;
		this.companyGsxzNewTitle = companyGsxzNewTitle;
		this.companyGsxzTitle = companyGsxzTitle;
		this.companyHeader = companyHeader;
		this.companyHintHyLayout = companyHintHyLayout;
		this.companyHyItem = companyHyItem;
		this.companyHyLayout = companyHyLayout;
		this.companyHyTitle = companyHyTitle;
		this.companyMcItem = companyMcItem;
		this.companyMcLayout = companyMcLayout;
		this.companyMcTitle = companyMcTitle;
		this.companyNormalHyLayout = companyNormalHyLayout;
		this.companyUrlView = companyUrlView;
		this.jobDetialScrollview = jobDetialScrollview;
		this.nameErrorIv = nameErrorIv;
		this.nameErrorLayout = nameErrorLayout;
		this.nameErrorTv = nameErrorTv;
	}

	/**
	 * Returns the LinearLayout given to bind. After the one-argument inflate it has no parent, so
	 * the caller must attach it, for example with setContentView or addView.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * With no parent, the inflater builds no LayoutParams for the root, so the width and height
	 * attributes on the XML root are dropped until the view is added to a container.
	 */
	@NonNull
	public static JobCompanyDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A non-null parent lets the inflater build LayoutParams for the root from its XML attributes,
	 * even when the view is not attached. When attachToParent is true, parent must be non-null,
	 * because it is dereferenced to add the view.
	 */
	@NonNull
	public static JobCompanyDrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The inflater's own attach flag is always false. With true, inflate would return parent
		// instead of the new view, and bind needs the inflated root itself. Attaching is done
		// separately below.
		View root = inflater.inflate(R.layout.job_company_draw_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after attaching, so if bind throws, the view has already been added to
		// parent.
		return bind(root);
	}

	/**
	 * Accepts any view whose subtree holds all 34 ids, not only one produced by inflate. rootView
	 * itself must be a LinearLayout. That cast runs only in the final return, after every lookup
	 * has succeeded, so a root of the wrong type shows up as ClassCastException and not as the
	 * missing-id message.
	 */
	@NonNull
	public static JobCompanyDrawDetailBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// The labeled block acts as a forward jump. Each break skips the return and lands on the
		// error path below, with id still holding the value of the lookup that failed.
		missingId: {
			// id is reassigned before each lookup, so on a break it names exactly the view that
			// was absent. The order of these steps decides which id gets reported when several are
			// absent. For example, if both company_hy_item and name_error_tv are absent, the
			// lookups stop at company_hy_item and name_error_tv is never checked.
			id = R.id.company_bmc_item;
			RegularEditText companyBmcItem = rootView.findViewById(id);
			if (companyBmcItem == null) {
				break missingId;
			}

			id = R.id.company_bmc_item_text;
			IMTextView companyBmcItemText = rootView.findViewById(id);
			if (companyBmcItemText == null) {
				break missingId;
			}

			id = R.id.company_bmc_layout;
			RelativeLayout companyBmcLayout = rootView.findViewById(id);
			if (companyBmcLayout == null) {
				break missingId;
			}

			id = R.id.company_bmc_title;
			IMTextView companyBmcTitle = rootView.findViewById(id);
			if (companyBmcTitle == null) {
				break missingId;
			}

			id = R.id.company_brand_arrow;
			IMImageView companyBrandArrow = rootView.findViewById(id);
			if (companyBrandArrow == null) {
				break missingId;
			}

			id = R.id.company_brand_item;
			IMTextView companyBrandItem = rootView.findViewById(id);
			if (companyBrandItem == null) {
				break missingId;
			}

			id = R.id.company_brand_layout;
			RelativeLayout companyBrandLayout = rootView.findViewById(id);
			if (companyBrandLayout == null) {
				break missingId;
			}

			id = R.id.company_brand_title;
			IMTextView companyBrandTitle = rootView.findViewById(id);
			if (companyBrandTitle == null) {
				break missingId;
			}

			id = R.id.company_detail_done;
			Button companyDetailDone = rootView.findViewById(id);
			if (companyDetailDone == null) {
				break missingId;
			}

			id = R.id.company_gsgm_arrow;
			IMImageView companyGsgmArrow = rootView.findViewById(id);
			if (companyGsgmArrow == null) {
				break missingId;
			}

			id = R.id.company_gsgm_item;
			IMTextView companyGsgmItem = rootView.findViewById(id);
			if (companyGsgmItem == null) {
				break missingId;
			}

			id = R.id.company_gsgm_layout;
			RelativeLayout companyGsgmLayout = rootView.findViewById(id);
			if (companyGsgmLayout == null) {
				break missingId;
			}

			id = R.id.company_gsgm_title;
			IMTextView companyGsgmTitle = rootView.findViewById(id);
			if (companyGsgmTitle == null) {
				break missingId;
			}

			id = R.id.company_gsxz_arrow;
			IMImageView companyGsxzArrow = rootView.findViewById(id);
			if (companyGsxzArrow == null) {
				break missingId;
			}

			id = R.id.company_gsxz_item;
			IMTextView companyGsxzItem = rootView.findViewById(id);
			if (companyGsxzItem == null) {
				break missingId;
			}

			id = R.id.company_gsxz_layout;
			RelativeLayout companyGsxzLayout = rootView.findViewById(id);
			if (companyGsxzLayout == null) {
				break missingId;
			}

			id = R.id.company_gsxz_new_item;
			IMTextView companyGsxzNewItem = rootView.findViewById(id);
			if (companyGsxzNewItem == null) {
				break missingId;
			}

			id = R.id.company_gsxz_new_layout;
			RelativeLayout companyGsxzNewLayout = rootView.findViewById(id);
			if (companyGsxzNewLayout == null) {
				break missingId;
			}

			id = R.id.company_gsxz_new_title;
			IMTextView companyGsxzNewTitle = rootView.findViewById(id);
			if (companyGsxzNewTitle == null) {
				break missingId;
			}

			id = R.id.company_gsxz_title;
			IMTextView companyGsxzTitle = rootView.findViewById(id);
			if (companyGsxzTitle == null) {
				break missingId;
			}

			id = R.id.company_header;
			IMHeadBar companyHeader = rootView.findViewById(id);
			if (companyHeader == null) {
				break missingId;
			}

			id = R.id.company_hint_hy_layout;
			RelativeLayout companyHintHyLayout = rootView.findViewById(id);
			if (companyHintHyLayout == null) {
				break missingId;
			}

			id = R.id.company_hy_item;
			IMTextView companyHyItem = rootView.findViewById(id);
			if (companyHyItem == null) {
				break missingId;
			}

			id = R.id.company_hy_layout;
			RelativeLayout companyHyLayout = rootView.findViewById(id);
			if (companyHyLayout == null) {
				break missingId;
			}

			id = R.id.company_hy_title;
			IMTextView companyHyTitle = rootView.findViewById(id);
			if (companyHyTitle == null) {
				break missingId;
			}

			id = R.id.company_mc_item;
			IMTextView companyMcItem = rootView.findViewById(id);
			if (companyMcItem == null) {
				break missingId;
			}

			id = R.id.company_mc_layout;
			RelativeLayout companyMcLayout = rootView.findViewById(id);
			if (companyMcLayout == null) {
				break missingId;
			}

			id = R.id.company_mc_title;
			IMTextView companyMcTitle = rootView.findViewById(id);
			if (companyMcTitle == null) {
				break missingId;
			}

			id = R.id.company_normal_hy_layout;
			RelativeLayout companyNormalHyLayout = rootView.findViewById(id);
			if (companyNormalHyLayout == null) {
				break missingId;
			}

			id = R.id.company_url_view;
			JobCompanyEditView companyUrlView = rootView.findViewById(id);
			if (companyUrlView == null) {
				break missingId;
			}

			id = R.id.job_detial_scrollview;
			IMScrollView jobDetialScrollview = rootView.findViewById(id);
			if (jobDetialScrollview == null) {
				break missingId;
			}

			id = R.id.name_error_iv;
			IMImageView nameErrorIv = rootView.findViewById(id);
			if (nameErrorIv == null) {
				break missingId;
			}

			id = R.id.name_error_layout;
			LinearLayout nameErrorLayout = rootView.findViewById(id);
			if (nameErrorLayout == null) {
				break missingId;
			}

			id = R.id.name_error_tv;
			IMTextView nameErrorTv = rootView.findViewById(id);
			if (nameErrorTv == null) {
				break missingId;
			}

			// Reached only when all 34 lookups returned non-null views, so every field of the new
			// binding is non-null.
			return new JobCompanyDrawDetailBinding((LinearLayout) rootView, companyBmcItem, companyBmcItemText,
					companyBmcLayout, companyBmcTitle, companyBrandArrow, companyBrandItem, companyBrandLayout,
					companyBrandTitle, companyDetailDone, companyGsgmArrow, companyGsgmItem, companyGsgmLayout,
					companyGsgmTitle, companyGsxzArrow, companyGsxzItem, companyGsxzLayout, companyGsxzNewItem,
					companyGsxzNewLayout, companyGsxzNewTitle, companyGsxzTitle, companyHeader, companyHintHyLayout,
					companyHyItem, companyHyLayout, companyHyTitle, companyMcItem, companyMcLayout, companyMcTitle,
					companyNormalHyLayout, companyUrlView, jobDetialScrollview, nameErrorIv, nameErrorLayout,
					nameErrorTv);
		}
		// getResourceName turns the int id into its full package:type/entry name. The message then
		// reads like "Missing required view with ID: <package>:id/company_hy_item", naming the
		// layout entry to look for.
		String missingId = rootView.getResources().getResourceName(id);
		// Failing here means no binding ever holds a null field, so callers never null-check them.
		// The failure arrives as a NullPointerException, not as a ClassCastException or an
		// IllegalStateException.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
