// Stand-in for TrueTime (com.instacart.library.truetime, JitPack only, served by no registry here): the network
// time, learned once with an SNTP request and then kept as an offset to the device's boot clock. The NTP server is
// a setting (system property "truetime.ntp.host"); with none set, initialize() fails with an IOException and the
// callers keep using the device clock.
package com.instacart.library.truetime

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date

class TrueTime private constructor() {

    /** Asks the NTP server for the time (blocking: call it off the main thread). */
    @Throws(IOException::class)
    fun initialize() {
        val host = System.getProperty("truetime.ntp.host")
        if (host.isNullOrEmpty()) throw IOException("No NTP host set (system property truetime.ntp.host)")
        val networkTime = requestTime(host)
        // Kept only in memory; TrueTime can also cache it in SharedPreferences for later launches.
        synchronized(TrueTime::class.java) {
            bootTimeAtSync = SystemClock.elapsedRealtime()
            networkTimeAtSync = networkTime
        }
    }

    private fun requestTime(host: String): Long {
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            val request = ByteArray(48)
            request[0] = 0x1B // leap indicator 0, version 3, mode 3 (client)
            val sentAt = System.currentTimeMillis()
            writeTimestamp(request, 40, sentAt)
            val address = InetAddress.getByName(host)
            socket.send(DatagramPacket(request, request.size, address, NTP_PORT))
            val response = ByteArray(48)
            socket.receive(DatagramPacket(response, response.size))
            val receivedAt = System.currentTimeMillis()
            val mode = response[0].toInt() and 0x7
            if (mode != 4 && mode != 5) throw IOException("Not an NTP server answer (mode $mode)")
            val serverReceived = readTimestamp(response, 32)
            val serverSent = readTimestamp(response, 40)
            if (serverSent == 0L) throw IOException("NTP server sent no time")
            val offset = ((serverReceived - sentAt) + (serverSent - receivedAt)) / 2
            return receivedAt + offset
        }
    }

    companion object {
        private const val NTP_PORT = 123
        private const val TIMEOUT_MS = 30_000
        private const val SECONDS_1900_TO_1970 = 2_208_988_800L

        private var bootTimeAtSync = 0L
        private var networkTimeAtSync = 0L

        @JvmStatic
        fun build(): TrueTime = TrueTime()

        @JvmStatic
        fun isInitialized(): Boolean = synchronized(TrueTime::class.java) { networkTimeAtSync != 0L }

        /** The network time now; throws IllegalStateException before a successful initialize(). */
        @JvmStatic
        fun now(): Date = synchronized(TrueTime::class.java) {
            check(networkTimeAtSync != 0L) { "You need to call init() on TrueTime at least once." }
            Date(networkTimeAtSync + (SystemClock.elapsedRealtime() - bootTimeAtSync))
        }

        private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            var seconds = 0L
            var fraction = 0L
            for (i in 0 until 4) seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
            for (i in 4 until 8) fraction = (fraction shl 8) or (buffer[offset + i].toLong() and 0xFF)
            if (seconds == 0L && fraction == 0L) return 0L
            return (seconds - SECONDS_1900_TO_1970) * 1000L + fraction * 1000L / 0x1_0000_0000L
        }

        private fun writeTimestamp(buffer: ByteArray, offset: Int, time: Long) {
            val seconds = time / 1000L + SECONDS_1900_TO_1970
            val fraction = (time % 1000L) * 0x1_0000_0000L / 1000L
            for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }
}
