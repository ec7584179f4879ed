/*
 * Gives typed, final references to the views of the common_activity_infomation_detail layout, so
 * callers need no lookups of their own. Both inflate methods end in bind, and bind can also take a
 * root inflated elsewhere. bind looks up twelve child ids in a fixed order and builds an instance
 * through the private constructor only when every one is found. Otherwise it throws, naming the
 * first missing id. The root must be a LinearLayout, which getRoot returns.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class CommonActivityInfomationDetailBinding implements ViewBinding {
    /**
     * Top of the layout, exposed only through getRoot. It is typed LinearLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and each public field below hold a descendant of rootView that bind found by id.
     * None is null, because bind throws before it would construct with a missing view.
     */
    @NonNull
    public final IMTextView infoJobEditBt;

    @NonNull
    public final ImageView infoJobSocializeBtn;

    @NonNull
    public final ImageView infoJobWechatBtn;

    @NonNull
    public final LinearLayout infomationDetailButtonBar;

    @NonNull
    public final IMTextView infomationDetailCloseButt;

    @NonNull
    public final IMImageView infomationDetailCloseIcon;

    @NonNull
    public final IMTextView infomationDetailCloseText;

    @NonNull
    public final ImageView infomationDetailExposureImg;

    @NonNull
    public final IMHeadBar infomationDetailHeadBar;

    @NonNull
    public final IMTextView infomationDetailTuiguangButt;

    @NonNull
    public final RichWebView infomationDetailWebview;

    @NonNull
    public final LinearLayout jobWebErrorLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument. It only
     * stores the references and never looks anything up.
     */
    private CommonActivityInfomationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView infoJobEditBt, @NonNull ImageView infoJobSocializeBtn,
            @NonNull ImageView infoJobWechatBtn,
            @NonNull LinearLayout infomationDetailButtonBar,
            @NonNull IMTextView infomationDetailCloseButt,
            @NonNull IMImageView infomationDetailCloseIcon,
            @NonNull IMTextView infomationDetailCloseText,
            @NonNull ImageView infomationDetailExposureImg,
            @NonNull IMHeadBar infomationDetailHeadBar,
            @NonNull IMTextView infomationDetailTuiguangButt,
            @NonNull RichWebView infomationDetailWebview,
            @NonNull LinearLayout jobWebErrorLayout) {
        this.rootView = rootView;
        this.infoJobEditBt = infoJobEditBt;
        this.infoJobSocializeBtn = infoJobSocializeBtn;
        this.infoJobWechatBtn = infoJobWechatBtn;
        this.infomationDetailButtonBar = infomationDetailButtonBar;
        this.infomationDetailCloseButt = infomationDetailCloseButt;
        this.infomationDetailCloseIcon = infomationDetailCloseIcon;
        this.infomationDetailCloseText = infomationDetailCloseText;
        this.infomationDetailExposureImg = infomationDetailExposureImg;
        this.infomationDetailHeadBar = infomationDetailHeadBar;
        this.infomationDetailTuiguangButt = infomationDetailTuiguangButt;
        this.infomationDetailWebview = infomationDetailWebview;
        this.jobWebErrorLayout = jobWebErrorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityInfomationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes from the XML are not applied, and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityInfomationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater.inflate would return
        // parent rather than the new root, and bind would then search the wrong view. parent is
        // still passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(R.layout.common_activity_infomation_detail, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so parent must be non-null whenever
            // attachToParent is true, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityInfomationDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // The block is left either by the return, once all lookups succeed, or by a break at the
        // first null, which lands on the throw below. Lookup order therefore decides which id is
        // reported when several are missing. If info_job_edit_bt is found but
        // info_job_socialize_btn is not, the second check breaks and the message names
        // info_job_socialize_btn.
        missingId: {
            id = R.id.info_job_edit_bt;
            // findViewById searches rootView and all its descendants. The result is cast to the
            // declared type on assignment, so a view with this id but of another class throws
            // ClassCastException instead of breaking out.
            IMTextView infoJobEditBt = rootView.findViewById(id);
            if (infoJobEditBt == null) {
                break missingId;
            }

            id = R.id.info_job_socialize_btn;
            ImageView infoJobSocializeBtn = rootView.findViewById(id);
            if (infoJobSocializeBtn == null) {
                break missingId;
            }

            id = R.id.info_job_wechat_btn;
            ImageView infoJobWechatBtn = rootView.findViewById(id);
            if (infoJobWechatBtn == null) {
                break missingId;
            }

            id = R.id.infomation_detail_button_bar;
            LinearLayout infomationDetailButtonBar = rootView.findViewById(id);
            if (infomationDetailButtonBar == null) {
                break missingId;
            }

            id = R.id.infomation_detail_close_butt;
            IMTextView infomationDetailCloseButt = rootView.findViewById(id);
            if (infomationDetailCloseButt == null) {
                break missingId;
            }

            id = R.id.infomation_detail_close_icon;
            IMImageView infomationDetailCloseIcon = rootView.findViewById(id);
            if (infomationDetailCloseIcon == null) {
                break missingId;
            }

            id = R.id.infomation_detail_close_text;
            IMTextView infomationDetailCloseText = rootView.findViewById(id);
            if (infomationDetailCloseText == null) {
                break missingId;
            }

            id = R.id.infomation_detail_exposure_img;
            ImageView infomationDetailExposureImg = rootView.findViewById(id);
            if (infomationDetailExposureImg == null) {
                break missingId;
            }

            id = R.id.infomation_detail_head_bar;
            IMHeadBar infomationDetailHeadBar = rootView.findViewById(id);
            if (infomationDetailHeadBar == null) {
                break missingId;
            }

            id = R.id.infomation_detail_tuiguang_butt;
            IMTextView infomationDetailTuiguangButt = rootView.findViewById(id);
            if (infomationDetailTuiguangButt == null) {
                break missingId;
            }

            id = R.id.infomation_detail_webview;
            RichWebView infomationDetailWebview = rootView.findViewById(id);
            if (infomationDetailWebview == null) {
                break missingId;
            }

            id = R.id.job_web_error_layout;
            LinearLayout jobWebErrorLayout = rootView.findViewById(id);
            if (jobWebErrorLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after every
            // child lookup has passed.
            return new CommonActivityInfomationDetailBinding((LinearLayout) rootView,
                    infoJobEditBt, infoJobSocializeBtn, infoJobWechatBtn, infomationDetailButtonBar,
                    infomationDetailCloseButt, infomationDetailCloseIcon, infomationDetailCloseText,
                    infomationDetailExposureImg, infomationDetailHeadBar,
                    infomationDetailTuiguangButt, infomationDetailWebview, jobWebErrorLayout);
        }
        // getResourceName gives the id's full package:type/entry name for the message. This local
        // shares its name with the label, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
