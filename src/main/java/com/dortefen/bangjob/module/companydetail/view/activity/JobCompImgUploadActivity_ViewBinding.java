/*
 * Binds the activity's header, recycler views, pager, text field, layouts, spacer views and guide
 * image to fields, and wires two buttons to the same saveImgTag handler. Both click listeners are
 * DebouncingOnClickListener instances that pass the clicked view through to the activity. The
 * clickable views are kept in this object so unbind can detach their listeners after nulling the
 * fields. For that reason unbind must follow a successful constructor and run only once.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public class JobCompImgUploadActivity_ViewBinding implements Unbinder {
    private JobCompImgUploadActivity target;

    /**
     * Held only so unbind can remove the listener set on the upload button.
     */
    private View uploadImgClickView;
    /**
     * The save button has no field in the activity, so this reference is the only handle for
     * detaching its listener.
     */
    private View saveImgClickView;

    @UiThread
    public JobCompImgUploadActivity_ViewBinding(JobCompImgUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCompImgUploadActivity_ViewBinding(final JobCompImgUploadActivity target, View source) {
        this.target = target;

        View view;
        target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
        target.layoutCompRecycleView = Utils.findRequiredViewAsType(source, R.id.layout_comp_recycle_view, "field 'layoutCompRecycleView'", RecyclerView.class);
        target.mBigPicContent = Utils.findRequiredViewAsType(source, R.id.layout_comp_vp_big_pic, "field 'mBigPicContent'", ViewPager.class);
        target.layoutTagRecycleView = Utils.findRequiredViewAsType(source, R.id.layout_tag_recycle_view, "field 'layoutTagRecycleView'", RecyclerView.class);
        target.layoutCompDtlEtView = Utils.findRequiredViewAsType(source, R.id.layout_comp_dtl_et_view, "field 'layoutCompDtlEtView'", IMEditText.class);
        // Found as a plain View first because the same view is both stored in a field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_upload_img, "field 'btnUploadImg' and method 'saveImgTag'");
        // castView checks the view already found against Button and throws IllegalStateException
        // if it is another class.
        target.btnUploadImg = Utils.castView(view, R.id.btn_upload_img, "field 'btnUploadImg'", Button.class);
        uploadImgClickView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has processed the
        // current one, so fast repeated taps call saveImgTag once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The handler receives the clicked view, so saveImgTag can tell which of its two
                // buttons fired.
                target.saveImgTag(clicked);
            }
        });
        target.rlPicTrash = Utils.findRequiredViewAsType(source, R.id.rl_pic_trash, "field 'rlPicTrash'", RelativeLayout.class);
        target.rlPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_root, "field 'rlPicRoot'", RelativeLayout.class);
        // Spacer and margin views are bound as plain View with no cast.
        target.vEmpBtnTopMargin = Utils.findRequiredView(source, R.id.v_emp_btn_top_margin, "field 'vEmpBtnTopMargin'");
        target.ivEmpImgUpGuide = Utils.findRequiredViewAsType(source, R.id.iv_emp_img_up_guide, "field 'ivEmpImgUpGuide'", ImageView.class);
        target.vPicGuideTopMargin = Utils.findRequiredView(source, R.id.v_pic_guide_top_margin, "field 'vPicGuideTopMargin'");
        target.vPicGuideBtmMargin = Utils.findRequiredView(source, R.id.v_pic_guide_btm_margin, "field 'vPicGuideBtmMargin'");
        target.rlEmptyPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_empty_root, "field 'rlEmptyPicRoot'", RelativeLayout.class);
        // Only the listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_save_img, "method 'saveImgTag'");
        saveImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.saveImgTag(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompImgUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.compHeader = null;
        target.layoutCompRecycleView = null;
        target.mBigPicContent = null;
        target.layoutTagRecycleView = null;
        target.layoutCompDtlEtView = null;
        target.btnUploadImg = null;
        target.rlPicTrash = null;
        target.rlPicRoot = null;
        target.vEmpBtnTopMargin = null;
        target.ivEmpImgUpGuide = null;
        target.vPicGuideTopMargin = null;
        target.vPicGuideBtmMargin = null;
        target.rlEmptyPicRoot = null;

        // Listeners are detached after the fields are nulled; each anonymous listener captures
        // target, so leaving them would keep the activity reachable from these views.
        uploadImgClickView.setOnClickListener(null);
        uploadImgClickView = null;
        saveImgClickView.setOnClickListener(null);
        saveImgClickView = null;
    }
}
