/*
 * Binds the zpb_dialog_medal_layout layout: a ConstraintLayout root containing a content
 * ConstraintLayout, five TextViews and a ZLottieView. inflate creates the tree and passes its root
 * to bind. bind looks up the seven children by id in a fixed order and constructs the binding only
 * when all are found. The first missing child aborts bind with an exception that carries its
 * resource name, and the fields never change after construction.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;

/**
 * Every child field is final and non-null once bind returns; there is no way to rebind an existing
 * instance to a new tree.
 */
public final class ZpbDialogMedalLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout zpbMedalContent;

    @NonNull
    public final TextView zpbMedalCountTv;

    @NonNull
    public final TextView zpbMedalDescTv;

    @NonNull
    public final TextView zpbMedalGetTimeTv;

    /**
     * Typed as ZLottieView; a view with this id but of another class fails with ClassCastException
     * in bind.
     */
    @NonNull
    public final ZLottieView zpbMedalLottieView;

    @NonNull
    public final TextView zpbMedalNameTv;

    @NonNull
    public final TextView zpbMedalTitleTv;

    private ZpbDialogMedalLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout zpbMedalContent, @NonNull TextView zpbMedalCountTv,
            @NonNull TextView zpbMedalDescTv, @NonNull TextView zpbMedalGetTimeTv,
            @NonNull ZLottieView zpbMedalLottieView, @NonNull TextView zpbMedalNameTv,
            @NonNull TextView zpbMedalTitleTv) {
        this.rootView = rootView;
        this.zpbMedalContent = zpbMedalContent;
        this.zpbMedalCountTv = zpbMedalCountTv;
        this.zpbMedalDescTv = zpbMedalDescTv;
        this.zpbMedalGetTimeTv = zpbMedalGetTimeTv;
        this.zpbMedalLottieView = zpbMedalLottieView;
        this.zpbMedalNameTv = zpbMedalNameTv;
        this.zpbMedalTitleTv = zpbMedalTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same instance every time.
        return rootView;
    }

    @NonNull
    public static ZpbDialogMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZpbDialogMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams here, and it must be non-null when attachToParent
        // is true because addView is called on it.
        View root = inflater.inflate(R.layout.zpb_dialog_medal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ZpbDialogMedalLayoutBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it names the view that was
            // not found; with several views missing, only the first in this order (content, count,
            // desc, get time, lottie, name, title) appears in the message.
            id = R.id.zpb_medal_content;
            ConstraintLayout zpbMedalContent = rootView.findViewById(id);
            if (zpbMedalContent == null) {
                break missingId;
            }

            id = R.id.zpb_medal_count_tv;
            TextView zpbMedalCountTv = rootView.findViewById(id);
            if (zpbMedalCountTv == null) {
                break missingId;
            }

            id = R.id.zpb_medal_desc_tv;
            TextView zpbMedalDescTv = rootView.findViewById(id);
            if (zpbMedalDescTv == null) {
                break missingId;
            }

            id = R.id.zpb_medal_get_time_tv;
            TextView zpbMedalGetTimeTv = rootView.findViewById(id);
            if (zpbMedalGetTimeTv == null) {
                break missingId;
            }

            id = R.id.zpb_medal_lottie_view;
            // Assigning the found view to ZLottieView casts it, so a type mismatch throws rather
            // than breaking to the missing-view message.
            ZLottieView zpbMedalLottieView = rootView.findViewById(id);
            if (zpbMedalLottieView == null) {
                break missingId;
            }

            id = R.id.zpb_medal_name_tv;
            TextView zpbMedalNameTv = rootView.findViewById(id);
            if (zpbMedalNameTv == null) {
                break missingId;
            }

            id = R.id.zpb_medal_title_tv;
            TextView zpbMedalTitleTv = rootView.findViewById(id);
            if (zpbMedalTitleTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed.
            return new ZpbDialogMedalLayoutBinding((ConstraintLayout) rootView, zpbMedalContent,
                    zpbMedalCountTv, zpbMedalDescTv, zpbMedalGetTimeTv, zpbMedalLottieView,
                    zpbMedalNameTv, zpbMedalTitleTv);
        }
        // getResourceName maps the numeric id to a name in the form package:id/zpb_medal_title_tv;
        // an id these resources do not know makes it throw NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
