/*
 * Binds the dialog_inter_tab_layout layout, whose RelativeLayout root holds two RecyclerView
 * lists, three LinearLayout containers, two IMTextView labels, an IMTextView button, an
 * IMImageView close control and a SimpleDraweeView icon. bind looks up ten child ids, and it
 * assigns the root itself to jobInterTabContailer without a lookup. As a result, getRoot() and
 * jobInterTabContailer are the same object. Construction succeeds only when every lookup finds a
 * view. Otherwise bind throws with the name of the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogInterTabLayoutBinding implements ViewBinding {
    /**
     * Shared with jobInterTabContailer: bind passes the same cast root into both constructor
     * arguments.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMTextView jobInterTabBtn;

    @NonNull
    public final IMImageView jobInterTabClose;

    /**
     * Set from the root view rather than found by id, so it is never a separate child.
     */
    @NonNull
    public final RelativeLayout jobInterTabContailer;

    @NonNull
    public final LinearLayout jobInterTabErrorContainer;

    @NonNull
    public final LinearLayout jobInterTabNormalContainer;

    @NonNull
    public final RecyclerView jobInterTabRecyclerView;

    @NonNull
    public final IMTextView jobInterTabResumeLabelTv;

    @NonNull
    public final IMTextView jobInterTabResumeNameTv;

    /**
     * A Fresco view, typed as SimpleDraweeView, so the layout must declare this id with that class
     * or a subclass.
     */
    @NonNull
    public final SimpleDraweeView jobInterTabUserIcon;

    @NonNull
    public final LinearLayout jobInterTopTabContainer;

    @NonNull
    public final RecyclerView jobInterTopTabRecyclerView;

    /**
     * Called only from bind once all ten looked-up views are non-null. The container argument is
     * the root itself.
     */
    private DialogInterTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull IMTextView jobInterTabBtn,
            @NonNull IMImageView jobInterTabClose, @NonNull RelativeLayout jobInterTabContailer,
            @NonNull LinearLayout jobInterTabErrorContainer, @NonNull LinearLayout jobInterTabNormalContainer,
            @NonNull RecyclerView jobInterTabRecyclerView, @NonNull IMTextView jobInterTabResumeLabelTv,
            @NonNull IMTextView jobInterTabResumeNameTv, @NonNull SimpleDraweeView jobInterTabUserIcon,
            @NonNull LinearLayout jobInterTopTabContainer, @NonNull RecyclerView jobInterTopTabRecyclerView) {
        this.rootView = rootView;
        this.jobInterTabBtn = jobInterTabBtn;
        this.jobInterTabClose = jobInterTabClose;
        this.jobInterTabContailer = jobInterTabContailer;
        this.jobInterTabErrorContainer = jobInterTabErrorContainer;
        this.jobInterTabNormalContainer = jobInterTabNormalContainer;
        this.jobInterTabRecyclerView = jobInterTabRecyclerView;
        this.jobInterTabResumeLabelTv = jobInterTabResumeLabelTv;
        this.jobInterTabResumeNameTv = jobInterTabResumeNameTv;
        this.jobInterTabUserIcon = jobInterTabUserIcon;
        this.jobInterTopTabContainer = jobInterTopTabContainer;
        this.jobInterTopTabRecyclerView = jobInterTopTabRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the root is
     * placed.
     */
    @NonNull
    public static DialogInterTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, is passed with attachToRoot false so that only its layout parameters
     * apply. addView then attaches the root only when asked, and that path requires parent to be
     * non-null.
     */
    @NonNull
    public static DialogInterTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_inter_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout right after the close-view lookup, earlier than in
     * bindings that cast only in the return statement. A root of another type therefore throws
     * ClassCastException once the first two lookups succeed, before the remaining ids are checked.
     * After that, the lookups run in order and break at the first null. For example, if only
     * job_inter_top_tab_recycler_view is missing, nine views are found and the message names that
     * last id.
     */
    @NonNull
    public static DialogInterTabLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.job_inter_tab_btn;
            IMTextView jobInterTabBtn = rootView.findViewById(id);
            if (jobInterTabBtn == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_close;
            IMImageView jobInterTabClose = rootView.findViewById(id);
            if (jobInterTabClose == null) {
                break missingId;
            }

            // The container is the root view itself.
            RelativeLayout jobInterTabContailer = (RelativeLayout) rootView;

            // Because the container needs no lookup, id still holds the close-view id until this
            // line replaces it.
            id = R.id.job_inter_tab_error_container;
            LinearLayout jobInterTabErrorContainer = rootView.findViewById(id);
            if (jobInterTabErrorContainer == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_normal_container;
            LinearLayout jobInterTabNormalContainer = rootView.findViewById(id);
            if (jobInterTabNormalContainer == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_recycler_view;
            RecyclerView jobInterTabRecyclerView = rootView.findViewById(id);
            if (jobInterTabRecyclerView == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_resume_label_tv;
            IMTextView jobInterTabResumeLabelTv = rootView.findViewById(id);
            if (jobInterTabResumeLabelTv == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_resume_name_tv;
            IMTextView jobInterTabResumeNameTv = rootView.findViewById(id);
            if (jobInterTabResumeNameTv == null) {
                break missingId;
            }

            id = R.id.job_inter_tab_user_icon;
            SimpleDraweeView jobInterTabUserIcon = rootView.findViewById(id);
            if (jobInterTabUserIcon == null) {
                break missingId;
            }

            id = R.id.job_inter_top_tab_container;
            LinearLayout jobInterTopTabContainer = rootView.findViewById(id);
            if (jobInterTopTabContainer == null) {
                break missingId;
            }

            id = R.id.job_inter_top_tab_recycler_view;
            RecyclerView jobInterTopTabRecyclerView = rootView.findViewById(id);
            if (jobInterTopTabRecyclerView == null) {
                break missingId;
            }

            return new DialogInterTabLayoutBinding((RelativeLayout) rootView, jobInterTabBtn, jobInterTabClose,
                    jobInterTabContailer, jobInterTabErrorContainer, jobInterTabNormalContainer,
                    jobInterTabRecyclerView, jobInterTabResumeLabelTv, jobInterTabResumeNameTv, jobInterTabUserIcon,
                    jobInterTopTabContainer, jobInterTopTabRecyclerView);
        }
        // Reached only by a break, so id names the lookup that failed. getResourceName renders it
        // as a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
