/*
 * Decides from an AiResumePhoneBean what the user sees when asking for a resume phone number: an
 * error toast for code 3, an add-caller-number dialog for code 2 with an addPhoneUrl, and
 * otherwise a phone dialog when phoneNumber is non-empty. The branches are tried in that order, so
 * code 2 with an empty addPhoneUrl still reaches the phone branch, and a bean matching none of
 * them shows nothing.
 */
package com.dortefen.jobb.information.interview.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.jobb.information.interview.bean.AiResumePhoneBean;
import com.dortefen.jobb.information.interview.view.dialog.AiResumePhoneBottomDialog;
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.lang.ref.WeakReference;

public class VirtualPhoneUtils {
    /**
     * 虚拟号处理流程:
     * code 3 接口失败
     * code 2 需要添加主叫号码
     * 其余情况有号码时弹出虚拟号弹窗
     */
    // 弱引用持有（避免内存泄露）
    private static WeakReference<ZPBCommonBottomDialog> currentDialogRef = new WeakReference<>(null);
    /**
     * Both references are static, so one showing dialog of a kind blocks another of that kind from
     * any screen; clearing them is left to the garbage collector.
     */
    private static WeakReference<AiResumePhoneBottomDialog> currentPhoneDialogRef = new WeakReference<>(null);

    public static void virtualDeal(Context context, AiResumePhoneBean data, String from) {
        if (context == null || data == null) {
            return;
        }
        // code 3 takes precedence over all other fields; an empty errorToast falls back to a
        // default message.
        if (data.code == 3) { // 接口错误
            ZPToast.showToast(TextUtils.isEmpty(data.errorToast) ? "获取失败！" : data.errorToast);
        } else if (data.code == 2 && !TextUtils.isEmpty(data.addPhoneUrl)) { // 添加手机号码 通话前错误
            // 判断弹窗是否已显示
            ZPBCommonBottomDialog dialog = currentDialogRef.get();
            // A second call while the add-number dialog is up does nothing.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            ZPBCommonBottomDialog newDialog = new ZPBCommonBottomDialog.Builder(context)
                    .setTitle("提示")
                    .setContent("未添加主叫号码，请先添加")
                    .setCancelButton("取消", v -> {
                    })
                    .setConfirmButton("立即添加", v -> {
                        // 点击后跳转到指定url
                        ZPRouterProvider.INSTANCE.jump(context, data.addPhoneUrl);
                    }).build();
            if (newDialog != null) {
                newDialog.show();
            }
            // Stored even when null, in which case the next get() returns null and the showing
            // check passes.
            currentDialogRef = new WeakReference<>(newDialog);
        } else if (!TextUtils.isEmpty(data.phoneNumber)) {// 虚拟号流程
            // 判断弹窗是否已显示
            AiResumePhoneBottomDialog dialog = currentPhoneDialogRef.get();
            // Same guard as above, but kept separately for the phone dialog.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // 弹窗
            // 虚拟号
            AiResumePhoneBottomDialog newDialog = AiResumePhoneBottomDialog.create(context, new AiResumePhoneBottomDialog.PhoneBean(data.phoneNumber,
                    data.protectTxt,
                    data.addPhoneUrl, "3"), from);
            if (newDialog != null) {
                newDialog.show();
            }
            currentPhoneDialogRef = new WeakReference<>(newDialog);
        }
    }
}
