/*
 * Holds typed references to the ten required child views of the im_input_opt_bar layout, found
 * once by ID so callers need no repeated findViewById lookups. inflate adds the layout's views to
 * a required parent and then hands that parent to bind, so the binding's root is the parent
 * container rather than a newly inflated view. bind looks the views up in a fixed order and either
 * builds the binding from all of them or throws naming the first ID it could not find. Instances
 * cannot change after construction, since every field is final.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.common.view.component.PasteEditText;
import com.dortefen.bangjob.R;

public final class ImInputOptBarBinding implements ViewBinding {
    public final RelativeLayout chatReplayLayout;
    public final LinearLayout commonChatChangeInputButton;
    public final LinearLayout commonChatInputLayout;
    public final FrameLayout commonChatInputTopFloat;
    public final PasteEditText commonChatMessageInputEditText;
    public final IMGridView commonChatMoreLayout;
    public final Button commonChatRecordAudioButton;
    public final FrameLayout commonChatShowMoreButton;
    public final IMImageView commonChatShowMoreButtonWarn;
    public final ImageView commonChatShowReplyButton;
    /**
     * Either the parent given to inflate or whatever view was given to bind, which is why it is
     * typed only as View.
     */
    private final View rootView;

    /**
     * Private, so only bind creates instances, and only after every lookup returned non-null; no
     * public field of a binding is ever null.
     */
    private ImInputOptBarBinding(View view, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout frameLayout, PasteEditText pasteEditText, IMGridView iMGridView, Button button, FrameLayout frameLayout2, IMImageView iMImageView, ImageView imageView) {
        this.rootView = view;
        this.chatReplayLayout = relativeLayout;
        this.commonChatChangeInputButton = linearLayout;
        this.commonChatInputLayout = linearLayout2;
        this.commonChatInputTopFloat = frameLayout;
        this.commonChatMessageInputEditText = pasteEditText;
        this.commonChatMoreLayout = iMGridView;
        this.commonChatRecordAudioButton = button;
        this.commonChatShowMoreButton = frameLayout2;
        this.commonChatShowMoreButtonWarn = iMImageView;
        this.commonChatShowReplyButton = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated content to viewGroup, and bind
     * then searches viewGroup itself, so getRoot on the result returns the parent.
     */
    public static ImInputOptBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.im_input_opt_bar, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected here with the message "parent" before any inflation happens.
        throw new NullPointerException("parent");
    }

    /**
     * The view must contain all ten IDs somewhere in its subtree; none of them is optional.
     */
    public static ImInputOptBarBinding bind(View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // nested ifs fall through to the single throw with that ID. For example, if the reply
        // layout is found but the change-input button is not, i equals
        // R.id.common_chat_change_input_button when control reaches the throw.
        int i = R.id.chat_replay_layout;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.chat_replay_layout);
        if (relativeLayout != null) {
            i = R.id.common_chat_change_input_button;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.common_chat_change_input_button);
            if (linearLayout != null) {
                i = R.id.common_chat_input_layout;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.common_chat_input_layout);
                if (linearLayout2 != null) {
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
                                            ImageView imageView = (ImageView) view.findViewById(R.id.common_chat_show_reply_button);
                                            if (imageView != null) {
                                                // Reached only when all ten lookups succeeded.
                                                // Arguments pair the two LinearLayouts and the two
                                                // FrameLayouts with fields by position only, so
                                                // swapping them would compile but store the wrong
                                                // views.
                                                return new ImInputOptBarBinding(view, relativeLayout, linearLayout, linearLayout2, frameLayout, pasteEditText, iMGridView, button, frameLayout2, iMImageView, imageView);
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
        // getResourceName gives the full package:type/entry name of the ID, so the message names
        // the missing view; a view that exists under the right ID but has another type fails
        // earlier, at its cast, with ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
