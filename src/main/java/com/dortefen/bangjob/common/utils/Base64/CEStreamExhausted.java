package com.dortefen.bangjob.common.utils.Base64;

import java.io.IOException;

/**
 * This exception can be thrown during a decode operation indicating
 * that more data is necessary.
 */
public class CEStreamExhausted extends IOException {

    /**
     * A fixed serial id keeps serialized instances compatible across builds.
     */
    static final long serialVersionUID = -5889118049525891904L;
}
