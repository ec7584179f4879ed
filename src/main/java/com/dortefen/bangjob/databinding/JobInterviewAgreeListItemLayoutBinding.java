/*
 * Binds the job_interview_agree_list_item_layout row, whose root is a LinearLayout, to six
 * IMTextView fields for its day, people, position name, time, type and workday texts. The inflate
 * methods load the layout and hand the root to bind. bind resolves each view by ID in a fixed
 * order, stops at the first one that is absent and throws with that view's resource name;
 * otherwise it builds the binding through the private constructor. A returned binding therefore
 * has all six fields set, and because the fields are final the same view objects stay in use for
 * its lifetime.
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

public final class JobInterviewAgreeListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView inviteviewAgreeDayTv;

    @NonNull
    public final IMTextView inviteviewAgreePeopleTv;

    @NonNull
    public final IMTextView inviteviewAgreePositionNameTv;

    @NonNull
    public final IMTextView inviteviewAgreeTimeTv;

    @NonNull
    public final IMTextView inviteviewAgreeTypeTv;

    @NonNull
    public final IMTextView inviteviewAgreeWorkdayTv;

    /**
     * Argument order must match the lookup order in bind. All six parameters share the IMTextView
     * type, so a swapped pair would still compile but bind the wrong text views.
     */
    private JobInterviewAgreeListItemLayoutBinding(@NonNull LinearLayout rootView,
                                                   @NonNull IMTextView inviteviewAgreeDayTv, @NonNull IMTextView inviteviewAgreePeopleTv,
                                                   @NonNull IMTextView inviteviewAgreePositionNameTv,
                                                   @NonNull IMTextView inviteviewAgreeTimeTv, @NonNull IMTextView inviteviewAgreeTypeTv,
                                                   @NonNull IMTextView inviteviewAgreeWorkdayTv) {
        this.rootView = rootView;
        this.inviteviewAgreeDayTv = inviteviewAgreeDayTv;
        this.inviteviewAgreePeopleTv = inviteviewAgreePeopleTv;
        this.inviteviewAgreePositionNameTv = inviteviewAgreePositionNameTv;
        this.inviteviewAgreeTimeTv = inviteviewAgreeTimeTv;
        this.inviteviewAgreeTypeTv = inviteviewAgreeTypeTv;
        this.inviteviewAgreeWorkdayTv = inviteviewAgreeWorkdayTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobInterviewAgreeListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobInterviewAgreeListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_interview_agree_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobInterviewAgreeListItemLayoutBinding bind(@NonNull View rootView) {
        // Set only on the path that breaks out of the labelled block, so the code after the block
        // always reads an assigned value.
        int id;
        missingId:
        {
            IMTextView inviteviewAgreeDayTv = rootView.findViewById(R.id.inviteview_agree_day_tv);
            if (inviteviewAgreeDayTv == null) {
                id = R.id.inviteview_agree_day_tv;
                break missingId;
            }
            // The checks run top to bottom. If both the people and time views were missing, the
            // people check fails first and the message names only inviteview_agree_people_tv.
            IMTextView inviteviewAgreePeopleTv = rootView.findViewById(R.id.inviteview_agree_people_tv);
            if (inviteviewAgreePeopleTv == null) {
                id = R.id.inviteview_agree_people_tv;
                break missingId;
            }
            IMTextView inviteviewAgreePositionNameTv = rootView.findViewById(R.id.inviteview_agree_position_name_tv);
            if (inviteviewAgreePositionNameTv == null) {
                id = R.id.inviteview_agree_position_name_tv;
                break missingId;
            }
            IMTextView inviteviewAgreeTimeTv = rootView.findViewById(R.id.inviteview_agree_time_tv);
            if (inviteviewAgreeTimeTv == null) {
                id = R.id.inviteview_agree_time_tv;
                break missingId;
            }
            IMTextView inviteviewAgreeTypeTv = rootView.findViewById(R.id.inviteview_agree_type_tv);
            if (inviteviewAgreeTypeTv == null) {
                id = R.id.inviteview_agree_type_tv;
                break missingId;
            }
            IMTextView inviteviewAgreeWorkdayTv = rootView.findViewById(R.id.inviteview_agree_workday_tv);
            if (inviteviewAgreeWorkdayTv == null) {
                id = R.id.inviteview_agree_workday_tv;
                break missingId;
            }
            // Throws ClassCastException if the bound root is not a LinearLayout, even when all six
            // child views were found.
            return new JobInterviewAgreeListItemLayoutBinding((LinearLayout) rootView,
                    inviteviewAgreeDayTv, inviteviewAgreePeopleTv, inviteviewAgreePositionNameTv,
                    inviteviewAgreeTimeTv, inviteviewAgreeTypeTv, inviteviewAgreeWorkdayTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
