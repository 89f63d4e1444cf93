package app.tls

import app.io.ByteCounts
import app.net.HostNames
import app.net.NetUtils

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object OkHostnameVerifier : HostnameVerifier {

    private const val ALT_DNS_NAME = 2
    private const val ALT_IPA_NAME = 7

    override fun verify(host: String, session: SSLSession): Boolean {
        // Only host names made of single-byte characters are checked
        if (host.length != ByteCounts.byteLength(host).toInt()) return false

        try {
            val certificates = session.peerCertificates
            // Only the leaf, the first peer certificate, is matched against the host.
            val certificate = certificates[0] as X509Certificate
            return verifyHostname(host, certificate)
        } catch (e: SSLException) {
            return false
        }
    }


    fun verifyHostname(host: String, certificate: X509Certificate): Boolean {
        return when {
            // IP hosts are compared with IP-address entries in canonical form, and DNS names are
            // never consulted for them.
            NetUtils.ipAddressPattern.matches(host) -> {
                val canonicalHost = HostNames.canonicalizeHost(host)
                getSubjectAltNames(certificate, ALT_IPA_NAME).any {
                    canonicalHost == HostNames.canonicalizeHost(it)
                }
            }
            else -> {
                val hostName = if (host.length == ByteCounts.byteLength(host).toInt()) {
                    host.toLowerCase(Locale.US)
                } else {
                    host
                }
                getSubjectAltNames(certificate, ALT_DNS_NAME)
                    .any { verifyHostname(hostName, it) }
            }
        }
    }


    /**
     * Returns the string values of subject alternative names of the given type, for example 2 for
     * DNS or 7 for IP. An unparsable extension gives an empty list rather than an error.
     */
    fun getSubjectAltNames(
        certificate: X509Certificate,
        type: Int
    ): List<String> {
        return try {
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            val result = mutableListOf<String>()
            for (subjectAltName in subjectAltNames) {
                val entry = subjectAltName ?: continue
                // Each entry is a list of the form [type, value]; shorter entries and null values
                // are skipped.
                if (entry.size >= 2 && (entry[0]) == type) {
                    val altName = (entry[1]) ?: continue
                    result.add(altName as String)
                }
            }
            result
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }


    private fun verifyHostname(hostname: String, pattern: String): Boolean {
        // Basic sanity checks
        if (hostname.isEmpty() || hostname.startsWith(".") || hostname.endsWith("..")) {
            // Invalid domain name
            return false
        }
        if (pattern.isEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // already.
        var hostnameAbsolute = hostname
        // Adding a trailing dot makes "example.com" and "example.com." compare equal.
        if (!hostnameAbsolute.endsWith(".")) {
            hostnameAbsolute += '.'
        }
        var patternAbsolute = pattern
        if (!patternAbsolute.endsWith(".")) {
            patternAbsolute += '.'
        }

        // Only a pattern made of single-byte characters is lower-cased
        val pattern = if (patternAbsolute.length == ByteCounts.byteLength(patternAbsolute).toInt()) {
            patternAbsolute.toLowerCase(Locale.US)
        } else {
            patternAbsolute
        }

        if (!pattern.contains("*")) {
            // Not a wildcard pattern -- hostname and pattern must match exactly
            return hostnameAbsolute == pattern
        }

        // Wildcard pattern

        // Asterisk (*) is only permitted in the left-most domain name label and must be the
        // only character in that label (i.e., it must match the entire label).
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false
        }
        // A bare "*." pattern would match every single-label name, so it is refused.
        if (hostnameAbsolute.length < pattern.length || "*." == pattern) {
            return false
        }

        // Drop the asterisk from the pattern
        val patternForCompare = pattern.substring(1)

        if (!hostnameAbsolute.endsWith(patternForCompare)) {
            return false
        }

        // F.e. *.example.com shouldn't match example.com or sub.sub.example.com
        val remaining = hostnameAbsolute.length - patternForCompare.length
        if (remaining <= 0) {
            return true
        }

        // The part matched by the asterisk must not contain a dot.
        return hostnameAbsolute.lastIndexOf('.', remaining - 1) == -1
    }
}
