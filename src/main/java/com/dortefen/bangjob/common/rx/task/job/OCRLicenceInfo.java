/*
 * Sends a picture url for the current user to a licence OCR request and wraps the result in a
 * LicenceInfoVo. The request runs on io and the parser checks the code. The value or error is
 * delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.LicenceInfoVo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OCRLicenceInfo extends RetrofitTask<LicenceInfoVo> {

    private String picUrl;

    public OCRLicenceInfo(String picurl) {
        this.picUrl = picurl;
    }

    @Override
    public Observable<LicenceInfoVo> exeForObservable() {
        return mZpbbApi.seachOCRLicenceInfo(picUrl, mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(LicenceInfo2Parser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, LicenceInfoVo> LicenceInfo2Parser = new Func1<Wrapper02, LicenceInfoVo>() {
        @Override
        public LicenceInfoVo call(Wrapper02 w) {
            // This parser treats 1 as success, unlike the neighbouring parsers that use 0, so code
            // 0 here ends the stream with an ErrorResult.
            if (w.resultcode == 1) {   //success : 1
                return new LicenceInfoVo((JSONObject) w.result);
            } else {
                throw new ErrorResult(w.resultcode, w.resultmsg);
            }
        }
    };
}
