/*
 * Gives typed access to one row of the job_talent_chated_list_item layout inside a RelativeLayout
 * root. The row holds a head image, a name text, an other-info text, a time text and two
 * LinearLayout areas, one in the centre and one on the right. inflate creates the root and calls
 * bind. bind resolves the six ids in a fixed order and returns the binding only when all are
 * present. Rows are filled through the public fields.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobTalentChatedListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout centerArea;

    /**
     * A SimpleDraweeView, so the caller can give the head image a URI for the image library to
     * load.
     */
    @NonNull
    public final SimpleDraweeView headimg;

    @NonNull
    public final IMTextView nameSex;

    @NonNull
    public final IMTextView otherInfo;

    @NonNull
    public final LinearLayout rightArea;

    @NonNull
    public final IMTextView time;

    /**
     * Private, so a binding is created only by bind and its fields are never null.
     */
    private JobTalentChatedListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout centerArea, @NonNull SimpleDraweeView headimg,
            @NonNull IMTextView nameSex, @NonNull IMTextView otherInfo,
            @NonNull LinearLayout rightArea, @NonNull IMTextView time) {
        this.rootView = rootView;
        this.centerArea = centerArea;
        this.headimg = headimg;
        this.nameSex = nameSex;
        this.otherInfo = otherInfo;
        this.rightArea = rightArea;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobTalentChatedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobTalentChatedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params, but the root is added only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.job_talent_chated_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobTalentChatedListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The two areas are checked before the text views inside them, so if right_area and
            // time are both missing, right_area is reported.
            id = R.id.center_area;
            LinearLayout centerArea = rootView.findViewById(id);
            if (centerArea == null) {
                break missingId;
            }

            id = R.id.headimg;
            SimpleDraweeView headimg = rootView.findViewById(id);
            if (headimg == null) {
                break missingId;
            }

            id = R.id.name_sex;
            IMTextView nameSex = rootView.findViewById(id);
            if (nameSex == null) {
                break missingId;
            }

            id = R.id.other_info;
            IMTextView otherInfo = rootView.findViewById(id);
            if (otherInfo == null) {
                break missingId;
            }

            id = R.id.right_area;
            LinearLayout rightArea = rootView.findViewById(id);
            if (rightArea == null) {
                break missingId;
            }

            // The last lookup: if it succeeds, every one of the six views is known non-null.
            id = R.id.time;
            IMTextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown.
            return new JobTalentChatedListItemBinding((RelativeLayout) rootView, centerArea, headimg,
                    nameSex, otherInfo, rightArea, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
