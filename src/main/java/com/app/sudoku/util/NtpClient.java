package com.app.sudoku.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the NTP sync state and helpers for reading and writing NTP timestamps in a packet buffer.
 */
public abstract class NtpClient {

    /**
     * The time server: the host named by the system property "ntp.server", by default this
     * machine. When nothing answers there, the sync fails quietly and the local clock is used.
     */
    public final static String[] ntpServers =
            new String[]{
                    System.getProperty("ntp.server", "127.0.0.1")
            };

    public static long ntpOffset = 0;
    public static long lastNtpTime = 0;
    public static long baseTime = 0;

    /**
     * The flags are atomic so threads can read and set them without locking.
     */
    public static final AtomicBoolean isSyncing = new AtomicBoolean(false);
    public static final AtomicBoolean isSynced = new AtomicBoolean(false);

    static {
        new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Number of milliseconds that elapsed since the base time.
     */
    public static long elapsedSinceSync() {
        // Uses wall-clock time, so changing the system clock after baseTime shifts the result.
        return System.currentTimeMillis() - baseTime;
    }

    /** The time the database stamps on changes: elapsedSinceSync. */
    public static long currentTimeMillis() {
        return elapsedSinceSync();
    }

    // ------------------------------------------------------------------------------------------
    // NTP utils

    /**
     * Reads four bytes as an unsigned big-endian 32 bit value.
     */
    public static long readUInt32(int offset, byte[] buffer) {
        // Maps each signed byte to 0..255; for example -1 (0xFF) becomes 0x7F + 0x80 = 255.
        int b0 = (buffer[offset] & 0x80) == 0x80 ? (0x7f & buffer[offset]) + 0x80 : buffer[offset],
                b1 = (buffer[offset + 1] & 0x80) == 0x80 ? (0x7f & buffer[offset + 1]) + 0x80 : buffer[offset + 1],
                b2 = (buffer[offset + 2] & 0x80) == 0x80 ? (0x7f & buffer[offset + 2]) + 0x80 : buffer[offset + 2],
                b3 = (buffer[offset + 3] & 0x80) == 0x80 ? (0x7f & buffer[offset + 3]) + 0x80 : buffer[offset + 3];

        // The long shifts keep a high byte of 128 or more from turning negative: FF 00 00 00 gives
        // 4278190080.
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
    }

    /**
     * Reads an NTP timestamp (seconds since 1900 and fraction) as milliseconds since 1970.
     */
    public static long readTimestamp(int offset, byte[] buffer) {
        long seconds = readUInt32(offset, buffer), fraction = readUInt32(offset + 4, buffer);
        // 2208988800 is the number of seconds from 1900 to 1970. The fraction counts units of
        // 1/2^32 second, so 0x80000000 is 500 ms.
        return (seconds - 2208988800L) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    public static void writeTimestamp(byte[] buffer, long timestamp) {
        // Example: 1500 ms gives seconds 1, milliseconds 500 and fraction 0x80000000.
        long seconds = timestamp / 1000, milliseconds = timestamp - seconds * 1000,
                fraction = milliseconds * 0x100000000L / 1000;

        seconds += 2208988800L;

        // Transmit Timestamp
        // byte offset 40-47
        buffer[40] = (byte) (seconds >> 24);
        // Written big-endian; the byte casts keep only the low 8 bits of each shift.
        buffer[41] = (byte) (seconds >> 16);
        buffer[42] = (byte) (seconds >> 8);
        buffer[43] = (byte) (seconds >> 0);
        buffer[44] = (byte) (fraction >> 24);
        buffer[45] = (byte) (fraction >> 16);
        buffer[46] = (byte) (fraction >> 8);

        // the lowest fraction byte is filled with a random value
        buffer[47] = (byte) (Math.random() * 0xFF);
    }

}
