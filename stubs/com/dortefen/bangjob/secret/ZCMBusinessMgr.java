// Stand-in for the native request-encryption library (com.dortefen.bangjob.secret.ZCMBusinessMgr).
// It holds no keys: bodies are not encrypted (no key/index), nothing is signed, and a body is
// handed back as it came; bytes that are no UTF-8 text (nothing it encrypted) fail to decrypt.
package com.dortefen.bangjob.secret;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public class ZCMBusinessMgr {
    public interface MessageCallback {
        void message(int result, String message);
    }

    public ZCMBusinessMgr(Context context, MessageCallback callback) {
    }

    /** Encrypts a body: {hbody, index, key}; none without keys. */
    public String[] unz5pzfix1jfy3hqyuyvqq(String uuid, String hbody) {
        return null;
    }

    /** Signs {uuid, hbody, cmd, key, index}; none without keys. */
    public String zdo4i1uyyhqsmvpopdtoaa(String[] values) {
        return null;
    }

    /** Decrypts a body; a plain body stays as it is, bytes that are no UTF-8 text (nothing encrypted) fail. */
    public byte[] nuvbtdxcz2tnbyzxugrfxg(String uuid, byte[] body) throws CharacterCodingException {
        StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(body));
        return body;
    }

    /** Ends the use of a request's uuid. */
    public void oddzrmv1ws1arjfctsy9dq(String uuid) {
    }
}
