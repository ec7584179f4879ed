/*
 * Submits business licence details and a picture URL for the current user. The request runs on an
 * IO thread, and the raw Wrapper02, with resultcode unchecked, is passed to subscribers on the
 * main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitLicenceInfo extends RetrofitTask<Wrapper02> {
    private String registeNum; //注册号
    private String corpName; //企业名称
    private String corpaliasname; //标准公司名称
    private String legalPerson;//法定代表人
    private int cityid;  //城市编码
    private String endDateTime;//营业期限
    /**
     * This flag is passed to the API as the int given, with no range check.
     */
    private int isLongtime;
    private String picurl;

    public SubmitLicenceInfo(String registeNum,String corpName,String corpaliasname,String legalPerson,int cityid,String endDateTime,int isLongtime,String picurl){
        this.registeNum=registeNum;
        this.corpName=corpName;
        this.corpaliasname=corpaliasname;
        this.legalPerson=legalPerson;
        this.cityid=cityid;
        this.endDateTime=endDateTime;
        this.isLongtime=isLongtime;
        this.picurl=picurl;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // Arguments go in field order with the uid last, and the uid is read from mUser when this
        // runs rather than at construction.
        return mZpbbApi.submitLicenceInfo(registeNum,corpName,corpaliasname,legalPerson,cityid,endDateTime,isLongtime,picurl,mUser.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
