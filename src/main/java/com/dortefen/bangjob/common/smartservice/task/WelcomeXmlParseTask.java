/*
 * Parses a welcome XML file into a mixed list in document order. Each non-empty msg element gives
 * a SmartRemoteQuestionData, and each action element with non-empty m text gives a
 * SmartRemoteActionData. As a side effect, a ver element stores its text in
 * QuestionAnswerManager.CURRENT_WELCOME_VER. The list is emitted once through an Observable whose
 * parse runs on the io scheduler; a null or empty path completes without a list.
 */
package com.dortefen.bangjob.common.smartservice.task;

import android.util.Xml;

import com.dortefen.bangjob.common.smartservice.manager.QuestionAnswerManager;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.BaseSmartRemoteData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteActionData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteQuestionData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WelcomeXmlParseTask extends BaseSmartXMLParseTask {

    public WelcomeXmlParseTask(String xmlFilePath) {
        super(xmlFilePath);
    }

    @Override
    public Observable<List> exeForObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(xmlFilePath);
                    subscriber.onCompleted();
                }
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<? extends List>>() {
            @Override
            public Observable<? extends List> call(String filePath) {
                Observable result;
                // An empty path: the stream completes with no onNext.
                if (StringUtils.isNullOrEmpty(filePath)) {
                    result = Observable.empty();
                } else {
                    List<BaseSmartRemoteData> list = xmlParse(filePath);
                    result = Observable.just(list);
                }
                return result;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null when no stream is obtained. A parse error is logged, and the records gathered
     * before it are returned.
     */
    private List<BaseSmartRemoteData> xmlParse(String xmlFilePath) {
        List<BaseSmartRemoteData> InfoList = new ArrayList<BaseSmartRemoteData>();
        InputStream in = null;
        try {
            in = JobFunctionalUtils.getFileInPutStream(xmlFilePath);
            if (in == null) return null;
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            String m = "";
            String a = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Resetting m and a at each action start keeps one block's values out of
                        // the next.
                        if (parser.getName().equals("action")) {
                            a = "";
                            m = "";
                        } else if (parser.getName().equals("msg")) {
                            String msg = parser.nextText();
                            if (!StringUtils.isNullOrEmpty(msg)) {
                                SmartRemoteQuestionData info = new SmartRemoteQuestionData();
                                info.setMsg(msg);
                                InfoList.add(info);
                            }
                        } else if (parser.getName().equals("m")) {
                            m = parser.nextText();
                        } else if (parser.getName().equals("a")) {
                            a = parser.nextText();
                        } else if (parser.getName().equals("ver")) {
                            // The version is written to a static field while the file is read, so
                            // it changes even when a later parse error cuts the list short; with
                            // several ver elements, the last one read stays.
                            QuestionAnswerManager.CURRENT_WELCOME_VER = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("action")) {
                            // Only m is required and a may be empty. Unlike the action task there
                            // is no key, so each block gives at most one record.
                            if (!StringUtils.isNullOrEmpty(m)) {
                                SmartRemoteActionData info = new SmartRemoteActionData();
                                info.setMsg(m);
                                info.setAction(a);
                                InfoList.add(info);
                            }
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed after both normal and failed parses.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return InfoList;
    }
}
