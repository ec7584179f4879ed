/*
 * Holds typed references to the views of the activity_ai_interview_room_main layout: a back image,
 * a closed-state layout, a list and an open text. inflate builds the layout and hands its root to
 * bind. bind looks up each required child by id and builds the holder only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAiInterviewRoomMainBinding implements ViewBinding {
    /**
     * This is the root that getRoot returns. bind casts it to RelativeLayout only after every
     * lookup succeeds, so a layout with a different root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMImageView aiInterviewRoomMainImgBack;

    @NonNull
    public final LinearLayout aiInterviewRoomMainLayoutStateClose;

    @NonNull
    public final IMListView aiInterviewRoomMainLv;

    @NonNull
    public final IMTextView aiInterviewRoomMainTvOpen;

    private ActivityAiInterviewRoomMainBinding(@NonNull RelativeLayout rootView,
                                               @NonNull IMImageView aiInterviewRoomMainImgBack,
                                               @NonNull LinearLayout aiInterviewRoomMainLayoutStateClose,
                                               @NonNull IMListView aiInterviewRoomMainLv,
                                               @NonNull IMTextView aiInterviewRoomMainTvOpen) {
        this.rootView = rootView;
        this.aiInterviewRoomMainImgBack = aiInterviewRoomMainImgBack;
        this.aiInterviewRoomMainLayoutStateClose = aiInterviewRoomMainLayoutStateClose;
        this.aiInterviewRoomMainLv = aiInterviewRoomMainLv;
        this.aiInterviewRoomMainTvOpen = aiInterviewRoomMainTvOpen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiInterviewRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false lets parent supply the layout params, while the root is added by
     * hand only when asked. parent must be non-null whenever attachToParent is true, because
     * addView is called on it.
     */
    @NonNull
    public static ActivityAiInterviewRoomMainBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_interview_room_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiInterviewRoomMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the latest lookup, so breaking out of this block leaves it on
        // the view that was not found. The statements after the block turn it into the message.
        missingId: {
            // Lookups run in a fixed order: img_back, layout_state_close, lv, tv_open. For
            // example, if img_back is found but layout_state_close is missing, the second check
            // breaks out and the exception names layout_state_close; lv and tv_open are never
            // searched.
            id = R.id.ai_interview_room_main_img_back;
            IMImageView aiInterviewRoomMainImgBack = rootView.findViewById(id);
            if (aiInterviewRoomMainImgBack == null) {
                break missingId;
            }

            id = R.id.ai_interview_room_main_layout_state_close;
            LinearLayout aiInterviewRoomMainLayoutStateClose = rootView.findViewById(id);
            if (aiInterviewRoomMainLayoutStateClose == null) {
                break missingId;
            }

            id = R.id.ai_interview_room_main_lv;
            IMListView aiInterviewRoomMainLv = rootView.findViewById(id);
            if (aiInterviewRoomMainLv == null) {
                break missingId;
            }

            id = R.id.ai_interview_room_main_tv_open;
            IMTextView aiInterviewRoomMainTvOpen = rootView.findViewById(id);
            if (aiInterviewRoomMainTvOpen == null) {
                break missingId;
            }

            // This is reached only when all four views were found, so every field of the returned
            // binding is non-null.
            return new ActivityAiInterviewRoomMainBinding((RelativeLayout) rootView,
                    aiInterviewRoomMainImgBack, aiInterviewRoomMainLayoutStateClose,
                    aiInterviewRoomMainLv, aiInterviewRoomMainTvOpen);
        }
        // getResourceName gives the id's full name, in the form package:type/entry, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
