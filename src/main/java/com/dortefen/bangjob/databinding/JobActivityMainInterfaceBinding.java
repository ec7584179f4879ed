/*
 * Gives typed access to the main interface layout, whose root is a FloatDraggerView. The binding
 * holds references to twenty-five required views: overlay and guide views, six Guideline
 * instances, publish-button parts, a tab host with its content frame and tab strip, and four tab
 * containers. Both inflate methods end in bind. bind first casts the root, then looks up every
 * child id in field order, building the binding only when none is missing. Two of the ids come
 * from android.R instead of the app's R, so the layout must declare them with the framework's id
 * names for bind to succeed.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTabHost;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.FloatDraggerView;
import com.dortefen.bangjob.job.widgets.OperationFloatFrameLayout;
import com.dortefen.zpb.settle.in.assistant.view.AssistantTipView;

/**
 * Once built, an instance keeps one fixed set of references, all taken from the single view tree
 * passed to bind.
 */
public final class JobActivityMainInterfaceBinding implements ViewBinding {
    /**
     * Holds the same object as containerMain, because bind passes rootView, cast the same way, for
     * both constructor arguments.
     */
    @NonNull
    private final FloatDraggerView rootView;

    /**
     * Not found by id: bind sets it from the root itself, so any change to one is visible through
     * the other.
     */
    @NonNull
    public final FloatDraggerView containerMain;

    /**
     * Each remaining public field is final and checked non-null by bind before construction, so
     * none is null on a live instance.
     */
    @NonNull
    public final OperationFloatFrameLayout floatView;

    @NonNull
    public final IMTextView guideImprove;

    @NonNull
    public final IMImageView guideImproveArrow;

    /**
     * The four Guideline fields come from ConstraintLayout and are ordinary views here, found by
     * id like the rest.
     */
    @NonNull
    public final Guideline guideLineLeft;

    @NonNull
    public final Guideline guideLineRight;

    @NonNull
    public final Guideline guideLineV20;

    @NonNull
    public final Guideline guideLineV40;

    @NonNull
    public final Guideline guideLineV60;

    @NonNull
    public final Guideline guideLineV80;

    @NonNull
    public final ImageView ivPublishIcon;

    @NonNull
    public final ImageView lBackgroundLeft;

    @NonNull
    public final ImageView lBackgroundRight;

    @NonNull
    public final AssistantTipView mainAssistantView;

    /**
     * Typed as plain View, so bind applies no cast and any view class declared with this id is
     * accepted.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final ImageView publishBg;

    @NonNull
    public final FrameLayout publishIcon;

    /**
     * Bound from android.R.id.tabcontent rather than an app id, so the field name follows the
     * framework id's entry name.
     */
    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final LinearLayout zpMainInterfacePublish;

    @NonNull
    public final IMTabHost zpMainInterfaceTab;

    @NonNull
    public final LinearLayout zpMainInterfaceTab1;

    @NonNull
    public final LinearLayout zpMainInterfaceTab2;

    @NonNull
    public final LinearLayout zpMainInterfaceTab3;

    @NonNull
    public final LinearLayout zpMainInterfaceTab4;

