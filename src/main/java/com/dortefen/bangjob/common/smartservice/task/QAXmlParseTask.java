/*
 * Parses a question-answer XML file into SmartRemoteQuestionData records that pair a key with an
 * answer, and emits them once as a list through an Observable. On subscription the path is emitted
 * and the parse runs on the io scheduler. A null or empty path completes without a list. Within
 * each item element the k and a texts are gathered. On its end tag, one record is written per
 * comma-separated key, each with the a text as its message.
 */
package com.dortefen.bangjob.common.smartservice.task;

import android.util.Xml;

import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteQuestionData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QAXmlParseTask extends BaseSmartXMLParseTask {

    public QAXmlParseTask(String xmlFilePath) {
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
                    List<SmartRemoteQuestionData> list = xmlParse(filePath);
                    result = Observable.just(list);
                }
                return result;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null when no stream is obtained. A parse error ends the loop, and the records
     * collected until then are returned without logging.
     */
    private List<SmartRemoteQuestionData> xmlParse(String xmlFilePath) {
        List<SmartRemoteQuestionData> InfoList = new ArrayList<SmartRemoteQuestionData>();
        InputStream in = null;
        try {
            in = JobFunctionalUtils.getFileInPutStream(xmlFilePath);
            if (in == null) return null;
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            String k = "";
            String a = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Clearing k and a at each item start keeps values from a previous item
                        // out of one that lacks them.
                        if (parser.getName().equals("item")) {
                            k = "";
                            a = "";
                        } else if (parser.getName().equals("k")) {
                            // nextText leaves the parser on the closing k tag, so the END_TAG case
                            // does not treat it as an item end.
                            k = parser.nextText();
                        } else if (parser.getName().equals("a")) {
                            a = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("item")) {
                            // Both k and a must be non-empty; an item missing either adds nothing.
                            if (!StringUtils.isNullOrEmpty(k) && !StringUtils.isNullOrEmpty(a)) {
                                // Example: k "job,work" with a "Answer" yields two records, with
                                // keys "job" and "work", both with msg "Answer"; keys are not
                                // trimmed.
                                String[] strArr = k.split(",");
                                for (String key : strArr) {
                                    SmartRemoteQuestionData info = new SmartRemoteQuestionData();
                                    info.setKey(key);
                                    info.setMsg(a);
                                    InfoList.add(info);
                                }
                            }
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return InfoList;
    }

}
