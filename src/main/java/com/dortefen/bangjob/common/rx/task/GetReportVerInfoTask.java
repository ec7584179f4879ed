/*
 * Requests report version info for a given version number and app version string, and parses the
 * returned text into a ReportVerVO.
 */
package com.dortefen.bangjob.common.rx.task;

import com.dortefen.bangjob.common.dynamicreport.ReportVerUtils;
import com.dortefen.bangjob.common.dynamicreport.vo.ReportVerVO;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetReportVerInfoTask extends RetrofitTask<ReportVerVO> {

    private double mVer;
    private String mAppVer;

    public GetReportVerInfoTask(double ver, String appVer) {
        this.mVer = ver;
        this.mAppVer = appVer;
    }

    @Override
    public Observable<ReportVerVO> exeForObservable() {
        // The current time in milliseconds is the third argument; parsing runs on io and, with no
        // observeOn, so does delivery unless the subscriber switches threads.
        return bangDomainApi.getReportVerInfo(mVer, mAppVer, System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ReportVerVO>() {
                    @Override
                    public ReportVerVO call(String s) {
                        return ReportVerUtils.parseRemoteVerInfo(s);
                    }
                });
    }

}
