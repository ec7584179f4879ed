/*
 * Binds the im_layout_record_sound layout, whose root is a FrameLayout, to seven typed child
 * references. The inflate overloads create the view hierarchy and hand its root to bind. bind
 * resolves the children by id one after another and throws a NullPointerException naming the first
 * id it cannot find. Only a fully resolved set reaches the private constructor, so every public
 * field of a returned binding is non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ImLayoutRecordSoundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cancelRecord;

    @NonNull
    public final ImageView failedRecordHint;

    @NonNull
    public final ImageView iconMobile;

    @NonNull
    public final TextView recordCountdown;

    @NonNull
    public final ImageView recordImg;

    @NonNull
    public final TextView recordTime;

    @NonNull
    public final LinearLayout recording;

    /**
     * Callable only from bind, after all seven lookups have succeeded.
     */
    private ImLayoutRecordSoundBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cancelRecord,
            @NonNull ImageView failedRecordHint, @NonNull ImageView iconMobile, @NonNull TextView recordCountdown,
            @NonNull ImageView recordImg, @NonNull TextView recordTime, @NonNull LinearLayout recording) {
        this.rootView = rootView;
        this.cancelRecord = cancelRecord;
        this.failedRecordHint = failedRecordHint;
        this.iconMobile = iconMobile;
        this.recordCountdown = recordCountdown;
        this.recordImg = recordImg;
        this.recordTime = recordTime;
        this.recording = recording;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImLayoutRecordSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImLayoutRecordSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attaching, when requested, happens on the next lines
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.im_layout_record_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImLayoutRecordSoundBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // not found. recordImg is looked up by R.id.recordImg, not an underscore-style id like its
        // neighbours, so renaming that id in the layout also changes this line.
        missingId: {
            id = R.id.cancel_record;
            LinearLayout cancelRecord = rootView.findViewById(id);
            if (cancelRecord == null) {
                break missingId;
            }

            id = R.id.failed_record_hint;
            ImageView failedRecordHint = rootView.findViewById(id);
            if (failedRecordHint == null) {
                break missingId;
            }

            id = R.id.icon_mobile;
            ImageView iconMobile = rootView.findViewById(id);
            if (iconMobile == null) {
                break missingId;
            }

            id = R.id.record_countdown;
            TextView recordCountdown = rootView.findViewById(id);
            if (recordCountdown == null) {
                break missingId;
            }

            id = R.id.recordImg;
            ImageView recordImg = rootView.findViewById(id);
            if (recordImg == null) {
                break missingId;
            }

            id = R.id.record_time;
            TextView recordTime = rootView.findViewById(id);
            if (recordTime == null) {
                break missingId;
            }

            id = R.id.recording;
            LinearLayout recording = rootView.findViewById(id);
            if (recording == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw a ClassCastException.
            return new ImLayoutRecordSoundBinding((FrameLayout) rootView, cancelRecord, failedRecordHint, iconMobile,
                    recordCountdown, recordImg, recordTime, recording);
        }
        // For a missing record_time view, the message is "Missing required view with ID: "
        // followed by a resource name ending in id/record_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
