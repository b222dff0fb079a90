/*
 * Seals strings with AES-GCM under one 256-bit key that is generated on first use, stored
 * Base64-encoded in a private preferences file and held by a lazily built singleton. encryptData
 * prefixes a fresh 12-byte IV to the ciphertext and Base64-encodes the whole, and decryptData
 * splits that layout apart again. Both rely on the same IV_LENGTH and 128-bit tag size.
 */
package com.mobile.a407.selfserviceandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the app keeps in its settings (AES-GCM, a random IV per value) with a key made
 * once per install and kept in the app's private storage.
 */
public final class Cryptography {
    private static final String PREFS = "cryptography";
    private static final String KEY = "key";
    private static final int IV_LENGTH = 12;
    /**
     * Built on the first getInstance call; later calls return it whatever context they pass.
     */
    private static Cryptography instance;

    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();

    private Cryptography(SecretKey key) {
        this.key = key;
    }

    /**
     * synchronized so two first callers in one process cannot each generate and store a different
     * key.
     */
    public static synchronized Cryptography getInstance(Context context) throws GeneralSecurityException {
        if (instance == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY, null);
            SecretKey key;
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                prefs.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            } else {
                key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
            instance = new Cryptography(key);
        }
        return instance;
    }

    public String encryptData(String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(String.valueOf(plainText).getBytes(StandardCharsets.UTF_8));
        // Layout is 12 IV bytes, then ciphertext with GCM's 16-byte tag appended; a 5-byte UTF-8
        // input gives 12 + 5 + 16 = 33 bytes before Base64.
        return Base64.encodeToString(ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    public String decryptData(String encrypted) throws GeneralSecurityException {
        byte[] data = Base64.decode(String.valueOf(encrypted), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read back from the first 12 bytes; a wrong key or any altered byte makes
        // doFinal throw AEADBadTagException, a GeneralSecurityException.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
