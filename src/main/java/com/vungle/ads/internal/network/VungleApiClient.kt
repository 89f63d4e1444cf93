/*
 * Provides helpers for an API client: a request body whose length and written bytes come from a
 * captured output while its content type comes from a wrapped body, a user-agent callback, a proxy
 * selector with a fallback, a lazy signal-manager lookup, and a builder configurer. The inner
 * callback writes the enclosing client's uaString, so it needs a client instance.
 */
package com.vungle.ads.internal.network

import ae.e0_2
import ae.w_2
import android.content.Context
import com.vungle.ads.ServiceLocator
import com.vungle.ads.TimedMetric
import com.vungle.ads.VungleLogger
import com.vungle.ads.internal.signals.SignalManager
import com.vungle.ads.internal.util.VungleLog
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import oe.d_2
import oe.f_2

internal class VungleApiClient(context: Context) {

    class BufferedRequestBody(
        private val requestBody: e0_2,
        private val output: d_2,
    ) : e0_2() {
        override fun contentLength(): Long = output.c

        /**
         * Only the content type is taken from the wrapped body.
         */
        override fun contentType(): w_2? = requestBody.contentType()

        override fun writeTo(sink: f_2) {
            sink.s0(output.B())
        }
    }

    inner class UserAgentCallback(
        private val uaMetric: TimedMetric,
    ) : q0.b_2<String?> {
        /**
         * On null, error 7 is logged and uaString is left unchanged.
         */
        override fun accept(ua: String?) {
            if (ua == null) {
                VungleLog.e("VungleApiClient", "Cannot Get UserAgent. Setting Default Device UserAgent")
                VungleLogger.logError(7, "Fail to get user agent.")
                return
            }

            // The metric is ended first so the logged interval runs up to this callback.
            uaMetric.markEnd()
            VungleLogger.logMetric(uaMetric.metricType, uaMetric.calculateIntervalDuration())

            uaString = ua
        }
    }

    private class FallbackProxySelector : ProxySelector() {
        /**
         * Exceptions are swallowed so a failed-connection report never reaches the caller.
         */
        override fun connectFailed(uri: URI?, socketAddress: SocketAddress?, ioException: IOException?) {
            try {
                getDefault().connectFailed(uri, socketAddress, ioException)
            } catch (e: Exception) {
                // Failures of the default selector are ignored
            }
        }

        override fun select(uri: URI?): List<Proxy> {
            return try {
                getDefault().select(uri)
            } catch (e: Exception) {
                // When the default selector throws, callers still get a non-empty list with a
                // direct connection.
                listOf(Proxy.NO_PROXY)
            }
        }
    }

    private class SignalServiceProvider(private val context: Context) : () -> Any {
        override fun invoke(): Any {
            // Each call asks the locator again; nothing is cached here.
            return ServiceLocator.Companion.getInstance(context).getService(SignalManager::class.java)
        }
    }

    private object JsonConfigurer : Function1<xd.e_2, Unit> {
        override fun invoke(builder: xd.e_2) {
            builder.c = true
            builder.a = true
            builder.b = false
        }
    }
}
