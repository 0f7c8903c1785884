/*
 * Static helpers that mostly forward to one platform call each. They cover media-metrics session
 * checks, foreground-service start exceptions, ContentInfo builders and OutcomeReceiver delivery.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

// Thin wrappers around newer platform APIs.
public abstract class PlatformCompat {
    /**
     * Uses equals against the platform's no-session constant. A null sessionId throws
     * NullPointerException.
     */
    public static boolean isNoneSession(LogSessionId sessionId) {
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static boolean isForegroundStartException(IllegalStateException exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * Unchecked cast. Test with isForegroundStartException first, because any other
     * IllegalStateException throws ClassCastException here.
     */
    public static ForegroundServiceStartNotAllowedException asForegroundStartException(IllegalStateException exception) {
        return (ForegroundServiceStartNotAllowedException) exception;
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        // Sets a fixed player name and returns the same builder so calls can be chained.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo other) {
        return new ContentInfo.Builder(other);
    }

    public static String messageOf(ForegroundServiceStartNotAllowedException exception) {
        return exception.getMessage();
    }

    public static void noop() {
    }

    /**
     * OutcomeReceiver is used raw, so no type check happens on result before delivery.
     */
    public static void sendResult(OutcomeReceiver receiver, Object result) {
        receiver.onResult(result);
    }

    public static void sendError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }

    public static void sendVoidResult(OutcomeReceiver receiver, Void nothing) {
        receiver.onResult(nothing);
    }

    /**
     * These setters return nothing and change the builder in place.
     */
    public static void withClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void withLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void withExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
