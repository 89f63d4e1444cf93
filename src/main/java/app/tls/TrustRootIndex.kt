/*
 * Indexes CA certificates by subject name. findIssuer takes the candidates whose subject equals a
 * certificate's issuer and returns the first one whose public key verifies that certificate's
 * signature. Equality and hashing depend only on the subject map.
 */
package app.tls

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

class TrustRootIndex(vararg caCerts: X509Certificate) : TrustRootLookup {
    val certsBySubject: Map<X500Principal, Set<X509Certificate>>

    init {
        val certsBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (cert in caCerts) {
            val subjectX500Principal = cert.subjectX500Principal
            // Several CAs can share a subject, for example after a key rollover, so each subject
            // maps to a set.
            val certsForSubject = certsBySubject.getOrPut(subjectX500Principal) {
                mutableSetOf()
            }
            certsForSubject += cert
        }
        this.certsBySubject = certsBySubject
    }


    // Returns the first CA certificate with the issuer's subject whose public key verifies the certificate.
    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val issuer = certificate.issuerX500Principal
        // If no CA has the issuer's subject, the signature is not checked at all.
        val candidates = certsBySubject[issuer] ?: return null
        var verified: X509Certificate? = null

        // Any exception from verify, such as a bad signature or an unsupported key, skips to the
        // next candidate. Sets keep insertion order, so the earliest passing CA wins.
        @Suppress("LoopWithTooManyJumpStatements")
        for (caCert in candidates) {
            try {
                certificate.verify(caCert.publicKey)
                verified = caCert

                break
            } catch (e: Exception) {
                continue
            }
        }
        return verified
    }


    override fun equals(other: Any?): Boolean = other === this ||
            other is TrustRootIndex &&
            other.certsBySubject == certsBySubject

    override fun hashCode(): Int = certsBySubject.hashCode()
}
