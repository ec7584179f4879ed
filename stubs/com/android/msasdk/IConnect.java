// Stand-in for the Freeme device-id SDK (com.android.msasdk): connection callback.
package com.android.msasdk;

public interface IConnect {
    void connectSuccess(boolean success);
}
