/*
 * Creates secp256r1 ECDH key pairs through BouncyCastle, rebuilds public and private keys from
 * bytes, and derives a shared secret from a local private key and a remote public key. Methods
 * that look up the provider by the name "BC" first remove any provider registered under that name
 * and then add a new BouncyCastleProvider. The getInstance call that follows therefore finds this
 * library's implementation.
 */
package net.talritor.bluetticloud.ui.connect.utils

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import net.talritor.lib_base.utils.toHexString
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECPrivateKeySpec

object ECDHUtils {

    /**
     * secp256r1曲线名称
     */
    private const val EC_CURVE_NAME = "secp256r1"

    /**
     * 生成KeyPair
     */
    fun generateKeyPair(): KeyPair {
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
        // Key generation uses a fresh SecureRandom on the named curve, so each call returns a new
        // pair.
        val kpg = KeyPairGenerator.getInstance("ECDH", "BC")
        val ecParGenSpec = ECGenParameterSpec(EC_CURVE_NAME)
        kpg.initialize(ecParGenSpec, SecureRandom())
        return kpg.generateKeyPair()
    }

    /**
     * 计算共享密钥
     * @param localPrivateKey 自己的私钥
     * @param remotePublicKey 对方的公钥
     */
    fun getSharedSecret(localPrivateKey: PrivateKey, remotePublicKey: PublicKey): ByteArray {
        // The provider object is passed in directly, so this call does not rely on the global "BC"
        // registration. doPhase with true marks the remote key as the last phase, as a two-party
        // agreement needs, and generateSecret returns the agreed bytes.
        val keyAgreement = KeyAgreement.getInstance("ECDH", BouncyCastleProvider())
        keyAgreement.init(localPrivateKey)
        keyAgreement.doPhase(remotePublicKey, true)
        return keyAgreement.generateSecret()
    }

    /**
     *  根据KeyPair获取公钥
     */
    fun getPublicKey(keyPair: KeyPair): String {
        // Returns the X.509 encoding as uppercase hex with its first 54 hex characters, that is 27
        // bytes, removed.
        val publicKey = (keyPair.public as ECPublicKey).encoded.toHexString().uppercase()
        return publicKey.substring(54, publicKey.length)
    }

    /**
     * 根据bytes获取公钥
     */
    fun getPublicKey(encodedKey: ByteArray, algorithm: String = "ECDH"): PublicKey {
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
        val x509EncodedKeySpec = X509EncodedKeySpec(encodedKey)
        // algorithm defaults to ECDH. The bytes must be a full X.509 SubjectPublicKeyInfo
        // encoding, or generatePublic throws.
        val keyFactory = KeyFactory.getInstance(algorithm, "BC")
        return keyFactory.generatePublic(x509EncodedKeySpec)
    }

    fun getPrivateKeyForSecp256r1(prkHex: ByteArray): PrivateKey {
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
        // The curve parameters come from BouncyCastle's named curve table, the same curve
        // generateKeyPair uses, so the rebuilt key can be paired with those keys.
        val bcECParameterSpec = ECNamedCurveTable.getParameterSpec("secp256r1")
        // BigInteger(1, ByteArray) reads the bytes as an unsigned magnitude. If the first byte is
        // 0x80 or higher, the value is still positive.
        val privateKeyS = BigInteger(1, prkHex)
        val keySpec = ECPrivateKeySpec(privateKeyS, bcECParameterSpec)
        val keyFactory = KeyFactory.getInstance("ECDH", "BC")
        return keyFactory.generatePrivate(keySpec)
    }

    /**
     * secp256r1 公钥DER格式头部
     */
    const val SECP_256R1_PUBLIC_PREFIX =
        "3059301306072a8648ce3d020106082a8648ce3d03010703420004"

    /**
     * secp256r1 私钥DER格式头部Part1
     */
    const val SECP_256R1_PRIVATE_PART1 =
        "308193020100301306072a8648ce3d020106082a8648ce3d0301070479"

    /**
     * secp256r1 私钥DER格式头部Part2
     */
    const val SECP_256R1_PRIVATE_PART2 = "30770201010420"

    /**
     * secp256r1 私钥DER格式头部Part3
     */
    const val SECP_256R1_PRIVATE_PART3 = "a00a06082a8648ce3d030107a14403420004"

    /**
     * secp256k1 公钥DER格式头部
     */
    const val SECP_256K1_PUBLIC_PREFIX =
        "3056301006072A8648CE3D020106052B8104000A03420004"
}
