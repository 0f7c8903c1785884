/*
 * Routes ad load, show, timeout and lifecycle callbacks through one class, choosing each method's
 * behaviour by an integer kind and two untyped slots, primary and secondary. Each constructor
 * fixes the kind and fills the slots; each method then casts the slots to the types its branch
 * expects, so a slot holding any other type throws ClassCastException at the call. precacheDec
 * swaps a DEC app icon URI for a cached file path. destroy undoes the observer registration made
 * by the kind 10 constructor.
 */
package com.moloco.sdk.internal.error.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.SdkInternalError
import com.moloco.sdk.internal.error.ErrorMetadata
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.publisher.InternalAdShowListener
import com.moloco.sdk.internal.publisher.ServiceProvider
import com.moloco.sdk.internal.publisher.createInternalAdShowListener
import com.moloco.sdk.internal.publisher.nativead.NativeAdComponent
import com.moloco.sdk.internal.services.SdkServices
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.events.EventService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdShowCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Destroyable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedBannerAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.InternalAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerLifecycleObserver
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shared implementation whose behaviour is selected by [kind].
internal class AdCallbackRouter : AdLoadListener, AdShowCallback, Destroyable {

    /**
     * The public constructors set kind to 0, 1, 8, 9 or 10; the branches for 3, 4 and 5 are
     * reachable only through the general three-argument constructor.
     */
    private val kind: Int
    /**
     * For kinds 3 and 4, primary is the downstream AdLoadListener and secondary the aggregated
     * banner or fullscreen ad; for kind 5, primary is the AdShowCallback and secondary the
     * InternalAdRenderer.
     */
    private val primary: Any?
    private val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(timeProviderService: TimeProviderService, httpClient: PersistentHttpClient) : this(0, timeProviderService, httpClient)
    /**
     * Keeps the publisher listener in primary and stores the wrapped InternalAdShowListener in
     * secondary, which the forward methods call.
     */
    constructor(adShowListener: AdShowListener, services: SdkServices?, eventService: EventService?, timeProviderService: ServiceProvider?, errorTrackingService: ServiceProvider?, adFormatType: AdFormatType) : this(1, adShowListener, createInternalAdShowListener(adShowListener, services, eventService, timeProviderService, errorTrackingService, adFormatType))
    constructor(clickThroughUrl: String, clickTrackingUrls: List<*>) : this(9, clickThroughUrl, clickTrackingUrls)
    /**
     * Assigns fields directly rather than delegating, because secondary is a lazy that reads
     * primary; the list is built on first access, and a null set gives a null list.
     */
    constructor(eventTrackersUrls: Set<*>?) {
        this.kind = 8
        this.primary = eventTrackersUrls
        this.secondary = lazy { (primary as Set<*>?)?.toList() }
    }
    /**
     * The observer is registered here and stays attached to the lifecycle until destroy removes
     * it.
     */
    constructor(lifecycle: Lifecycle, debugEventsConfig: NativeAdComponent?, videoOptions: NativeAdComponent?) : this(10, lifecycle, VideoPlayerLifecycleObserver(debugEventsConfig, videoOptions)) {
        lifecycle.addObserver(this.secondary as LifecycleObserver)
    }

    /**
     * Kinds without a branch expect primary to be a TemplateAd and secondary an optional
     * AdLoadListener.
     */
    override fun onSuccess() {
        when (this.kind) {
            3, 4 -> (this.primary as AdLoadListener?)?.onSuccess()
            5 -> (this.primary as AdShowCallback?)?.onSuccess()
            else -> {
                // The template's own load callback receives the loaded ad before the outer
                // listener is told of success.
                val decoratedAdRenderer = this.primary as TemplateAd
                decoratedAdRenderer.loadCallback.onLoaded(decoratedAdRenderer.loadedAd)
                (this.secondary as AdLoadListener?)?.onSuccess()
            }
        }
    }

    override fun onError(internalError: InternalAdError) {
        when (this.kind) {
            3, 4 -> (this.primary as AdLoadListener?)?.onError(internalError)
            // The show callback learns of the error first, and only then is the renderer
            // destroyed.
            5 -> {
                (this.primary as AdShowCallback).onError(internalError)
                (this.secondary as InternalAdRenderer).destroy()
            }
            else -> (this.secondary as AdLoadListener?)?.onError(internalError)
        }
    }

