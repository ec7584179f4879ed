/*
 * Backs RxExtendView.clicksForSingle. Subscribing sets a click listener on the view that reports
 * each click to WmdaAgent and then delivers a null success to the subscriber.
 */
package com.dortefen.bangjob.common.rx.view.component;

import android.view.View;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Single;
import rx.SingleSubscriber;

class ViewClickForSingleOnSubscribe implements Single.OnSubscribe<Void> {
  private final View view;

  ViewClickForSingleOnSubscribe(View view) {
    this.view = view;
  }

  @Override public void call(final SingleSubscriber subscriber) {
    // Subscribing fails with an exception when it is not on the main thread.
    Preconditions.checkUiThread();

    View.OnClickListener listener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (!subscriber.isUnsubscribed()) {
          Single.just(null).subscribe(subscriber);
        }
      }
    };

    view.setOnClickListener(listener);
  }
}
