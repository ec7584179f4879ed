/*
 * Checked IOException that carries only a message string, for reporting malformed input.
 */
package com.dortefen.bangjob.common.utils.Base64;

import java.io.IOException;

public class CEFormatException extends IOException {

    static final long serialVersionUID = -7139121221067081482L;

    public CEFormatException(String s) {
        super(s);
    }
}