    /**
     * Returns a copy of dec whose appIconUri points at the local cached file; when the URI is null
     * or the fetch fails, it reports an error and returns dec unchanged, so the caller always gets
     * a usable model.
     */
    suspend fun precacheDec(dec: DecModel, mtid: String?): DecModel {
        val appIconUri = dec.appIconUri
        if (appIconUri == null) {
            // A null mtid is reported under the placeholder "UNKNOWN_MTID".
            val errorData = if (mtid != null) ErrorMetadata(mtid) else ErrorMetadata("UNKNOWN_MTID")
            (this.secondary as ErrorReportingService).reportError("DEC_LOADED_WITH_NO_APP_ICON", errorData)
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return dec
        }

        val mediaCache = this.primary as MediaCache
        // The fetch runs on the IO dispatcher, so the caller's dispatcher is not blocked while the
        // media is retrieved.
        val appIcon = withContext(Dispatchers.IO) { mediaCache.fetch(appIconUri) }
        // Any result that is not a MediaFileResult counts as a failure, and its string form is
        // written to the log.
        val precachedAppIconBitmap = appIcon as? MediaFileResult

        val newAppIconPath = if (precachedAppIconBitmap != null) {
            precachedAppIconBitmap.file.absolutePath
        } else {
            val errorData = if (mtid != null) ErrorMetadata(mtid) else ErrorMetadata("UNKNOWN_MTID")
            (this.secondary as ErrorReportingService).reportError("DEC_FAILED_TO_LOAD", errorData)

            MolocoLogger.debug("DECLoaderImpl", "dec loading error: $appIcon: `Not found` for $appIconUri")
            null
        }
        // For example, a fetched file at /cache/icon.png yields a copy with appIconUri
        // "/cache/icon.png" and every other field kept.
        return if (newAppIconPath != null) {
            dec.copy(appIconUri = newAppIconPath)
        } else {
            dec
        }
    }

    /**
     * This relies on the kind 10 layout: a Lifecycle in primary and the observer in secondary.
     */
    override fun destroy() {
        (this.primary as Lifecycle).removeObserver(this.secondary as VideoPlayerLifecycleObserver)
    }

    /**
     * Kinds 3 and 4 ignore the incoming timeoutError and send a format-specific error chosen by
     * creative type; other creative types send nothing, and a null creative type only logs.
     */
    override fun onTimeout(timeoutError: AdLoadTimeoutError?) {
        when (this.kind) {
            3 -> {
                val adRenderer = this.secondary as AggregatedBannerAd
                val creativeType = adRenderer.creativeType
                if (creativeType != null) {
                    val listener = this.primary as AdLoadListener?
                    when (creativeType) {
                        CreativeType.VAST -> listener?.onTimeout(AdLoadTimeoutError.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.MRAID -> listener?.onTimeout(AdLoadTimeoutError.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.STATIC -> listener?.onTimeout(AdLoadTimeoutError.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        else -> {}
                    }
                } else {
                    // The banner path logs with the renderer's tag plus a fresh Throwable to
                    // capture a stack trace; the fullscreen path uses a fixed tag and no
                    // throwable.
                    MolocoLogger.error(AggregatedBannerAd.logTag(adRenderer), "creativeType is null", Throwable())
                }
            }
            4 -> {
                val creativeType = (this.secondary as AggregatedFullscreenAd).creativeType
                if (creativeType != null) {
                    val listener = this.primary as AdLoadListener?
                    when (creativeType) {
                        CreativeType.VAST -> listener?.onTimeout(AdLoadTimeoutError.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.MRAID -> listener?.onTimeout(AdLoadTimeoutError.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.STATIC -> listener?.onTimeout(AdLoadTimeoutError.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        else -> {}
                    }
                } else {
                    MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
                }
            }
            else -> (this.secondary as AdLoadListener?)?.onTimeout(timeoutError)
        }
    }

    /**
     * The three forward methods need the kind 1 layout, where secondary holds the
     * InternalAdShowListener.
     */
    public fun forwardInternalError(internalError: SdkInternalError) {
        (this.secondary as InternalAdShowListener).onInternalError(internalError)
    }

    public fun forwardAdLoaded(molocoAd: MolocoAd) {
        (this.secondary as InternalAdShowListener).onAdLoaded(molocoAd)
    }

    public fun forwardAdShown(molocoAd: MolocoAd) {
        (this.secondary as InternalAdShowListener).onAdShown(molocoAd)
    }
}
