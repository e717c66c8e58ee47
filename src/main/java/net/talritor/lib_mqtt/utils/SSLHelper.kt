package net.talritor.lib_mqtt.utils

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * 双向认证SSL
 */
object SSLHelper {

    /**
     * Trusts only the CA certificate (PEM or DER) and presents the client key and certificate of
     * the PKCS#12 file, which password opens. Both streams are closed.
     */
    fun getSocketFactory(caCrtFile: InputStream, p12File: InputStream, password: String?): SSLSocketFactory {
        val ca = caCrtFile.use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        trustStore.load(null, null)
        trustStore.setCertificateEntry("ca", ca)
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(trustStore)

        val pwd = password?.toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        p12File.use { keyStore.load(it, pwd) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keyStore, pwd)

        val context = SSLContext.getInstance("TLS")
        context.init(kmf.keyManagers, tmf.trustManagers, null)
        return context.socketFactory
    }
}
