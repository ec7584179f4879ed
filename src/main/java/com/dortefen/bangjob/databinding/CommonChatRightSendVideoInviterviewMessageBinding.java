/*
 * Gives typed access to the views of an inflated chat row that holds a video interview card, a
 * head portrait and an outer background. Both inflate methods inflate the layout and pass its root
 * to bind. bind looks up each required child by id and builds the binding through the private
 * constructor. If a child is absent, bind stops at the first missing one in lookup order and
 * throws a NullPointerException naming it, so a binding exists only when every view was found. The
 * root must be a LinearLayout, because bind casts it and also uses it as the message background.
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
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_chat_right_send_video_inviterview_message.xml.
 */
public final class CommonChatRightSendVideoInviterviewMessageBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; the same object is also exposed as
     * messageItemBackground.
     */
    private final LinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a lookup in bind that was
     * checked for null, so none of them is null on a constructed binding.
     */
    public final View commonChatSendVideoInterviewAreaJobDefaultView;

    public final IMTextView commonChatSendVideoInterviewAreaJobNameTv;

    public final IMTextView commonChatSendVideoInterviewAreaSalaryTv;

    public final IMTextView commonChatSendVideoInterviewAreaTitleTv;

    public final IMTextView commonChatSendVideoInterviewBottomText;

    public final IMTextView commonChatSendVideoInterviewJobCompanyText;

    public final IMTextView commonChatSendVideoInterviewJobPlaceText;

    /**
     * bind casts the view found under this id to the single-line group type, so a view of any
     * other class under this id fails with a ClassCastException.
     */
    public final IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup;

    public final LinearLayout commonChatSendVideoInterviewLayout;

    public final IMTextView commonChatSendVideoInterviewSubtitleTv;

    public final IMTextView commonChatSendVideoInterviewTitleTv;

    public final SimpleDraweeView headPortrait;

    /**
     * Not looked up by id: bind passes the root itself, so this field and getRoot return the same
     * LinearLayout.
     */
    public final LinearLayout messageItemBackground;

    /**
     * Private, so instances come only from bind, after every argument has been found; the
     * constructor just stores the references.
     */
    private CommonChatRightSendVideoInviterviewMessageBinding(@NonNull LinearLayout rootView,
            @NonNull View commonChatSendVideoInterviewAreaJobDefaultView,
            @NonNull IMTextView commonChatSendVideoInterviewAreaJobNameTv,
            @NonNull IMTextView commonChatSendVideoInterviewAreaSalaryTv,
            @NonNull IMTextView commonChatSendVideoInterviewAreaTitleTv,
            @NonNull IMTextView commonChatSendVideoInterviewBottomText,
            @NonNull IMTextView commonChatSendVideoInterviewJobCompanyText,
            @NonNull IMTextView commonChatSendVideoInterviewJobPlaceText,
            @NonNull IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup,
            @NonNull LinearLayout commonChatSendVideoInterviewLayout,
            @NonNull IMTextView commonChatSendVideoInterviewSubtitleTv,
            @NonNull IMTextView commonChatSendVideoInterviewTitleTv,
            @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
        this.rootView = rootView;
        this.commonChatSendVideoInterviewAreaJobDefaultView = commonChatSendVideoInterviewAreaJobDefaultView;
        this.commonChatSendVideoInterviewAreaJobNameTv = commonChatSendVideoInterviewAreaJobNameTv;
        this.commonChatSendVideoInterviewAreaSalaryTv = commonChatSendVideoInterviewAreaSalaryTv;
        this.commonChatSendVideoInterviewAreaTitleTv = commonChatSendVideoInterviewAreaTitleTv;
        this.commonChatSendVideoInterviewBottomText = commonChatSendVideoInterviewBottomText;
        this.commonChatSendVideoInterviewJobCompanyText = commonChatSendVideoInterviewJobCompanyText;
        this.commonChatSendVideoInterviewJobPlaceText = commonChatSendVideoInterviewJobPlaceText;
        this.commonChatSendVideoInterviewLabelGroup = commonChatSendVideoInterviewLabelGroup;
        this.commonChatSendVideoInterviewLayout = commonChatSendVideoInterviewLayout;
        this.commonChatSendVideoInterviewSubtitleTv = commonChatSendVideoInterviewSubtitleTv;
        this.commonChatSendVideoInterviewTitleTv = commonChatSendVideoInterviewTitleTv;
        this.headPortrait = headPortrait;
        this.messageItemBackground = messageItemBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
     * not turned into layout params.
     */
    @NonNull
    public static CommonChatRightSendVideoInviterviewMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static CommonChatRightSendVideoInviterviewMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens below; passing parent
        // still lets the inflater build layout params of the parent's type for the root.
        View root = inflater.inflate(R.layout.common_chat_right_send_video_inviterview_message, parent, false);
        // addView appends, so the root becomes the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown while
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate. The root must be a LinearLayout and must
     * contain every required id, either on itself or among its descendants.
     */
    @NonNull
    public static CommonChatRightSendVideoInviterviewMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A successful lookup falls through to the next one. A break leaves the block with id
        // still holding the missing view's id, and only the return inside the block skips the
        // throw below.
        missingId: {
            id = R.id.common_chat_send_video_interview_area_job_default_view;
            View commonChatSendVideoInterviewAreaJobDefaultView = rootView.findViewById(id);
            if (commonChatSendVideoInterviewAreaJobDefaultView == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_area_job_name_tv;
            IMTextView commonChatSendVideoInterviewAreaJobNameTv = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewAreaJobNameTv == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_area_salary_tv;
            IMTextView commonChatSendVideoInterviewAreaSalaryTv = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewAreaSalaryTv == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_area_title_tv;
            IMTextView commonChatSendVideoInterviewAreaTitleTv = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewAreaTitleTv == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_bottom_text;
            IMTextView commonChatSendVideoInterviewBottomText = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewBottomText == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_job_company_text;
            IMTextView commonChatSendVideoInterviewJobCompanyText = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewJobCompanyText == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_job_place_text;
            IMTextView commonChatSendVideoInterviewJobPlaceText = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewJobPlaceText == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_label_group;
            IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup = (IMAutoBreakViewGroupSingleLine) rootView.findViewById(id);
            if (commonChatSendVideoInterviewLabelGroup == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_layout;
            LinearLayout commonChatSendVideoInterviewLayout = (LinearLayout) rootView.findViewById(id);
            if (commonChatSendVideoInterviewLayout == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_subtitle_tv;
            IMTextView commonChatSendVideoInterviewSubtitleTv = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewSubtitleTv == null) {
                break missingId;
            }

            id = R.id.common_chat_send_video_interview_title_tv;
            IMTextView commonChatSendVideoInterviewTitleTv = (IMTextView) rootView.findViewById(id);
            if (commonChatSendVideoInterviewTitleTv == null) {
                break missingId;
            }

            // For example, if every earlier id resolves but this one does not, id stays at
            // head_portrait and the message ends with that id's resource name.
            id = R.id.head_portrait;
            SimpleDraweeView headPortrait = (SimpleDraweeView) rootView.findViewById(id);
            if (headPortrait == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException rather than
            // with the missing-view message.
            LinearLayout messageItemBackground = (LinearLayout) rootView;

            // Arguments must follow the constructor's parameter order; swapping two of the
            // IMTextView arguments would still compile.
            return new CommonChatRightSendVideoInviterviewMessageBinding((LinearLayout) rootView,
                    commonChatSendVideoInterviewAreaJobDefaultView,
                    commonChatSendVideoInterviewAreaJobNameTv, commonChatSendVideoInterviewAreaSalaryTv,
                    commonChatSendVideoInterviewAreaTitleTv, commonChatSendVideoInterviewBottomText,
                    commonChatSendVideoInterviewJobCompanyText, commonChatSendVideoInterviewJobPlaceText,
                    commonChatSendVideoInterviewLabelGroup, commonChatSendVideoInterviewLayout,
                    commonChatSendVideoInterviewSubtitleTv, commonChatSendVideoInterviewTitleTv,
                    headPortrait, messageItemBackground);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
