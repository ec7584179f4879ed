package com.dortefen.client.framework.rx.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dortefen.client.core.logger.core.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits the current text after every change and never completes.
 */
public class TextWatcherOnSubscribe implements Observable.OnSubscribe<String> {


    private EditText editText;

    /**
     * Shared by every subscription to this instance; each unsubscribe removes only its own watcher.
     */
    private List<TextWatcher> textWatcherList = new ArrayList<>();

    public TextWatcherOnSubscribe(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {

        Logger.td("TextWatcherOnSubscribe", "[call]");

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removal runs on the main thread and may come later, so late callbacks are
                // dropped here.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // A null Editable is emitted as "", so downstream never receives null.
                if (s == null) {
                    subscriber.onNext("");
                } else {
                    subscriber.onNext(s.toString());
                }
            }
        };

        editText.addTextChangedListener(watcher);
        textWatcherList.add(watcher);

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                try {
                    editText.removeTextChangedListener(watcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textWatcherList.remove(watcher);
            }
        });
    }
}
