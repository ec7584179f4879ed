/*
 * Binds the views of the cm_jobpublish_select_model_act layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds a detached view tree and
 * hands it to bind. bind can also be called directly on a tree that is already inflated. It
 * resolves each child id in a fixed order, casts each result to its declared widget type and
 * passes them all to the private constructor. The root must be a RelativeLayout, and it also
 * serves as the publishSelectBackground field.
 */
package com.dortefen.client.module.job.publish.databinding;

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

import com.dortefen.client.module.job.publish.R;

/**
 * 选择发布ViewBinding
 */
public final class CmJobpublishSelectModelActBinding implements ViewBinding {
    /**
     * Root of the bound tree; it stays private and is exposed only through getRoot, which narrows
     * the interface's return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once by the constructor from bind's lookups and is never
     * reassigned, so it refers to the same view instance for the binding's whole lifetime.
     */
    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView fullTimePublishButton;

    @NonNull
    public final TextView fullTimePublishText;

    @NonNull
    public final ImageView livePusherButton;

    @NonNull
    public final LinearLayout livePusherButtonLl;

    @NonNull
    public final TextView livePusherText;

    @NonNull
    public final LinearLayout livePusherTextLl;

    @NonNull
    public final ImageView partTimePublishButton;

    @NonNull
    public final LinearLayout partTimePublishLl;

    @NonNull
    public final TextView partTimePublishText;

    @NonNull
    public final LinearLayout parttimePublishTextLl;

    @NonNull
    public final LinearLayout publishButtonContainerLl;

    @NonNull
    public final TextView publishDescTv;

    /**
     * The same object as rootView, not a child view: bind fills it by casting the root instead of
     * looking up an id.
     */
    @NonNull
    public final RelativeLayout publishSelectBackground;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling this.
     */
    private CmJobpublishSelectModelActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull ImageView fullTimePublishButton, @NonNull TextView fullTimePublishText,
            @NonNull ImageView livePusherButton, @NonNull LinearLayout livePusherButtonLl,
            @NonNull TextView livePusherText, @NonNull LinearLayout livePusherTextLl,
            @NonNull ImageView partTimePublishButton, @NonNull LinearLayout partTimePublishLl,
            @NonNull TextView partTimePublishText, @NonNull LinearLayout parttimePublishTextLl,
            @NonNull LinearLayout publishButtonContainerLl, @NonNull TextView publishDescTv,
            @NonNull RelativeLayout publishSelectBackground) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.fullTimePublishButton = fullTimePublishButton;
        this.fullTimePublishText = fullTimePublishText;
        this.livePusherButton = livePusherButton;
        this.livePusherButtonLl = livePusherButtonLl;
        this.livePusherText = livePusherText;
        this.livePusherTextLl = livePusherTextLl;
        this.partTimePublishButton = partTimePublishButton;
        this.partTimePublishLl = partTimePublishLl;
        this.partTimePublishText = partTimePublishText;
        this.parttimePublishTextLl = parttimePublishTextLl;
        this.publishButtonContainerLl = publishButtonContainerLl;
        this.publishDescTv = publishDescTv;
        this.publishSelectBackground = publishSelectBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static CmJobpublishSelectModelActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout params during inflation, but attaching is always
     * done by a separate addView so that bind receives this layout's own root and not the parent;
     * attachToParent true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static CmJobpublishSelectModelActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cm_jobpublish_select_model_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout that contains every id below with a matching
     * widget type; a view of the wrong class throws ClassCastException at its cast, while an
     * absent id ends the labeled block early.
     */
    @NonNull
    public static CmJobpublishSelectModelActBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing id is reported by name.
        int id;
        // Each lookup first stores its id in the outer variable, so after a break id still names
        // the failed lookup; for example, if everything through live_pusher_button_ll resolves but
        // live_pusher_text is absent, id is left at R.id.live_pusher_text and the message names
        // that entry.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.fullTime_publish_button;
            ImageView fullTimePublishButton = (ImageView) rootView.findViewById(id);
            if (fullTimePublishButton == null) {
                break missingId;
            }

            id = R.id.fullTime_publish_text;
            TextView fullTimePublishText = (TextView) rootView.findViewById(id);
            if (fullTimePublishText == null) {
                break missingId;
            }

            id = R.id.live_pusher_button;
            ImageView livePusherButton = (ImageView) rootView.findViewById(id);
            if (livePusherButton == null) {
                break missingId;
            }

            id = R.id.live_pusher_button_ll;
            LinearLayout livePusherButtonLl = (LinearLayout) rootView.findViewById(id);
            if (livePusherButtonLl == null) {
                break missingId;
            }

            id = R.id.live_pusher_text;
            TextView livePusherText = (TextView) rootView.findViewById(id);
            if (livePusherText == null) {
                break missingId;
            }

            id = R.id.live_pusher_text_ll;
            LinearLayout livePusherTextLl = (LinearLayout) rootView.findViewById(id);
            if (livePusherTextLl == null) {
                break missingId;
            }

            id = R.id.partTime_publish_button;
            ImageView partTimePublishButton = (ImageView) rootView.findViewById(id);
            if (partTimePublishButton == null) {
                break missingId;
            }

            id = R.id.partTime_publish_ll;
            LinearLayout partTimePublishLl = (LinearLayout) rootView.findViewById(id);
            if (partTimePublishLl == null) {
                break missingId;
            }

            id = R.id.partTime_publish_text;
            TextView partTimePublishText = (TextView) rootView.findViewById(id);
            if (partTimePublishText == null) {
                break missingId;
            }

            id = R.id.parttime_publish_text_ll;
            LinearLayout parttimePublishTextLl = (LinearLayout) rootView.findViewById(id);
            if (parttimePublishTextLl == null) {
                break missingId;
            }

            id = R.id.publish_button_container_ll;
            LinearLayout publishButtonContainerLl = (LinearLayout) rootView.findViewById(id);
            if (publishButtonContainerLl == null) {
                break missingId;
            }

            id = R.id.publish_desc_tv;
            TextView publishDescTv = (TextView) rootView.findViewById(id);
            if (publishDescTv == null) {
                break missingId;
            }

            // No lookup happens here: the root fills this slot, so it can never be reported
            // missing.
            RelativeLayout publishSelectBackground = (RelativeLayout) rootView;

            return new CmJobpublishSelectModelActBinding((RelativeLayout) rootView, cancel,
                    fullTimePublishButton, fullTimePublishText, livePusherButton, livePusherButtonLl,
                    livePusherText, livePusherTextLl, partTimePublishButton, partTimePublishLl,
                    partTimePublishText, parttimePublishTextLl, publishButtonContainerLl, publishDescTv,
                    publishSelectBackground);
        }
        // Reached only through a break; getResourceName turns the int id into a readable
        // package:type/entry string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
