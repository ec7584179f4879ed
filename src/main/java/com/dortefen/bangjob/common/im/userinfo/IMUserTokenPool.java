/*
 * Resolves the mb id of a uid as an Observable. Numeric and mb uids are emitted as they are, and
 * any other uid, including an empty one, gives an Observable that fails with a RuntimeException.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.utils.CommTools;

import rx.Observable;
import rx.functions.Func1;

public final class IMUserTokenPool {

    private static final String TAG = "IMUserTokenPool";

    public static Observable<String> getMb(String uid) {
        if (TextUtils.isEmpty(uid)) {
            // Throwing inside map lets getMb return normally; the failure reaches the subscriber
            // through onError.
            return Observable.just(uid).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    throw new RuntimeException("uid empty!!!");
                }
            });
        }

        if (CommTools.isNumbers(uid) || CommTools.isMbUid(uid)) {
            return Observable.just(uid);
        }

        return Observable.just(uid).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                throw new RuntimeException("uid Error!!! uid-->" + uid);
            }
        });
    }
}
