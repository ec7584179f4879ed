/*
 * Binds the views of the activity_job_task layout to typed public fields: RelativeLayout,
 * LinearLayout, RecyclerView, NestedScrollView, ViewPager2 and FrameLayout containers, plus image,
 * text and custom views. Either inflate overload builds the tree and passes its root to bind. Bind
 * looks up 24 required views by id in a fixed order and, only if all are found, passes them with
 * the root to the private constructor. The first missing id stops binding with a
 * NullPointerException that names it, so a returned binding never holds a null field. The binding
 * sets no adapters, listeners or content; callers do that through the fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.text.RunNumTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.JobTaskWeekAward;
import com.dortefen.bangjob.job.widgets.TaskToastView;

public final class ActivityJobTaskBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button headBarLeftButton;

    /**
     * Both this field and jobTaskTopHeaderContainer are RelativeLayouts bound from different ids;
     * only the field names, not the types, tell them apart.
     */
    @NonNull
    public final RelativeLayout headerBar;

    @NonNull
    public final IMImageView ivJobTaskPedestal;

    @NonNull
    public final SimpleDraweeView jobTaskActivities;

    @NonNull
    public final LinearLayout jobTaskActivitiesLayout;

    @NonNull
    public final TaskToastView jobTaskCarouseRoll;

    /**
     * A LinearLayout, separate from the RelativeLayout headerBar despite the similar name; pick
     * the field that matches the id wanted.
     */
    @NonNull
    public final LinearLayout jobTaskHeadBar;

    /**
     * Bound as found; no adapter or layout manager is set here, so the list shows nothing until a
     * caller provides them.
     */
    @NonNull
    public final RecyclerView jobTaskListDailyTask;

    @NonNull
    public final NestedScrollView jobTaskScrollView;

    @NonNull
    public final SimpleDraweeView jobTaskSignin;

    @NonNull
    public final IMImageView jobTaskSuspendBackground;

    @NonNull
    public final RelativeLayout jobTaskTopHeaderContainer;

    @NonNull
    public final IMImageView jobTaskTopLeftBtn;

    @NonNull
    public final SimpleDraweeView jobTaskTxtTopToExchange;

    /**
     * Declared with the RunNumTextView type, so the view under that id must be that class or a
     * subclass, or bind fails at the cast.
     */
    @NonNull
    public final RunNumTextView jobTaskTxtTopYbNum;

    /**
     * Like the list, the pager gets no adapter from the binding.
     */
    @NonNull
    public final ViewPager2 jobTaskViewpager;

    @NonNull
    public final JobTaskWeekAward jobTaskWeekAward;

    @NonNull
    public final IMTextView jobTaskWeekAwardTv;

    @NonNull
    public final IMTextView jobTaskWeekFinishNum;

    @NonNull
    public final IMTextView jobTaskYbTitle;

    @NonNull
    public final LinearLayout jobTaskYuanBaoClick;

    /**
     * A FrameLayout bound like the rest; its visibility is not touched here, so it shows as the
     * layout declares until a caller changes it.
     */
    @NonNull
    public final FrameLayout layoutLoading;

    /**
     * Typed as plain View, so any widget under layout_status_bar binds here, and only View methods
     * are reachable without a cast.
     */
    @NonNull
    public final View layoutStatusBar;

    @NonNull
    public final IMTextView txtCenterTitle;

    /**
     * Takes the root plus 24 views, in the same order bind passes them; only bind calls it. Adding
     * a view means a field, a parameter, an assignment here and a lookup in bind, all kept in
     * step.
     */
    private ActivityJobTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button headBarLeftButton,
                                   @NonNull RelativeLayout headerBar, @NonNull IMImageView ivJobTaskPedestal,
                                   @NonNull SimpleDraweeView jobTaskActivities,
                                   @NonNull LinearLayout jobTaskActivitiesLayout,
                                   @NonNull TaskToastView jobTaskCarouseRoll, @NonNull LinearLayout jobTaskHeadBar,
                                   @NonNull RecyclerView jobTaskListDailyTask,
                                   @NonNull NestedScrollView jobTaskScrollView,
                                   @NonNull SimpleDraweeView jobTaskSignin,
                                   @NonNull IMImageView jobTaskSuspendBackground,
                                   @NonNull RelativeLayout jobTaskTopHeaderContainer,
                                   @NonNull IMImageView jobTaskTopLeftBtn,
                                   @NonNull SimpleDraweeView jobTaskTxtTopToExchange,
                                   @NonNull RunNumTextView jobTaskTxtTopYbNum, @NonNull ViewPager2 jobTaskViewpager,
                                   @NonNull JobTaskWeekAward jobTaskWeekAward,
                                   @NonNull IMTextView jobTaskWeekAwardTv,
                                   @NonNull IMTextView jobTaskWeekFinishNum, @NonNull IMTextView jobTaskYbTitle,
                                   @NonNull LinearLayout jobTaskYuanBaoClick,
                                   @NonNull FrameLayout layoutLoading, @NonNull View layoutStatusBar,
                                   @NonNull IMTextView txtCenterTitle) {
        // Plain assignments; no view is checked or changed here, as bind has already done the
        // checks.
        this.rootView = rootView;
        this.headBarLeftButton = headBarLeftButton;
        this.headerBar = headerBar;
        this.ivJobTaskPedestal = ivJobTaskPedestal;
        this.jobTaskActivities = jobTaskActivities;
        this.jobTaskActivitiesLayout = jobTaskActivitiesLayout;
        this.jobTaskCarouseRoll = jobTaskCarouseRoll;
        this.jobTaskHeadBar = jobTaskHeadBar;
        this.jobTaskListDailyTask = jobTaskListDailyTask;
        this.jobTaskScrollView = jobTaskScrollView;
        this.jobTaskSignin = jobTaskSignin;
        this.jobTaskSuspendBackground = jobTaskSuspendBackground;
        this.jobTaskTopHeaderContainer = jobTaskTopHeaderContainer;
        this.jobTaskTopLeftBtn = jobTaskTopLeftBtn;
        this.jobTaskTxtTopToExchange = jobTaskTxtTopToExchange;
        this.jobTaskTxtTopYbNum = jobTaskTxtTopYbNum;
        this.jobTaskViewpager = jobTaskViewpager;
        this.jobTaskWeekAward = jobTaskWeekAward;
        this.jobTaskWeekAwardTv = jobTaskWeekAwardTv;
        this.jobTaskWeekFinishNum = jobTaskWeekFinishNum;
        this.jobTaskYbTitle = jobTaskYbTitle;
        this.jobTaskYuanBaoClick = jobTaskYuanBaoClick;
        this.layoutLoading = layoutLoading;
        this.layoutStatusBar = layoutStatusBar;
        this.txtCenterTitle = txtCenterTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflated root as the return value for bind; inflating with true
        // would return parent instead. Parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_job_task, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobTaskBinding bind(@NonNull View rootView) {
            // Leaves the block with the id of the first missing view.
            int id;
            missingId: {
                // Lookups follow the ids in alphabetical order, each storing its id first so a
                // break leaves id on the view that was not found.
                id = R.id.head_bar_left_button;
                // findViewById's generic result is cast to Button on assignment, so an id that
                // sits on another widget type throws ClassCastException here instead of reaching
                // the null check; the same holds for every typed lookup below.
                Button headBarLeftButton = rootView.findViewById(id);
                if (headBarLeftButton == null) {
                    break missingId;
                }

                id = R.id.header_bar;
                RelativeLayout headerBar = rootView.findViewById(id);
                if (headerBar == null) {
                    break missingId;
                }

                id = R.id.iv_job_task_pedestal;
                IMImageView ivJobTaskPedestal = rootView.findViewById(id);
                if (ivJobTaskPedestal == null) {
                    break missingId;
                }

                id = R.id.job_task_activities;
                SimpleDraweeView jobTaskActivities = rootView.findViewById(id);
                if (jobTaskActivities == null) {
                    break missingId;
                }

                id = R.id.job_task_activities_layout;
                LinearLayout jobTaskActivitiesLayout = rootView.findViewById(id);
                if (jobTaskActivitiesLayout == null) {
                    break missingId;
                }

                id = R.id.job_task_carouse_roll;
                TaskToastView jobTaskCarouseRoll = rootView.findViewById(id);
                if (jobTaskCarouseRoll == null) {
                    break missingId;
                }

                id = R.id.job_task_head_bar;
                LinearLayout jobTaskHeadBar = rootView.findViewById(id);
                if (jobTaskHeadBar == null) {
                    break missingId;
                }

                id = R.id.job_task_list_daily_task;
                // findViewById searches the root and all its descendants, so this finds the list
                // wherever it is nested; if an id were used twice, the first match in that search
                // is the one bound.
                RecyclerView jobTaskListDailyTask = rootView.findViewById(id);
                if (jobTaskListDailyTask == null) {
                    break missingId;
                }

                id = R.id.job_task_scroll_view;
                NestedScrollView jobTaskScrollView = rootView.findViewById(id);
                if (jobTaskScrollView == null) {
                    break missingId;
                }

                id = R.id.job_task_signin;
                SimpleDraweeView jobTaskSignin = rootView.findViewById(id);
                if (jobTaskSignin == null) {
                    break missingId;
                }

                id = R.id.job_task_suspend_background;
                IMImageView jobTaskSuspendBackground = rootView.findViewById(id);
                if (jobTaskSuspendBackground == null) {
                    break missingId;
                }

                id = R.id.job_task_top_header_container;
                RelativeLayout jobTaskTopHeaderContainer = rootView.findViewById(id);
                if (jobTaskTopHeaderContainer == null) {
                    break missingId;
                }

                id = R.id.job_task_top_left_btn;
                IMImageView jobTaskTopLeftBtn = rootView.findViewById(id);
                if (jobTaskTopLeftBtn == null) {
                    break missingId;
                }

                id = R.id.job_task_txt_top_to_exchange;
                SimpleDraweeView jobTaskTxtTopToExchange = rootView.findViewById(id);
                if (jobTaskTxtTopToExchange == null) {
                    break missingId;
                }

                id = R.id.job_task_txt_top_yb_num;
                RunNumTextView jobTaskTxtTopYbNum = rootView.findViewById(id);
                if (jobTaskTxtTopYbNum == null) {
                    break missingId;
                }

                id = R.id.job_task_viewpager;
                ViewPager2 jobTaskViewpager = rootView.findViewById(id);
                if (jobTaskViewpager == null) {
                    break missingId;
                }

                id = R.id.job_task_week_award;
                JobTaskWeekAward jobTaskWeekAward = rootView.findViewById(id);
                if (jobTaskWeekAward == null) {
                    break missingId;
                }

                id = R.id.job_task_week_award_tv;
                IMTextView jobTaskWeekAwardTv = rootView.findViewById(id);
                if (jobTaskWeekAwardTv == null) {
                    break missingId;
                }

                id = R.id.job_task_week_finish_num;
                IMTextView jobTaskWeekFinishNum = rootView.findViewById(id);
                if (jobTaskWeekFinishNum == null) {
                    break missingId;
                }

                id = R.id.job_task_yb_title;
                IMTextView jobTaskYbTitle = rootView.findViewById(id);
                if (jobTaskYbTitle == null) {
                    break missingId;
                }

                id = R.id.job_task_yuan_bao_click;
                LinearLayout jobTaskYuanBaoClick = rootView.findViewById(id);
                if (jobTaskYuanBaoClick == null) {
                    break missingId;
                }

                id = R.id.layout_loading;
                FrameLayout layoutLoading = rootView.findViewById(id);
                if (layoutLoading == null) {
                    break missingId;
                }

                id = R.id.layout_status_bar;
                // Only absence can fail this step, since any View type matches.
                View layoutStatusBar = rootView.findViewById(id);
                if (layoutStatusBar == null) {
                    break missingId;
                }

                id = R.id.txt_center_title;
                IMTextView txtCenterTitle = rootView.findViewById(id);
                if (txtCenterTitle == null) {
                    break missingId;
                }

                // Argument order must match the constructor exactly. Several fields share a type,
                // for instance four IMTextViews and three each of SimpleDraweeView, IMImageView
                // and LinearLayout, so swapping two of the same type would compile and silently
                // bind the wrong views. The cast needs a RelativeLayout root.
                return new ActivityJobTaskBinding((RelativeLayout) rootView, headBarLeftButton, headerBar,
                        ivJobTaskPedestal, jobTaskActivities, jobTaskActivitiesLayout, jobTaskCarouseRoll,
                        jobTaskHeadBar, jobTaskListDailyTask, jobTaskScrollView, jobTaskSignin,
                        jobTaskSuspendBackground, jobTaskTopHeaderContainer, jobTaskTopLeftBtn,
                        jobTaskTxtTopToExchange, jobTaskTxtTopYbNum, jobTaskViewpager, jobTaskWeekAward,
                        jobTaskWeekAwardTv, jobTaskWeekFinishNum, jobTaskYbTitle, jobTaskYuanBaoClick,
                        layoutLoading, layoutStatusBar, txtCenterTitle);
            }
            // Reached only by a break. With header_bar and txt_center_title both absent, only
            // header_bar is named, as it is looked up second of 24; the other shows up only once
            // the earlier one is present.
            String missingId = rootView.getResources().getResourceName(id);
            // The message joins the fixed prefix with the resource name, which getResourceName
            // gives in package:id/name form, e.g. ending in id/header_bar.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
