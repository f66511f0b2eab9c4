/*
 * Decrypts Base64 text with DES in CBC mode with PKCS5 padding, using a key and IV built from
 * fixed string constants. desDecrypt creates a new key and cipher on each call, decodes the input,
 * decrypts it and returns the UTF-8 result. Any failure along the way is printed and the input
 * string is returned as given, so callers receive either the plaintext or the original data.
 */
package com.alnedex.android.api.service.playdetail;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DesUtil {
    private static final String CIPHER_ALGORITHM_CBC = "DES/CBC/PKCS5Padding";
    private static final String DES_IV = "";
    private static final String DES_KEY = "";
    private static final String KEY_ALGORITHM = "DES";
    public static final DesUtil INSTANCE = new DesUtil();

    private DesUtil() {}

    /**
     * Wraps the UTF-8 bytes of the key string in a DESKeySpec, which reads only its first 8 bytes,
     * and turns that spec into a key through the DES SecretKeyFactory.
     */
    private final SecretKey generateKey()
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        Object localObject = StandardCharsets.UTF_8;
        Intrinsics.checkExpressionValueIsNotNull(localObject, "StandardCharsets.UTF_8");
        localObject = "".getBytes((Charset)localObject);
        Intrinsics.checkExpressionValueIsNotNull(localObject, "(this as java.lang.String).getBytes(charset)");
        localObject = new DESKeySpec((byte[])localObject);
        localObject = SecretKeyFactory.getInstance("DES").generateSecret((KeySpec)localObject);
        return (SecretKey)localObject;
    }

    /**
     * Empty input skips decryption and is returned unchanged.
     */
    @Nullable
    public final String desDecrypt(@NotNull String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (!TextUtils.isEmpty((CharSequence)data))
        {
            try
            {
                Object localObject1 = generateKey();
                Object localObject2 = Cipher.getInstance("DES/CBC/PKCS5Padding");
                // Mode 2 on the next line is Cipher.DECRYPT_MODE. CBC uses these IV bytes to
                // recover the first block, so they must match the bytes used when the data was
                // encrypted.
                byte[] arrayOfByte = "".getBytes(Charsets.UTF_8);
                Intrinsics.checkExpressionValueIsNotNull(arrayOfByte, "(this as java.lang.String).getBytes(charset)");
                ((Cipher)localObject2).init(2, (Key)localObject1, (AlgorithmParameterSpec)new IvParameterSpec(arrayOfByte));
                localObject1 = data.getBytes(Charsets.UTF_8);
                Intrinsics.checkExpressionValueIsNotNull(localObject1, "(this as java.lang.String).getBytes(charset)");
                // The input is Base64-decoded before decryption because the ciphertext is binary.
                // Flag 0 is Base64.DEFAULT.
                localObject2 = ((Cipher)localObject2).doFinal(Base64.decode((byte[])localObject1, 0));
                Intrinsics.checkExpressionValueIsNotNull(localObject2, "cipher.doFinal(Base64.de\u2026eArray(),Base64.DEFAULT))");
                localObject1 = new String((byte[])localObject2, Charsets.UTF_8);
                data = (String)localObject1;
            }
            catch (Exception localException)
            {
                // Bad Base64, key errors and padding errors all end here. data is reassigned only
                // after a successful decrypt, so the method returns the original input.
                localException.printStackTrace();
            }
        }
        return data;
    }
}
