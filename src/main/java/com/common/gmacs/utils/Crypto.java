package com.common.gmacs.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric AES encryption helpers.
 */
public class Crypto {

    /**
     * aes encryption
     * @param key key seed
     * @param input plain text
     * @return cipher text as upper-case hex
     */
    public static String encrypt(String key,String input)throws InvalidAlgorithmParameterException, InvalidKeyException,
    NoSuchAlgorithmException, NoSuchProviderException,
    BadPaddingException, IllegalBlockSizeException,
    NoSuchPaddingException{
           return bytesToHex(aesEncrypt(deriveKey(key.getBytes()), input.getBytes()));
    }

    /**
     * aes decryption
     * @param key key seed
     * @param secret cipher text as hex
     * @return plain text
     */
    public static String decrypt(String key,String secret)throws InvalidAlgorithmParameterException, InvalidKeyException,
    NoSuchAlgorithmException, NoSuchProviderException,
    BadPaddingException, IllegalBlockSizeException,
    NoSuchPaddingException{
        return new String(aesDecrypt(deriveKey(key.getBytes()), hexToBytes(secret)));
    }

    /**
     * Derives a 128-bit AES key from a seeded SHA1PRNG.
     * @param seed seed bytes
     * @return raw key bytes
     */
    private static  byte[]  deriveKey(byte[] seed)
            throws NoSuchAlgorithmException,
            NoSuchProviderException {
        KeyGenerator keyGen    = KeyGenerator.getInstance("AES");
        SecureRandom securRand = SecureRandom.getInstance("SHA1PRNG", "Crypto");

        securRand.setSeed(seed);
        keyGen.init(128, securRand);
        return keyGen.generateKey().getEncoded();
    }

    /**
     * aes encryption
     * @param raw raw key
     * @param clear plain bytes
     * @return cipher bytes
     */
    private static  byte[] aesEncrypt(byte[] raw, byte[] clear)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher        cipher   = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    /**
     * aes decryption
     * @param raw  raw key
     * @param encrypted cipher bytes
     * @return plain bytes
     */
    private static  byte[] aesDecrypt(byte[] raw, byte[] encrypted)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher        cipher   = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    private static  byte[] hexToBytes(String hexString) { 
        int len = hexString.length() / 2; 
        byte[] result = new byte[len]; 
        for (int i = 0; i < len; i++) 
         result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 
         16).byteValue(); 
        return result; 
       } 

    private static  String bytesToHex(byte[] bytes){
        String hash = "";
        if (bytes != null) {	  
            StringBuffer sb = new StringBuffer(bytes.length * 2);
		    
            for (int i = 0; i < bytes.length; i++) {
                appendHexByte(sb, bytes[i]);
            }

            hash = sb.toString();
        }

        return hash;
    }

	private static  void appendHexByte(StringBuffer sb, byte byt) {
		
        String HEX_DIGIT = "0123456789ABCDEF";

        sb.append(HEX_DIGIT.charAt((byt >> 4) & 0x0f)).append(HEX_DIGIT.charAt(byt & 0x0f));
    }
}
