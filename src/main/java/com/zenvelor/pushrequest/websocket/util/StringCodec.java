/*
 * Converts between strings and bytes for the websocket code: ASCII and UTF-8 encoding, ASCII
 * decoding of a byte range, and strict UTF-8 decoding of a ByteBuffer that reports bad input as
 * InvalidDataException.
 */
package com.zenvelor.pushrequest.websocket.util;

import com.zenvelor.pushrequest.socketclient.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class StringCodec {
    /**
     * Public and static, so a change here affects every later decodeUtf8 call. With REPORT,
     * malformed or unmappable bytes throw and become InvalidDataException; REPLACE or IGNORE would
     * let them pass without an error.
     */
    public static CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;

    public static byte[] getAsciiBytes(String data) {
        try {
            return data.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked exception in an unchecked one, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static byte[] getUtf8Bytes(String data) {
        try {
            return data.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String newAsciiString(byte[] buf, int offset, int len) {
        try {
            return new String(buf, offset, len, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decodeUtf8(ByteBuffer bb) throws InvalidDataException {
        // A fresh decoder is made on each call because a CharsetDecoder keeps decoding state
        // between uses.
        CharsetDecoder csd = Charset.forName("UTF8").newDecoder();
        csd.onMalformedInput(codingErrorAction);
        csd.onUnmappableCharacter(codingErrorAction);

        try {
            ((Buffer) bb).mark();
            // decode consumes every byte from position to limit; the mark before it and the reset
            // after it put the position back, so the caller can read the same bytes again. On a
            // coding error the reset is skipped and the position is not restored.
            String decoded = csd.decode(bb).toString();
            ((Buffer) bb).reset();
            return decoded;
        } catch (CharacterCodingException e) {
            throw new InvalidDataException(1007, e);
        }
    }
}
