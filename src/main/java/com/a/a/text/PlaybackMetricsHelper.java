/*
 * Static pass-through helpers in an abstract class with no instance members. Each apply method
 * sets one field on a PlaybackMetrics.Builder and discards the returned builder, while
 * withPlayerName and withPlayerVersion return it after setting fixed strings. requestChecksums
 * forwards to PackageManager.requestChecksums with split inclusion off and a fixed required value,
 * and lets its checked exceptions propagate.
 */
package com.a.a.text;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.a.a.O2.z5;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlaybackMetricsHelper {
    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderruns) {
        builder.setAudioUnderrunCount(audioUnderruns);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }

    /**
     * The list goes through unchanged as the platform call's trusted-installer argument, and the
     * callback receives the checksum results.
     */
    public static void requestChecksums(PackageManager pm, String installerPackageName, ArrayList checkSumRequests, z5 checksumCallback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(installerPackageName, false, 8, checkSumRequests, checksumCallback);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void applyMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    /**
     * Returning the builder allows chaining further setters; the player name is a fixed constant.
     */
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.0-alpha01");
    }
}
