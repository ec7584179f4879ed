/*
 * Holds typed references to the views of the cm_comp_dtl_base_view layout, so callers need not
 * look each one up by id. Both inflate overloads build the view tree from that layout and hand it
 * to bind. bind finds each required child by id, wraps five of them in nested binding classes, and
 * passes everything to the private constructor. A missing view stops bind with a
 * NullPointerException naming the first absent id, so an instance exists only when every reference
 * it holds was found. All references are final and set once.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlBaseViewBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; it is the same view
     * that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout companyAuthContainer;

    @NonNull
    public final IMTextView companyAuthContentTv;

    @NonNull
    public final IMTextView companyAuthTitleTv;

    /**
     * Binding for a nested sub-layout rather than a raw view; the same
     * CmCompDtlMsgSelectItemViewBinding type also backs companyPersonScaleContainer and
     * companyScaleContainer, each wrapping a different container found by its own id.
     */
    @NonNull
    public final CmCompDtlMsgSelectItemViewBinding companyBrandContainer;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View companyDescHintTv;

    @NonNull
    public final IMTextView companyDescTv;

    @NonNull
    public final CmCompDtlMsgSubtitleViewBinding companyFeatureContainer;

    @NonNull
    public final IMTextView companyFeatureEmptyView;

    @NonNull
    public final IMAutoBreakViewGroup companyFeatureViewGroup;

    @NonNull
    public final RelativeLayout companyLogoContainer;

    @NonNull
    public final SimpleDraweeView companyLogoDraw;

    @NonNull
    public final IMTextView companyNameTv;

    @NonNull
    public final CmCompDtlMsgSelectItemViewBinding companyPersonScaleContainer;

    @NonNull
    public final CmCompDtlMsgSelectItemViewBinding companyScaleContainer;

    @NonNull
    public final CmCompDtlStoreItemViewBinding companyStoreNameContainer;

    @NonNull
    public final IMTextView companyTypeTv;

    @NonNull
    public final RelativeLayout companyWebContainer;

    @NonNull
    public final EditText companyWebEditTv;

    @NonNull
    public final IMTextView companyWebTitleTv;

    @NonNull
    public final IMTextView tvCompName;

    @NonNull
    public final IMTextView tvCompNameDesc;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null; the constructor just stores them.
     */
    private CmCompDtlBaseViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout companyAuthContainer, @NonNull IMTextView companyAuthContentTv,
            @NonNull IMTextView companyAuthTitleTv,
            @NonNull CmCompDtlMsgSelectItemViewBinding companyBrandContainer,
            @NonNull View companyDescHintTv, @NonNull IMTextView companyDescTv,
            @NonNull CmCompDtlMsgSubtitleViewBinding companyFeatureContainer,
            @NonNull IMTextView companyFeatureEmptyView,
            @NonNull IMAutoBreakViewGroup companyFeatureViewGroup,
            @NonNull RelativeLayout companyLogoContainer, @NonNull SimpleDraweeView companyLogoDraw,
            @NonNull IMTextView companyNameTv,
            @NonNull CmCompDtlMsgSelectItemViewBinding companyPersonScaleContainer,
            @NonNull CmCompDtlMsgSelectItemViewBinding companyScaleContainer,
            @NonNull CmCompDtlStoreItemViewBinding companyStoreNameContainer,
            @NonNull IMTextView companyTypeTv, @NonNull RelativeLayout companyWebContainer,
            @NonNull EditText companyWebEditTv, @NonNull IMTextView companyWebTitleTv,
            @NonNull IMTextView tvCompName, @NonNull IMTextView tvCompNameDesc) {
        this.rootView = rootView;
        this.companyAuthContainer = companyAuthContainer;
        this.companyAuthContentTv = companyAuthContentTv;
        this.companyAuthTitleTv = companyAuthTitleTv;
        this.companyBrandContainer = companyBrandContainer;
        this.companyDescHintTv = companyDescHintTv;
        this.companyDescTv = companyDescTv;
        this.companyFeatureContainer = companyFeatureContainer;
        this.companyFeatureEmptyView = companyFeatureEmptyView;
        this.companyFeatureViewGroup = companyFeatureViewGroup;
        this.companyLogoContainer = companyLogoContainer;
        this.companyLogoDraw = companyLogoDraw;
        this.companyNameTv = companyNameTv;
        this.companyPersonScaleContainer = companyPersonScaleContainer;
        this.companyScaleContainer = companyScaleContainer;
        this.companyStoreNameContainer = companyStoreNameContainer;
        this.companyTypeTv = companyTypeTv;
        this.companyWebContainer = companyWebContainer;
        this.companyWebEditTv = companyWebEditTv;
        this.companyWebTitleTv = companyWebTitleTv;
        this.tvCompName = tvCompName;
        this.tvCompNameDesc = tvCompNameDesc;
    }

    /**
     * Returns the root LinearLayout given to bind; for instances made by inflate this is the
     * freshly inflated layout root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no matching
     * LayoutParams and the caller must attach the view itself.
     */
    @NonNull
    public static CmCompDtlBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlBaseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams for the root, but
        // attachToRoot is always false here; attaching is done separately below so that root stays
        // the inflated layout itself rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.cm_comp_dtl_base_view, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only when all are
     * present; any view whose tree carries these ids can be passed, not only one from inflate.
     */
    @NonNull
    public static CmCompDtlBaseViewBinding bind(@NonNull View rootView) {
        // Set just before every lookup, so when a lookup fails it still holds the failing id for
        // the error path after the block.
        int id;
        // Labelled block: each failed check breaks out to the error path below, while success
        // returns from inside, so the code after the block runs only on a missing view. For
        // example, if company_auth_container is found but company_auth_content_tv is not, id ends
        // as R.id.company_auth_content_tv and no later ids are checked.
        missingId: {
            id = R.id.company_auth_container;
            LinearLayout companyAuthContainer = rootView.findViewById(id);
            if (companyAuthContainer == null) {
                break missingId;
            }

            id = R.id.company_auth_content_tv;
            IMTextView companyAuthContentTv = rootView.findViewById(id);
            if (companyAuthContentTv == null) {
                break missingId;
            }

            id = R.id.company_auth_title_tv;
            IMTextView companyAuthTitleTv = rootView.findViewById(id);
            if (companyAuthTitleTv == null) {
                break missingId;
            }

            id = R.id.company_brand_container;
            View companyBrandContainer = rootView.findViewById(id);
            if (companyBrandContainer == null) {
                break missingId;
            }
            // Found first as a plain View, then handed to the nested binding's bind, which checks
            // that sub-layout's own children and can throw its own missing-view error.
            CmCompDtlMsgSelectItemViewBinding binding_companyBrandContainer = CmCompDtlMsgSelectItemViewBinding.bind(companyBrandContainer);

            id = R.id.company_desc_hint_tv;
            View companyDescHintTv = rootView.findViewById(id);
            if (companyDescHintTv == null) {
                break missingId;
            }

            id = R.id.company_desc_tv;
            IMTextView companyDescTv = rootView.findViewById(id);
            if (companyDescTv == null) {
                break missingId;
            }

            id = R.id.company_feature_container;
            View companyFeatureContainer = rootView.findViewById(id);
            if (companyFeatureContainer == null) {
                break missingId;
            }
            // Same two-step pattern, using the subtitle binding type for the feature container.
            CmCompDtlMsgSubtitleViewBinding binding_companyFeatureContainer = CmCompDtlMsgSubtitleViewBinding.bind(companyFeatureContainer);

            id = R.id.company_feature_empty_view;
            IMTextView companyFeatureEmptyView = rootView.findViewById(id);
            if (companyFeatureEmptyView == null) {
                break missingId;
            }

            id = R.id.company_feature_view_group;
            IMAutoBreakViewGroup companyFeatureViewGroup = rootView.findViewById(id);
            if (companyFeatureViewGroup == null) {
                break missingId;
            }

            id = R.id.company_logo_container;
            RelativeLayout companyLogoContainer = rootView.findViewById(id);
            if (companyLogoContainer == null) {
                break missingId;
            }

            id = R.id.company_logo_draw;
            SimpleDraweeView companyLogoDraw = rootView.findViewById(id);
            if (companyLogoDraw == null) {
                break missingId;
            }

            id = R.id.company_name_tv;
            IMTextView companyNameTv = rootView.findViewById(id);
            if (companyNameTv == null) {
                break missingId;
            }

            id = R.id.company_person_scale_container;
            View companyPersonScaleContainer = rootView.findViewById(id);
            if (companyPersonScaleContainer == null) {
                break missingId;
            }
            CmCompDtlMsgSelectItemViewBinding binding_companyPersonScaleContainer = CmCompDtlMsgSelectItemViewBinding.bind(companyPersonScaleContainer);

            id = R.id.company_scale_container;
            View companyScaleContainer = rootView.findViewById(id);
            if (companyScaleContainer == null) {
                break missingId;
            }
            CmCompDtlMsgSelectItemViewBinding binding_companyScaleContainer = CmCompDtlMsgSelectItemViewBinding.bind(companyScaleContainer);

            id = R.id.company_store_name_container;
            View companyStoreNameContainer = rootView.findViewById(id);
            if (companyStoreNameContainer == null) {
                break missingId;
            }
            // The store-name container gets its own binding type, CmCompDtlStoreItemViewBinding,
            // unlike the three select-item containers.
            CmCompDtlStoreItemViewBinding binding_companyStoreNameContainer = CmCompDtlStoreItemViewBinding.bind(companyStoreNameContainer);

            id = R.id.company_type_tv;
            IMTextView companyTypeTv = rootView.findViewById(id);
            if (companyTypeTv == null) {
                break missingId;
            }

            id = R.id.company_web_container;
            RelativeLayout companyWebContainer = rootView.findViewById(id);
            if (companyWebContainer == null) {
                break missingId;
            }

            id = R.id.company_web_edit_tv;
            EditText companyWebEditTv = rootView.findViewById(id);
            if (companyWebEditTv == null) {
                break missingId;
            }

            id = R.id.company_web_title_tv;
            IMTextView companyWebTitleTv = rootView.findViewById(id);
            if (companyWebTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_comp_name;
            IMTextView tvCompName = rootView.findViewById(id);
            if (tvCompName == null) {
                break missingId;
            }

            id = R.id.tv_comp_name_desc;
            IMTextView tvCompNameDesc = rootView.findViewById(id);
            if (tvCompNameDesc == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of another type fails here with
            // ClassCastException, after all child lookups have already succeeded.
            return new CmCompDtlBaseViewBinding((LinearLayout) rootView, companyAuthContainer,
                    companyAuthContentTv, companyAuthTitleTv, binding_companyBrandContainer,
                    companyDescHintTv, companyDescTv, binding_companyFeatureContainer,
                    companyFeatureEmptyView, companyFeatureViewGroup, companyLogoContainer,
                    companyLogoDraw, companyNameTv, binding_companyPersonScaleContainer,
                    binding_companyScaleContainer, binding_companyStoreNameContainer, companyTypeTv,
                    companyWebContainer, companyWebEditTv, companyWebTitleTv, tvCompName, tvCompNameDesc);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // points at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
