/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of the
 * caller's key and IV strings as they are. encrypt returns the ciphertext as Base64 text and
 * decrypt decodes that Base64 before deciphering, so a round trip needs the same key and IV on
 * both sides.
 */
package com.galmeno.thefamilynexus.utilities

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoCipher {

    companion object {
        fun encrypt(key: String, initVector: String, value: String): String? {
            try {
                val iv = IvParameterSpec(initVector.toByteArray(Charset.forName("UTF-8")))
                val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                // init throws unless the key is 16, 24 or 32 bytes and the IV is 16 bytes; that
                // and any other failure is caught, printed and turned into a null return.
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

                val encrypted = cipher.doFinal(value.toByteArray())
                return Base64.encodeToString(encrypted, Base64.DEFAULT)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return null
        }

        fun decrypt(key: String, initVector: String, encrypted: String): String? {
            try {
                val iv = IvParameterSpec(initVector.toByteArray(Charset.forName("UTF-8")))
                val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

                val original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))

                return String(original)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return null
        }
    }
}
