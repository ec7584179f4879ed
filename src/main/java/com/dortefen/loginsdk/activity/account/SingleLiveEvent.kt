/*
 * Delivers each value set or posted only once. setValue and postValue raise a pending flag, and
 * every observer is wrapped so it forwards a change only while the flag is up and then clears it.
 * call() sends a null value through the same path.
 */
package com.dortefen.loginsdk.activity.account

class SingleLiveEvent<T> : androidx.lifecycle.MutableLiveData<T?>() {
    private var mPending = false
    public override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T?>) {
        super.observe(owner, androidx.lifecycle.Observer { t ->
            if (mPending) {
                mPending = false
                observer.onChanged(t)
            }
        })
    }

    public override fun setValue(t: T?) {
        mPending = true
        super.setValue(t)
    }

    fun call() {
        value = null
    }

    override fun postValue(value: T?) {
        mPending = true
        super.postValue(value)
    }
}
