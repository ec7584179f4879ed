/*
 * Maps the activity_job_send_invitation layout to a RelativeLayout root and twenty child views,
 * arranged by id name into contact, phone, place, time and job rows plus an IMHeadBar and a send
 * Button. inflate builds the view tree and passes it to bind. bind looks up all twenty ids one
 * after another, nesting each check inside the previous one, and calls the private constructor
 * only after the last one is found. A missing view stops binding with a NullPointerException
 * naming that id. Callers read and write the form through the public fields after getRoot has been
 * attached.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityJobSendInvitationBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. It is typed RelativeLayout because bind casts its
     * argument to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * An EditText, so unlike the place, time and job item views this field accepts typed input;
     * the phone item below is the only other EditText.
     */
    @NonNull
    public final EditText jobSendInvitationContactItem;

    @NonNull
    public final IMTextView jobSendInvitationContactTitle;

    /**
     * Found under its own id, job_send_invitation_headbar, not the plain headbar id that some
     * other layouts in this package use.
     */
    @NonNull
    public final IMHeadBar jobSendInvitationHeadbar;

    /**
     * This group and the next two use ids with an item_ prefix; the job and time groups below use
     * ids without it. The fields follow the ids exactly.
     */
    @NonNull
    public final RelativeLayout jobSendInvitationItemContactGroup;

    @NonNull
    public final RelativeLayout jobSendInvitationItemPhoneGroup;

    @NonNull
    public final RelativeLayout jobSendInvitationItemPlaceGroup;

    /**
     * Only the job, place and time rows have an arrow IMImageView; the contact and phone rows have
     * none.
     */
    @NonNull
    public final IMImageView jobSendInvitationJobArrow;

    @NonNull
    public final RelativeLayout jobSendInvitationJobGroup;

    @NonNull
    public final IMTextView jobSendInvitationJobItem;

    @NonNull
    public final IMTextView jobSendInvitationJobTitle;

    @NonNull
    public final EditText jobSendInvitationPhoneItem;

    @NonNull
    public final IMTextView jobSendInvitationPhoneTitle;

    @NonNull
    public final IMImageView jobSendInvitationPlaceArrow;

    @NonNull
    public final IMTextView jobSendInvitationPlaceItem;

    @NonNull
    public final IMTextView jobSendInvitationPlaceTitle;

    /**
     * A plain android.widget.Button, the only child here that is not an IMTextView, IMImageView,
     * IMHeadBar, EditText or RelativeLayout.
     */
    @NonNull
    public final Button jobSendInvitationSendButton;

    @NonNull
    public final IMImageView jobSendInvitationTimeArrow;

    @NonNull
    public final RelativeLayout jobSendInvitationTimeGroup;

    @NonNull
    public final IMTextView jobSendInvitationTimeItem;

    @NonNull
    public final IMTextView jobSendInvitationTimeTitle;

    /**
     * Takes twenty-one positional arguments, many sharing a type (seven IMTextView, four
     * RelativeLayout). Swapping two arguments of the same type would still compile but wire a
     * field to the wrong view, so the call in bind must keep this exact order.
     */
    private ActivityJobSendInvitationBinding(@NonNull RelativeLayout rootView,
                                             @NonNull EditText jobSendInvitationContactItem,
                                             @NonNull IMTextView jobSendInvitationContactTitle,
                                             @NonNull IMHeadBar jobSendInvitationHeadbar,
                                             @NonNull RelativeLayout jobSendInvitationItemContactGroup,
                                             @NonNull RelativeLayout jobSendInvitationItemPhoneGroup,
                                             @NonNull RelativeLayout jobSendInvitationItemPlaceGroup,
                                             @NonNull IMImageView jobSendInvitationJobArrow,
                                             @NonNull RelativeLayout jobSendInvitationJobGroup,
                                             @NonNull IMTextView jobSendInvitationJobItem,
                                             @NonNull IMTextView jobSendInvitationJobTitle,
                                             @NonNull EditText jobSendInvitationPhoneItem,
                                             @NonNull IMTextView jobSendInvitationPhoneTitle,
                                             @NonNull IMImageView jobSendInvitationPlaceArrow,
                                             @NonNull IMTextView jobSendInvitationPlaceItem,
                                             @NonNull IMTextView jobSendInvitationPlaceTitle,
                                             @NonNull Button jobSendInvitationSendButton,
                                             @NonNull IMImageView jobSendInvitationTimeArrow,
                                             @NonNull RelativeLayout jobSendInvitationTimeGroup,
                                             @NonNull IMTextView jobSendInvitationTimeItem,
                                             @NonNull IMTextView jobSendInvitationTimeTitle) {
        this.rootView = rootView;
        this.jobSendInvitationContactItem = jobSendInvitationContactItem;
        this.jobSendInvitationContactTitle = jobSendInvitationContactTitle;
        this.jobSendInvitationHeadbar = jobSendInvitationHeadbar;
        this.jobSendInvitationItemContactGroup = jobSendInvitationItemContactGroup;
        this.jobSendInvitationItemPhoneGroup = jobSendInvitationItemPhoneGroup;
        this.jobSendInvitationItemPlaceGroup = jobSendInvitationItemPlaceGroup;
        this.jobSendInvitationJobArrow = jobSendInvitationJobArrow;
        this.jobSendInvitationJobGroup = jobSendInvitationJobGroup;
        this.jobSendInvitationJobItem = jobSendInvitationJobItem;
        this.jobSendInvitationJobTitle = jobSendInvitationJobTitle;
        this.jobSendInvitationPhoneItem = jobSendInvitationPhoneItem;
        this.jobSendInvitationPhoneTitle = jobSendInvitationPhoneTitle;
        this.jobSendInvitationPlaceArrow = jobSendInvitationPlaceArrow;
        this.jobSendInvitationPlaceItem = jobSendInvitationPlaceItem;
        this.jobSendInvitationPlaceTitle = jobSendInvitationPlaceTitle;
        this.jobSendInvitationSendButton = jobSendInvitationSendButton;
        this.jobSendInvitationTimeArrow = jobSendInvitationTimeArrow;
        this.jobSendInvitationTimeGroup = jobSendInvitationTimeGroup;
        this.jobSendInvitationTimeItem = jobSendInvitationTimeItem;
        this.jobSendInvitationTimeTitle = jobSendInvitationTimeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received. Callers attach this view, not the
        // individual fields.
        return this.rootView;
    }

    @NonNull
    public static ActivityJobSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller receives a detached root and is responsible
        // for placing it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is this layout's root. parent,
        // when supplied, only supplies layout parameters for it.
        View root = inflater.inflate(R.layout.activity_job_send_invitation, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSendInvitationBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.job_send_invitation_contact_item;
        // Lookups follow the id names in alphabetical order, from contact_item through time_title.
        // Before each one, id is set to the id about to be searched, so on failure it holds the
        // first id in that order that was not found.
        EditText contactItem = (EditText) rootView.findViewById(R.id.job_send_invitation_contact_item);
        if (contactItem != null) {
            id = R.id.job_send_invitation_contact_title;
            IMTextView contactTitle = (IMTextView) rootView.findViewById(R.id.job_send_invitation_contact_title);
            if (contactTitle != null) {
                id = R.id.job_send_invitation_headbar;
                IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.job_send_invitation_headbar);
                if (headbar != null) {
                    // The three item_ groups come between headbar and the job views because they
                    // follow the same alphabetical id order as the fields.
                    id = R.id.job_send_invitation_item_contact_group;
                    RelativeLayout itemContactGroup = (RelativeLayout) rootView.findViewById(R.id.job_send_invitation_item_contact_group);
                    if (itemContactGroup != null) {
                        id = R.id.job_send_invitation_item_phone_group;
                        RelativeLayout itemPhoneGroup = (RelativeLayout) rootView.findViewById(R.id.job_send_invitation_item_phone_group);
                        if (itemPhoneGroup != null) {
                            id = R.id.job_send_invitation_item_place_group;
                            RelativeLayout itemPlaceGroup = (RelativeLayout) rootView.findViewById(R.id.job_send_invitation_item_place_group);
                            if (itemPlaceGroup != null) {
                                id = R.id.job_send_invitation_job_arrow;
                                IMImageView jobArrow = (IMImageView) rootView.findViewById(R.id.job_send_invitation_job_arrow);
                                if (jobArrow != null) {
                                    id = R.id.job_send_invitation_job_group;
                                    RelativeLayout jobGroup = (RelativeLayout) rootView.findViewById(R.id.job_send_invitation_job_group);
                                    if (jobGroup != null) {
                                        id = R.id.job_send_invitation_job_item;
                                        IMTextView jobItem = (IMTextView) rootView.findViewById(R.id.job_send_invitation_job_item);
                                        if (jobItem != null) {
                                            id = R.id.job_send_invitation_job_title;
                                            IMTextView jobTitle = (IMTextView) rootView.findViewById(R.id.job_send_invitation_job_title);
                                            if (jobTitle != null) {
                                                // The second EditText lookup. The cast assumes the
                                                // view with this id is an EditText; a different
                                                // class here would raise ClassCastException, not the
                                                // missing-view exception.
                                                id = R.id.job_send_invitation_phone_item;
                                                EditText phoneItem = (EditText) rootView.findViewById(R.id.job_send_invitation_phone_item);
                                                if (phoneItem != null) {
                                                    id = R.id.job_send_invitation_phone_title;
                                                    IMTextView phoneTitle = (IMTextView) rootView.findViewById(R.id.job_send_invitation_phone_title);
                                                    if (phoneTitle != null) {
                                                        id = R.id.job_send_invitation_place_arrow;
                                                        IMImageView placeArrow = (IMImageView) rootView.findViewById(R.id.job_send_invitation_place_arrow);
                                                        if (placeArrow != null) {
                                                            id = R.id.job_send_invitation_place_item;
                                                            IMTextView placeItem = (IMTextView) rootView.findViewById(R.id.job_send_invitation_place_item);
                                                            if (placeItem != null) {
                                                                id = R.id.job_send_invitation_place_title;
                                                                IMTextView placeTitle = (IMTextView) rootView.findViewById(R.id.job_send_invitation_place_title);
                                                                if (placeTitle != null) {
                                                                    // The send control is cast to Button, so any layout
                                                                    // view with this id must be a Button or a subclass
                                                                    // of it.
                                                                    id = R.id.job_send_invitation_send_button;
                                                                    Button sendButton = (Button) rootView.findViewById(R.id.job_send_invitation_send_button);
                                                                    if (sendButton != null) {
                                                                        id = R.id.job_send_invitation_time_arrow;
                                                                        IMImageView timeArrow = (IMImageView) rootView.findViewById(R.id.job_send_invitation_time_arrow);
                                                                        if (timeArrow != null) {
                                                                            id = R.id.job_send_invitation_time_group;
                                                                            RelativeLayout timeGroup = (RelativeLayout) rootView.findViewById(R.id.job_send_invitation_time_group);
                                                                            if (timeGroup != null) {
                                                                                id = R.id.job_send_invitation_time_item;
                                                                                IMTextView timeItem = (IMTextView) rootView.findViewById(R.id.job_send_invitation_time_item);
                                                                                if (timeItem != null) {
                                                                                    id = R.id.job_send_invitation_time_title;
                                                                                    IMTextView timeTitle = (IMTextView) rootView.findViewById(R.id.job_send_invitation_time_title);
                                                                                    if (timeTitle != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The arguments are passed in the constructor's
                                                                                        // order, which is not the order of the ifs above;
                                                                                        // rootView is cast to RelativeLayout here.
                                                                                        return new ActivityJobSendInvitationBinding((RelativeLayout) rootView,
                                                                                                contactItem, contactTitle, headbar, itemContactGroup, itemPhoneGroup,
                                                                                                itemPlaceGroup, jobArrow, jobGroup, jobItem, jobTitle,
                                                                                                phoneItem, phoneTitle, placeArrow, placeItem, placeTitle,
                                                                                                sendButton, timeArrow, timeGroup, timeItem, timeTitle);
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
        // Reached when any lookup returned null. For example, if every view up to place_title
        // exists but send_button does not, id equals R.id.job_send_invitation_send_button, and its
        // full resource name is put into the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
