/*
 * Gives typed access to a chat list entry in the job_talk_list_chat_item layout, whose root is a
 * ShapeConstraintLayout. The entry holds text views for a top tip, name, content, status, time and
 * position, an identifier label, an icon and a silent image. It also holds two ShapeTextView
 * badges, two LinearLayout groups and two vertical Guidelines. Either inflate method creates the
 * root and passes it to bind. bind resolves fifteen child ids in order and stops at the first one
 * that is absent. workbenchRootContent is not looked up but is the root itself.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class JobTalkListChatItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView chatItemTopTipTv;

    /**
     * Guidelines are ConstraintLayout helpers that only position other views; they are bound like
     * any child and must be present in the layout.
     */
    @NonNull
    public final Guideline guideLineVLeft;

    @NonNull
    public final Guideline guideLineVRight;

    @NonNull
    public final ImageView ivSilent;

    @NonNull
    public final TextView jobIdentifierContent;

    @NonNull
    public final TextView jobWorkbenchContent;

    @NonNull
    public final SimpleDraweeView jobWorkbenchIcon;

    @NonNull
    public final TextView jobWorkbenchName;

    @NonNull
    public final LinearLayout jobWorkbenchNameLayout;

    /**
     * Both badge fields are ShapeTextView from the widget package, not plain TextView, so the
     * layout must declare that type under these ids.
     */
    @NonNull
    public final ShapeTextView jobWorkbenchSilentBot;

    @NonNull
    public final TextView jobWorkbenchStatus;

    @NonNull
    public final TextView jobWorkbenchTime;

    @NonNull
    public final ShapeTextView jobWorkbenchUnread;

    @NonNull
    public final LinearLayout llSubContent;

    @NonNull
    public final TextView tvPosition;

    /**
     * The same object as rootView; bind assigns it from the cast root instead of looking it up.
     */
    @NonNull
    public final ShapeConstraintLayout workbenchRootContent;

    /**
     * Private, so an instance is built only at the end of bind, after every lookup has returned a
     * non-null view.
     */
    private JobTalkListChatItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView chatItemTopTipTv, @NonNull Guideline guideLineVLeft,
            @NonNull Guideline guideLineVRight, @NonNull ImageView ivSilent,
            @NonNull TextView jobIdentifierContent, @NonNull TextView jobWorkbenchContent,
            @NonNull SimpleDraweeView jobWorkbenchIcon, @NonNull TextView jobWorkbenchName,
            @NonNull LinearLayout jobWorkbenchNameLayout,
            @NonNull ShapeTextView jobWorkbenchSilentBot, @NonNull TextView jobWorkbenchStatus,
            @NonNull TextView jobWorkbenchTime, @NonNull ShapeTextView jobWorkbenchUnread,
            @NonNull LinearLayout llSubContent, @NonNull TextView tvPosition,
            @NonNull ShapeConstraintLayout workbenchRootContent) {
        this.rootView = rootView;
        this.chatItemTopTipTv = chatItemTopTipTv;
        this.guideLineVLeft = guideLineVLeft;
        this.guideLineVRight = guideLineVRight;
        this.ivSilent = ivSilent;
        this.jobIdentifierContent = jobIdentifierContent;
        this.jobWorkbenchContent = jobWorkbenchContent;
        this.jobWorkbenchIcon = jobWorkbenchIcon;
        this.jobWorkbenchName = jobWorkbenchName;
        this.jobWorkbenchNameLayout = jobWorkbenchNameLayout;
        this.jobWorkbenchSilentBot = jobWorkbenchSilentBot;
        this.jobWorkbenchStatus = jobWorkbenchStatus;
        this.jobWorkbenchTime = jobWorkbenchTime;
        this.jobWorkbenchUnread = jobWorkbenchUnread;
        this.llSubContent = llSubContent;
        this.tvPosition = tvPosition;
        this.workbenchRootContent = workbenchRootContent;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobTalkListChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent, so the root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobTalkListChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; when attachToParent is true it is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.job_talk_list_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobTalkListChatItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The fifteen lookups run in declaration order and id tracks each one, so the
            // exception names the first absent view; if iv_silent and tv_position were both
            // missing, iv_silent is reported.
            id = R.id.chat_item_top_tip_tv;
            TextView chatItemTopTipTv = rootView.findViewById(id);
            if (chatItemTopTipTv == null) {
                break missingId;
            }

            id = R.id.guide_line_v_left;
            Guideline guideLineVLeft = rootView.findViewById(id);
            if (guideLineVLeft == null) {
                break missingId;
            }

            id = R.id.guide_line_v_right;
            Guideline guideLineVRight = rootView.findViewById(id);
            if (guideLineVRight == null) {
                break missingId;
            }

            // findViewById casts to the declared type, so a view under this id that is not an
            // ImageView fails with a ClassCastException and not the missing-view message.
            id = R.id.iv_silent;
            ImageView ivSilent = rootView.findViewById(id);
            if (ivSilent == null) {
                break missingId;
            }

            id = R.id.job_identifier_content;
            TextView jobIdentifierContent = rootView.findViewById(id);
            if (jobIdentifierContent == null) {
                break missingId;
            }

            id = R.id.job_workbench_content;
            TextView jobWorkbenchContent = rootView.findViewById(id);
            if (jobWorkbenchContent == null) {
                break missingId;
            }

            id = R.id.job_workbench_icon;
            SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(id);
            if (jobWorkbenchIcon == null) {
                break missingId;
            }

            id = R.id.job_workbench_name;
            TextView jobWorkbenchName = rootView.findViewById(id);
            if (jobWorkbenchName == null) {
                break missingId;
            }

            id = R.id.job_workbench_name_layout;
            LinearLayout jobWorkbenchNameLayout = rootView.findViewById(id);
            if (jobWorkbenchNameLayout == null) {
                break missingId;
            }

            id = R.id.job_workbench_silent_bot;
            ShapeTextView jobWorkbenchSilentBot = rootView.findViewById(id);
            if (jobWorkbenchSilentBot == null) {
                break missingId;
            }

            id = R.id.job_workbench_status;
            TextView jobWorkbenchStatus = rootView.findViewById(id);
            if (jobWorkbenchStatus == null) {
                break missingId;
            }

            id = R.id.job_workbench_time;
            TextView jobWorkbenchTime = rootView.findViewById(id);
            if (jobWorkbenchTime == null) {
                break missingId;
            }

            id = R.id.job_workbench_unread;
            ShapeTextView jobWorkbenchUnread = rootView.findViewById(id);
            if (jobWorkbenchUnread == null) {
                break missingId;
            }

            id = R.id.ll_sub_content;
            LinearLayout llSubContent = rootView.findViewById(id);
            if (llSubContent == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded, so a layout missing a child
            // reports that id before any root type mismatch shows up as a ClassCastException.
            ShapeConstraintLayout workbenchRootContent = (ShapeConstraintLayout) rootView;

            // rootView and workbenchRootContent are passed the same cast root, so getRoot and the
            // field return one object.
            return new JobTalkListChatItemBinding((ShapeConstraintLayout) rootView, chatItemTopTipTv,
                    guideLineVLeft, guideLineVRight, ivSilent, jobIdentifierContent,
                    jobWorkbenchContent, jobWorkbenchIcon, jobWorkbenchName, jobWorkbenchNameLayout,
                    jobWorkbenchSilentBot, jobWorkbenchStatus, jobWorkbenchTime, jobWorkbenchUnread,
                    llSubContent, tvPosition, workbenchRootContent);
        }
        // Reached only through a break, so id is the first id with no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
