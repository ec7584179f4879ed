/*
 * Binds one row of the im_item_express_reply_manager layout to typed fields for its eight required
 * child views. The inflate overloads inflate the row detached, add it to the parent only when
 * asked, and pass the new root to bind. bind looks up the eight IDs in a fixed order, each with
 * its own local ID variable, and throws a NullPointerException naming the first one missing; the
 * root itself must be a LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ImItemExpressReplyManagerBinding implements ViewBinding {
    public final IMImageView imgReplyDrag;
    public final LinearLayout settingFastMessageContent;
    public final RelativeLayout settingFastMessageEditLayout;
    /**
     * The LinearLayout returned by getRoot, set from the cast view handed to bind.
     */
    private final LinearLayout rootView;
    public final IMTextView txtReplyContent;
    public final IMTextView txtReplyDelete;
    public final IMImageView txtReplyDeleteIcon;
    public final IMTextView txtReplyEdit;
    public final IMImageView txtReplyEditIcon;

    /**
     * Private, so every instance comes from bind after all eight lookups returned non-null;
     * parameters of the same type (three IMTextView, three IMImageView) are matched to fields by
     * position only.
     */
    private ImItemExpressReplyManagerBinding(LinearLayout rootView, IMImageView imgReplyDrag, LinearLayout settingFastMessageContent, RelativeLayout settingFastMessageEditLayout, IMTextView txtReplyContent, IMTextView txtReplyDelete, IMImageView txtReplyDeleteIcon, IMTextView txtReplyEdit, IMImageView txtReplyEditIcon) {
        this.rootView = rootView;
        this.imgReplyDrag = imgReplyDrag;
        this.settingFastMessageContent = settingFastMessageContent;
        this.settingFastMessageEditLayout = settingFastMessageEditLayout;
        this.txtReplyContent = txtReplyContent;
        this.txtReplyDelete = txtReplyDelete;
        this.txtReplyDeleteIcon = txtReplyDeleteIcon;
        this.txtReplyEdit = txtReplyEdit;
        this.txtReplyEditIcon = txtReplyEditIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the row's root layout params are not resolved against any
     * container.
     */
    public static ImItemExpressReplyManagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to inflate only for layout params; attaching is done separately by
     * addView when attachToParent is true, which then needs a non-null parent.
     */
    public static ImItemExpressReplyManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_item_express_reply_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first lookup exits early with its own throw, while the rest nest so each failure falls
     * out to the throw paired with its ID below; the order of these lookups decides which ID is
     * reported when several are absent.
     */
    public static ImItemExpressReplyManagerBinding bind(View rootView) {
        // Example: if img_reply_drag is present but setting_fast_message_content and
        // txt_reply_delete are both missing, control reaches the throw for id2 and only
        // setting_fast_message_content is named.
        int id = R.id.img_reply_drag;
        IMImageView imgReplyDrag = (IMImageView) rootView.findViewById(id);
        if (imgReplyDrag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        int id2 = R.id.setting_fast_message_content;
        LinearLayout settingFastMessageContent = (LinearLayout) rootView.findViewById(id2);
        if (settingFastMessageContent != null) {
            int id3 = R.id.setting_fast_message_edit_layout;
            RelativeLayout settingFastMessageEditLayout = (RelativeLayout) rootView.findViewById(id3);
            if (settingFastMessageEditLayout != null) {
                int id4 = R.id.txt_reply_content;
                IMTextView txtReplyContent = (IMTextView) rootView.findViewById(id4);
                if (txtReplyContent != null) {
                    int id5 = R.id.txt_reply_delete;
                    IMTextView txtReplyDelete = (IMTextView) rootView.findViewById(id5);
                    if (txtReplyDelete != null) {
                        int id6 = R.id.txt_reply_delete_icon;
                        IMImageView txtReplyDeleteIcon = (IMImageView) rootView.findViewById(id6);
                        if (txtReplyDeleteIcon != null) {
                            int id7 = R.id.txt_reply_edit;
                            IMTextView txtReplyEdit = (IMTextView) rootView.findViewById(id7);
                            if (txtReplyEdit != null) {
                                int id8 = R.id.txt_reply_edit_icon;
                                IMImageView txtReplyEditIcon = (IMImageView) rootView.findViewById(id8);
                                if (txtReplyEditIcon != null) {
                                    // Reached only after all eight views are non-null; the cast
                                    // makes a non-LinearLayout root fail here with
                                    // ClassCastException.
                                    return new ImItemExpressReplyManagerBinding((LinearLayout) rootView, imgReplyDrag, settingFastMessageContent, settingFastMessageEditLayout, txtReplyContent, txtReplyDelete, txtReplyDeleteIcon, txtReplyEdit, txtReplyEditIcon);
                                }
                                // Each throw from here down uses the ID checked at its nesting
                                // level, from the innermost (id8) outward to id2.
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id8)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