    /**
     * Private, so bind is the only way to create an instance; the argument order must match bind's
     * call exactly, as many neighbouring parameters share a type and a swap would still compile.
     */
    private JobActivityMainInterfaceBinding(@NonNull FloatDraggerView rootView,
            @NonNull FloatDraggerView containerMain, @NonNull OperationFloatFrameLayout floatView,
            @NonNull IMTextView guideImprove, @NonNull IMImageView guideImproveArrow,
            @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
            @NonNull Guideline guideLineV20, @NonNull Guideline guideLineV40,
            @NonNull Guideline guideLineV60, @NonNull Guideline guideLineV80,
            @NonNull ImageView ivPublishIcon, @NonNull ImageView lBackgroundLeft,
            @NonNull ImageView lBackgroundRight, @NonNull AssistantTipView mainAssistantView,
            @NonNull View mask, @NonNull ImageView publishBg, @NonNull FrameLayout publishIcon,
            @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
            @NonNull LinearLayout zpMainInterfacePublish,
            @NonNull IMTabHost zpMainInterfaceTab, @NonNull LinearLayout zpMainInterfaceTab1,
            @NonNull LinearLayout zpMainInterfaceTab2, @NonNull LinearLayout zpMainInterfaceTab3,
            @NonNull LinearLayout zpMainInterfaceTab4) {
        this.rootView = rootView;
        this.containerMain = containerMain;
        this.floatView = floatView;
        this.guideImprove = guideImprove;
        this.guideImproveArrow = guideImproveArrow;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.guideLineV20 = guideLineV20;
        this.guideLineV40 = guideLineV40;
        this.guideLineV60 = guideLineV60;
        this.guideLineV80 = guideLineV80;
        this.ivPublishIcon = ivPublishIcon;
        this.lBackgroundLeft = lBackgroundLeft;
        this.lBackgroundRight = lBackgroundRight;
        this.mainAssistantView = mainAssistantView;
        this.mask = mask;
        this.publishBg = publishBg;
        this.publishIcon = publishIcon;
        this.tabcontent = tabcontent;
        this.tabs = tabs;
        this.zpMainInterfacePublish = zpMainInterfacePublish;
        this.zpMainInterfaceTab = zpMainInterfaceTab;
        this.zpMainInterfaceTab1 = zpMainInterfaceTab1;
        this.zpMainInterfaceTab2 = zpMainInterfaceTab2;
        this.zpMainInterfaceTab3 = zpMainInterfaceTab3;
        this.zpMainInterfaceTab4 = zpMainInterfaceTab4;
    }

    /**
     * Returns the root as FloatDraggerView, the same object as containerMain.
     */
    @NonNull
    @Override
    public FloatDraggerView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the caller to place the returned root
     * into a hierarchy.
     */
    @NonNull
    public static JobActivityMainInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called
     * directly; inflation itself always uses attachToRoot false, so the inflater returns the
     * layout root and parent only supplies layout params.
     */
    @NonNull
    public static JobActivityMainInterfaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_activity_main_interface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root, then resolves the twenty-four child ids in field order, leaving the labeled
     * block at the first null result.
     */
    @NonNull
    public static JobActivityMainInterfaceBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FloatDraggerView throws
        // ClassCastException even if every child view is present.
        FloatDraggerView containerMain = (FloatDraggerView) rootView;

