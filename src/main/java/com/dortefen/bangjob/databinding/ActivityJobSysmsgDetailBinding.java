/*
 * Binds the views of the activity_job_sysmsg_detail layout to typed public fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. Bind looks up five required views by id beneath that root and hands them, with the
 * root, to the private constructor. A missing view stops binding with a NullPointerException
 * naming the first absent id, so any binding that is returned has every field set.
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
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityJobSysmsgDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to RelativeLayout and getRoot hands it back for use
     * as content or for adding to a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView imageView01;

    @NonNull
    public final SimpleDraweeView imageView02;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final IMHeadBar sysmsgHeadbar;

    @NonNull
    public final IMTextView textview;

    /**
     * Reached only from bind, after every lookup has succeeded.
     */
    private ActivityJobSysmsgDetailBinding(@NonNull RelativeLayout rootView,
                                           @NonNull SimpleDraweeView imageView01, @NonNull SimpleDraweeView imageView02,
                                           @NonNull LinearLayout linearLayout, @NonNull IMHeadBar sysmsgHeadbar,
                                           @NonNull IMTextView textview) {
        this.rootView = rootView;
        this.imageView01 = imageView01;
        this.imageView02 = imageView02;
        this.linearLayout = linearLayout;
        this.sysmsgHeadbar = sysmsgHeadbar;
        this.textview = textview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobSysmsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSysmsgDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's own root as the return value, which bind
        // needs, while parent still supplies layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_job_sysmsg_detail, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSysmsgDetailBinding bind(@NonNull View rootView) {
            // Leaves the block with the id of the first missing view.
            int id;
            missingId: {
                // Each step stores its id before the lookup, so after a break id names the view
                // that was not found.
                id = R.id.imageView01;
                SimpleDraweeView imageView01 = rootView.findViewById(id);
                if (imageView01 == null) {
                    break missingId;
                }

                id = R.id.imageView02;
                SimpleDraweeView imageView02 = rootView.findViewById(id);
                if (imageView02 == null) {
                    break missingId;
                }

                id = R.id.linearLayout;
                LinearLayout linearLayout = rootView.findViewById(id);
                if (linearLayout == null) {
                    break missingId;
                }

                id = R.id.sysmsg_headbar;
                IMHeadBar sysmsgHeadbar = rootView.findViewById(id);
                if (sysmsgHeadbar == null) {
                    break missingId;
                }

                id = R.id.textview;
                IMTextView textview = rootView.findViewById(id);
                if (textview == null) {
                    break missingId;
                }

                // The cast requires the layout's root to be a RelativeLayout; another root type
                // throws ClassCastException.
                return new ActivityJobSysmsgDetailBinding((RelativeLayout) rootView, imageView01,
                        imageView02, linearLayout, sysmsgHeadbar, textview);
            }
            // Reached only by a break. If imageView01 and textview were both absent, only
            // imageView01's resource name is reported, since it is checked first.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
