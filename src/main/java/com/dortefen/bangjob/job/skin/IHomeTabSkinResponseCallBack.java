package com.dortefen.bangjob.job.skin;

import com.dortefen.bangjob.job.skin.vo.HomeTabSkinResponse;

public interface IHomeTabSkinResponseCallBack {
    void loadDataSucceed(HomeTabSkinResponse response);
}
