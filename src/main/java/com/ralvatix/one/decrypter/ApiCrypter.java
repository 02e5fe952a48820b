package com.ralvatix.one.decrypter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's cipher for a book's encryption_salt: the salt is the hex form of AES/CBC/PKCS5Padding
 * over the URL-encoded book key, with the fixed app key and iv below.
 */
public class ApiCrypter {

    private static final String KEY = "ralvatix.one.key";
    private static final String IV = "0123456789abcdef";

    public byte[] decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher.doFinal(data);
    }
}
