/*
 * Holds typed references to the child views of the job_job_manager_list_item_new layout, whose
 * root is an IMRelativeLayout. inflate inflates that layout, attaches it to a parent on request,
 * and passes the root to bind; bind can also be called on a row inflated elsewhere. bind looks up
 * all 31 children by id in alphabetical id order and constructs the binding only if each one is
 * found, so no field is ever null. The views include two parallel groups, gj and wuba, beside the
 * item's own text views and layouts. The first missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;

public final class JobJobManagerListItemNewBinding implements ViewBinding {
    /**
     * Root of the row. bind casts the passed view to IMRelativeLayout without checking its type
     * first.
     */
    @NonNull
    private final IMRelativeLayout rootView;

    /**
     * The gj and wuba fields mirror each other. Each side has an icon container, a list, a state
     * layout, state text and an outer IMLinearLayout, declared in the same relative order.
     */
    @NonNull
    public final LinearLayout gjIconContainer;

    @NonNull
    public final LinearLayout gjItemBsList;

    @NonNull
    public final LinearLayout gjItemStateLayout;

    @NonNull
    public final IMTextView gjItemStateTxt;

    @NonNull
    public final IMLinearLayout gjLayout;

    /**
     * This field and the id bind looks up for it are spelled "manager", while every neighbouring
     * field and id uses "mananger". A text search for one spelling misses the other.
     */
    @NonNull
    public final IMTextView jobJobManagerItemTopPromote;

    @NonNull
    public final IMLinearLayout jobJobManangerItem;

    @NonNull
    public final IMTextView jobJobManangerItemBrowseTxt;

    @NonNull
    public final IMTextView jobJobManangerItemDeliver;

    @NonNull
    public final IMTextView jobJobManangerItemExpandButt;

    @NonNull
    public final IMTextView jobJobManangerItemExpireTxt;

    @NonNull
    public final IMTextView jobJobManangerItemJobtypeTxt;

    @NonNull
    public final IMTextView jobJobManangerItemRefreshButt;

    @NonNull
    public final IMLinearLayout jobJobManangerItemResumeLayout;

    @NonNull
    public final IMTextView jobJobManangerItemShareBrowseTxt;

    @NonNull
    public final IMTextView jobJobManangerItemTitleTxt;

    @NonNull
    public final IMTextView jobJobManangerItemUnreadExplain;

    @NonNull
    public final IMTextView jobJobManangerItemUnreadTxt;

    @NonNull
    public final IMTextView jobJobManangerTip;

    @NonNull
    public final IMLinearLayout jobManagementFirstLayout;

    /**
     * A plain IMView rather than a layout type, unlike the first and third management fields,
     * which are IMLinearLayout.
     */
    @NonNull
    public final IMView jobManagementSecondLayout;

    @NonNull
    public final IMLinearLayout jobManagementThirdLayout;

    @NonNull
    public final IMLinearLayout lineThreeArea;

    /**
     * Also typed IMView. It and jobManagementSecondLayout are the only IMView fields in the row.
     */
    @NonNull
    public final IMView middleLine;

    @NonNull
    public final IMTextView tvDeletePos;

    @NonNull
    public final LinearLayout wubaIconContainer;

    @NonNull
    public final LinearLayout wubaItemBsList;

    @NonNull
    public final LinearLayout wubaItemStateLayout;

    @NonNull
    public final IMTextView wubaItemStateTxt;

    /**
     * The only IMImageView field in the row.
     */
    @NonNull
    public final IMImageView wubaItemVideointerviewIcon;

    @NonNull
    public final IMLinearLayout wubaLayout;

    /**
     * Takes the root plus thirty-one views, in the same order as the field declarations. It is
     * private so that only bind, after its null checks, can call it.
     */
    private JobJobManagerListItemNewBinding(@NonNull IMRelativeLayout rootView,
                                            @NonNull LinearLayout gjIconContainer, @NonNull LinearLayout gjItemBsList,
                                            @NonNull LinearLayout gjItemStateLayout, @NonNull IMTextView gjItemStateTxt,
                                            @NonNull IMLinearLayout gjLayout, @NonNull IMTextView jobJobManagerItemTopPromote,
                                            @NonNull IMLinearLayout jobJobManangerItem, @NonNull IMTextView jobJobManangerItemBrowseTxt,
                                            @NonNull IMTextView jobJobManangerItemDeliver, @NonNull IMTextView jobJobManangerItemExpandButt,
                                            @NonNull IMTextView jobJobManangerItemExpireTxt,
                                            @NonNull IMTextView jobJobManangerItemJobtypeTxt,
                                            @NonNull IMTextView jobJobManangerItemRefreshButt,
                                            @NonNull IMLinearLayout jobJobManangerItemResumeLayout,
                                            @NonNull IMTextView jobJobManangerItemShareBrowseTxt,
                                            @NonNull IMTextView jobJobManangerItemTitleTxt,
                                            @NonNull IMTextView jobJobManangerItemUnreadExplain,
                                            @NonNull IMTextView jobJobManangerItemUnreadTxt, @NonNull IMTextView jobJobManangerTip,
                                            @NonNull IMLinearLayout jobManagementFirstLayout, @NonNull IMView jobManagementSecondLayout,
                                            @NonNull IMLinearLayout jobManagementThirdLayout,
                                            @NonNull IMLinearLayout lineThreeArea, @NonNull IMView middleLine,
                                            @NonNull IMTextView tvDeletePos, @NonNull LinearLayout wubaIconContainer,
                                            @NonNull LinearLayout wubaItemBsList, @NonNull LinearLayout wubaItemStateLayout,
                                            @NonNull IMTextView wubaItemStateTxt, @NonNull IMImageView wubaItemVideointerviewIcon,
                                            @NonNull IMLinearLayout wubaLayout) {
        // Plain assignments. The constructor does no lookups or checks of its own and relies on
        // bind for non-null arguments.
        this.rootView = rootView;
        this.gjIconContainer = gjIconContainer;
        this.gjItemBsList = gjItemBsList;
        this.gjItemStateLayout = gjItemStateLayout;
        this.gjItemStateTxt = gjItemStateTxt;
        this.gjLayout = gjLayout;
        this.jobJobManagerItemTopPromote = jobJobManagerItemTopPromote;
        this.jobJobManangerItem = jobJobManangerItem;
        this.jobJobManangerItemBrowseTxt = jobJobManangerItemBrowseTxt;
        this.jobJobManangerItemDeliver = jobJobManangerItemDeliver;
        this.jobJobManangerItemExpandButt = jobJobManangerItemExpandButt;
        this.jobJobManangerItemExpireTxt = jobJobManangerItemExpireTxt;
        this.jobJobManangerItemJobtypeTxt = jobJobManangerItemJobtypeTxt;
        this.jobJobManangerItemRefreshButt = jobJobManangerItemRefreshButt;
        this.jobJobManangerItemResumeLayout = jobJobManangerItemResumeLayout;
        this.jobJobManangerItemShareBrowseTxt = jobJobManangerItemShareBrowseTxt;
        this.jobJobManangerItemTitleTxt = jobJobManangerItemTitleTxt;
        this.jobJobManangerItemUnreadExplain = jobJobManangerItemUnreadExplain;
        this.jobJobManangerItemUnreadTxt = jobJobManangerItemUnreadTxt;
        this.jobJobManangerTip = jobJobManangerTip;
        this.jobManagementFirstLayout = jobManagementFirstLayout;
        this.jobManagementSecondLayout = jobManagementSecondLayout;
        this.jobManagementThirdLayout = jobManagementThirdLayout;
        this.lineThreeArea = lineThreeArea;
        this.middleLine = middleLine;
        this.tvDeletePos = tvDeletePos;
        this.wubaIconContainer = wubaIconContainer;
        this.wubaItemBsList = wubaItemBsList;
        this.wubaItemStateLayout = wubaItemStateLayout;
        this.wubaItemStateTxt = wubaItemStateTxt;
        this.wubaItemVideointerviewIcon = wubaItemVideointerviewIcon;
        this.wubaLayout = wubaLayout;
    }

    /**
     * Returns the IMRelativeLayout root. After inflate with attachToParent false, the root has no
     * parent until the caller or the list attaches it.
     */
    @Override
    @NonNull
    public IMRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the row is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static JobJobManagerListItemNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobJobManagerListItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for that
        // parent while still returning the row root, which bind needs.
        View root = inflater.inflate(R.layout.job_job_manager_list_item_new, parent, false);
        // true calls parent.addView directly and so requires a non-null parent. A RecyclerView
        // adapter would pass false, since RecyclerView attaches item views itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobJobManagerListItemNewBinding bind(@NonNull View rootView) {
        // After a break this holds the id of the first view that was not found.
        int id;
        // Each lookup below either succeeds or breaks out of this block. Only the full sequence of
        // 31 successes reaches the constructor.
        missingId:
        {
            // Lookup order decides which id the error reports. With both gj_layout and wuba_layout
            // missing, bind stops at gj_layout, the fifth lookup, and never tries the other.
            id = R.id.gj_icon_container;
            LinearLayout gjIconContainer = rootView.findViewById(id);
            if (gjIconContainer == null) {
                break missingId;
            }

            id = R.id.gj_item_bs_list;
            LinearLayout gjItemBsList = rootView.findViewById(id);
            if (gjItemBsList == null) {
                break missingId;
            }

            id = R.id.gj_item_state_layout;
            LinearLayout gjItemStateLayout = rootView.findViewById(id);
            if (gjItemStateLayout == null) {
                break missingId;
            }

            id = R.id.gj_item_state_txt;
            IMTextView gjItemStateTxt = rootView.findViewById(id);
            if (gjItemStateTxt == null) {
                break missingId;
            }

            id = R.id.gj_layout;
            IMLinearLayout gjLayout = rootView.findViewById(id);
            if (gjLayout == null) {
                break missingId;
            }

            id = R.id.job_job_manager_item_top_promote;
            IMTextView jobJobManagerItemTopPromote = rootView.findViewById(id);
            if (jobJobManagerItemTopPromote == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item;
            IMLinearLayout jobJobManangerItem = rootView.findViewById(id);
            if (jobJobManangerItem == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_browse_txt;
            IMTextView jobJobManangerItemBrowseTxt = rootView.findViewById(id);
            if (jobJobManangerItemBrowseTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_deliver;
            IMTextView jobJobManangerItemDeliver = rootView.findViewById(id);
            if (jobJobManangerItemDeliver == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_expand_butt;
            IMTextView jobJobManangerItemExpandButt = rootView.findViewById(id);
            if (jobJobManangerItemExpandButt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_expire_txt;
            IMTextView jobJobManangerItemExpireTxt = rootView.findViewById(id);
            if (jobJobManangerItemExpireTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_jobtype_txt;
            IMTextView jobJobManangerItemJobtypeTxt = rootView.findViewById(id);
            if (jobJobManangerItemJobtypeTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_refresh_butt;
            IMTextView jobJobManangerItemRefreshButt = rootView.findViewById(id);
            if (jobJobManangerItemRefreshButt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_resume_layout;
            IMLinearLayout jobJobManangerItemResumeLayout = rootView.findViewById(id);
            if (jobJobManangerItemResumeLayout == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_share_browse_txt;
            IMTextView jobJobManangerItemShareBrowseTxt = rootView.findViewById(id);
            if (jobJobManangerItemShareBrowseTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_title_txt;
            IMTextView jobJobManangerItemTitleTxt = rootView.findViewById(id);
            if (jobJobManangerItemTitleTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_unread_explain;
            IMTextView jobJobManangerItemUnreadExplain = rootView.findViewById(id);
            if (jobJobManangerItemUnreadExplain == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_item_unread_txt;
            IMTextView jobJobManangerItemUnreadTxt = rootView.findViewById(id);
            if (jobJobManangerItemUnreadTxt == null) {
                break missingId;
            }

            id = R.id.job_job_mananger_tip;
            IMTextView jobJobManangerTip = rootView.findViewById(id);
            if (jobJobManangerTip == null) {
                break missingId;
            }

            id = R.id.job_management_first_layout;
            IMLinearLayout jobManagementFirstLayout = rootView.findViewById(id);
            if (jobManagementFirstLayout == null) {
                break missingId;
            }

            // Assigned to IMView, so the view carrying job_management_second_layout must be an
            // IMView or a subclass, or this assignment throws ClassCastException.
            id = R.id.job_management_second_layout;
            IMView jobManagementSecondLayout = rootView.findViewById(id);
            if (jobManagementSecondLayout == null) {
                break missingId;
            }

            id = R.id.job_management_third_layout;
            IMLinearLayout jobManagementThirdLayout = rootView.findViewById(id);
            if (jobManagementThirdLayout == null) {
                break missingId;
            }

            id = R.id.line_three_area;
            IMLinearLayout lineThreeArea = rootView.findViewById(id);
            if (lineThreeArea == null) {
                break missingId;
            }

            id = R.id.middle_line;
            IMView middleLine = rootView.findViewById(id);
            if (middleLine == null) {
                break missingId;
            }

            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth in the row. If an id occurs more than once, the first match found is used.
            id = R.id.tv_delete_pos;
            IMTextView tvDeletePos = rootView.findViewById(id);
            if (tvDeletePos == null) {
                break missingId;
            }

            id = R.id.wuba_icon_container;
            LinearLayout wubaIconContainer = rootView.findViewById(id);
            if (wubaIconContainer == null) {
                break missingId;
            }

            id = R.id.wuba_item_bs_list;
            LinearLayout wubaItemBsList = rootView.findViewById(id);
            if (wubaItemBsList == null) {
                break missingId;
            }

            id = R.id.wuba_item_state_layout;
            LinearLayout wubaItemStateLayout = rootView.findViewById(id);
            if (wubaItemStateLayout == null) {
                break missingId;
            }

            id = R.id.wuba_item_state_txt;
            IMTextView wubaItemStateTxt = rootView.findViewById(id);
            if (wubaItemStateTxt == null) {
                break missingId;
            }

            // The sole wuba field without a gj counterpart, so the gj lookups above have no
            // matching step for it.
            id = R.id.wuba_item_videointerview_icon;
            IMImageView wubaItemVideointerviewIcon = rootView.findViewById(id);
            if (wubaItemVideointerviewIcon == null) {
                break missingId;
            }

            id = R.id.wuba_layout;
            IMLinearLayout wubaLayout = rootView.findViewById(id);
            if (wubaLayout == null) {
                break missingId;
            }

            // Reached only after all 31 lookups succeed. The cast throws ClassCastException if the
            // row root is not an IMRelativeLayout.
            return new JobJobManagerListItemNewBinding((IMRelativeLayout) rootView, gjIconContainer, gjItemBsList,
                    gjItemStateLayout, gjItemStateTxt, gjLayout, jobJobManagerItemTopPromote, jobJobManangerItem,
                    jobJobManangerItemBrowseTxt, jobJobManangerItemDeliver, jobJobManangerItemExpandButt,
                    jobJobManangerItemExpireTxt, jobJobManangerItemJobtypeTxt, jobJobManangerItemRefreshButt,
                    jobJobManangerItemResumeLayout, jobJobManangerItemShareBrowseTxt, jobJobManangerItemTitleTxt,
                    jobJobManangerItemUnreadExplain, jobJobManangerItemUnreadTxt, jobJobManangerTip,
                    jobManagementFirstLayout, jobManagementSecondLayout, jobManagementThirdLayout, lineThreeArea,
                    middleLine, tvDeletePos, wubaIconContainer, wubaItemBsList, wubaItemStateLayout, wubaItemStateTxt,
                    wubaItemVideointerviewIcon, wubaLayout);
        }
        // getResourceName converts the int into a package-qualified name. A missing delete view,
        // for example, gives a message ending in ":id/tv_delete_pos".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
