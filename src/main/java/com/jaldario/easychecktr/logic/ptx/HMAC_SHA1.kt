package com.jaldario.easychecktr.logic.ptx

import android.os.Build
import java.nio.charset.Charset
import java.security.SignatureException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a string with HMAC-SHA1, using the UTF-8 bytes of AppKey, and returns the Base64 text of
 * the 20-byte digest.
 */
object HMAC_SHA1 {
    @Throws(SignatureException::class)
    fun Signature(xData: String, AppKey: String): String {
        val result: String
        try {
            val key = SecretKeySpec(
                AppKey.toByteArray(Charset.forName("UTF-8")),
                "HmacSHA1"
            )
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(key)
            val rawHmac = mac.doFinal(xData.toByteArray(Charset.forName("UTF-8")))
            // java.util.Base64 needs API 26, so older devices fall back to android.util.Base64.
            result = if (Build.VERSION.SDK_INT >= 26) {
                Base64.getEncoder().encodeToString(rawHmac)
            } else {
                // DEFAULT wraps lines and ends the output with a newline. A 20-byte digest
                // encodes to 28 characters, so trim() only strips that trailing newline. This
                // keeps both branches' output identical.
                android.util.Base64.encodeToString(rawHmac, android.util.Base64.DEFAULT).trim()
            }
        } catch (e: Exception) {
            // Any failure, such as an unknown algorithm or a bad key, is rethrown as
            // SignatureException. Only the original message is kept, not the original exception.
            throw SignatureException("Failed to generate HMAC : " + e.message)
        }
        return result
    }
}
