/*
 * Gives typed access to the views of the im_list_item_resuinvi layout. Its LinearLayout root
 * contains two parallel groups of views, with ids prefixed hashead and nohead, plus a time text
 * and a head_portrait image outside those groups. Both groups are required together: bind fails
 * unless every id of both sets is present. The inflate paths end in bind, which either throws for
 * the first absent id or passes all sixteen views to the private constructor. getRoot then returns
 * the same LinearLayout that messageItemBackground refers to.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ImListItemResuinviBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView commonChatMessageListTimeText;

    @NonNull
    public final IMTextView hasheadAge;

    @NonNull
    public final IMTextView hasheadApplyjob;

    @NonNull
    public final LinearLayout hasheadContentLayout;

    @NonNull
    public final IMTextView hasheadExp;

    @NonNull
    public final SimpleDraweeView hasheadHeadImg;

    @NonNull
    public final IMTextView hasheadName;

    @NonNull
    public final IMTextView hasheadSalary;

    @NonNull
    public final SimpleDraweeView headPortrait;

    /**
     * Not a child view: this is the root LinearLayout itself. It and getRoot return the same
     * object, so a background or padding change made through it applies to the whole item.
     */
    @NonNull
    public final LinearLayout messageItemBackground;

    @NonNull
    public final IMTextView noheadAge;

    @NonNull
    public final IMTextView noheadApplyjob;

    @NonNull
    public final LinearLayout noheadContentLayout;

    @NonNull
    public final IMTextView noheadExp;

    @NonNull
    public final IMTextView noheadName;

    @NonNull
    public final IMTextView noheadSalary;

    /**
     * Receives the root twice, as rootView and as messageItemBackground, both produced by the same
     * cast in bind.
     */
    private ImListItemResuinviBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView commonChatMessageListTimeText, @NonNull IMTextView hasheadAge,
            @NonNull IMTextView hasheadApplyjob, @NonNull LinearLayout hasheadContentLayout,
            @NonNull IMTextView hasheadExp, @NonNull SimpleDraweeView hasheadHeadImg, @NonNull IMTextView hasheadName,
            @NonNull IMTextView hasheadSalary, @NonNull SimpleDraweeView headPortrait,
            @NonNull LinearLayout messageItemBackground, @NonNull IMTextView noheadAge,
            @NonNull IMTextView noheadApplyjob, @NonNull LinearLayout noheadContentLayout,
            @NonNull IMTextView noheadExp, @NonNull IMTextView noheadName, @NonNull IMTextView noheadSalary) {
        this.rootView = rootView;
        this.commonChatMessageListTimeText = commonChatMessageListTimeText;
        this.hasheadAge = hasheadAge;
        this.hasheadApplyjob = hasheadApplyjob;
        this.hasheadContentLayout = hasheadContentLayout;
        this.hasheadExp = hasheadExp;
        this.hasheadHeadImg = hasheadHeadImg;
        this.hasheadName = hasheadName;
        this.hasheadSalary = hasheadSalary;
        this.headPortrait = headPortrait;
        this.messageItemBackground = messageItemBackground;
        this.noheadAge = noheadAge;
        this.noheadApplyjob = noheadApplyjob;
        this.noheadContentLayout = noheadContentLayout;
        this.noheadExp = noheadExp;
        this.noheadName = noheadName;
        this.noheadSalary = noheadSalary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImListItemResuinviBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent. The root's layout_ attributes are therefore not
        // applied and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImListItemResuinviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies LayoutParams for the root here, because attachToRoot
        // is false.
        View root = inflater.inflate(R.layout.im_list_item_resuinvi, parent, false);
        // A true attachToParent with a null parent makes this addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImListItemResuinviBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in alphabetical id order, not group by group. If both a hashead and a nohead
        // view are missing, the hashead one is reported because it is checked first.
        missingId: {
            id = R.id.common_chat_message_list_time_text;
            IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
            if (commonChatMessageListTimeText == null) {
                break missingId;
            }

            id = R.id.hashead_age;
            IMTextView hasheadAge = rootView.findViewById(id);
            if (hasheadAge == null) {
                break missingId;
            }

            id = R.id.hashead_applyjob;
            IMTextView hasheadApplyjob = rootView.findViewById(id);
            if (hasheadApplyjob == null) {
                break missingId;
            }

            id = R.id.hashead_content_layout;
            LinearLayout hasheadContentLayout = rootView.findViewById(id);
            if (hasheadContentLayout == null) {
                break missingId;
            }

            id = R.id.hashead_exp;
            IMTextView hasheadExp = rootView.findViewById(id);
            if (hasheadExp == null) {
                break missingId;
            }

            id = R.id.hashead_head_img;
            SimpleDraweeView hasheadHeadImg = rootView.findViewById(id);
            if (hasheadHeadImg == null) {
                break missingId;
            }

            id = R.id.hashead_name;
            IMTextView hasheadName = rootView.findViewById(id);
            if (hasheadName == null) {
                break missingId;
            }

            id = R.id.hashead_salary;
            IMTextView hasheadSalary = rootView.findViewById(id);
            if (hasheadSalary == null) {
                break missingId;
            }

            id = R.id.head_portrait;
            SimpleDraweeView headPortrait = rootView.findViewById(id);
            if (headPortrait == null) {
                break missingId;
            }

            // No lookup and no change to id: the root itself fills this slot. A root that is not a
            // LinearLayout fails here with a ClassCastException, after the hashead views and
            // head_portrait have been found but before any nohead view is checked.
            LinearLayout messageItemBackground = (LinearLayout) rootView;

            id = R.id.nohead_age;
            IMTextView noheadAge = rootView.findViewById(id);
            if (noheadAge == null) {
                break missingId;
            }

            id = R.id.nohead_applyjob;
            IMTextView noheadApplyjob = rootView.findViewById(id);
            if (noheadApplyjob == null) {
                break missingId;
            }

            id = R.id.nohead_content_layout;
            LinearLayout noheadContentLayout = rootView.findViewById(id);
            if (noheadContentLayout == null) {
                break missingId;
            }

            id = R.id.nohead_exp;
            IMTextView noheadExp = rootView.findViewById(id);
            if (noheadExp == null) {
                break missingId;
            }

            id = R.id.nohead_name;
            IMTextView noheadName = rootView.findViewById(id);
            if (noheadName == null) {
                break missingId;
            }

            id = R.id.nohead_salary;
            IMTextView noheadSalary = rootView.findViewById(id);
            if (noheadSalary == null) {
                break missingId;
            }

            // The same cast as for messageItemBackground, so these two arguments reference one
            // object.
            return new ImListItemResuinviBinding((LinearLayout) rootView, commonChatMessageListTimeText,
                    hasheadAge, hasheadApplyjob, hasheadContentLayout, hasheadExp, hasheadHeadImg, hasheadName,
                    hasheadSalary, headPortrait, messageItemBackground, noheadAge, noheadApplyjob,
                    noheadContentLayout, noheadExp, noheadName, noheadSalary);
        }
        // Reached only after a break. For example, a layout without nohead_exp ends here with a
        // resource name ending in id/nohead_exp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
