/*
 * Binds one item of the im_input_opt_bar_more_item layout, whose root must be a RelativeLayout, to
 * typed fields for a SimpleDraweeView, two IMImageView and an IMTextView. The inflate overloads
 * inflate without attaching, add the root to the parent themselves when asked, and then pass that
 * new root to bind, which checks each required ID in turn and throws on the first one absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ImInputOptBarMoreItemBinding implements ViewBinding {
    public final SimpleDraweeView commonChatIcon;
    public final IMImageView commonChatImviewview;
    public final IMTextView commonChatTextview;
    public final IMImageView commonChatWarn;
    private final RelativeLayout rootView;

    private ImInputOptBarMoreItemBinding(RelativeLayout rootView, SimpleDraweeView commonChatIcon, IMImageView commonChatImviewview, IMTextView commonChatTextview, IMImageView commonChatWarn) {
        this.rootView = rootView;
        this.commonChatIcon = commonChatIcon;
        this.commonChatImviewview = commonChatImviewview;
        this.commonChatTextview = commonChatTextview;
        this.commonChatWarn = commonChatWarn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params generated from a container during inflation.
     */
    public static ImInputOptBarMoreItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImInputOptBarMoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed to inflate so the layout root, not the parent, is
        // returned; attaching is done below instead. A true attachToParent with a null parent
        // fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.im_input_opt_bar_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the four IDs is checked in order and the exception names only the first one missing,
     * e.g. a missing common_chat_textview is reported even if common_chat_warn is also missing.
     * The cast at construction requires rootView to be a RelativeLayout, otherwise
     * ClassCastException.
     */
    public static ImInputOptBarMoreItemBinding bind(View rootView) {
        int id = R.id.common_chat_icon;
        SimpleDraweeView commonChatIcon = (SimpleDraweeView) rootView.findViewById(id);
        if (commonChatIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        int id2 = R.id.common_chat_imviewview;
        IMImageView commonChatImviewview = (IMImageView) rootView.findViewById(id2);
        if (commonChatImviewview != null) {
            int id3 = R.id.common_chat_textview;
            IMTextView commonChatTextview = (IMTextView) rootView.findViewById(id3);
            if (commonChatTextview != null) {
                int id4 = R.id.common_chat_warn;
                IMImageView commonChatWarn = (IMImageView) rootView.findViewById(id4);
                if (commonChatWarn != null) {
                    return new ImInputOptBarMoreItemBinding((RelativeLayout) rootView, commonChatIcon, commonChatImviewview, commonChatTextview, commonChatWarn);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
