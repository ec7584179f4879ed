/*
 * Sends the ent.getshopscale command over the shared host and path, adding no parameters or
 * parsing, so both are left to AbsEncryptTask.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.jobb.information.vo.GjCateingStoreScaleVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 餐饮公司详情，店铺规模
 */
public class GjCateingStoreScaleTask extends AbsEncryptTask<GjCateingStoreScaleVo> {
    public GjCateingStoreScaleTask() {
        super("https://user-api.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "ent.getshopscale";
    }
}
