/*
 * Converts between snapshot file names and SnapshotMetadata. A name is a type prefix, an
 * eight-character client id, a decimal time and an eight-character random suffix, joined by
 * underscores. createFileName builds one from a SnapshotType and a client id. parseFileName checks
 * a name against namePattern and splits it back into its parts, with the valid flag telling a
 * parsed name from a rejected one.
 */
package com.a.a.snapshot;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.NtpClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SnapshotFileNames {
    public static final Pattern namePattern;

    static {
        // The prefixes are exact alternatives, and the id and suffix are fixed at eight ASCII
        // letters or digits. So sudoku10k_games_abcd1234_500_wxyz6789 matches with group 1 the
        // prefix, group 2 abcd1234 and group 3 500.
        Pattern compile = Pattern.compile("^(sudoku10k_lock|sudoku10k_identifier|sudoku10k_games|sudoku10k_settings)_([a-zA-Z0-9]{8})_([0-9]+)_([a-zA-Z0-9]{8})$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        namePattern = compile;
    }

    // Parses a snapshot file name; any failure yields an invalid entry carrying the exception.
    public static final SnapshotMetadata parseFileName(String str) {
        // Also serves as the type reported for rejected names, so callers must check valid before
        // trusting type.
        SnapshotType fallbackType = SnapshotType.Games;
        try {
            Matcher matcher = namePattern.matcher(str);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            if (!matcher.matches()) {
                throw new IllegalArgumentException("Illegal file name format ".concat(str));
            }
            String prefix = matcher.group(1);
            Long timestamp = null;
            SnapshotType snapshotType;
            if (prefix != null) {
                switch (prefix) {
                    case "sudoku10k_settings":
                        snapshotType = SnapshotType.Settings;
                        break;
                    case "sudoku10k_games":
                        snapshotType = fallbackType;
                        break;
                    case "sudoku10k_identifier":
                        snapshotType = SnapshotType.UserId;
                        break;
                    case "sudoku10k_lock":
                        snapshotType = SnapshotType.Lock;
                        break;
                    default:
                        snapshotType = null;
                        break;
                }
            } else {
                snapshotType = null;
            }
            String clientId = matcher.group(2);
            try {
                String timestampPart = matcher.group(3);
                if (timestampPart != null) {
                    // The pattern admits any run of digits, so a time part past Long.MAX_VALUE,
                    // such as twenty nines, fails here and ends as an invalid entry.
                    timestamp = Long.parseLong(timestampPart);
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Illegal file name format (invalid timestamp part): ".concat(str));
            }
            if (snapshotType == null) {
                throw new IllegalArgumentException("Illegal file name format (invalid type): ".concat(str));
            }
            if (clientId == null) {
                throw new IllegalArgumentException("Illegal file name format (invalid id): ".concat(str));
            }
            if (timestamp == null) {
                throw new IllegalArgumentException("Illegal file name format (invalid timestamp): ".concat(str));
            }
            return new SnapshotMetadata(true, null, str, snapshotType, clientId, timestamp);
        } catch (Exception e) {
            // Invalid entries keep the original name but carry Games, an empty client id and time
            // 0.
            return new SnapshotMetadata(false, e, str, fallbackType, "", 0L);
        }
    }

    public static final SnapshotMetadata createFileName(SnapshotType snapshotType, String str) {
        Intrinsics.checkNotNullParameter(str, "clientId");
        // The ordinal branches follow SnapshotType's declaration order: Lock, UserId, Games,
        // Settings. Reordering the enum changes which prefix each type gets, and a fifth constant
        // reaches the throw below.
        int ordinal = snapshotType.ordinal();
        String str2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str2 = "sudoku10k_settings";
                } else {
                    str2 = "sudoku10k_games";
                }
            } else {
                str2 = "sudoku10k_identifier";
            }
        } else {
            str2 = "sudoku10k_lock";
        }
        // The same reading is stored as creationTime, so parsing the built name gives back that
        // value.
        long elapsedSinceSync = NtpClient.elapsedSinceSync();
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append('_');
        sb.append(str);
        sb.append('_');
        sb.append(elapsedSinceSync);
        sb.append('_');
        sb.append(AppUtils.randomString(8));
        // parseFileName reads this name back as valid only if clientId and the random part are
        // each eight ASCII letters or digits and the time is not negative. For Games, abcd1234 and
        // time 500, the name starts sudoku10k_games_abcd1234_500_.
        return new SnapshotMetadata(true, null, sb.toString(), snapshotType, str, elapsedSinceSync);
    }
}
