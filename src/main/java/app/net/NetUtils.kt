package app.net

import android.view.View
import android.view.ViewGroup
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object NetUtils {

    @JvmField
    var version: Int = 1

    @JvmStatic
    fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // Probes the factor for one source unit. TimeUnit.convert truncates, so a coarser target
        // gives 0: MILLISECONDS to SECONDS yields 0 and the else branch divides by 1000 instead;
        // SECONDS to MILLISECONDS yields 1000 and multiplies.
        val rate = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        return if (rate > 0) {
            value * rate
        }
        else {
            val inverseRate = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
            value / inverseRate
        }
    }

    @JvmStatic
    fun convertLongDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow instead of wrapping.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun parseIpv6(host: String, pos: Int, limit: Int): InetAddress? {
        var pos = pos
        var tail = -1
        val address = ByteArray(16)
        var addressOffset = 0
        var groupOffset = -1

        while (pos < limit) {
            if (addressOffset == address.size) return null // Too many groups.

            if (pos + 2 <= limit && host.startsWith("::", pos)) {
                if (tail != -1) return null // Multiple :: groups.
                // The :: reserves one zero group here, so it always stands for at least one group,
                // and eight explicit groups plus :: fail the too-many check, as does a group after
                // seven explicit groups plus ::.
                addressOffset += 2
                tail = addressOffset
                if (pos + 2 == limit) break
                if (addressOffset == address.size) return null // Too many groups.
                groupOffset = pos + 2
            }
            else {
                if (addressOffset != 0) {
                    // Expect a colon to separate two groups.
                    if (host.startsWith(":", pos)) {
                        pos++
                    }
                    else if (host.startsWith(".", pos)) {
                        // An IPv4-mapped suffix: the last group, already read as hex, is read again
                        // from groupOffset as the first octet of a dotted quad, overwriting its two bytes.
                        var ipv4FragmentPointer = addressOffset - 2
                        val ipv4FragmentBase = ipv4FragmentPointer
                        var octetStart = groupOffset
                        while (octetStart < limit) {
                            if (ipv4FragmentPointer == address.size) return null // Too many groups.

                            if (ipv4FragmentPointer != ipv4FragmentBase) {
                                if (host[octetStart] != '.') return null
                                octetStart++
                            }

                            var octetEnd = octetStart
                            var octet = 0

                            var octetIndex = octetStart
                            while (octetIndex < limit) {
                                val c = host[octetIndex]
                                if (c < '0' || c > '9') break

                                // Disallow leading zeroes.
                                if (octet == 0 && octetStart != octetIndex) return null

                                octet = octet * 10 + c.code - '0'.code
                                if (octet > 255) return null

                                octetIndex++
                            }
                            octetEnd = octetIndex
                            if (octetEnd - octetStart == 0) return null
                            address[ipv4FragmentPointer++] = octet.toByte()
                            octetStart = octetEnd
                        }
                        // Exactly four octets must fill the two bytes of the reread group plus the
                        // next two.
                        if (ipv4FragmentPointer != addressOffset + 2) return null
                        addressOffset += 2
                        break
                    }
                    else {
                        return null // Colon required.
                    }
                }
                groupOffset = pos
            }

            // Parse a hex segment.
            run {
                var value = 0
                pos = groupOffset
                while (pos < limit) {
                    val hexDigit = Character.digit(host[pos], 16)
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                // The length check comes after the loop, so a run of more than four digits
                // overflowing value is still rejected.
                if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

                // We've successfully read a group. Assign its value to our byte array.
                address[addressOffset++] = ((value ushr 8) and 0xff).toByte()
                address[addressOffset++] = (value and 0xff).toByte()
            }
        }

        if (addressOffset != address.size) {
            if (tail == -1) return null // Too few groups. We wanted a :: group.

            // Shift any data after the :: to the end of the address.
            val tailLength = addressOffset - tail
            // System.arraycopy copies overlapping ranges correctly, so moving the tail within one
            // array is sound.
            System.arraycopy(address, tail, address, address.size - tailLength, tailLength)

            // Clear the segment that the :: group represents.
            Arrays.fill(address, tail, tail + (address.size - addressOffset), 0.toByte())
        }

        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun findChildViewById(id: Int, view: View?): View? {
        if (view !is ViewGroup) {
            return null
        }

        val childCount = view.childCount
        for (i in 0 until childCount) {
            val targetView = view.getChildAt(i)
            val returnedView = targetView.findViewById<View>(id)
            if (returnedView != null)
                return returnedView
        }
        return null
    }

    @JvmStatic
    fun rethrowIfFatal(e: Throwable) {
        when (e) {
            is VirtualMachineError -> throw e
            is ThreadDeath -> throw e
            is LinkageError -> throw e
        }
    }

    @JvmStatic
    fun canonicalizeHost(input: String): String? {
        // Strip brackets for ipv6 addresses before parsing.
        if (input.contains(":")) {
            val inetAddress = when {
                input.startsWith("[") && input.endsWith("]") -> parseIpv6(input, 1, input.count() - 1)
                else -> parseIpv6(input, 0, input.count())
            }
            // The lambda's return leaves canonicalizeHost, so a parse failure yields null and
            // never throws.
            checkNotNull(inetAddress) { return null }
            val address = inetAddress.address
            if (address.size == 16) {
                // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                // A run must be longer than one group.
                // If there are multiple equal runs, the first one is used.
                var longestRunOffset = -1
                var longestRunLength = 0
                run {
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // i stays even and below 16 here, so address[i + 1] is at most index 15.
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // At least 4 bytes (two groups). With 1:0:0:2:0:0:0:3, the run at offset 8
                        // wins and gives 1:0:0:2::3.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Steps past the nonzero group that ended the run.
                        i += 2
                    }
                }

                // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes will
                // be collapsed to "::".
                val result = StringBuilder()
                var i = 0
                while (i < address.size) {
                    if (i == longestRunOffset) {
                        // A run at offset 0 emits this colon and the next group's separator makes
                        // "::"; a run reaching the end needs the second colon below.
                        result.append(':')
                        i += longestRunLength
                        if (i == 16) {
                            result.append(':')
                        }
                    }
                    else {
                        if (i > 0) {
                            result.append(':')
                        }
                        val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)

                        // Insert the formatted short int value
                        result.append(Integer.toHexString(group))
                        i += 2
                    }
                }
                return result.toString()
            }
            else if (address.size == 4) {
                // An IPv4-mapped input comes back as 4 bytes and is written dotted.
                return inetAddress.hostAddress // An IPv4 address.
            }
            else {
                // getByAddress only accepts 4 or 16 bytes, so this branch is not reached.
                throw AssertionError("Invalid IPv6 address: '$input'")
            }
        }
        else {
            val result = try {
                // The canonical form is the ASCII form in lowercase.
                IDN.toASCII(input).lowercase(Locale.US)
            } catch (_: IllegalArgumentException) {
                null
            }

            if (result.isNullOrEmpty())
                return null

            // Confirm that the host only contains allowed characters after IDN ToASCII
            for (c in result) {
                // Rejects control characters, DEL, anything non-ASCII, the space and URL
                // delimiters.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null
                }
            }

            return result
        }
    }

}
