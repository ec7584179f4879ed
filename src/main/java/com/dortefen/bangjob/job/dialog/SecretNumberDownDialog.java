package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.job.model.vo.SecretNumberVo;
import com.dortefen.client.framework.jump.router.core.ZPRouter;

/**
 * 隐私号已停用时的提示：显示服务端的停用说明，有url时可去查看
 */
public class SecretNumberDownDialog {

    public static void show(Context context, SecretNumberVo vo) {
        if (context == null || vo == null) {
            return;
        }
        IMAlert.Builder builder = new IMAlert.Builder(context).setEditable(false)
                .setMessage(vo.getStopCallMsg());
        if (TextUtils.isEmpty(vo.getUrl())) {
            builder.setPositiveButton("我知道了", (v, which) -> {
            });
        } else {
            builder.setPositiveButton("去查看", (v, which) -> ZPRouter.jump(context, vo.getUrl()))
                    .setNegativeButton("我知道了", (v, which) -> {
                    });
        }
        builder.create().show();
    }
}
