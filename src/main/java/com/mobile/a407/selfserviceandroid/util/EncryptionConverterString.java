/*
 * Encrypts string properties on their way into storage and decrypts them on the way out with
 * AESCrypt and a key fixed in this class. In both directions, null and empty input become an empty
 * string.
 */
package com.mobile.a407.selfserviceandroid.util;

import androidx.compose.runtime.internal.StabilityInferred;

import io.objectbox.converter.PropertyConverter;

import java.security.GeneralSecurityException;

import com.scottyab.aescrypt.AESCrypt;
/**
 * ObjectBox converter that stores string properties encrypted with AESCrypt.
 */
@StabilityInferred(parameters = 1)
public final class EncryptionConverterString implements PropertyConverter<String, String> {

    private static final String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    @Override
    public String convertToDatabaseValue(String entityProperty)
    {
        try {
            // Null is stored as an empty string, so a null property reads back as empty rather
            // than null.
            return entityProperty == null || entityProperty.isEmpty() ? ""
                    : AESCrypt.encrypt(ENCRYPTION_KEY, entityProperty);
        } catch (Exception e) {
            // Failures are rethrown unchanged rather than wrapped, even though the interface
            // declares no checked exceptions.
            throw EncryptionConverterString.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public String convertToEntityProperty(String databaseValue)
    {
        try {
            // Any decryption failure reaches the caller as the original exception through
            // sneakyThrow.
            return databaseValue == null || databaseValue.isEmpty() ? "" :
                    AESCrypt.decrypt(ENCRYPTION_KEY,databaseValue);
        } catch (Exception e) {
            throw EncryptionConverterString.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the exception unchanged, since the converter interface declares no checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
