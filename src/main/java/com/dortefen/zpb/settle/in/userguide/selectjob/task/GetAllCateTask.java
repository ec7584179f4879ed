package com.dortefen.zpb.settle.in.userguide.selectjob.task;

import com.dortefen.zpb.settle.in.common.constant.SettleInDomain;
import com.dortefen.zpb.settle.in.common.constant.SettleInUrlPath;
import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.selectjob.bean.GuidePosVo;

/**
 * 获取全部职位类目。
 */
public class GetAllCateTask extends SettleInBaseTask<GuidePosVo> {

    public GetAllCateTask() {
        setUrl(SettleInDomain.ZPPOSITIO_DOMAIN + SettleInUrlPath.GET_ALL_CATE_NEW);
    }
}
