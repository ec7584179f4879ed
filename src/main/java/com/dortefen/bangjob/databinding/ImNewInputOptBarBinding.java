/*
 * Binds the input-bar views of the im_new_input_opt_bar layout, which is inflated straight into a
 * container that the caller supplies. inflate adds the layout's views to parent and then binds
 * parent itself, so parent becomes the root that getRoot returns. bind finds seven views by id
 * inside that root, reporting the first absent one by resource name, and creates an instance only
 * when all seven are found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.common.view.component.PasteEditText;
import com.dortefen.bangjob.R;

public final class ImNewInputOptBarBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the caller passed in, not a
     * view declared by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout commonChatChangeInputButton;

    @NonNull
    public final LinearLayout commonChatInputLayout;

    @NonNull
    public final PasteEditText commonChatMessageInputEditText;

    @NonNull
    public final IMGridView commonChatMoreLayout;

    @NonNull
    public final Button commonChatRecordAudioButton;

    @NonNull
    public final FrameLayout commonChatShowMoreButton;

    @NonNull
    public final IMImageView commonChatShowMoreButtonWarn;

    /**
     * Private and called only from bind, once every lookup has returned a view.
     */
    private ImNewInputOptBarBinding(@NonNull View rootView,
            @NonNull LinearLayout commonChatChangeInputButton, @NonNull LinearLayout commonChatInputLayout,
            @NonNull PasteEditText commonChatMessageInputEditText, @NonNull IMGridView commonChatMoreLayout,
            @NonNull Button commonChatRecordAudioButton, @NonNull FrameLayout commonChatShowMoreButton,
            @NonNull IMImageView commonChatShowMoreButtonWarn) {
        this.rootView = rootView;
        this.commonChatChangeInputButton = commonChatChangeInputButton;
        this.commonChatInputLayout = commonChatInputLayout;
        this.commonChatMessageInputEditText = commonChatMessageInputEditText;
        this.commonChatMoreLayout = commonChatMoreLayout;
        this.commonChatRecordAudioButton = commonChatRecordAudioButton;
        this.commonChatShowMoreButton = commonChatShowMoreButton;
        this.commonChatShowMoreButtonWarn = commonChatShowMoreButtonWarn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent and no attach flag, because the layout's views must go
     * into an existing container.
     */
    @NonNull
    public static ImNewInputOptBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is rejected here with a
        // NullPointerException whose message is "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, because a non-null root makes attachToRoot
        // true. Its return value is not kept, since bind works on parent.
        inflater.inflate(R.layout.im_new_input_opt_bar, parent);
        // findViewById searches all of parent's descendants, so views that parent already held
        // before this call can also match an id during bind.
        return bind(parent);
    }

    @NonNull
    public static ImNewInputOptBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so a break leaves it naming the missing view. The
        // edit text is checked third, after both LinearLayouts.
        missingId: {
            id = R.id.common_chat_change_input_button;
            LinearLayout commonChatChangeInputButton = rootView.findViewById(id);
            if (commonChatChangeInputButton == null) {
                break missingId;
            }

            id = R.id.common_chat_input_layout;
            LinearLayout commonChatInputLayout = rootView.findViewById(id);
            if (commonChatInputLayout == null) {
                break missingId;
            }

            id = R.id.common_chat_message_input_edit_text;
            PasteEditText commonChatMessageInputEditText = rootView.findViewById(id);
            if (commonChatMessageInputEditText == null) {
                break missingId;
            }

            id = R.id.common_chat_more_layout;
            IMGridView commonChatMoreLayout = rootView.findViewById(id);
            if (commonChatMoreLayout == null) {
                break missingId;
            }

            id = R.id.common_chat_record_audio_button;
            Button commonChatRecordAudioButton = rootView.findViewById(id);
            if (commonChatRecordAudioButton == null) {
                break missingId;
            }

            id = R.id.common_chat_show_more_button;
            FrameLayout commonChatShowMoreButton = rootView.findViewById(id);
            if (commonChatShowMoreButton == null) {
                break missingId;
            }

            id = R.id.common_chat_show_more_button_warn;
            IMImageView commonChatShowMoreButtonWarn = rootView.findViewById(id);
            if (commonChatShowMoreButtonWarn == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View works as the root as long as it
            // contains all seven ids.
            return new ImNewInputOptBarBinding(rootView, commonChatChangeInputButton, commonChatInputLayout,
                    commonChatMessageInputEditText, commonChatMoreLayout, commonChatRecordAudioButton,
                    commonChatShowMoreButton, commonChatShowMoreButtonWarn);
        }
        // Builds the message from the id left by the failed step. If only the warning image is
        // absent, the name ends in id/common_chat_show_more_button_warn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
