/*
 * Contract for collecting RxJava Disposables and releasing them together through dispose.
 */
package com.dortefen.zpb.resume.interf;

import io.reactivex.disposables.Disposable;

public interface IAutoDispose {
    void dispose();

    void addDisposable(Disposable disposable);
}
