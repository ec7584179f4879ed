/*
 * Turns a picker result Intent into a stream of the entries in its dataList extra, or an empty
 * stream when the Intent is null or lacks that extra.
 */
package com.dortefen.client.framework.utils;

import android.content.Intent;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class IntentDataListFunc implements Func1<Intent, Observable<String>> {
    final JobImageSourse outer;

    IntentDataListFunc(final JobImageSourse jobImageSourse) {
        this.outer = jobImageSourse;
    }

    @Override
    public Observable<String> call(Intent intent) {
        if (intent == null || !intent.hasExtra("dataList")) {
            return Observable.empty();
        }
        // Each list element is emitted in list order, which lets getFromSelectPicture compress the
        // chosen pictures one by one.
        return Observable.from((ArrayList) intent.getExtras().getSerializable("dataList"));
    }
}
