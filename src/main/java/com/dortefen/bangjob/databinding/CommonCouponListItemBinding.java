/*
 * Binds the five child views of an inflated coupon list row: a check box and four IMTextViews.
 * inflate inflates the layout and passes the root to bind. bind resolves every child by id and
 * builds the binding only when all were found. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException, and the root must be a LinearLayout because
 * bind casts it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_coupon_list_item.xml.
 */
public final class CommonCouponListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike some other row bindings, this one exposes no separate field for
     * the root.
     */
    private final LinearLayout rootView;

    /**
     * The check box's checked state is left as the layout inflated it; this binding only hands out
     * the reference.
     */
    public final CheckBox commonCouponListItemCheckbox;

    public final IMTextView commonCouponListItemCouponCodeTxt;

    public final IMTextView commonCouponListItemLimitTxt;

    public final IMTextView commonCouponListItemOverdueTimeTxt;

    public final IMTextView commonCouponListItemParValueTxt;

    private CommonCouponListItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox commonCouponListItemCheckbox,
            @NonNull IMTextView commonCouponListItemCouponCodeTxt,
            @NonNull IMTextView commonCouponListItemLimitTxt,
            @NonNull IMTextView commonCouponListItemOverdueTimeTxt,
            @NonNull IMTextView commonCouponListItemParValueTxt) {
        this.rootView = rootView;
        this.commonCouponListItemCheckbox = commonCouponListItemCheckbox;
        this.commonCouponListItemCouponCodeTxt = commonCouponListItemCouponCodeTxt;
        this.commonCouponListItemLimitTxt = commonCouponListItemLimitTxt;
        this.commonCouponListItemOverdueTimeTxt = commonCouponListItemOverdueTimeTxt;
        this.commonCouponListItemParValueTxt = commonCouponListItemParValueTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the caller must add the returned root to
     * a container.
     */
    @NonNull
    public static CommonCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type, while
        // attaching waits for the explicit addView below.
        View root = inflater.inflate(R.layout.common_coupon_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonCouponListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Lookups follow a fixed order; if both the check box and a text view are missing, only
        // the check box id is reported.
        missingId: {
            id = R.id.common_coupon_list_item_checkbox;
            CheckBox commonCouponListItemCheckbox = (CheckBox) rootView.findViewById(id);
            if (commonCouponListItemCheckbox == null) {
                break missingId;
            }

            id = R.id.common_coupon_list_item_couponCodeTxt;
            IMTextView commonCouponListItemCouponCodeTxt = (IMTextView) rootView.findViewById(id);
            if (commonCouponListItemCouponCodeTxt == null) {
                break missingId;
            }

            id = R.id.common_coupon_list_item_limitTxt;
            IMTextView commonCouponListItemLimitTxt = (IMTextView) rootView.findViewById(id);
            if (commonCouponListItemLimitTxt == null) {
                break missingId;
            }

            id = R.id.common_coupon_list_item_overdueTimeTxt;
            IMTextView commonCouponListItemOverdueTimeTxt = (IMTextView) rootView.findViewById(id);
            if (commonCouponListItemOverdueTimeTxt == null) {
                break missingId;
            }

            id = R.id.common_coupon_list_item_parValueTxt;
            IMTextView commonCouponListItemParValueTxt = (IMTextView) rootView.findViewById(id);
            if (commonCouponListItemParValueTxt == null) {
                break missingId;
            }

            // The cast of rootView happens only after all lookups succeed, so a missing child is
            // reported before a wrong root type would surface as a ClassCastException.
            return new CommonCouponListItemBinding((LinearLayout) rootView,
                    commonCouponListItemCheckbox, commonCouponListItemCouponCodeTxt,
                    commonCouponListItemLimitTxt, commonCouponListItemOverdueTimeTxt,
                    commonCouponListItemParValueTxt);
        }
        // id still holds the lookup that broke out; getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
