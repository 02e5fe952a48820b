package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The school server's book encryption, the counterpart of the app's FileDecrypterAsyncTask and
 * ApiCrypter: a book is AES/CBC/NoPadding under a key of 16, 24 or 32 characters, stored as IV +
 * first 100 KB encrypted + plain middle + 16 bytes + last 100 KB encrypted (the cipher chain runs
 * on from the first part); a book up to 200 KB is encrypted whole, zero-padded to 16 bytes.
 * The key travels in contents.encryption_salt as salt(key).
 */
public class BookCipher {

    static final int PART = 100 * 1024;

    public static byte[] encrypt(byte[] book, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        if (book.length <= 2 * PART) {
            out.write(cipher.doFinal(Arrays.copyOf(book, (book.length + 15) / 16 * 16)));
        } else {
            out.write(cipher.update(book, 0, PART));
            out.write(book, PART, book.length - 2 * PART);
            out.write(iv);
            out.write(cipher.doFinal(book, book.length - PART, PART));
        }
        return out.toByteArray();
    }

    /** The encryption_salt of key: hex of AES/CBC/PKCS5Padding over the URL-encoded key with the app's key and iv. */
    public static String salt(String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("ralvatix.one.key".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(URLEncoder.encode(key, "UTF-8").getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
