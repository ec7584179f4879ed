/*
 * Shows a recharge prompt dialog and, when the user confirms, starts an account recharge through
 * the payment SDK manager. The dialog appears only when the context is an Activity; for any other
 * context the call does nothing. The confirm handler records a trace event, fills an Order with
 * the app id, user id and auth cookie, enables an editable recharge, and passes the Order to the
 * manager with the same Activity.
 */
package com.dortefen.bangjob.job.utils;

import android.app.Activity;
import android.content.Context;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.view.dialog.GanjiCommDialog;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

public class JobUpdateCpcUtil {
    public static void showUpdateCpcDialog(final Context context, String title, String content, String buttonConfirm) {
        GanjiCommDialog.ViewDataVo data = new GanjiCommDialog.Builder()
                .setTitleImgContent(R.drawable.job_recharge_icon)
                .setTitleImgMargin(GanjiCommDialog.Builder.ImgMarginStyle.CPC_PAY_MARGIN)
                .setTitle(title)
                .setContent(content)
                .setConfirmButton(buttonConfirm)
                .build();
        // Both the dialog and the recharge call need an Activity, so any other context silently
        // skips everything.
        if(context instanceof Activity) {
            GanjiCommDialog.show((Activity) context, data, new GanjiCommDialog.OnButtonClickListener() {
                @Override
                public void onClickPositive() {
                    ZCMTrace.trace(PageInfo.get(context), "zcm_job_detail_cpc_pay_positive_click");
                    Order order = new Order();
                    // appid comes from the flavor config service and cookie from the current auth.
                    // Both are read when the button is clicked, not when the dialog is built.
                    order.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
                    order.setParameter("productName", "58同城账户充值");
                    order.setParameter("productDesc", "58同城账户充值");
                    order.setParameter("buyAccountId", UserHelper.getUid());
                    order.setParameter("payfrom", "10");
                    order.setParameter("cookie", UserHelper.getAuth());
                    order.setParameter("newBalance", String.valueOf(true));

                    order.setParameter("accountType", "1");

                    // Set on the shared manager instance right before the recharge starts, so it
                    // applies to this call.
                    Pay58SDKManager.getInstance().setRechargeEditable(true);
                    Pay58SDKManager.getInstance().pay58Recharge(((Activity) context), order, new Pay58SDKManagerCallBack() {
                        @Override
                        public void resuleCallBack(Pay58SDKResult pay58SDKResult) {
                            int resultCode = pay58SDKResult.resultCode;
                        }
                    });
                }

                @Override
                public void onClickCancel() {

                }
            });
        }
    }
}
