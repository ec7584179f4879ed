/*
 * Shows a bottom sheet listing business items for the user to pick from, using the data passed to
 * show(). The constructor does all the setup: it sets the content view, locks the sheet open at
 * most of the screen height, and binds the items to a vertical RecyclerView. An item tap passes
 * only its position to the caller's BusinessPromoteListener. The "more" link routes to the VO's
 * moreProductUrl, and the close image dismisses the sheet. show() builds the sheet only for a
 * non-empty list and a non-null VO.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.other.BusinessPromoteListener;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobPromoteNewDialogAdapter;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class JobBusinessPromoteDialog extends RxBottomSheetDialog {

    private Activity mContext;
    private JobPromoteNewDialogAdapter jobQuickOrderAdapter;
    private BusinessInfoVO mInfoVO;
    private List<BusinessInfoVO.BizItem> mBizItems = new ArrayList<>();

    private RecyclerView recycler;
    private IMImageView closeImg;
    private LinearLayout more;
    private BusinessPromoteListener onButtonClickListener;

    /**
     * items must be non-null or isEmpty throws. infoVO is checked by show() but may be null
     * here when the constructor is called directly.
     */
    public JobBusinessPromoteDialog(Activity context, BusinessInfoVO infoVO,
                                    List<BusinessInfoVO.BizItem> items, BusinessPromoteListener listener) {
        // Setup happens here rather than in onCreate. setContentView must come before cancelDrag,
        // because the bottom sheet container exists only once content is set. An early dismiss on
        // bad data does not stop the rest of the setup.
        super(context);
        mInfoVO = infoVO;
        mBizItems = items;
        mContext = context;
        onButtonClickListener = listener;
        View view = View.inflate(context, R.layout.dialog_job_business_promote_show, null);
        setContentView(view);
        if (mBizItems.isEmpty() || mInfoVO == null) {
            dismiss();
        }
        cancelDrag();
        initView();
        initData();
        initListener();
    }
    private int getDialogHeight() {
        // Ninety percent of the screen height, truncated: a 1920 px screen gives 1728.
        return (int) (ScreenUtils.getScreenHeight(context) * 0.9);
    }

    private void cancelDrag() {
        // If the container is not found, the sheet keeps its default background and behaviour.
        View parent = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null != parent) {
            parent.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Not hideable, so swiping down cannot hide the sheet, and the peek height opens it at
            // the getDialogHeight() size.
            behavior.setHideable(false);
            behavior.setPeekHeight(getDialogHeight());
        }
    }

    public void initView(){
        closeImg = findViewById(R.id.job_business_promote_close);
        more = findViewById(R.id.job_business_more);
        recycler = findViewById(R.id.job_business_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        jobQuickOrderAdapter = new JobPromoteNewDialogAdapter(PageInfo.get(mContext), mContext);
        recycler.setAdapter(jobQuickOrderAdapter);
        jobQuickOrderAdapter.setOnItemClickListener(new JobPromoteNewDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(BusinessInfoVO.BizItem item, int position) {
                // Forwards only the position and ignores the item. The listener is called without
                // a null check, so callers must pass one.
                onButtonClickListener.onItemClick(position);
            }
        });
    }

    public void initData(){
        jobQuickOrderAdapter.setData(mBizItems);
    }

    public void initListener() {
        closeImg.setOnClickListener(v -> {
            dismiss();
            ZCMTrace.trace(pageInfo(), "zcm_business_product_select_float_close_button_click");
        });
        more.setOnClickListener(v -> {
            // Routes without dismissing, so the sheet stays open behind the target page. mInfoVO
            // must be non-null here.
            ZPRouter.jump(mContext, mInfoVO.moreProductUrl);
            ZCMTrace.trace(pageInfo(), "zcm_zwgl_selectproduct_morechoice_click");
        });
    }
    
    public static void show(Activity context, BusinessInfoVO infoVO, List<BusinessInfoVO.BizItem> items, BusinessPromoteListener listener) {
        if (items == null || context == null || items.isEmpty() || infoVO == null) {
            return;
        }
        JobBusinessPromoteDialog jobQuickOrderDialog = new JobBusinessPromoteDialog(context, infoVO, items, listener);
        // Not cancelable, so the back key does not close the sheet; the close image is the
        // dialog's own way out.
        jobQuickOrderDialog.setCancelable(false);
        jobQuickOrderDialog.show();
    }

    public interface OnButtonClickListener{
        void onItemClickListener();
        void onCloseClickListener();
    }

}
