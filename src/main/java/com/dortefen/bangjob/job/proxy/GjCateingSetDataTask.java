/*
 * Sends the user.restaurantsetguide command to the user security path with no extra parameters. It
 * expects a GjCateingDataVo in return.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.GjCateingDataVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 修改餐饮数据配置回补
 */
public class GjCateingSetDataTask extends AbsEncryptTask<GjCateingDataVo> {

    public GjCateingSetDataTask() {
        super("https://gjuser.example","/zcm/user/api/security");
    }

    /**
     * The command name is supplied by overriding getCmd rather than as a request parameter.
     */
    @Override
    public String getCmd() {
        return "user.restaurantsetguide";
    }
}
