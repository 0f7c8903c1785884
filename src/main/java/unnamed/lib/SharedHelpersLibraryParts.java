// Library-internal parts (kotlinx.serialization, Coil and Landscapist Compose, Compose layout, Ktor, OneSignal, kotlin stdlib, coroutines, an ad SDK listener base and config) of the merged class SharedHelpers, moved aside: nothing in the app calls these; kept out of the build.
package unnamed.lib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.reflect.KClass;
import kotlinx.coroutines.GlobalScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AdEventListener;

/**
 * Abstract listener base that also holds static helpers for JSON serialization, image composables,
 * size modifiers, WorkManager access and push payloads. The helpers share no state except
 * CACHE_KEY and the caches reached through their arguments.
 */
public abstract class SharedHelpersLibraryParts implements AdEventListener {
    /**
     * Key under which findElementIndex stores each descriptor's name-to-index map in the json
     * schema cache, so every such lookup shares one cache slot per descriptor.
     */
    public static final yz1 CACHE_KEY = new yz1(13);

    /**
     * Picks a structure kind from the descriptor's kind: an as1 kind gives POLY_OBJ, kd2.g gives
     * LIST, and anything other than kd2.h gives OBJ.
     */
    public static final zq2 classifyKind(a11 json, SerialDescriptor desc) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(desc, "desc");
        rg kind = desc.getKind();
        if (kind instanceof as1) {
            return zq2.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, kd2.g)) {
            return zq2.LIST;
        }
        if (!Intrinsics.areEqual(kind, kd2.h)) {
            return zq2.OBJ;
        }
        // For kd2.h, element 0 is resolved through inline wrappers, and that descriptor's kind
        // decides the result.
        SerialDescriptor resolvedDescriptor = resolveInlineDescriptor(desc.getElementDescriptor(0), json.b);
        rg kind2 = resolvedDescriptor.getKind();
        // A ts1 kind or i62.g gives MAP. Otherwise json.a.d allows LIST, and without that flag the
        // exception from so1.c is thrown.
        if ((kind2 instanceof ts1) || Intrinsics.areEqual(kind2, i62.g)) {
            return zq2.MAP;
        }
        if (json.a.d) {
            return zq2.LIST;
        }
        throw so1.c(resolvedDescriptor);
    }

    /**
     * An empty list returns the shared r90.a, and one element returns a singleton list of the
     * value io_2.r0 gives. Larger lists get an unmodifiable copy, so later changes to arrayList do
     * not show through.
     */
    public static final List toImmutableList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList(arrayList));
            }
            return Collections.singletonList(io_2.r0(arrayList));
        }
        return r90.a;
    }

    /**
     * Follows the same size rule as toImmutableList: empty returns s90.a, one entry returns a
     * singleton map of that entry, and larger maps get an unmodifiable copy that keeps the
     * original's order.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry entry = (Map.Entry) io_2.q0((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return s90.a;
    }

    /**
     * A null urlString fails the check before the string and the builder's a field reach dk2.b.
     */
    public static final void openUrl(xr0 builder, String urlString) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        dk2.b(builder.a, urlString);
    }

    /**
     * Composable that turns model into a request, gives it a size resolver when it has none,
     * remembers a painter for it and draws it through contentImage. The restart group lets the
     * runtime rerun this call with the same arguments.
     */
    public static final void asyncImage(Object model, fw1 imageLoader, Modifier modifier, Alignment alignment, ContentScale contentScale, int filterQuality, Composer composer, int changed, int changed1) {
        l6 transform = l6.h;
        Composer startRestartGroup = composer.startRestartGroup(-2030202961);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2030202961, changed, changed1, "coil.compose.AsyncImage (AsyncImage.kt:116)");
        }
        // bn2.a maps the model to a request within the current composition.
        qv0 request = bn2.a(startRestartGroup, model);
        int updateRequestDirty = changed >> 18 & 0x70 | 8;
        startRestartGroup.startReplaceableGroup(402368983);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(402368983, updateRequestDirty, -1, "coil.compose.updateRequest (AsyncImage.kt:181)");
        }
        // Without an explicit size, choose a size resolver from the content scale
        if (request.t.a == null) {
            ba2 sizeResolver;
            if (Intrinsics.areEqual(contentScale, ContentScale.Companion.getNone())) {
                w92 originalSize = w92.c;
                sizeResolver = new jw1();
            } else {
                startRestartGroup.startReplaceableGroup(-492369756);
                Object objRememberedValue = startRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new gr();
                    startRestartGroup.updateRememberedValue(objRememberedValue);
                }
                startRestartGroup.endReplaceableGroup();
                sizeResolver = (ba2) objRememberedValue;
            }
            // The request is rebuilt from its builder with the chosen resolver, while fields l and
            // m are cleared and p is set to 0.
            pv0 builder = qv0.a(request);
            builder.k_2 = sizeResolver;
            builder.l = null;
            builder.m = null;
            builder.p = 0;
            request = builder.a();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        startRestartGroup.endReplaceableGroup();
        // The caller's change flags are shifted and masked so that each argument's bits line up
        // with the parameter slots of the nested groups and of contentImage.
        int changedShr6 = changed >> 6;
        int changedShr9 = changed >> 9;
        int scaleBits = 0xe000 & changedShr9;
        int painterDirty = changedShr6 & 0x1c00 | (changedShr6 & 0x380 | 0x48) | scaleBits | changed1 << 15 & 0x70000;
        startRestartGroup.startReplaceableGroup(-2020614074);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2020614074, painterDirty, -1, "coil.compose.rememberAsyncImagePainter (AsyncImagePainter.kt:131)");
        }
        qv0 painterRequest = bn2.a(startRestartGroup, request);
        Object obj = painterRequest.b;
        // Data that is an unbuilt builder, an ImageBitmap, an ImageVector or a Painter is
        // rejected. Each of these branches ends in a throw, whatever so1.z does.
        if (obj instanceof pv0) {
            throw new IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
        }
        if (obj instanceof ImageBitmap) {
            so1.z("ImageBitmap");
            throw null;
        }
        if (obj instanceof ImageVector) {
            so1.z("ImageVector");
            throw null;
        }
        if (obj instanceof Painter) {
            so1.z("Painter");
            throw null;
        }
        // A request that already has a target is rejected.
        if (!(painterRequest.c == null)) {
            throw new IllegalArgumentException("request.target must be null.");
        }
        // The ua painter is created once and remembered. On every recomposition its transform,
        // scale, filter quality, inspection-mode flag, loader and request are updated in place,
        // and then onRemembered is called.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object objRememberedValue2 = startRestartGroup.rememberedValue();
        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new ua(painterRequest, imageLoader);
            startRestartGroup.updateRememberedValue(objRememberedValue2);
        }
        startRestartGroup.endReplaceableGroup();
        ua painter = (ua) objRememberedValue2;
        painter.h = transform;
        painter.i = contentScale;
        painter.j_2 = filterQuality;
        painter.k = startRestartGroup.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue();
        painter.n.setValue(imageLoader);
        painter.m.setValue(painterRequest);
        painter.onRemembered();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        startRestartGroup.endReplaceableGroup();
        // When the request's resolver is a gr, it is cast to a Modifier and chained onto the
        // caller's modifier; any other resolver leaves the modifier unchanged.
        ba2 resolver = request.r;
        Modifier modifier2;
        if (resolver instanceof gr) {
            modifier2 = modifier.then((Modifier) resolver);
        } else {
            modifier2 = modifier;
        }
        contentImage(modifier2, painter, alignment, contentScale, startRestartGroup, changed << 3 & 0x380 | changedShr9 & 0x1c00 | scaleBits | changedShr9 & 0x70000 | 0x380000 & changedShr9);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        // When the runtime returns a scope, it gets an ea holding every argument so that it can
        // rerun this call.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        scopeUpdateScopeEndRestartGroup.updateScope(new ea(model, imageLoader, modifier, alignment, contentScale, filterQuality, changed, changed1));
    }

    /**
     * Composable that emits one layout node. Its modifier clips to bounds and then chains a pr
     * built from painter, alignment and scale, and ga.a is its measure policy.
     */
    public static final void contentImage(Modifier modifier, ua painter, Alignment alignment, ContentScale contentScale, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(10290533);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(10290533, changed, -1, "coil.compose.Content (AsyncImage.kt:154)");
        }
        Modifier modifierThen = ClipKt.clipToBounds(modifier).then(new pr(painter, alignment, contentScale));
        ga measurePolicy = ga.a;
        composerStartRestartGroup.startReplaceableGroup(544976794);
        // Density, layout direction and view configuration are read from composition locals and
        // set on the node together with the measure policy and modifier.
        Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Modifier materializedModifier = ComposedModifierKt.materialize(composerStartRestartGroup, modifierThen);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        mi0 constructor = companion.getConstructor();
        composerStartRestartGroup.startReplaceableGroup(1405779621);
        if (composerStartRestartGroup.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startReusableNode();
        // A node is created only while inserting; otherwise the existing node is reused, and the
        // set calls below update its properties.
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(new fa(constructor, 0));
        } else {
            composerStartRestartGroup.useNode();
        }
        composerStartRestartGroup.disableReusing();
        Composer nodeComposer = Updater.constructor_impl(composerStartRestartGroup);
        Updater.set_impl_2(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(nodeComposer, density, companion.getSetDensity());
        Updater.set_impl_2(nodeComposer, layoutDirection, companion.getSetLayoutDirection());
        Updater.set_impl_2(nodeComposer, viewConfiguration, companion.getSetViewConfiguration());
        Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
        composerStartRestartGroup.enableReusing();
        composerStartRestartGroup.endNode();
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // Like asyncImage, the restart scope is given an ha holding the arguments so the call can
        // be rerun.
        scopeUpdateScopeEndRestartGroup.updateScope(new ha(modifier, painter, alignment, contentScale, changed, 0));
    }

    /**
     * Attaches exception to th as suppressed, unless both are the same object, since a throwable
     * cannot suppress itself. On the reflective path a null fq1.a means nothing is attached. Any
     * failure, checked or not, is rethrown unwrapped.
     */
    public static void addSuppressedSafely(Throwable th, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(th, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (th != exception) {
                Integer num = u01.a;
                // Below version 19 addSuppressed is invoked reflectively, if available
                if (num != null && num.intValue() < 19) {
                    Method method = fq1.a;
                    if (method != null) {
                        method.invoke(th, exception);
                        return;
                    }
                    return;
                }
                th.addSuppressed(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the decoder as j11 when it is one. Otherwise it throws IllegalStateException naming
     * the actual class through ay1.a.
     */
    public static final j11 asJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        j11 jsonDecoder = null;
        if (decoder instanceof j11) {
            jsonDecoder = (j11) decoder;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format." + ("Expected Decoder to be JsonDecoder, got " + ay1.a(decoder.getClass())));
    }

    /**
     * The encoder counterpart of asJsonDecoder: it accepts only q11 and otherwise names the actual
     * class in the exception.
     */
    public static final q11 asJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        q11 jsonEncoder = null;
        if (encoder instanceof q11) {
            jsonEncoder = (q11) encoder;
        }
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format." + ("Expected Encoder to be JsonEncoder, got " + ay1.a(encoder.getClass())));
    }

    /**
     * Inline descriptors are unwrapped through element 0 until a non-inline one is reached. An
     * i62.f descriptor with a KClass resolves, the same way, to the descriptor of the serializer
     * that module.a gives for it, and stays as it is when the module has none.
     */
    public static final SerialDescriptor resolveInlineDescriptor(SerialDescriptor serialDescriptor, j62 module) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        if (Intrinsics.areEqual(serialDescriptor.getKind(), i62.f)) {
            // The descriptor is returned unchanged when uc2.l finds no KClass or module.a, called
            // with r90.a, gives no serializer.
            KClass kClass = uc2.l(serialDescriptor);
            if (kClass != null) {
                KSerializer contextual = module.a(kClass, r90.a);
                if (contextual != null) {
                    return resolveInlineDescriptor(contextual.getDescriptor(), module);
                }
            }
        } else if (serialDescriptor.isInline()) {
            return resolveInlineDescriptor(serialDescriptor.getElementDescriptor(0), module);
        }
        return serialDescriptor;
    }

    /**
     * Chains width and then height limits taken from the box's minimum and maximum constraints
     * onto the companion.
     */
    public static final Modifier constrainedModifier(Modifier.Companion companion, BoxWithConstraintsScope boxConstraints) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(boxConstraints, "boxConstraints");
        return companion.then(SizeKt.widthIn_VpY3zN4(companion, boxConstraints.getMinWidth_D9Ej5fM(), boxConstraints.getMaxWidth_D9Ej5fM())).then(SizeKt.heightIn_VpY3zN4(companion, boxConstraints.getMinHeight_D9Ej5fM(), boxConstraints.getMaxHeight_D9Ej5fM()));
    }

    /**
     * Synchronized on the class, so only one thread at a time can take the initialize path. If
     * getInstance throws IllegalStateException, WorkManager is initialized with the application's
     * Configuration.Provider configuration, or with a default one, and then getInstance is asked
     * again.
     */
    public static final synchronized WorkManager getWorkManagerSafe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager workManager;
        try {
            workManager = WorkManager.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(workManager, "{\n            WorkManage\u2026stance(context)\n        }");
        } catch (IllegalStateException e) {
            com.onesignal.c0.a(3, "OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e);
            try {
                Context applicationContext = context.getApplicationContext();
                // Only an application context that implements Configuration.Provider supplies its
                // own configuration.
                Configuration.Provider provider = applicationContext instanceof Configuration.Provider ? (Configuration.Provider) applicationContext : null;
                Configuration workManagerConfig = null;
                if (provider != null) {
                    workManagerConfig = provider.getWorkManagerConfiguration();
                }
                if (workManagerConfig == null) {
                    workManagerConfig = new Configuration.Builder().build();
                }
                Intrinsics.checkNotNullExpressionValue(workManagerConfig, "(context.applicationCont\u2026uration.Builder().build()");
                WorkManager.initialize(context, workManagerConfig);
            } catch (IllegalStateException e2) {
                // If initialize also throws IllegalStateException, for example because WorkManager
                // was initialized elsewhere meanwhile, it is only logged. The getInstance call
                // below still runs and may throw.
                com.onesignal.c0.a(3, "OSWorkManagerHelper initializing WorkManager failed: ", e2);
            }
            workManager = WorkManager.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(workManager, "{\n            /*\n       \u2026stance(context)\n        }");
        }
        return workManager;
    }

    /**
     * Looks up the element index by name, with -3 meaning not found. Only when the name is not
     * found and json.a.h is set is a name map consulted; om builds that map from the descriptor
     * and json, and it is cached per descriptor under CACHE_KEY.
     */
    public static final int findElementIndex(SerialDescriptor serialDescriptor, a11 json, String name) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(name, "name");
        checkKind(json, serialDescriptor);
        int index = serialDescriptor.getElementIndex(name);
        if (index != -3 || !json.a.h) {
            return index;
        }
        yz1 cacheKey = CACHE_KEY;
        om namesBuilder = new om(2, serialDescriptor, json);
        ej1 schemaCache = json.c;
        schemaCache.getClass();
        // On a cache miss the map is built and stored in a per-descriptor ConcurrentHashMap
        // created on first use. Two callers that miss at the same time each build a map, and the
        // later put is kept.
        Object names = schemaCache.t(serialDescriptor, cacheKey);
        if (names == null) {
            names = namesBuilder.invoke();
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) schemaCache.b;
            Object descriptorCache = concurrentHashMap.get(serialDescriptor);
            if (descriptorCache == null) {
                descriptorCache = new ConcurrentHashMap(2);
                concurrentHashMap.put(serialDescriptor, descriptorCache);
            }
            ((Map) descriptorCache).put(cacheKey, names);
        }
        Integer num = (Integer) ((Map) names).get(name);
        // A name that is absent from the map still gives -3.
        return num != null ? num.intValue() : -3;
    }

    /**
     * Uses the same lookup, but a missing name throws SerializationException. Example: serial name
     * "User", name "age" and suffix "" give the message User does not contain element with name
     * 'age'.
     */
    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, a11 json, String name, String additionalMessageSuffix) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(additionalMessageSuffix, "suffix");
        int elementIndex = findElementIndex(serialDescriptor, json, name);
        if (elementIndex != -3) {
            return elementIndex;
        }
        throw new SerializationException(serialDescriptor.getSerialName() + " does not contain element with name '" + name + '\'' + additionalMessageSuffix);
    }

    /**
     * Returns the stored "match_ad_config" string read through he1 and tt.b; any exception during
     * that read leaves the config empty. sdk exists only when ze2.c is non-null.
     */
    public static String getMatchAdConfig(Context context) {
        String emptyId = "";
        p3 sdk;
        if (ze2.c != null) {
            sdk = new p3();
        } else {
            sdk = null;
        }
        String config;
        try {
            he1 holder = he1.e(context);
            holder.d();
            config = tt.b((Context) holder.b).g("match_ad_config");
            Intrinsics.checkNotNullExpressionValue(config, "getString(...)");
        } catch (Exception e) {
            config = "";
        }
        // Fall back to a built-in config when none is stored
        try {
            // An empty config is replaced by a JSON array with an IDG entry and an A4G entry, each
            // with sdk_name_id "1". When sdk is null, both conditionals yield a null String, and
            // StringBuilder appends it as the text null for each id.
            if (TextUtils.isEmpty(config)) {
                config = new StringBuilder("[{\"type\":\"IDG\",\"sdk_name_id\":\"1\",\"id\":\"")
                        .append(sdk != null ? "" : null).append("\"},{\"type\":\"A4G\",\"sdk_name_id\":\"1\",\"id\":\"")
                        .append(sdk == null ? null : emptyId).append("\"}]").toString();
            }
        } catch (Exception e) {
        }
        return config;
    }

    /**
     * Runs block once on the value that receiver.a() returns, after both null checks.
     */
    public static final void applyTo(mr0 receiver, Function1 block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(receiver.a());
    }

    public static final void checkKind(a11 json, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.areEqual(serialDescriptor.getKind(), kd2.f);
    }

    /**
     * Parses the payload's "custom" string as JSON and returns a.os_in_app_message_preview_id when
     * every level is present. A payload without "custom" gives an empty string, which fails to
     * parse, so the method returns null.
     */
    public static final String getPreviewId(JSONObject jSONObject) {
        JSONObject jSONObject2;
        try {
            jSONObject2 = new JSONObject(jSONObject.optString("custom"));
        } catch (JSONException unused) {
            return null;
        }
        if (jSONObject2.has("a") && (jSONObject2 = jSONObject2.optJSONObject("a")) != null && jSONObject2.has("os_in_app_message_preview_id")) {
            return jSONObject2.optString("os_in_app_message_preview_id");
        }
        return null;
    }

    /**
     * Only a payload with a preview id is acted on. It is wrapped in a one-element array and
     * passed with the activity to c0.D, the id then goes to r on c0.m(), and true is returned.
     * Without an id nothing is called and the result is false.
     */
    public static final boolean handleInAppPreview(Activity activity, JSONObject payload) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String previewId = getPreviewId(payload);
        if (previewId != null) {
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(payload);
            com.onesignal.c0.D(activity, jSONArray);
            com.onesignal.c0.m().r(previewId);
            return true;
        }
        return false;
    }

    /**
     * Starts a coroutine in GlobalScope with the given context through js.b, passing true and a pi
     * that wraps l, source and block, and returns the b field of the result.
     */
    public static final ni launchInGlobalScope(ti source, fs coroutineContext, Long l, si0 block) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return js.b(GlobalScope.INSTANCE, coroutineContext, true, new pi(l, source, block, null)).b;
    }

    /**
     * Builds a new ov0 around an empty list and runs block on it in every composition. Only the
     * first composition stores that instance, and later calls return the stored one, so the newly
     * built ones are not kept.
     */
    public static final ov0 rememberImageComponent(ComposableLambda block, Composer composer) {
        Intrinsics.checkNotNullParameter(block, "block");
        composer.startReplaceableGroup(-212168686);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-212168686, 6, -1, "com.skydoves.landscapist.components.rememberImageComponent (RememberImageComponent.kt:30)");
        }
        composer.startReplaceableGroup(91457797);
        Object objRememberedValue = new ov0(io_2.b1(new ArrayList()));
        block.invoke(objRememberedValue, composer, 48);
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-762480885);
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
            composer.updateRememberedValue(objRememberedValue);
        } else {
            objRememberedValue = objRememberedValue2;
        }
        ov0 imageComponent = (ov0) objRememberedValue;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return imageComponent;
    }

    /**
     * These listener callbacks have empty bodies, so a subclass overrides only the events it
     * handles.
     */
    @Override
    public void onAdImpression(String str) {
    }

    @Override
    public void onAdLoading() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onRewarded() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onAdEvent(String action, String sceneId, fe1 data) {
    }

    @Override
    public void onAdError() {
    }

    @Override
    public void onAdStarted() {
    }

    // Rethrows any throwable without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
        // Callers write throw rethrow(...) so that their control flow visibly ends there.
        throw (T) thrown;
    }
}
