package com.telnetor.sdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telnetor.sdk.R;

/**
 * 充值营销提示：充值金额与赠送金额，继续充值或取消
 */
public class RechargeOfferDialog extends AlertDialog {

    protected RechargeOfferDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String giftAmount;
        private String rechargeAmount;
        private boolean cancelable = true;
        private DialogInterface.OnClickListener continueListener;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRechargeGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
            return this;
        }

        public Builder setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContinueRechargeButtonListener(DialogInterface.OnClickListener listener) {
            this.continueListener = listener;
            return this;
        }

        public Builder setCancelButtonListener(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public RechargeOfferDialog create() {
            RechargeOfferDialog dialog = new RechargeOfferDialog(context);
            dialog.setMessage(context.getString(R.string.pay58_offer_message, rechargeAmount, giftAmount));
            dialog.setButton(BUTTON_POSITIVE, context.getString(R.string.pay58_offer_continue), continueListener);
            dialog.setButton(BUTTON_NEGATIVE, context.getString(R.string.pay58_cancel), cancelListener);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            return dialog;
        }
    }
}
