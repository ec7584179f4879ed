/*
 * Binds the activity_launch layout, whose FrameLayout root must hold one required OpNewLaunchView;
 * inflate passes the root to bind, which returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.operations.OpNewLaunchView;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OpNewLaunchView operationLaunchView;

    private ActivityLaunchBinding(@NonNull FrameLayout rootView,
                                  @NonNull OpNewLaunchView operationLaunchView) {
        this.rootView = rootView;
        this.operationLaunchView = operationLaunchView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the layout root as bind's input; a true flag then adds it to parent, which
        // must not be null.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The single lookup searches the root and its descendants; a view of a type other than
            // OpNewLaunchView under this id throws ClassCastException on assignment.
            id = R.id.operation_launch_view;
            OpNewLaunchView operationLaunchView = rootView.findViewById(id);
            if (operationLaunchView == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, matching getRoot's return type.
            return new ActivityLaunchBinding((FrameLayout) rootView, operationLaunchView);
        }
        // Only reached when the lookup returned null; the id becomes its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
