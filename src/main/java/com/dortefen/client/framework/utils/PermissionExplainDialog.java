/*
 * Builds a dialog that explains a list of permissions and asks the user to accept the privacy
 * policy before going on. The Builder takes the permission list and a positive listener; create()
 * inflates the layout, fills a vertical RecyclerView from the list, wires both buttons and sets
 * the window width. The positive listener runs only when the consent checkbox is ticked.
 * setProtocolTitle makes the protocol name inside the consent text a link that opens the privacy
 * page in the system browser.
 */
package com.dortefen.client.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PermissionExplainDialog extends Dialog {

    public PermissionExplainDialog(Context context,int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    public static class Builder {
        private Activity mContext;
        private int alertTheme = 0;
        private View layout_2;
        private DialogInterface.OnClickListener mPositiveClickListener;
        private CheckBox mPrivacyCheckBox;
        private TextView mTvPrivacyChkTxt;

        /**
         * Handed to PermissionExplainAdapter in create(), so set it before calling create().
         */
        private List<PermissionExplainUtils.PermissionExplainBean> showPermissionList;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public Builder setPermissionList(List<PermissionExplainUtils.PermissionExplainBean> permissionList) {
            this.showPermissionList = permissionList;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositiveClickListener = listener;
            return this;
        }

        /**
         * Call setPermissionList and setPositiveButton first: the adapter gets the list as it is
         * now, and the positive button calls mPositiveClickListener without a null check.
         */
        public PermissionExplainDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A zero or negative theme falls back to custom_alert_style.
            if (alertTheme <= 0){
                alertTheme = R.style.custom_alert_style;
            }
            final PermissionExplainDialog dialog = new PermissionExplainDialog(mContext,alertTheme);
            layout_2 = inflater.inflate(R.layout.client_framework_permission_explain_dialog, null);
            RecyclerView permissionRv = layout_2.findViewById(R.id.rv_permission);
            permissionRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            PermissionExplainAdapter permissionExplainAdapter = new PermissionExplainAdapter(showPermissionList);
            permissionRv.setAdapter(permissionExplainAdapter);
            mTvPrivacyChkTxt = layout_2.findViewById(R.id.tv_protocol_title);
            mPrivacyCheckBox = layout_2.findViewById(R.id.cb_protocol_agree);
            // The checkbox and its label must be looked up before this call, because
            // setProtocolTitle writes into mTvPrivacyChkTxt.
            setProtocolTitle();
            dialog.setContentView(layout_2);
            Button postiveButton = layout_2
                    .findViewById(R.id.im_alert_positive);
            postiveButton.setOnClickListener(view -> {
                // The dialog is dismissed before the listener runs, and the listener gets the
                // dialog with which = 0.
                if (mPrivacyCheckBox.isChecked()){
                    dialog.dismiss();
                    mPositiveClickListener.onClick(dialog, 0);
                } else {
                    IMCustomToast.show(mContext,"同意授权请先勾选同意隐私政策");
                }
            });
            Button negativeButton = layout_2
                    .findViewById(R.id.im_alert_negative);
            negativeButton.setOnClickListener(view -> dialog.dismiss());
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
            // getDimension returns pixels as a float; the cast drops the fraction.
            p.width = (int)mContext.getResources().getDimension(R.dimen.alert_dialog_width);
            dialog.getWindow().setAttributes(p);
            return dialog;
        }

        private void setProtocolTitle(){
            // The text is the fixed "read and agree" prefix followed by the protocol name, so the
            // search below looks for that name within this text.
            SpannableStringBuilder sps = new SpannableStringBuilder("我已阅读并同意"+ ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectProtocol());
            // The protocol name is compiled as a regular expression, so any regex syntax in it is
            // read as such. When find() fails, the label stays plain text with no link.
            Pattern pattern = Pattern.compile(ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectProtocol());
            Matcher matcher = pattern.matcher(sps);
            if (matcher.find()) {
                setPrivacyClickableSpan(sps,matcher);
            }
            mTvPrivacyChkTxt.setText(sps);
            // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
            mTvPrivacyChkTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * 设置隐私政策可点击
         * @param sps
         * @param matcher
         */
        private void setPrivacyClickableSpan(SpannableStringBuilder sps,Matcher matcher){
            // The span covers only the first match of the protocol name.
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            sps.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Reports the click to WmdaAgent before opening the page.
                    WmdaAgent.onViewClick(view);
                    OpenSystemBrowserUtils.openSystemBrowser(mContext, ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09D57E"));//设置文字颜色
                    ds.setUnderlineText(false);//设置无下划线
                    ds.clearShadowLayer();//去除阴影
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
    }
}
