package com.landetor.core.decryption

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Decrypts the catalogs the content server sends. A body is Base64 text of a 16-byte IV followed
 * by AES/CBC/PKCS5 cipher text; the AES key is the SHA-256 of the key string. The content tool
 * (stubs/contentserver) encrypts the same way.
 */
@Singleton
class DecryptionHelper @Inject constructor() {

    /**
     * Returns the UTF-8 plain text, or null when the body is not such a message or the key does
     * not fit it.
     */
    fun decrypt(body: String, key: String): String? {
        return try {
            val data = Base64.getMimeDecoder().decode(body.trim())
            val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(data, 0, 16)
            )
            String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            Timber.e("decrypt failed: $e")
            null
        }
    }
}
