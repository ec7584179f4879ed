/*
 * Builds the rows of a settings screen from two parallel arrays, pairing each label with the
 * drawable at the same index to make a SettingEntity list.
 */
package com.dortefen.bangjob.common.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.client.framework.base.BaseProxy;

import java.util.ArrayList;

public class CommonSettingProxy extends BaseProxy {
    public static String TAG = CommonSettingProxy.class.getSimpleName();

    private String[] mLables = {"消息提醒", "快捷消息", "隐私管理", "已收集个人信息清单",
            "与第三方共享个人信息清单", "Wi-Fi自动下载更新", "占位", "检查更新", "意见反馈", "关于我们", "资质查询", "注销账号"};

    /**
     * Must stay index-aligned with mLables and be at least as long, because the loop indexes it by
     * the label count; the seventh entry is -1 and pairs with the placeholder label.
     */
    private int[] mDrawables = {R.drawable.comm_setting_msgremind, R.drawable.comm_setting_fastmsg, R.drawable.comm_setting_permission, R.drawable.icon_collection_personal_info, R.drawable.comm_setting_sdk_list
            , R.drawable.update_check, -1, R.drawable.comm_setting_update, R.drawable.comm_setting_feedback, R.drawable.comm_setting_about,
            R.drawable.comm_setting_qsearch,R.drawable.comm_setting_cancellation};

    public CommonSettingProxy(Handler handler, Context mContext) {
        super(handler, mContext);
    }

    public CommonSettingProxy(Handler handler) {
        super(handler);
    }

    /**
     * Builds a new list on each call, in array order, so changes a caller makes to it do not carry
     * into later calls.
     */
    public ArrayList<SettingEntity> getListData() {
        ArrayList<SettingEntity> entities = new ArrayList<>();
        for (int i = 0; i < mLables.length; i++) {
            SettingEntity entity = new SettingEntity(mLables[i], mDrawables[i]);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Holds the same text as the sixth label, so code can find that row by comparing titles.
     */
    public static final String sifiTitle = "Wi-Fi自动下载更新";
}
