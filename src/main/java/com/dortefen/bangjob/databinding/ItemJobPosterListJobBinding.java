/*
 * Binds the item_job_poster_list_job layout, a RelativeLayout row with a selection image, title,
 * description and delivery-count texts, state and icon containers, and two divider views. The
 * inflate overloads build the tree, optionally add it to a parent, and pass it to bind, which
 * resolves all eleven children by id in declaration order and throws naming the first missing id,
 * so every public field of a returned binding is non-null. The binding holds view references only,
 * not data.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemJobPosterListJobBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class at horizontal_line satisfies the lookup; the same
     * holds for verticalLine.
     */
    @NonNull
    public final View horizontalLine;

    @NonNull
    public final ImageView imgSelectState;

    @NonNull
    public final LinearLayout jobJobManagerIconContainer;

    @NonNull
    public final LinearLayout jobJobManangerItemStateLayout;

    @NonNull
    public final TextView jobJobManangerItemStateTxt;

    @NonNull
    public final LinearLayout layoutJobDeliver;

    @NonNull
    public final LinearLayout layoutJobInfo;

    @NonNull
    public final TextView txtDeliverNum;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View verticalLine;

    private ItemJobPosterListJobBinding(@NonNull RelativeLayout rootView,
            @NonNull View horizontalLine, @NonNull ImageView imgSelectState,
            @NonNull LinearLayout jobJobManagerIconContainer,
            @NonNull LinearLayout jobJobManangerItemStateLayout,
            @NonNull TextView jobJobManangerItemStateTxt, @NonNull LinearLayout layoutJobDeliver,
            @NonNull LinearLayout layoutJobInfo, @NonNull TextView txtDeliverNum,
            @NonNull TextView txtDesc, @NonNull TextView txtTitle, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.horizontalLine = horizontalLine;
        this.imgSelectState = imgSelectState;
        this.jobJobManagerIconContainer = jobJobManagerIconContainer;
        this.jobJobManangerItemStateLayout = jobJobManangerItemStateLayout;
        this.jobJobManangerItemStateTxt = jobJobManangerItemStateTxt;
        this.layoutJobDeliver = layoutJobDeliver;
        this.layoutJobInfo = layoutJobInfo;
        this.txtDeliverNum = txtDeliverNum;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.verticalLine = verticalLine;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobPosterListJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobPosterListJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent for layout params while passing false defers attaching to the explicit
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_job_poster_list_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobPosterListJobBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order; with both txt_desc and txt_title missing, id holds
            // txt_desc at the break, so only that one is reported.
            id = R.id.horizontal_line;
            View horizontalLine = rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.img_select_state;
            // Each typed lookup also checks the class: an id that refers to a view not assignable
            // to the declared type throws ClassCastException here instead of the missing-view
            // error.
            ImageView imgSelectState = rootView.findViewById(id);
            if (imgSelectState == null) {
                break missingId;
            }

            id = R.id.job_job_manager_icon_container;
            // The icon container and the state layout must both be LinearLayouts in the layout
            // file.
            LinearLayout jobJobManagerIconContainer = rootView.findViewById(id);
            if (jobJobManagerIconContainer == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_state_layout;
            LinearLayout jobJobManangerItemStateLayout = rootView.findViewById(id);
            if (jobJobManangerItemStateLayout == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_state_txt;
            TextView jobJobManangerItemStateTxt = rootView.findViewById(id);
            if (jobJobManangerItemStateTxt == null) {
                break missingId;
            }

            id = R.id.layout_job_deliver;
            LinearLayout layoutJobDeliver = rootView.findViewById(id);
            if (layoutJobDeliver == null) {
                break missingId;
            }

            id = R.id.layout_job_info;
            LinearLayout layoutJobInfo = rootView.findViewById(id);
            if (layoutJobInfo == null) {
                break missingId;
            }

            id = R.id.txt_deliver_num;
            // findViewById searches the whole subtree under the root, so this text can be nested
            // inside another looked-up container such as layout_job_deliver.
            TextView txtDeliverNum = rootView.findViewById(id);
            if (txtDeliverNum == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView txtDesc = rootView.findViewById(id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.vertical_line;
            // This is the last check, so once verticalLine is found all eleven views are present
            // and construction can fail only on the root cast.
            View verticalLine = rootView.findViewById(id);
            if (verticalLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout; this is checked only
            // after all lookups succeed.
            return new ItemJobPosterListJobBinding((RelativeLayout) rootView, horizontalLine,
                    imgSelectState, jobJobManagerIconContainer, jobJobManangerItemStateLayout,
                    jobJobManangerItemStateTxt, layoutJobDeliver, layoutJobInfo, txtDeliverNum,
                    txtDesc, txtTitle, verticalLine);
        }
        // getResourceName gives the full name of the id left by the break, for example an absent
        // img_select_state produces a message ending in id/img_select_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
