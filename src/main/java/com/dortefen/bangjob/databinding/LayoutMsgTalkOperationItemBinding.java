/*
 * Holds typed references to the views of the layout_msg_talk_operation_item layout: a close icon,
 * an operation image, title and subtitle texts and a right-side button text. The
 * rlOperatingPosition field is the root itself rather than a looked-up child. bind looks up five
 * children by id, throws a NullPointerException naming the first one missing, and casts the root
 * to RelativeLayout for both rootView and rlOperatingPosition.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class LayoutMsgTalkOperationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SimpleDraweeView ivOperating;

    /**
     * This points to the same RelativeLayout as rootView, so changes made through either field
     * apply to one view.
     */
    @NonNull
    public final RelativeLayout rlOperatingPosition;

    @NonNull
    public final TextView tvOperatingSubtitle;

    @NonNull
    public final TextView tvOperatingTitle;

    @NonNull
    public final TextView tvRightBtn;

    private LayoutMsgTalkOperationItemBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView ivClose,
                                              @NonNull SimpleDraweeView ivOperating,
                                              @NonNull RelativeLayout rlOperatingPosition,
                                              @NonNull TextView tvOperatingSubtitle,
                                              @NonNull TextView tvOperatingTitle,
                                              @NonNull TextView tvRightBtn) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivOperating = ivOperating;
        this.rlOperatingPosition = rlOperatingPosition;
        this.tvOperatingSubtitle = tvOperatingSubtitle;
        this.tvOperatingTitle = tvOperatingTitle;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgTalkOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgTalkOperationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_msg_talk_operation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgTalkOperationItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order is iv_close, iv_operating, tv_operating_subtitle, tv_operating_title,
        // tv_right_btn. id tracks the current lookup, so the exception after the block names the
        // missing view. For example, if tv_operating_subtitle is absent, the message names it and
        // the last two ids are not searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_operating;
            SimpleDraweeView ivOperating = rootView.findViewById(id);
            if (ivOperating == null) {
                break missingId;
            }

            // This is taken straight from the root with no id check. The cast runs in the middle
            // of the sequence, so a root that is not a RelativeLayout throws ClassCastException
            // here once ivClose and ivOperating have been found.
            RelativeLayout rlOperatingPosition = (RelativeLayout) rootView;

            id = R.id.tv_operating_subtitle;
            TextView tvOperatingSubtitle = rootView.findViewById(id);
            if (tvOperatingSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_operating_title;
            TextView tvOperatingTitle = rootView.findViewById(id);
            if (tvOperatingTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_btn;
            TextView tvRightBtn = rootView.findViewById(id);
            if (tvRightBtn == null) {
                break missingId;
            }

            // This is reached only when all five looked-up views exist.
            return new LayoutMsgTalkOperationItemBinding((RelativeLayout) rootView, ivClose,
                    ivOperating, rlOperatingPosition, tvOperatingSubtitle, tvOperatingTitle,
                    tvRightBtn);
        }
        // getResourceName converts the id of the failed lookup into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
