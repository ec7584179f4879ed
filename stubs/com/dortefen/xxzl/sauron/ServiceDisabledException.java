// Stand-in for the device-fingerprint SDK's exception (com.dortefen.xxzl.sauron.ServiceDisabledException).
package com.dortefen.xxzl.sauron;

public class ServiceDisabledException extends Exception {
    public ServiceDisabledException(String message) {
        super(message);
    }
}
