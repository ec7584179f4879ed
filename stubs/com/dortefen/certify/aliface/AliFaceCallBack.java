/*
 * Stand-in for the result callback of the Alibaba Cloud face-verification plugin that the certify
 * SDK loads by name (an outside SDK with a native liveness engine; no registry serves it).
 */
package com.dortefen.certify.aliface;

public interface AliFaceCallBack {
    void onResult(int code, String message);
}
