/*
 * AbstractLifecycle calls onScopeStart with itself when registering and onScopeEnd when removing.
 */
package com.dortefen.zpb.resume.common.rx;

import io.reactivex.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable disposable);

    void onScopeEnd();
}
