/*
 * Each encrypt gets the alias's key from key(), which creates it in AndroidKeyStore on first use,
 * and seals the text with AES-GCM under a fresh IV. The stored form is Base64 of one IV-length
 * byte, the IV, then the ciphertext with its tag. decrypt reverses that layout. Crypto and key
 * store failures surface as IllegalStateException naming the alias.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts short secrets (the saved password) with an AES key kept in the Android key store. The
 * key of each version has its own alias, so a new version leaves the old secrets unreadable.
 * The empty string stands for "nothing saved" and is kept as it is.
 */
public final class KeystoreCipher {
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * Version 2 gives the alias login_info_key_2, so changing the version selects a different key.
     */
    public final String alias;

    /** The shared instance, made by the first buffer reader (app.shorts.ShortBufferReader). */
    public static KeystoreCipher instance;

    public KeystoreCipher(int keyVersion) {
        this.alias = "login_info_key_" + keyVersion;
    }

    /** The key of version 1. */
    public KeystoreCipher() {
        this(1);
    }

    public String encrypt(String text) {
        // Empty text never touches the key store, so it needs no key, and decrypt returns it as
        // is.
        if (text.isEmpty()) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // With a 12-byte IV, five bytes of text seal to 21 bytes including the 16-byte tag, so
            // the buffer holds 1 + 12 + 21 = 34 bytes, or 48 Base64 characters.
            ByteBuffer out = ByteBuffer.allocate(1 + iv.length + sealed.length);
            out.put((byte) iv.length).put(iv).put(sealed);
            return Base64.encodeToString(out.array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("Can't encrypt with key " + alias, e);
        }
    }

    public String decrypt(String encoded) {
        if (encoded.isEmpty()) {
            return encoded;
        }
        try {
            ByteBuffer in = ByteBuffer.wrap(Base64.decode(encoded, Base64.NO_WRAP));
            // The length byte is read as signed, so this layout holds IVs of at most 127 bytes.
            byte[] iv = new byte[in.get()];
            in.get(iv);
            byte[] sealed = new byte[in.remaining()];
            in.get(sealed);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The 128-bit tag length matches GCM's default on encrypt. A wrong key or altered
            // bytes make doFinal throw a GeneralSecurityException.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("Can't decrypt with key " + alias, e);
        }
    }

    private SecretKey key() throws GeneralSecurityException, java.io.IOException {
        KeyStore store = KeyStore.getInstance(PROVIDER);
        store.load(null);
        // Reusing an existing key keeps earlier secrets readable, and a key is generated only when
        // the alias is absent.
        if (store.containsAlias(alias)) {
            return (SecretKey) store.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
        // Block mode and padding must match TRANSFORMATION, or the key store refuses the cipher
        // init.
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
