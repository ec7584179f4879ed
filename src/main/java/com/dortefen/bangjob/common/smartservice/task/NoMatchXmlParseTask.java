/*
 * Parses a no-match XML file into SmartRemoteQuestionData records that hold only a message, and
 * emits them once as a list through an Observable. On subscription the path is emitted and the
 * parse runs on the io scheduler. A null or empty path yields a stream that completes without a
 * list. Each nomatch element with non-empty text becomes one record, in document order.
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

public class NoMatchXmlParseTask extends BaseSmartXMLParseTask {

    public NoMatchXmlParseTask(String xmlFilePath) {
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
                // An empty path completes with no onNext reaching the subscriber.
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
     * Returns null when getFileInPutStream gives no stream; a parse error ends the walk and
     * returns the records read so far.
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
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Matches nomatch elements at any depth. Every other event is passed over,
                        // since the switch handles only START_TAG.
                        if (parser.getName().equals("nomatch")) {
                            // nextText consumes the element's text and end tag, so the following
                            // parser.next() moves past the element.
                            String msg = parser.nextText();
                            // An element with empty text adds no record.
                            if (!StringUtils.isNullOrEmpty(msg)) {
                                SmartRemoteQuestionData info = new SmartRemoteQuestionData();
                                info.setMsg(msg);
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
            // The stream is closed on both the normal and the error path.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return InfoList;
    }

}
