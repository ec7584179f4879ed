/*
 * Gives typed access to the views of the im_activity_chat_header layout, either inflated directly
 * or bound from an existing view such as the header container of the chat page. bind() casts the
 * root view to LinearLayout first. It then looks up six children by ID in a fixed order and throws
 * for the first one that is missing. The root view fills two fields: it serves as getRoot() and as
 * aboutHeadbar.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 标准 ViewBinding，对应 layout/im_activity_chat_header.xml（根布局 LinearLayout）。
 */
public final class ImActivityChatHeaderBinding implements ViewBinding {

    /**
     * Holds the same object as aboutHeadbar, because bind() passes the root view in for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This view is not looked up by ID: it is the root view itself, so changing it also changes
     * what getRoot() returns.
     */
    @NonNull
    public final LinearLayout aboutHeadbar;

    @NonNull
    public final Button headBarLeftButton;

    @NonNull
    public final LinearLayout headBarRightLayout;

    @NonNull
    public final IMTextView headBarSubtitleTv;

    @NonNull
    public final IMTextView headBarTextView;

    @NonNull
    public final LinearLayout headBarTitleLayout;

    @NonNull
    public final IMImageView imHeadbarRightBtn;

    /**
     * Private, so instances come only from bind(), after every child lookup has succeeded.
     */
    private ImActivityChatHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboutHeadbar,
            @NonNull Button headBarLeftButton,
            @NonNull LinearLayout headBarRightLayout,
            @NonNull IMTextView headBarSubtitleTv,
            @NonNull IMTextView headBarTextView,
            @NonNull LinearLayout headBarTitleLayout,
            @NonNull IMImageView imHeadbarRightBtn) {
        this.rootView = rootView;
        this.aboutHeadbar = aboutHeadbar;
        this.headBarLeftButton = headBarLeftButton;
        this.headBarRightLayout = headBarRightLayout;
        this.headBarSubtitleTv = headBarSubtitleTv;
        this.headBarTextView = headBarTextView;
        this.headBarTitleLayout = headBarTitleLayout;
        this.imHeadbarRightBtn = imHeadbarRightBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The root takes layout params from parent but is attached only by the explicit addView,
        // which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.im_activity_chat_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImActivityChatHeaderBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view exception.
        LinearLayout aboutHeadbar = (LinearLayout) rootView;
        // Tracks the ID last looked up, so the exception below names the first child that was
        // missing.
        int id;

        id = R.id.head_bar_left_button;
        Button headBarLeftButton = rootView.findViewById(id);
        if (headBarLeftButton != null) {
            id = R.id.head_bar_right_layout;
            LinearLayout headBarRightLayout = rootView.findViewById(id);
            if (headBarRightLayout != null) {
                id = R.id.head_bar_subtitle_tv;
                IMTextView headBarSubtitleTv = rootView.findViewById(id);
                if (headBarSubtitleTv != null) {
                    id = R.id.head_bar_text_view;
                    IMTextView headBarTextView = rootView.findViewById(id);
                    if (headBarTextView != null) {
                        id = R.id.head_bar_title_layout;
                        LinearLayout headBarTitleLayout = rootView.findViewById(id);
                        if (headBarTitleLayout != null) {
                            id = R.id.im_headbar_right_btn;
                            IMImageView imHeadbarRightBtn = rootView.findViewById(id);
                            if (imHeadbarRightBtn != null) {
                                // aboutHeadbar is passed twice, once as the root and once as its
                                // own field, so both refer to one view.
                                return new ImActivityChatHeaderBinding(aboutHeadbar, aboutHeadbar,
                                        headBarLeftButton, headBarRightLayout, headBarSubtitleTv,
                                        headBarTextView, headBarTitleLayout, imHeadbarRightBtn);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null; the message gives the resource name of
        // that child's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
