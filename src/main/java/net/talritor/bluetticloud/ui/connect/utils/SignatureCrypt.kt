/*
 * Signs and verifies byte arrays through the Bouncy Castle ("BC") JCA provider. It also converts
 * ECDSA signatures between a raw r-then-s form and an ASN.1 DER SEQUENCE of two INTEGERs.
 * verifyForECDSA256 fixes the algorithm names and hands off to verify, which registers the
 * provider, builds an X.509 public key through getPublicKey and checks the signature. sign looks
 * up "BC" without registering it, so the provider must already be installed, for example by an
 * earlier verify or getPublicKey call.
 */
package net.talritor.bluetticloud.ui.connect.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1OutputStream
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.jce.provider.BouncyCastleProvider

object SignatureCrypt {
        const val PRIVATE_KEY_L1 =
            "YOUR_PRIVATE_KEY_HEX"
        const val PUBLIC_KEY_K2 ="3059301306072a8648ce3d020106082a8648ce3d03010703420004A73ABF5D2232C8C1C72E68304343C272495E3A8FD6F30EA96DE2F4B3CE60B251EE21AC667CF8A71E18B46B664EAEFFE3C489F24F695B6411DB7E22CCC85A8594"

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class,
        NoSuchProviderException::class, SignatureException::class
    )
    /**
     * The private key must suit the named algorithm, otherwise initSign throws
     * InvalidKeyException.
     */
    fun sign(input: ByteArray, privateKey: PrivateKey, algorithm: String): ByteArray {
        val signature = Signature.getInstance(algorithm,"BC")
        signature.initSign(privateKey)
        signature.update(input)
        return signature.sign()
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class,
        InvalidKeySpecException::class
    )
    fun verify(
        input: ByteArray, signValue: ByteArray,
        encodePk: ByteArray, algorithm: String, signAlgorithm: String
    ): Boolean {
        // Removing and then re-adding installs a fresh provider at the end of the list, because
        // addProvider alone returns -1 and does nothing when "BC" is already present.
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
        // Only key and signature failures become false; a malformed encoded key throws
        // InvalidKeySpecException from getPublicKey out to the caller.
        return try {
            val signature = Signature.getInstance(signAlgorithm,"BC")
            signature.initVerify(
                getPublicKey(
                        encodePk,
                        algorithm
                    )
            )
            signature.update(input)
            signature.verify(signValue)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            false
        } catch (e: SignatureException) {
            e.printStackTrace()
            false
        }
    }

    @Throws(NoSuchAlgorithmException::class,
        InvalidKeySpecException::class
    )
    /**
     * encodedKey must be an X.509 SubjectPublicKeyInfo, and the factory comes from whichever
     * registered provider supports the algorithm name, not necessarily BC.
     */
    fun getPublicKey(encodedKey: ByteArray, algorithm: String): PublicKey {
        Security.addProvider(BouncyCastleProvider())
        val pubKeySpec = X509EncodedKeySpec(encodedKey)
        val kf = KeyFactory.getInstance(algorithm)
        return kf.generatePublic(pubKeySpec)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class,
        InvalidKeySpecException::class
    )
    fun verifyForECDSA256(
        data: ByteArray, signValue: ByteArray,
        encodePk: ByteArray
    ): Boolean {
        // A raw r-then-s signature has to pass through edcsaToDERSignature before it reaches here.
        return verify(data, signValue, encodePk, "ECDH", "SHA256withECDSA")
    }

    /**
     * 将ECDSA签名转换为ANS.1/DER格式
     */
    @Throws(IOException::class)
    fun edcsaToDERSignature(tokenSignature: ByteArray): ByteArray {
        // A 64-byte input splits into a 32-byte r and a 32-byte s; with an odd length s gets the
        // extra byte.
        val xs = tokenSignature.copyOfRange(0, tokenSignature.size / 2);
        val ys = tokenSignature.copyOfRange(tokenSignature.size / 2, tokenSignature.size)
        val out = ByteArrayOutputStream()
        val derOutputStream = ASN1OutputStream.create(out, ASN1Encoding.DER)
        val v: ASN1EncodableVector = ASN1EncodableVector()
        // 将XY的数值转为BigInteger, int 1代表正数
        v.add(ASN1Integer(BigInteger(1, xs)))
        // ASN1Integer adds a leading zero byte when the top bit is set, so each INTEGER may take
        // 33 bytes.
        v.add(ASN1Integer(BigInteger(1, ys)))
        val derSequence: DERSequence = DERSequence(v)
        derOutputStream.writeObject(derSequence)
        return out.toByteArray()
    }

    fun edcsaDERSignatureParse(hexStr: String): String {
        val sb = StringBuilder()
        // Assumes a one-byte sequence length: in "3045022100…" chars 6 to 7 read "21".
        var start = hexStr.substring(6, 8) // 跳过 0x30、序列长度和 0x02，读取 r 的长度字节
        when (Integer.parseInt(start, 16)) {
            0x20 -> {
                start = hexStr.substring(8, 8 + 64)
                sb.append(start)
            }

            // 0x21 means a 00 sign byte precedes r, so r starts two chars later at 10 and is still
            // 64 chars long.
            0x21 -> {
                start = hexStr.substring(10, 10 + 64)
                sb.append(start)
            }

            else -> {
                // A shorter r, such as length 0x1f, takes 62 chars from 8 and is then left-padded
                // to 64.
                start = hexStr.substring(8, 8 + Integer.parseInt(start, 16) * 2)
                sb.append(start.padStart(64, '0'))
            }
        }
        // s is always taken as the last 64 hex chars. A shorter r is left-padded with zeros
        // to 64 chars.
        start = hexStr.substring(hexStr.length - 64)
        sb.append(start)
        // The result is r followed by s as 128 hex chars, the reverse of edcsaToDERSignature for
        // 32-byte halves.
        return sb.toString()
    }

}
