/*
 * Shows a bottom-sheet dialog built from an ImIncentiveBean. The dialog shows a title, HTML
 * subtitle, square image, caption and a single button that closes it. Each dialog sends a tracking
 * event on creation and another on a button click, and it calls ImIncentiveReportTask once. The
 * static show method is the entry point: it rejects a bean without a button and queues the dialog
 * through RollManager at priority 10 instead of showing it directly.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.vo.ImIncentiveBean;
import com.dortefen.bangjob.job.task.ImIncentiveReportTask;
import com.dortefen.bangjob.job.videointerview.dialog.RXBottomSheetDialog;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.subscriptions.CompositeSubscription;

public class ImIncentiveDialog extends RXBottomSheetDialog {
    private ImIncentiveBean mImIncentiveBean;

    private ImageView tvTopBg;
    private TextView tvMainTitle;
    private TextView tvSubTitle;
    private SimpleDraweeView simContent;
    private TextView tvImageDesc;
    private TextView bottomActionBtn;

    public ImIncentiveDialog(Activity act, CompositeSubscription compositeSubscription, ImIncentiveBean imIncentiveBean) {
        super(act, compositeSubscription);
        mImIncentiveBean = imIncentiveBean;
        // setData reads all six view fields and the bean, so the views must already be set when
        // the constructor reaches this call.
        setData();
    }

    @Override
    protected View initContentView(PageInfo pageInfo) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_im_incentive, null);
        tvTopBg = contentView.findViewById(R.id.tv_top_bg);
        tvMainTitle = contentView.findViewById(R.id.tv_main_title);
        tvSubTitle = contentView.findViewById(R.id.tv_sub_title);
        simContent = contentView.findViewById(R.id.sim_content);
        tvImageDesc = contentView.findViewById(R.id.tv_image_desc);
        bottomActionBtn = contentView.findViewById(R.id.bottom_action_btn);
        return contentView;
    }

    public void setData() {
        ZCMTrace.trace(pageInfo,"b_chat_list_response_alert_show");
        // The image is kept square, 130 dp narrower than the screen; for example, a 1080 px screen
        // at density 3 gives 1080 - 390 = 690 px for both width and height.
        int width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(130);
        simContent.getLayoutParams().width = width;
        simContent.getLayoutParams().height = width;


        tvMainTitle.setText(mImIncentiveBean.title);
        tvSubTitle.setText(Html.fromHtml(mImIncentiveBean.content));
        simContent.setImageURI(mImIncentiveBean.picUrl);
        tvImageDesc.setText(mImIncentiveBean.subContent);
        // btn is dereferenced without a check here; show() is what ensures it is non-null.
        bottomActionBtn.setText(mImIncentiveBean.btn.content);
        bottomActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo, "b_chat_list_response_alert_btn_click");
                // The click only traces and closes the dialog; it starts no navigation.
                dismiss();
            }
        });
        // The report request runs once per constructed dialog, even if it never reaches the
        // screen, and its String result is ignored.
        new ImIncentiveReportTask().exeForObservable()
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }

    public static void show(Activity act, ImIncentiveBean imIncentiveBean) {
        // A null bean or a bean without a button shows nothing.
        if (imIncentiveBean != null && imIncentiveBean.btn != null) {
            ImIncentiveDialog dialog = new ImIncentiveDialog(act, null, imIncentiveBean);
            dialog.priority = 10;
            // The dialog is handed to the roll queue as a holder, so display order follows the
            // queue and priority rather than this call.
            RollManager.enqueueApply(act,dialog.getRollHolder());
        }
    }
}
