/*
 * Acts as a one-argument function whose behaviour is picked by caseId. Case 0 turns an
 * HttpURLConnection into response data with a streamed body and lower-cased headers. Case 1 fills
 * inspector info for an image content modifier. Case 2 sets a graphics layer's vertical
 * translation from a loading offset and two edge modes. Every other id appends ad SDK request
 * headers. The three captured objects mean something different in each case, so whatever builds an
 * instance must pass objects that match its case id.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.InspectorInfo;

import com.moloco.sdk.publisher.MediationInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

public final class CaseLambda extends LambdaBase implements UnaryFunction {
    /**
     * Ids 0, 1 and 2 have their own branches; any other value runs the header branch.
     */
    public final int caseId;
    /**
     * Case 0 expects a call context here, case 1 a painter, case 2 a loading state and the header
     * branch a lifecycle tracker service.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes caseId to 3, which runs the header branch; initInternal is accepted but not stored.
     */
    public CaseLambda(com.moloco.sdk.internal.services.init.f initInternal, com.moloco.sdk.internal.services.g0 appLifecycleTrackerService, MediationInfo mediationInfo, com.moloco.sdk.internal.services.v appInfoService) {
        super(1);
        this.caseId = 3;
        this.first = appLifecycleTrackerService;
        this.second = mediationInfo;
        this.third = appInfoService;
    }

    /**
     * The case id is the third argument, between the second and third captured objects.
     */
    public CaseLambda(Object first, Object second, int i, Object third) {
        super(1);
        this.caseId = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Everything runs inside one try so that checked exceptions, such as IOException from
        // getResponseCode, reach the caller unchanged through sneakyThrow.
        try {
            InputStream inputStream;
            ResponseBody responseBody;
            VoidResult unit = VoidResult.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (this.caseId) {
                case 0:
                    HttpURLConnection current = (HttpURLConnection) obj;
                    Intrinsics.checkNotNullParameter(current, "current");
                    int responseCode = current.getResponseCode();
                    String responseMessage = current.getResponseMessage();
                    ResponseStatus status;
                    if (responseMessage != null) {
                        status = new ResponseStatus(responseCode, responseMessage);
                    } else {
                        // With no reason phrase, the status comes from the code table; a code
                        // missing from the table gets the text "Unknown Status Code".
                        ResponseStatus knownStatus = (ResponseStatus) ResponseStatus.BY_CODE.get(responseCode);
                        status = knownStatus == null ? new ResponseStatus(responseCode, "Unknown Status Code") : knownStatus;
                    }
                    ProtocolVersion version = ProtocolVersion.CURRENT;
                    CallContext callContext = (CallContext) first;
                    Intrinsics.checkNotNullParameter(callContext, "callContext");
                    RequestData request = (RequestData) second;
                    Intrinsics.checkNotNullParameter(request, "request");
                    BufferedInputStream bufferedInputStream = null;
                    try {
                        // getInputStream throws for error responses, so the error stream is read
                        // instead; if that is null too, the body is empty.
                        inputStream = current.getInputStream();
                    } catch (IOException e) {
                        inputStream = current.getErrorStream();
                    }
                    if (inputStream != null) {
                        // An already buffered stream is reused; any other stream is wrapped with
                        // an 8192-byte buffer.
                        bufferedInputStream = inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192);
                    }
                    if (bufferedInputStream != null) {
                        BufferPool pool = BufferPools.DEFAULT;
                        Intrinsics.checkNotNullParameter(pool, "pool");
                        // A writer coroutine copies the stream into a channel within callContext.
                        // A second job, launched in a scope built from the same context, pumps
                        // that channel into streamingBody, so the body is filled after this method
                        // returns.
                        ReadChannel body = ChannelJobs.startWriter(GlobalScope.INSTANCE, callContext, true, new InputStreamCopyBlock(pool, bufferedInputStream, null)).channel;
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(callContext);
                        Intrinsics.checkNotNullParameter(scope, "<this>");
                        boolean debugEnabled = ChannelDebug.enabled;
                        RequestLambda onAbort = new RequestLambda(request, 12);
                        StreamingBody streamingBody = new StreamingBody(onAbort);
                        responseBody = streamingBody;
                        BodyPumpBlock pumpBlock = new BodyPumpBlock(body, streamingBody, null);
                        ChannelJobs.launchJob(scope, EmptyContext.INSTANCE, streamingBody, false, pumpBlock);
                    } else {
                        responseBody = (ResponseBody) ResponseBodies.EMPTY.getValue();
                    }
                    final Map<String, List<String>> headerFields = current.getHeaderFields();
                    Intrinsics.checkNotNullExpressionValue(headerFields, "current.headerFields");
                    // The map is pre-sized from the header count so filling it does not trigger a
                    // rehash.
                    final int capacity = MapSizing.capacityFor(headerFields.size());
                    final LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                        String lowerCase = entry.getKey();
                        if (lowerCase != null) {
                            java.util.Locale locale = java.util.Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            // Lower-casing uses the default locale. Keys that differ only in case
                            // collapse into one entry, and the later entry's values replace the
                            // earlier ones.
                            lowerCase = lowerCase.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        } else {
                            lowerCase = "";
                        }
                        // A null key is stored as an empty string so the blank filter below can
                        // drop it.
                        linkedHashMap.put(lowerCase, entry.getValue());
                    }
                    // Drops headers whose key is blank (e.g. the status line).
                    final LinkedHashMap nonBlankHeaders = new LinkedHashMap();
                    for (Map.Entry headerEntry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        if (!TextChecks.isBlankText((CharSequence) headerEntry.getKey())) {
                            nonBlankHeaders.put(headerEntry.getKey(), headerEntry.getValue());
                        }
                    }
                    // The call context is passed a second time as the response's context, and
                    // third is used as the request time.
                    return new ResponseData(status, (RequestTime) third, new HeaderMap(nonBlankHeaders, 0), version, responseBody, (CallContext) first);
                case 1:
                    InspectorInfo info = (InspectorInfo) obj;
                    Intrinsics.checkNotNullParameter(info, "$this$null");
                    // Case 1: alpha is always recorded as 1.0 and colorFilter as null; only
                    // painter, alignment and contentScale come from the captured objects.
                    info.setName("content");
                    info.getProperties().set("painter", (ImagePainter) first);
                    info.getProperties().set("alignment", (Alignment) second);
                    info.getProperties().set("contentScale", (ContentScale) third);
                    info.getProperties().set("alpha", Float.valueOf(1.0f));
                    info.getProperties().set("colorFilter", null);
                    return unit;
                case 2:
                    GraphicsLayerScope graphicsScope = (GraphicsLayerScope) obj;
                    Intrinsics.checkNotNullParameter(graphicsScope, "$this$graphicsLayer");
                    // A positive offset is checked against the second edge mode, and zero or a
                    // negative offset against the third. Ordinals 0 and 2 keep the offset,
                    // ordinals 1 and 3 zero it, and any other ordinal throws. For example, an
                    // offset of 12 with ordinal 1 gives 0, while with ordinal 2 it stays 12.
                    float translationY = ((LoadingState) first).offset();
                    if (translationY > 0.0f) {
                        int ordinal = ((EdgeMode) second).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    translationY = 0.0f;
                                }
                            } else {
                                translationY = 0.0f;
                            }
                        }
                    } else {
                        int otherOrdinal = ((EdgeMode) third).ordinal();
                        if (otherOrdinal != 0) {
                            if (otherOrdinal != 1) {
                                if (otherOrdinal != 2) {
                                    if (otherOrdinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    translationY = 0.0f;
                                }
                            } else {
                                translationY = 0.0f;
                            }
                        }
                    }
                    graphicsScope.setTranslationY(translationY);
                    return unit;
                default:
                    HeaderCollector headers = (HeaderCollector) obj;
                    Intrinsics.checkNotNullParameter(headers, "$this$headers");
                    ((com.moloco.sdk.internal.services.g0) first).getClass();
                    String release = Build.VERSION.RELEASE;
                    // Mediation headers are appended before the app bundle header, whose value is
                    // field a of the app info service.
                    com.moloco.sdk.internal.publisher.j0.s(headers, (MediationInfo) second);
                    headers.append("X-Moloco-App-Bundle", ((com.moloco.sdk.internal.services.v) third).a);
                    return unit;
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from the connection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is what gets thrown. The
        // RuntimeException return type is never produced; it only lets callers write "throw".
        throw (T) thrown;
    }
}
