/*
 * Requests the operation content set up for one display slot and turns the JSON reply into a
 * NewOperationVo. A caller builds the task with one of the slot keys declared below.
 * exeForObservable sends that key together with the fixed platform value "android". The network
 * call is subscribed on the IO scheduler. Because map comes after observeOn, the JSON parse runs
 * on the Android main thread.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewOperationTask extends RetrofitTask<NewOperationVo> {

    /**
     * Slot keys meant for the constructor's position argument; the commented ones mark recruiter
     * pages such as the resume, IM list and job list views.
     */
    public final static String GJ_AREA_BANNER = "gj_area_banner";

    //招聘者-简历子页-道具引流banner
    public static String BANNER_NEARBY = "banner_nearby";
    //招聘者-简历子页-道具引流弹板
    public static String POPUP_NEARBY = "popup_nearby";
    //招聘者-IM列表页-道具引流弹板
    public static String POPUP_IM = "popup_im";
    public static String GIFTBOX_IM = "giftbox_im";
    public static String FLOAT_WINDOW = "floatWindow";
    //招聘者-职位列表页-道具引流弹板
    public static String POPUP_JOB = "popup_job";

    //附近-购买优惠券弹窗zcm_coupon_pop
    public static final String ZCM_COUPON_POP = "zcm_nearby_popup_top";

    public static final String ZCM_IM_LIST_POPUP = "zcm_im_list_popup";

    public static final String ZCM_JOB_MANAGER_PAGE_WX = "zcm_job_manager_page_wx";

    //职位详情tab页
    public static final String ZCM_POSITION_INFO_MANAGER ="zcm_positiontab_info_manager";


    public static final String ZCM_ZP_ANALYSIS_TOP_BANNER = "zcm_zp_analysis_top_banner";

    private String mPosition;

    public NewOperationTask(String position) {
        mPosition = position;
    }

    @Override
    public Observable<NewOperationVo> exeForObservable() {
        return api(ZpbbApi.class).getNewOperation(mPosition, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    // Any parse failure is wrapped in a RuntimeException so it reaches the
                    // subscriber's onError instead of having to escape the lambda as a checked
                    // exception.
                    try {
                        return JsonUtils.getDataFromJson(json,NewOperationVo.class);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
    }

}
