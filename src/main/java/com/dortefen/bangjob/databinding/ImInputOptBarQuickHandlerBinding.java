/*
 * Gives typed access to the nine required child views of the im_input_opt_bar_quick_handler
 * layout. inflate attaches the layout's views to a non-null parent and then binds against that
 * parent, so getRoot returns the parent. bind performs the lookups in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find; on success every field is non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.common.view.component.PasteEditText;
import com.dortefen.bangjob.R;

public final class ImInputOptBarQuickHandlerBinding implements ViewBinding {
    public final RelativeLayout chatReplayLayout;
    public final LinearLayout commonChatInputLayout;
    public final FrameLayout commonChatInputTopFloat;
    public final PasteEditText commonChatMessageInputEditText;
    public final IMGridView commonChatMoreLayout;
    public final Button commonChatRecordAudioButton;
    public final FrameLayout commonChatShowMoreButton;
    public final IMImageView commonChatShowMoreButtonWarn;
    /**
     * Typed as LinearLayout here, and bind casts it accordingly, so a layout that declares this ID
     * as another view type fails with ClassCastException.
     */
    public final LinearLayout commonChatShowReplyButton;
    /**
     * The parent passed to inflate, or the view given to bind.
     */
    private final View rootView;

    /**
     * Private so instances come only from bind after every lookup succeeded; linearLayout is the
     * input layout and linearLayout2 the reply button, and since both are LinearLayout, swapping
     * them at the call site would still compile.
     */
    private ImInputOptBarQuickHandlerBinding(View view, RelativeLayout relativeLayout, LinearLayout linearLayout, FrameLayout frameLayout, PasteEditText pasteEditText, IMGridView iMGridView, Button button, FrameLayout frameLayout2, IMImageView iMImageView, LinearLayout linearLayout2) {
        this.rootView = view;
        this.chatReplayLayout = relativeLayout;
        this.commonChatInputLayout = linearLayout;
        this.commonChatInputTopFloat = frameLayout;
        this.commonChatMessageInputEditText = pasteEditText;
        this.commonChatMoreLayout = iMGridView;
        this.commonChatRecordAudioButton = button;
        this.commonChatShowMoreButton = frameLayout2;
        this.commonChatShowMoreButtonWarn = iMImageView;
        this.commonChatShowReplyButton = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Uses the two-argument LayoutInflater.inflate, which attaches the inflated content to
     * viewGroup, and returns a binding over viewGroup itself.
     */
    public static ImInputOptBarQuickHandlerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.im_input_opt_bar_quick_handler, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before anything is inflated.
        throw new NullPointerException("parent");
    }

    public static ImInputOptBarQuickHandlerBinding bind(View view) {
        // i tracks the ID of the lookup in progress; on any null result control drops out of all
        // the nesting to the one throw. Example: if the input layout and top float are found but
        // the edit text is not, i is R.id.common_chat_message_input_edit_text at the throw.
        int i = R.id.chat_replay_layout;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.chat_replay_layout);
        if (relativeLayout != null) {
            i = R.id.common_chat_input_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.common_chat_input_layout);
            if (linearLayout != null) {
                i = R.id.common_chat_input_top_float;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.common_chat_input_top_float);
                if (frameLayout != null) {
                    i = R.id.common_chat_message_input_edit_text;
                    PasteEditText pasteEditText = (PasteEditText) view.findViewById(R.id.common_chat_message_input_edit_text);
                    if (pasteEditText != null) {
                        i = R.id.common_chat_more_layout;
                        IMGridView iMGridView = (IMGridView) view.findViewById(R.id.common_chat_more_layout);
                        if (iMGridView != null) {
                            i = R.id.common_chat_record_audio_button;
                            Button button = (Button) view.findViewById(R.id.common_chat_record_audio_button);
                            if (button != null) {
                                i = R.id.common_chat_show_more_button;
                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.common_chat_show_more_button);
                                if (frameLayout2 != null) {
                                    i = R.id.common_chat_show_more_button_warn;
                                    IMImageView iMImageView = (IMImageView) view.findViewById(R.id.common_chat_show_more_button_warn);
                                    if (iMImageView != null) {
                                        i = R.id.common_chat_show_reply_button;
                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.common_chat_show_reply_button);
                                        if (linearLayout2 != null) {
                                            // Only reached when all nine views were found.
                                            return new ImInputOptBarQuickHandlerBinding(view, relativeLayout, linearLayout, frameLayout, pasteEditText, iMGridView, button, frameLayout2, iMImageView, linearLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of i in package:type/entry form, for the first
        // absent view only.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
