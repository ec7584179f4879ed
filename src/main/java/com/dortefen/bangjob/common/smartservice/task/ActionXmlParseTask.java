/*
 * Parses an action XML file into SmartRemoteActionData records and emits them once as a list
 * through an RxJava Observable. On subscription the stored path is emitted; observeOn moves the
 * flatMap, and with it the file read, onto the io scheduler. A null or empty path yields a stream
 * that completes without a list. xmlParse walks the pull-parser events, gathers the k, m and a
 * texts inside each action element, and on its end tag writes one record per comma-separated key.
 */
package com.dortefen.bangjob.common.smartservice.task;

import android.util.Xml;

import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteActionData;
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

public class ActionXmlParseTask extends BaseSmartXMLParseTask {

    /**
     * The path is kept by BaseSmartXMLParseTask and is read only when the Observable is
     * subscribed.
     */
    public ActionXmlParseTask(String xmlFilePath) {
        super(xmlFilePath);
    }

    @Override
    public Observable<List> exeForObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // If the subscriber has already unsubscribed, nothing is emitted, not even
                // completion.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(xmlFilePath);
                    subscriber.onCompleted();
                }
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<? extends List>>() {
            @Override
            public Observable<? extends List> call(String filePath) {
                Observable result;
                // An empty path completes with no onNext, so subscribers must handle completion
                // without a list.
                if (StringUtils.isNullOrEmpty(filePath)) {
                    result = Observable.empty();
                } else {
                    List<SmartRemoteActionData> list = xmlParse(filePath);
                    result = Observable.just(list);
                }
                return result;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns records in document order. If getFileInPutStream yields no stream, the result is
     * null. A parse error ends the walk, and the records collected before it are returned.
     */
    private List<SmartRemoteActionData> xmlParse(String xmlFilePath) {
        List<SmartRemoteActionData> InfoList = new ArrayList<SmartRemoteActionData>();
        InputStream in = null;
        try {
            in = JobFunctionalUtils.getFileInPutStream(xmlFilePath);
            if (in == null) return null;
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            String m = "";
            String k = "";
            String a = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Each action block starts with k, m and a cleared, so a block missing k
                        // or m is skipped.
                        if (parser.getName().equals("action")) {
                            k = "";
                            m = "";
                            a = "";
                        } else if (parser.getName().equals("k")) {
                            // nextText reads the element's text and leaves the parser on its own
                            // end tag, so the END_TAG case sees k, m or a here, not action.
                            k = parser.nextText();
                        } else if (parser.getName().equals("m")) {
                            m = parser.nextText();
                        } else if (parser.getName().equals("a")) {
                            a = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("action")) {
                            if (!StringUtils.isNullOrEmpty(k) && !StringUtils.isNullOrEmpty(m)) {
                                // Example: k "salary,pay" with m "Hi" gives two records, with keys
                                // "salary" and "pay", both with msg "Hi" and the same a text,
                                // which may be empty; keys are not trimmed.
                                String[] strArr = k.split(",");
                                for (String key : strArr) {
                                    SmartRemoteActionData info = new SmartRemoteActionData();
                                    info.setKey(key);
                                    info.setMsg(m);
                                    info.setAction(a);
                                    InfoList.add(info);
                                }
                            }
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed after both a normal and a failed parse.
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
