/*
 * Binds the thirteen child views of the common_chat_cv_card_layout layout, under a RelativeLayout
 * root, to final fields so callers use typed references. The two inflate methods inflate the
 * layout and both end in bind, which also accepts a root inflated elsewhere. bind looks up each id
 * in a fixed order. If all are found it builds the binding through the private constructor; if any
 * is missing it stops at the first and throws with that id's resource name. Fields are set once
 * and never change.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class CommonChatCvCardLayoutBinding implements ViewBinding {
    /**
     * RelativeLayout because bind casts the root to that class. getRoot returns this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds a descendant of rootView, at any depth, found by id in bind. None is
     * ever null, since bind throws rather than construct with a gap.
     */
    @NonNull
    public final TextView imJiCardEducationTv;

    @NonNull
    public final SimpleDraweeView imJiCardHeadImg;

    @NonNull
    public final ImageView imJiCardHeadSex;

    @NonNull
    public final TextView imJiCardIdsalTv;

    @NonNull
    public final RelativeLayout imJiCardImgContainer;

    @NonNull
    public final TextView imJiCardInfoHintTv;

    @NonNull
    public final LinearLayout imJiCardInfoLl;

    @NonNull
    public final TextView imJiCardInfoNameTv;

    @NonNull
    public final TextView imJiCardInfoTv;

    @NonNull
    public final TextView imJiCardJobNameTv;

    @NonNull
    public final TextView imJiCardLastWorksTv;

    @NonNull
    public final TextView imJiCardLetterTv;

    /**
     * Declared as ShapeTextView, so bind requires the view with id tv_click_phone to be of that
     * class or a subclass.
     */
    @NonNull
    public final ShapeTextView tvClickPhone;

    /**
     * Private and reached only from bind after all thirteen lookups succeed. The argument order
     * must match bind's call exactly: several adjacent parameters share the TextView type, so a
     * swap would still compile.
     */
    private CommonChatCvCardLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView imJiCardEducationTv, @NonNull SimpleDraweeView imJiCardHeadImg,
            @NonNull ImageView imJiCardHeadSex, @NonNull TextView imJiCardIdsalTv,
            @NonNull RelativeLayout imJiCardImgContainer, @NonNull TextView imJiCardInfoHintTv,
            @NonNull LinearLayout imJiCardInfoLl, @NonNull TextView imJiCardInfoNameTv,
            @NonNull TextView imJiCardInfoTv, @NonNull TextView imJiCardJobNameTv,
            @NonNull TextView imJiCardLastWorksTv, @NonNull TextView imJiCardLetterTv,
            @NonNull ShapeTextView tvClickPhone) {
        this.rootView = rootView;
        this.imJiCardEducationTv = imJiCardEducationTv;
        this.imJiCardHeadImg = imJiCardHeadImg;
        this.imJiCardHeadSex = imJiCardHeadSex;
        this.imJiCardIdsalTv = imJiCardIdsalTv;
        this.imJiCardImgContainer = imJiCardImgContainer;
        this.imJiCardInfoHintTv = imJiCardInfoHintTv;
        this.imJiCardInfoLl = imJiCardInfoLl;
        this.imJiCardInfoNameTv = imJiCardInfoNameTv;
        this.imJiCardInfoTv = imJiCardInfoTv;
        this.imJiCardJobNameTv = imJiCardJobNameTv;
        this.imJiCardLastWorksTv = imJiCardLastWorksTv;
        this.imJiCardLetterTv = imJiCardLetterTv;
        this.tvClickPhone = tvClickPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatCvCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation. There is no parent, so the root's layout attributes are dropped and
        // the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatCvCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the new root rather than parent. parent still lets
        // the root's layout attributes be resolved.
        View root = inflater.inflate(R.layout.common_chat_cv_card_layout, parent, false);
        // Attaching is done here by hand, so a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatCvCardLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // Leaving this block by break skips the return and reaches the throw; the only normal exit
        // is the return after the last check. For example, if im_ji_card_head_sex is missing, the
        // first two checks pass, the third breaks with id set to im_ji_card_head_sex, and no later
        // id is searched.
        missingId: {
            id = R.id.im_ji_card_education_tv;
            // The generic findViewById casts to TextView on assignment. A view with this id of an
            // unrelated class therefore throws ClassCastException instead of reaching the
            // missing-id path.
            TextView imJiCardEducationTv = rootView.findViewById(id);
            if (imJiCardEducationTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_head_img;
            SimpleDraweeView imJiCardHeadImg = rootView.findViewById(id);
            if (imJiCardHeadImg == null) {
                break missingId;
            }

            id = R.id.im_ji_card_head_sex;
            ImageView imJiCardHeadSex = rootView.findViewById(id);
            if (imJiCardHeadSex == null) {
                break missingId;
            }

            id = R.id.im_ji_card_idsal_tv;
            TextView imJiCardIdsalTv = rootView.findViewById(id);
            if (imJiCardIdsalTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_img_container;
            RelativeLayout imJiCardImgContainer = rootView.findViewById(id);
            if (imJiCardImgContainer == null) {
                break missingId;
            }

            id = R.id.im_ji_card_info_hint_tv;
            TextView imJiCardInfoHintTv = rootView.findViewById(id);
            if (imJiCardInfoHintTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_info_ll;
            LinearLayout imJiCardInfoLl = rootView.findViewById(id);
            if (imJiCardInfoLl == null) {
                break missingId;
            }

            id = R.id.im_ji_card_info_name_tv;
            TextView imJiCardInfoNameTv = rootView.findViewById(id);
            if (imJiCardInfoNameTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_info_tv;
            TextView imJiCardInfoTv = rootView.findViewById(id);
            if (imJiCardInfoTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_job_name_tv;
            TextView imJiCardJobNameTv = rootView.findViewById(id);
            if (imJiCardJobNameTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_last_works_tv;
            TextView imJiCardLastWorksTv = rootView.findViewById(id);
            if (imJiCardLastWorksTv == null) {
                break missingId;
            }

            id = R.id.im_ji_card_letter_tv;
            TextView imJiCardLetterTv = rootView.findViewById(id);
            if (imJiCardLetterTv == null) {
                break missingId;
            }

            id = R.id.tv_click_phone;
            ShapeTextView tvClickPhone = rootView.findViewById(id);
            if (tvClickPhone == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException when the layout's top element is not a RelativeLayout.
            return new CommonChatCvCardLayoutBinding((RelativeLayout) rootView,
                    imJiCardEducationTv, imJiCardHeadImg, imJiCardHeadSex, imJiCardIdsalTv,
                    imJiCardImgContainer, imJiCardInfoHintTv, imJiCardInfoLl, imJiCardInfoNameTv,
                    imJiCardInfoTv, imJiCardJobNameTv, imJiCardLastWorksTv, imJiCardLetterTv,
                    tvClickPhone);
        }
        // Turns the int id into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
