/*
 * Gives typed access to the views of the im_activity_chat layout, whose root must be a
 * LinearLayout. inflate() builds the view tree and hands it to bind(). bind() looks up each
 * required child by ID, stopping at the first one that is missing, and puts the results into final
 * fields. The header area is not stored as a plain view: it is wrapped in an
 * ImActivityChatHeaderBinding. That nested binding checks its own children during this same bind()
 * call.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.refresh.IMSmartRefreshLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.ChatTopWidgets;

/**
 * 聊天 Activity 布局（根布局 LinearLayout，IMSmartRefreshLayout）。
 */
public final class ImActivityChatBinding implements ViewBinding {

    /**
     * The view that was passed to bind(), cast to LinearLayout and returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatPageVoiceCallDialog;

    @NonNull
    public final LinearLayout guessBottomLayout;

    @NonNull
    public final LinearLayout imBottomLayout;

    @NonNull
    public final IMTextView imBubbleView;

    @NonNull
    public final LinearLayout imChatContentArea;

    /**
     * 对应 im_chat_head_container 的 include 绑定。
     */
    @NonNull
    public final ImActivityChatHeaderBinding imChatHeadContainer;

    @NonNull
    public final IMListView imMsgListView;

    @NonNull
    public final LinearLayout imTopPromptLayout;

    @NonNull
    public final ChatTopWidgets imTopViews;

    @NonNull
    public final IMSmartRefreshLayout smartRefreshLayout;

    /**
     * Private, so instances come only from bind(), which has already checked every argument for
     * null; each field is assigned once here and never changes.
     */
    private ImActivityChatBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatPageVoiceCallDialog,
            @NonNull LinearLayout guessBottomLayout,
            @NonNull LinearLayout imBottomLayout,
            @NonNull IMTextView imBubbleView,
            @NonNull LinearLayout imChatContentArea,
            @NonNull ImActivityChatHeaderBinding imChatHeadContainer,
            @NonNull IMListView imMsgListView,
            @NonNull LinearLayout imTopPromptLayout,
            @NonNull ChatTopWidgets imTopViews,
            @NonNull IMSmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.chatPageVoiceCallDialog = chatPageVoiceCallDialog;
        this.guessBottomLayout = guessBottomLayout;
        this.imBottomLayout = imBottomLayout;
        this.imBubbleView = imBubbleView;
        this.imChatContentArea = imChatContentArea;
        this.imChatHeadContainer = imChatHeadContainer;
        this.imMsgListView = imMsgListView;
        this.imTopPromptLayout = imTopPromptLayout;
        this.imTopViews = imTopViews;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from that container,
        // while false keeps the root detached; it is added by hand only when asked, so
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.im_activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImActivityChatBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so if a check fails, the exception at
        // the end names exactly the view that was missing.
        int id;
        id = R.id.chat_page_voice_call_dialog;
        // findViewById searches rootView itself and all of its descendants; a null result means no
        // view in the tree carries this ID.
        LinearLayout chatPageVoiceCallDialog = rootView.findViewById(id);
        if (chatPageVoiceCallDialog != null) {
            id = R.id.guess_bottom_layout;
            LinearLayout guessBottomLayout = rootView.findViewById(id);
            if (guessBottomLayout != null) {
                id = R.id.im_bottom_layout;
                LinearLayout imBottomLayout = rootView.findViewById(id);
                if (imBottomLayout != null) {
                    id = R.id.im_bubble_view;
                    IMTextView imBubbleView = rootView.findViewById(id);
                    if (imBubbleView != null) {
                        id = R.id.im_chat_content_area;
                        LinearLayout imChatContentArea = rootView.findViewById(id);
                        if (imChatContentArea != null) {
                            id = R.id.im_chat_head_container;
                            View imChatHeadContainer = rootView.findViewById(id);
                            if (imChatHeadContainer != null) {
                                // The header's bind() casts the found view to LinearLayout and
                                // throws on its own missing children, with a message naming that
                                // child, before the lookups below run.
                                ImActivityChatHeaderBinding imChatHeadContainerBinding = ImActivityChatHeaderBinding.bind(imChatHeadContainer);
                                id = R.id.im_msg_list_view;
                                IMListView imMsgListView = rootView.findViewById(id);
                                if (imMsgListView != null) {
                                    id = R.id.im_top_prompt_layout;
                                    LinearLayout imTopPromptLayout = rootView.findViewById(id);
                                    if (imTopPromptLayout != null) {
                                        id = R.id.im_top_views;
                                        ChatTopWidgets imTopViews = rootView.findViewById(id);
                                        if (imTopViews != null) {
                                            id = R.id.smart_refresh_layout;
                                            IMSmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
                                            if (smartRefreshLayout != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the cast throws ClassCastException if
                                                // the layout root is not a LinearLayout.
                                                return new ImActivityChatBinding((LinearLayout) rootView,
                                                        chatPageVoiceCallDialog, guessBottomLayout,
                                                        imBottomLayout, imBubbleView, imChatContentArea,
                                                        imChatHeadContainerBinding, imMsgListView,
                                                        imTopPromptLayout, imTopViews, smartRefreshLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends up here. For example, if im_bubble_view is absent, id still
        // equals R.id.im_bubble_view, and the message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
