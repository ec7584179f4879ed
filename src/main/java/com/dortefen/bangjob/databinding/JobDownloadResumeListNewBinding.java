/*
 * Holds typed references to the views of the job_download_resume_list_new layout, whose root is a
 * SwipeRefreshLayout. Both inflate methods end in bind, and a caller that already has the inflated
 * root can call bind directly. bind looks up each child by id in a fixed order and throws on the
 * first one absent, so any binding it returns has every field set. The root is exposed through
 * getRoot and also as the swipeRefreshLayout field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps the same views for its whole life.
 */
public final class JobDownloadResumeListNewBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts the passed view to SwipeRefreshLayout, so a
     * root of any other type throws ClassCastException there.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final FrameLayout bottomFloatBtn;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final Button downloadJobNoresumeSearchButton;

    @NonNull
    public final NestedScrollView downloadNoresumeMsgGroup;

    @NonNull
    public final NestedScrollView downloadResumeLayoutError;

    @NonNull
    public final RecyclerView downloadResumeList;

    @NonNull
    public final LinearLayout downloadResumeResLayout;

    @NonNull
    public final TextView downloadResumeResNum;

    @NonNull
    public final TextView downloadSkipBuyResume;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final IMTextView newTipsDown;

    @NonNull
    public final IMTextView newTipsUp;

    @NonNull
    public final NestedScrollView noBusinessPromoteView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments
     * instead of looking this view up by id.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only stores what bind hands it; the null checks all happen in bind before this runs.
     */
    private JobDownloadResumeListNewBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull FrameLayout bottomFloatBtn, @NonNull RelativeLayout bottomLayout,
            @NonNull Button downloadJobNoresumeSearchButton,
            @NonNull NestedScrollView downloadNoresumeMsgGroup,
            @NonNull NestedScrollView downloadResumeLayoutError,
            @NonNull RecyclerView downloadResumeList, @NonNull LinearLayout downloadResumeResLayout,
            @NonNull TextView downloadResumeResNum, @NonNull TextView downloadSkipBuyResume,
            @NonNull RelativeLayout listLayout, @NonNull IMTextView newTipsDown,
            @NonNull IMTextView newTipsUp, @NonNull NestedScrollView noBusinessPromoteView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bottomFloatBtn = bottomFloatBtn;
        this.bottomLayout = bottomLayout;
        this.downloadJobNoresumeSearchButton = downloadJobNoresumeSearchButton;
        this.downloadNoresumeMsgGroup = downloadNoresumeMsgGroup;
        this.downloadResumeLayoutError = downloadResumeLayoutError;
        this.downloadResumeList = downloadResumeList;
        this.downloadResumeResLayout = downloadResumeResLayout;
        this.downloadResumeResNum = downloadResumeResNum;
        this.downloadSkipBuyResume = downloadSkipBuyResume;
        this.listLayout = listLayout;
        this.newTipsDown = newTipsDown;
        this.newTipsUp = newTipsUp;
        this.noBusinessPromoteView = noBusinessPromoteView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to SwipeRefreshLayout, so callers
     * can use refresh methods without casting.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static JobDownloadResumeListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because parent.addView is called on
     * it with no check.
     */
    @NonNull
    public static JobDownloadResumeListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the layout root. With true it would return parent, and bind
        // would then search from the wrong view.
        View root = inflater.inflate(R.layout.job_download_resume_list_new, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a binding returned with attachToParent true
            // already has its root inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected ids, whether it came from inflate or was
     * inflated elsewhere.
     */
    @NonNull
    public static JobDownloadResumeListNewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Each step sets id before its lookup, so after a break id still names the view that was
        // not found. For example, if download_resume_list is absent, the five earlier lookups
        // succeed and the error names download_resume_list. Lookups after the first missing view
        // never run.
        missingId: {
            id = R.id.bottom_float_btn;
            FrameLayout bottomFloatBtn = rootView.findViewById(id);
            if (bottomFloatBtn == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.download_job_noresume_search_button;
            Button downloadJobNoresumeSearchButton = rootView.findViewById(id);
            if (downloadJobNoresumeSearchButton == null) {
                break missingId;
            }

            id = R.id.download_noresume_msg_group;
            NestedScrollView downloadNoresumeMsgGroup = rootView.findViewById(id);
            if (downloadNoresumeMsgGroup == null) {
                break missingId;
            }

            id = R.id.download_resume_layout_error;
            NestedScrollView downloadResumeLayoutError = rootView.findViewById(id);
            if (downloadResumeLayoutError == null) {
                break missingId;
            }

            id = R.id.download_resume_list;
            RecyclerView downloadResumeList = rootView.findViewById(id);
            if (downloadResumeList == null) {
                break missingId;
            }

            id = R.id.download_resume_res_layout;
            LinearLayout downloadResumeResLayout = rootView.findViewById(id);
            if (downloadResumeResLayout == null) {
                break missingId;
            }

            id = R.id.download_resume_res_num;
            TextView downloadResumeResNum = rootView.findViewById(id);
            if (downloadResumeResNum == null) {
                break missingId;
            }

            id = R.id.download_skip_buy_resume;
            TextView downloadSkipBuyResume = rootView.findViewById(id);
            if (downloadSkipBuyResume == null) {
                break missingId;
            }

            id = R.id.list_layout;
            RelativeLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.new_tips_down;
            IMTextView newTipsDown = rootView.findViewById(id);
            if (newTipsDown == null) {
                break missingId;
            }

            id = R.id.new_tips_up;
            IMTextView newTipsUp = rootView.findViewById(id);
            if (newTipsUp == null) {
                break missingId;
            }

            id = R.id.no_business_promote_view;
            NestedScrollView noBusinessPromoteView = rootView.findViewById(id);
            if (noBusinessPromoteView == null) {
                break missingId;
            }

            // The root is not looked up by id; it is cast and reused as the swipeRefreshLayout
            // field.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new JobDownloadResumeListNewBinding((SwipeRefreshLayout) rootView, bottomFloatBtn,
                    bottomLayout, downloadJobNoresumeSearchButton, downloadNoresumeMsgGroup,
                    downloadResumeLayoutError, downloadResumeList, downloadResumeResLayout,
                    downloadResumeResNum, downloadSkipBuyResume, listLayout, newTipsDown, newTipsUp,
                    noBusinessPromoteView, swipeRefreshLayout);
        }
        // Reached only through a break, since success returns from inside the block.
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
