package com.dortefen.bangjob.common.rx.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.retrofit.api.BangbangApi;
import com.dortefen.bangjob.common.rx.retrofit.api.KuaizhaoApi;
import com.dortefen.bangjob.common.rx.retrofit.api.ZpbbApi;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

/**
 * 以 Retrofit 接口取数据的页面代理：当前用户、用户库和各接口在代理创建时取好
 */
public class RetrofitProxy extends BaseProxy {

    protected final User user = User.getInstance();
    protected final IMUserDaoMgr mUserDaoMgr = IMUserDaoMgr.getInstance();

    protected final ZpbbApi mZpbbApi = RetrofitApiFactory.createApi(ZpbbApi.class);
    protected final BangbangApi mBangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
    protected final KuaizhaoApi mKuaizhaoApi = RetrofitApiFactory.createApi(KuaizhaoApi.class);
    protected final FreedomApi mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);

    public RetrofitProxy(Handler handler) {
        super(handler);
    }

    public RetrofitProxy(Handler handler, Context context) {
        super(handler, context);
    }
}
