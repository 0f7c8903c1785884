/*
 * Adapts one object to many media, analytics, ad, messaging and UI callback interfaces, and keeps
 * no state besides the constructor's variant number. The logging, extractor and bundle methods
 * branch on variant. The insets, Adjust, Firebase task, AppLovin, chunk-extractor and cache-key
 * methods act the same for every variant. Attribution handling keeps its progress in the default
 * MMKV store under adjust_att_network, so a repeated callback with an unchanged network is
 * ignored.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.datasource.DataSpec
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tencent.mmkv.MMKV
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One instance serves many interfaces, and the variant number picks the behaviour of each shared
 * method. Used values are 0, 2 and 12 for the first extractor set; 1, 3 and 13 for the media3 set;
 * 5 for insets; 6, 7 and 22 for bundles; 18 and 19 for logging. Any other value falls into each
 * method's else branch. The app builds 4 (Adjust listeners) and 8 (FCM token); the media3 set and
 * variants 5, 6 and 7 are in VariantAdapterLibraryParts.
 */
class VariantAdapter(
    @JvmField val variant: Int,
) : ExtractorsFactory,
    OnApplyWindowInsetsListener,
    Bundleable.Creator<Bundleable>,
    OnAttributionChangedListener,
    OnEventTrackingSucceededListener,
    OnEventTrackingFailedListener,
    OnDeeplinkResponseListener,
    AppLovinSdk.SdkInitializationListener,
    HttpLoggingInterceptor.Logger,
    OnCompleteListener<Any>,
    ChunkExtractor.Factory,
    CacheKeyFactory,
    androidx.media3.datasource.cache.CacheKeyFactory {
    override fun log(message: String) {
        // Variant 18 goes to OkHttp's default logger and 19 is tagged rxhttp_fcm. Every other
        // variant, including all non-logging ones, is tagged rxhttp_event.
        when (variant) {
            18 -> HttpLoggingInterceptor.Logger.DEFAULT.log(message.toString())
            19 -> AppLog2.log("rxhttp_fcm", message.toString())
            else -> AppLog2.log("rxhttp_event", message.toString())
        }
    }

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> {
        // Each call builds a fresh one-element array, so extractors are never shared between
        // calls. Any variant other than 0, 2 or 12, for example 1 or 13, gets the AMR extractor.
        val result: Array<com.google.android.exoplayer2.extractor.Extractor> = when (variant) {
            0 -> {
                arrayOf(com.google.android.exoplayer2.extractor.ts.Ac3Extractor())
            }

            2 -> {
                arrayOf(com.google.android.exoplayer2.extractor.ts.Ac4Extractor())
            }

            12 -> {
                arrayOf(com.google.android.exoplayer2.extractor.ts.AdtsExtractor())
            }

            else -> {
                arrayOf(com.google.android.exoplayer2.extractor.amr.AmrExtractor())
            }
        }
        return result
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the else branch exists, so every variant applies the same margin handling.
        when (variant) {
            else -> {
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The cast throws ClassCastException unless the view's parent gives it margin
                // layout params. This listener therefore only suits views inside such a parent.
                var systemBarsLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                // Only the left, bottom and right margins follow the system bars. The top margin
                // keeps whatever it already had.
                systemBarsLayoutParams.leftMargin = systemBarInsets.left
                systemBarsLayoutParams.bottomMargin = systemBarInsets.bottom
                systemBarsLayoutParams.rightMargin = systemBarInsets.right
                // Reassigning layoutParams makes the view lay out again with the new margins.
                v.layoutParams = systemBarsLayoutParams
                // Returning CONSUMED stops these insets from being passed on to the view's
                // children.
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onAttributionChanged(adJustAttribution: AdjustAttribution?) {
        try {
            if (adJustAttribution != null) {
                AdjustSdkHelper.reportUserProperties()
                adJustAttribution.toString()
                // Work past this point runs only for a non-empty network that differs from the
                // stored one. "defaultNull" stands in when nothing is stored yet, so the first
                // real network always passes. For example, if "Organic" is stored, another
                // "Organic" callback stops here, while "Facebook" carries on.
                if (!TextUtils.isEmpty(adJustAttribution.network) && !adJustAttribution.network.equals(MMKV.defaultMMKV().getString("adjust_att_network", "defaultNull"))) {
                    // If this call or getAdjustId throws, the outer catch skips the save at the
                    // end. The same network is then processed again on the next callback.
                    AdjustSdkHelper.reportAttribution(adJustAttribution)
                    AdjustSdkHelper.getAdjustId()
                    try {
                        if (adJustAttribution.network != null) {
                            // Clearing this flag before recording the new media source means the
                            // profile report can run again for the changed network.
                            MMKV.defaultMMKV().putBoolean("has_report_mediasource_profile", false)
                            AdjustSdkHelper.recordMediaSource(adJustAttribution.network)
                        }
                        try {
                            // Tries creative, then adgroup, then campaign, and stops at the first
                            // one handleCampaignDeeplink reports as handled. A failure anywhere in
                            // this chain is swallowed, and the duration report still runs.
                            var handleCreative = AdjustSdkHelper.handleCampaignDeeplink(adJustAttribution.creative)
                            if (!handleCreative) {
                                handleCreative = AdjustSdkHelper.handleCampaignDeeplink(adJustAttribution.adgroup)
                            }
                            if (!handleCreative) {
                                AdjustSdkHelper.handleCampaignDeeplink(adJustAttribution.campaign)
                            }
                        } catch (ex: Exception) {
                        }
                        AdjustSdkHelper.reportDeeplinkDuration("OnAttributionChanged")
                    } catch (ex: Exception) {
                        // Exceptions explicitly ignored
                    }
                    // The network is saved last, after the inner steps, so failures inside the
                    // inner try still mark this network as done.
                    MMKV.defaultMMKV().putString("adjust_att_network", adJustAttribution.network)
                }
            }
        } catch (ex: Exception) {
            // Exceptions explicitly ignored
        }
    }

    override fun onFinishedEventTrackingSucceeded(adjustEventSuccess: AdjustEventSuccess?) {
        adjustEventSuccess?.toString()
    }

    override fun onFinishedEventTrackingFailed(adjustEventFailure: AdjustEventFailure?) {
        adjustEventFailure?.toString()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Variant 22 decodes AudioAttributes. Every other variant, 6 and 7 included, decodes
        // ColorInfo.
        when (variant) {
            22 -> {
                return AudioAttributes.Builder()
                    .also(fun(builder) {
                        // Keys come from single digits in radix 36, so 0 to 4 become the strings
                        // "0" to "4". A missing key leaves that builder field at its default.
                        if (bundle.containsKey(0.toString(Character.MAX_RADIX))) {
                            builder.setContentType(bundle.getInt(0.toString(Character.MAX_RADIX)))
                        }
                        if (bundle.containsKey(1.toString(Character.MAX_RADIX))) {
                            builder.setFlags(bundle.getInt(1.toString(Character.MAX_RADIX)))
                        }
                        if (bundle.containsKey(2.toString(Character.MAX_RADIX))) {
                            builder.setUsage(bundle.getInt(2.toString(Character.MAX_RADIX)))
                        }
                        if (bundle.containsKey(3.toString(Character.MAX_RADIX))) {
                            builder.setAllowedCapturePolicy(bundle.getInt(3.toString(Character.MAX_RADIX)))
                        }
                        if (bundle.containsKey(4.toString(Character.MAX_RADIX))) {
                            builder.setSpatializationBehavior(bundle.getInt(4.toString(Character.MAX_RADIX)))
                        }
                    })
                    .build()
            }

            else -> {
                // Missing ints fall back to -1 and a missing byte array to null. Values are passed
                // in constructor order under keys "0" to "3".
                val builder = ColorInfo(
                    bundle.getInt(0.toString(Character.MAX_RADIX), -1),
                    bundle.getInt(1.toString(Character.MAX_RADIX), -1),
                    bundle.getInt(2.toString(Character.MAX_RADIX), -1),
                    bundle.getByteArray(3.toString(Character.MAX_RADIX)),
                )
                return builder
            }
        }
    }

    override fun launchReceivedDeeplink(adjustDeeplink: Uri?): Boolean {
        try {
            // A null URI skips all handling, because the let block below only runs for a non-null
            // value.
            adjustDeeplink.toString()
            adjustDeeplink?.let {
                // Only URIs containing "meloshort" report a deeplink duration, but every non-null
                // URI is passed to handleDeepLink.
                if (adjustDeeplink.toString().contains("meloshort")) {
                    AdjustSdkHelper.reportDeeplinkDuration("DeferredDeeplinkResponse")
                }
                BaseUtils.handleDeepLink(adjustDeeplink.toString(), DeepLinkType.adjust_deeplink, null)
            }
        } catch (ex: Exception) {
            // Exceptions explicitly ignored
        }
        // False is returned even when handling throws. It tells the Adjust SDK not to open the
        // deeplink itself, which leaves the app's own handler in charge.
        return false
    }

    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            task.exception
            // A failed task returns early, so onNewToken is never called with a missing token.
            return
        }
        // A null result is passed on as null, but a non-String result throws ClassCastException
        // here.
        val token = task.result as String?
        Log.d("MyFirebaseMsgService", "Fetching FCM registration token")
        FcmTokenHandler.onNewToken(token)
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        output: TrackOutput?,
        playerId: PlayerId,
    ): ChunkExtractor? {
        val containerMimeType = format.containerMimeType
        // Text containers return null, so no chunk extractor is created for them.
        if (MimeTypes.isText(containerMimeType)) {
            return null
        }
        // Matroska containers get a MatroskaExtractor and everything else gets a fragmented MP4
        // extractor. That extractor reads emsg only when requested, has no timestamp adjuster or
        // side-loaded track, and sends event messages to output.
        return BundledChunkExtractor(
            if (!MimeTypes.isMatroska(containerMimeType)) FragmentedMp4Extractor(
                if (enableEventMessageTrack) FragmentedMp4Extractor.FLAG_ENABLE_EMSG_TRACK else 0,
                null as TimestampAdjuster?,
                null as Track?,
                closedCaptionFormats,
                output,
            ) else MatroskaExtractor(1),
            trackType,
            format,
        )
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // Only logs success; the configuration is not read.
        Logger.log("simple".toString(), "applovin sdk init successfully")
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // The media3 key is left entirely to media3's default factory.
        return androidx.media3.datasource.cache.CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }

    override fun buildCacheKey(dataSpec: com.google.android.exoplayer2.upstream.DataSpec): String {
        // A key set on the DataSpec wins. Otherwise requests for the same URI share one cache
        // entry, whatever their position or length.
        return dataSpec.key ?: dataSpec.uri.toString()
    }
}
