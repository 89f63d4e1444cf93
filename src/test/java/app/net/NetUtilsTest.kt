/*
 * Expects canonicalizeHost to expand a trailing "::" after seven groups to a single zero group and
 * to reject an eighth group.
 */
package app.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetUtilsTest {

    @Test
    fun sevenGroupsAndTheCompressionMarkerLeaveRoomForNoMoreGroup() {
        assertEquals("1:2:3:4:5:6:7:0", NetUtils.canonicalizeHost("[1:2:3:4:5:6:7::]"))
        assertNull(NetUtils.canonicalizeHost("[1:2:3:4:5:6:7::8]"))
    }
}
