package com.dortefen.client.framework.protoconfig.module.jobpublish.service;

import android.app.Activity;

import com.dortefen.client.framework.protoconfig.module.jobpublish.listener.SimpleDialogCallback;

/**
 * Buys and uses super cards and related benefits. The cardType codes differ per method: 1 or 2 for
 * superCardBuy, 3 or 4 for superBuyInterests.
 */
public interface JobBusinessSuperCardService {

    /**
     * A numeric code held as a String, so callers compare it as text rather than as a number.
     */
    String GANJI_INVITE_CODE = "10";

    /**
     * Gque buy super card and buy top card
     *
     * @param activity
     * @param cardType 1 is super card; 2 is TOP
     * @param cardId job id
     * @param reportSourceStr Buried source
     * @param reportSourceGrayStr Gray point specified key
     * @param successRunnable
     */
    void superCardBuy(Activity activity, int cardType, String cardId, String reportSourceStr,
                      String reportSourceGrayStr, Runnable successRunnable);

    /**
     * Purchase special benefits to brush for nearby Job, top card
     *
     * @param activity
     * @param cardType 3 nearby guarantee brush; 4 top card
     * @param cardId job id
     * @param reportSourceStr Buried source
     * @param reportSourceGrayStr Gray point specified key
     * @param latlngStr Nearby special guaranteed brush latlng
     */
    void superBuyInterests(Activity activity, int cardType, String cardId, String reportSourceStr,
                           String reportSourceGrayStr, Runnable successRunnable, String latlngStr);

    /**
     * Use super card to brush card for Job
     *
     * @param activity
     * @param jobId   job id
     * @param pageSource
     * @param callback
     */
    void superCardUse(Activity activity, String jobId, String pageSource, SimpleDialogCallback callback);
}
