package com.elrino.signature

import android.util.Base64
import com.elrino.integrity.ElrinoIntegrity
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Values of the signature headers of one request.
 */
data class SignatureData(
    val signature: String,
    val timeStamp: Long,
    val keyId: String,
    val tokenIntegrity: String,
)

/**
 * Makes the request signature: the api key and the server timestamp, encrypted with the server's
 * RSA public key (X.509, Base64) so that only the server can read them back. keyId names that key
 * (the first 16 hex digits of its SHA-256), and tokenIntegrity is the Play Integrity token of
 * [ElrinoIntegrity] (empty while none was obtained).
 */
object SignatureParser {
    fun parseData(apiKey: String, publicKey: String, timeStamp: Long): SignatureData {
        val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        val rsaKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
        val encrypted = cipher.doFinal("$apiKey:$timeStamp".toByteArray(Charsets.UTF_8))
        val keyId = MessageDigest.getInstance("SHA-256").digest(keyBytes)
            .take(8).joinToString("") { "%02x".format(it) }
        return SignatureData(
            signature = Base64.encodeToString(encrypted, Base64.NO_WRAP),
            timeStamp = timeStamp,
            keyId = keyId,
            tokenIntegrity = ElrinoIntegrity.instance.token,
        )
    }
}
