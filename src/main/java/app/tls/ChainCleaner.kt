/*
 * Contract for trimming a peer's certificate chain for a hostname, or throwing
 * SSLPeerUnverifiedException.
 */
package app.tls

import java.security.cert.Certificate

import javax.net.ssl.SSLPeerUnverifiedException

abstract class ChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}
