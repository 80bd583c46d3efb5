/*
 * Holds static helpers: a binary search for a dot-joined label sequence in newline-separated byte
 * data, hex and UTF-8 conversion into com.a.a.t8.h values, and picking the font in a family
 * closest to a bold/italic flag set. findDomainRule returns the matching line decoded as UTF-8, or
 * null. findBestFont scores each candidate with styleDistance. The interface methods hold no
 * logic.
 */
package com.app.core.common;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class FontAndHexUtils implements com.a.a.I0.d, com.a.a.j3.a {
    /**
     * Requires data to be newline-terminated lines sorted by unsigned byte order, and labelIndex
     * to be a valid index into labels; labels from labelIndex on are compared as if joined by
     * dots.
     */
    public static final String findDomainRule(byte[] data, byte[][] labels, int labelIndex) {
        // static read, value unused
        byte[] unusedLabel = PublicSuffixDatabase.e_2;
        int high = data.length;
        int low = 0;
        while (low < high) {
            int mid;
            // step back to the start of the line around the midpoint (10 is '\n')
            for (mid = (low + high) / 2; mid > -1 && data[mid] != 10; mid--) {}
            // If no newline lies before the midpoint, mid ends at -1, so the line starts at 0.
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward to the line's terminating newline; this needs every line, including
            // the last, to end with one.
            while (true) {
                lineEnd = lineStart + offset;
                if (data[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int lineByte = 0;
            int compare;
            while (true) {
                int labelValue;
                if (expectDot) {
                    // 46 is '.', the separator between labels
                    labelValue = 46;
                    expectDot = false;
                } else {
                    byte labelByteValue = labels[currentLabel][labelByte];
                    byte[] unusedTable = com.a.a.h8.b.a_2;
                    labelValue = labelByteValue & 0xff;
                }
                byte lineByteValue = data[lineStart + lineByte];
                byte[] unusedTable = com.a.a.h8.b.a_2;
                // Bytes are compared unsigned, so a negative result means the label text sorts
                // before this line.
                compare = labelValue - (lineByteValue & 0xff);
                if (compare != 0) {
                    break;
                }
                lineByte++;
                labelByte++;
                // Reaching the line's end stops the comparison even if label bytes remain; the
                // length check below decides the order.
                if (lineByte == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // Set to -1 because the increment after the dot byte brings it back to 0 for the
                // next label's first byte.
                labelByte = -1;
            }
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // The shared prefix matched, so the shorter side sorts first; equal remaining
                // lengths mean an exact match. For labels {"b","c"} against line "b.c", both
                // remainders are 0 and the line is returned.
                int remainingLine = lineLength - lineByte;
                int remainingLabels = labels[currentLabel].length - labelByte;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    remainingLabels += labels[next].length;
                }
                if (remainingLabels >= remainingLine) {
                    if (remainingLabels <= remainingLine) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(data, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // Both a negative compare and a label sequence longer than the line move the upper
            // bound down.
            high = mid;
        }
        return null;
    }

    public static com.a.a.t8.h decodeHex(String str) {
        // Odd lengths are rejected; an empty string yields an empty byte array because the loop is
        // skipped.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex string: ", str).toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        if (last >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // high nibble first, then low nibble
                bytes[index] = (byte) ((com.a.a.u8.b.a(str.charAt(index * 2)) << 4) + com.a.a.u8.b.a(str.charAt(index * 2 + 1)));
                if (next > last) {
                    break;
                }
                index = next;
            }
        }
        return new com.a.a.t8.h(bytes);
    }

    public static com.a.a.t8.h encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        com.a.a.t8.h byteString = new com.a.a.t8.h(bytes);
        // The source string is kept in field m alongside its bytes.
        byteString.m = str;
        return byteString;
    }

    public static Font findBestFont(FontFamily fontFamily, int i) {
        // Bit 1 selects weight 700 over 400, bit 2 selects slant 1 (italic) over upright.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            // Strict less-than keeps the earliest font on ties, so font 0 wins unless a later one
            // is strictly closer.
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // A slant mismatch costs 2, and each full 100 of weight difference costs 1. For example,
        // asking for 700 upright, a 400 italic font scores 2+3=5 and a 900 upright font scores 2,
        // so the second wins; a 50 weight gap scores 0.
        return (fontStyle2.getSlant() != fontStyle.getSlant() ? 2 : 0) + (Math.abs(fontStyle2.getWeight() - fontStyle.getWeight()) / 100);
    }

    public FontAndHexUtils() {
    }

    @Override
    public void a(int i, Serializable serializable) {
    }

    @Override
    public Object d(com.a.a.j3.h request) {
        return null;
    }

    @Override
    public void e() {
    }
}
