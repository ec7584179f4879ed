/*
 * Sets the restaurant's business state. It sends the given integer under restaurantState with the
 * user.setrestaurantstate command.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.GjCateingSwitchVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 修改餐饮休业设置信息
 */
public class GjCateingSetSwitchTask extends AbsEncryptTask<GjCateingSwitchVo> {

    public GjCateingSetSwitchTask(int state) {
        super("https://gjuser.example","/zcm/user/api/security");
        // The state is passed on as given; this class does not check its range.
        addParams("restaurantState", state);
    }

    @Override
    public String getCmd() {
        return "user.setrestaurantstate";
    }
}