        // Declared outside the block so the id of the failed lookup is still available after the
        // break.
        int id;
        missingId: {
            id = R.id.float_view;
            // findViewById searches rootView and all its descendants, and a match of the wrong
            // class throws ClassCastException at this cast instead of reaching the missing-view
            // path.
            OperationFloatFrameLayout floatView = (OperationFloatFrameLayout) rootView.findViewById(id);
            if (floatView == null) {
                break missingId;
            }

            id = R.id.guide_improve;
            IMTextView guideImprove = (IMTextView) rootView.findViewById(id);
            if (guideImprove == null) {
                break missingId;
            }

            id = R.id.guide_improve_arrow;
            IMImageView guideImproveArrow = (IMImageView) rootView.findViewById(id);
            if (guideImproveArrow == null) {
                break missingId;
            }

            id = R.id.guide_line_left;
            Guideline guideLineLeft = (Guideline) rootView.findViewById(id);
            if (guideLineLeft == null) {
                break missingId;
            }

            id = R.id.guide_line_right;
            Guideline guideLineRight = (Guideline) rootView.findViewById(id);
            if (guideLineRight == null) {
                break missingId;
            }

            id = R.id.guide_line_v_20;
            Guideline guideLineV20 = (Guideline) rootView.findViewById(id);
            if (guideLineV20 == null) {
                break missingId;
            }

            id = R.id.guide_line_v_40;
            Guideline guideLineV40 = (Guideline) rootView.findViewById(id);
            if (guideLineV40 == null) {
                break missingId;
            }

            id = R.id.guide_line_v_60;
            Guideline guideLineV60 = (Guideline) rootView.findViewById(id);
            if (guideLineV60 == null) {
                break missingId;
            }

            id = R.id.guide_line_v_80;
            Guideline guideLineV80 = (Guideline) rootView.findViewById(id);
            if (guideLineV80 == null) {
                break missingId;
            }

            id = R.id.iv_publish_icon;
            ImageView ivPublishIcon = (ImageView) rootView.findViewById(id);
            if (ivPublishIcon == null) {
                break missingId;
            }

            id = R.id.l_background_left;
            ImageView lBackgroundLeft = (ImageView) rootView.findViewById(id);
            if (lBackgroundLeft == null) {
                break missingId;
            }

            id = R.id.l_background_right;
            ImageView lBackgroundRight = (ImageView) rootView.findViewById(id);
            if (lBackgroundRight == null) {
                break missingId;
            }

            id = R.id.main_assistant_view;
            AssistantTipView mainAssistantView = (AssistantTipView) rootView.findViewById(id);
            if (mainAssistantView == null) {
                break missingId;
            }

            id = R.id.mask;
            // No cast is applied here, matching the plain View type of the mask field.
            View mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.publish_bg;
            ImageView publishBg = (ImageView) rootView.findViewById(id);
            if (publishBg == null) {
                break missingId;
            }

            id = R.id.publish_icon;
            FrameLayout publishIcon = (FrameLayout) rootView.findViewById(id);
            if (publishIcon == null) {
                break missingId;
            }

            // Uses the platform id android.R.id.tabcontent, so the layout must declare it with the
            // framework id and not an app-defined one.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = (FrameLayout) rootView.findViewById(id);
            if (tabcontent == null) {
                break missingId;
            }

            // Also a platform id, android.R.id.tabs; a view declared with an app-defined id of the
            // same name would not match and would end in the missing-view exception.
            id = android.R.id.tabs;
            TabWidget tabs = (TabWidget) rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_publish;
            LinearLayout zpMainInterfacePublish = (LinearLayout) rootView.findViewById(id);
            if (zpMainInterfacePublish == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_tab;
            IMTabHost zpMainInterfaceTab = (IMTabHost) rootView.findViewById(id);
            if (zpMainInterfaceTab == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_tab1;
            LinearLayout zpMainInterfaceTab1 = (LinearLayout) rootView.findViewById(id);
            if (zpMainInterfaceTab1 == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_tab2;
            LinearLayout zpMainInterfaceTab2 = (LinearLayout) rootView.findViewById(id);
            if (zpMainInterfaceTab2 == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_tab3;
            LinearLayout zpMainInterfaceTab3 = (LinearLayout) rootView.findViewById(id);
            if (zpMainInterfaceTab3 == null) {
                break missingId;
            }

            id = R.id.zp_main_interface_tab4;
            LinearLayout zpMainInterfaceTab4 = (LinearLayout) rootView.findViewById(id);
            if (zpMainInterfaceTab4 == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded; rootView is cast again here, and this
            // cast cannot fail because the same cast already passed at the start of bind.
            return new JobActivityMainInterfaceBinding((FloatDraggerView) rootView, containerMain,
                    floatView, guideImprove, guideImproveArrow, guideLineLeft, guideLineRight,
                    guideLineV20, guideLineV40, guideLineV60, guideLineV80, ivPublishIcon,
                    lBackgroundLeft, lBackgroundRight, mainAssistantView, mask, publishBg,
                    publishIcon, tabcontent, tabs, zpMainInterfacePublish, zpMainInterfaceTab,
                    zpMainInterfaceTab1, zpMainInterfaceTab2, zpMainInterfaceTab3,
                    zpMainInterfaceTab4);
        }
        // Converts the failed id to its resource name, which for the two platform ids is looked up
        // in android's resources; if several views are missing, only the first in field order
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than null being returned, so callers never receive a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
