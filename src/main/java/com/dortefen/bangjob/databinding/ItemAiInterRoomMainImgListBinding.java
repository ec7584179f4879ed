/*
 * Holds a typed reference to the single image view of the item_ai_inter_room_main_img_list layout,
 * a Fresco SimpleDraweeView inside a LinearLayout root. bind finds the image by id and throws a
 * NullPointerException naming that id when it is absent; otherwise it wraps the root and the
 * image.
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
import com.dortefen.bangjob.R;

public final class ItemAiInterRoomMainImgListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView itemAiInterRoomMainImgListImg;

    private ItemAiInterRoomMainImgListBinding(@NonNull LinearLayout rootView,
                                              @NonNull SimpleDraweeView itemAiInterRoomMainImgListImg) {
        this.rootView = rootView;
        this.itemAiInterRoomMainImgListImg = itemAiInterRoomMainImgListImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiInterRoomMainImgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiInterRoomMainImgListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_ai_inter_room_main_img_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiInterRoomMainImgListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup here, so a failure always reports the image id.
        missingId: {
            id = R.id.item_ai_inter_room_main_img_list_img;
            SimpleDraweeView itemAiInterRoomMainImgListImg = rootView.findViewById(id);
            if (itemAiInterRoomMainImgListImg == null) {
                break missingId;
            }

            // The root is cast only after the image is found, so a root that is not a LinearLayout
            // gives ClassCastException at this point.
            return new ItemAiInterRoomMainImgListBinding((LinearLayout) rootView,
                    itemAiInterRoomMainImgListImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
