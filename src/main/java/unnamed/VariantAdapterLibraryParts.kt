// Library-internal parts (Media3 extractor factories and bitmap decoder, ExoPlayer2 extractor-factory
// default and AdPlaybackState bundle creators, Facebook FeatureManager callback, AppLovin native-ad
// function, Room AutoCloser clock, Vungle AdActivity insets) of the merged class VariantAdapter, moved
// aside: nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.room.support.AutoCloser
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.vungle.ads.internal.ui.AdActivity

/**
 * One object serves several library callback interfaces; only createMedia3Extractors(),
 * onApplyWindowInsets and fromBundle branch on variant, and every other override behaves the same
 * for any variant.
 */
class VariantAdapterLibraryParts(@JvmField val variant: Int) : androidx.media3.extractor.ExtractorsFactory, FeatureManager.Callback, Function<Any, Any>, AutoCloser.Watch, BitmapFactoryImageDecoder.BitmapDecoder,
    OnApplyWindowInsetsListener, Bundleable.Creator<Bundleable> {

    /**
     * The uri-aware call goes through createMedia3Extractors(uri, responseHeaders), which hands
     * this factory to Media3ExtractorsFactoryDefaults, instead of through the variant switch.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createMedia3Extractors(uri, responseHeaders)
    }

    /**
     * Without a uri, the extractors depend only on variant.
     */
    override fun createExtractors(): Array<Extractor> {
        return createMedia3Extractors()
    }


    // Extractors for the media3 ExtractorsFactory side of this class.
    fun createMedia3Extractors(): Array<Extractor> {
        // Any variant other than 1, 3 or 13 gets AMR.
        val result = when (variant) {
            // The mapping is 1 to AC-3, 3 to AC-4 and 13 to ADTS; each branch's static call yields
            // the whole array that is returned.
            1 -> {
                Ac3Extractor.a()
            }

            3 -> {
                Ac4Extractor.a()
            }

            13 -> {
                AdtsExtractor.a()
            }

            else -> {
                AmrExtractor.a()
            }
        }
        return result
    }

    /**
     * Both setters return whatever Media3ExtractorsFactoryDefaults returns for this factory; this
     * class stores nothing for them.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): androidx.media3.extractor.ExtractorsFactory {
        return Media3ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, textTrackTranscodingEnabled)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): androidx.media3.extractor.ExtractorsFactory {
        return Media3ExtractorsFactoryDefaults.setSubtitleParserFactory(this, subtitleParserFactory)
    }

    fun createMedia3Extractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return Media3ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders)
    }


    /**
     * The cast lets null through and throws ClassCastException for any non-null value of another
     * type.
     */
    override fun apply(v: Any?): Any? {
        return AppLovinNativeAdImpl.u(v as com.applovin.impl.v4?)
    }

    /**
     * The clock value comes from one static AutoCloser call, the same for every variant.
     */
    override fun getMillis(): Long {
        return AutoCloser.a()
    }

    /** Variant 5 is an ad screen's insets; VariantAdapter applies the others. */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // For any variant other than 5, a new VariantAdapter with the same variant is built on
        // each call and its result is returned.
        when (variant) {
            5 -> {
                return AdActivity.a(v, insets)
            }

            else -> return VariantAdapter(variant).onApplyWindowInsets(v, insets)
        }
    }

    /** Variants 6 and 7 are ExoPlayer2's ad bundles; VariantAdapter reads the others. */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (variant) {
            // Keys are small integers written in base 36 (Character.MAX_RADIX), so 1 becomes "1"
            // and 4 becomes "4"; a missing key 2 reads as 0, and a missing key 4 reads as Bundle's
            // int default of 0.
            6 -> {
                // A missing ad-group list becomes an empty array.
                return AdPlaybackState(
                    null,
                    bundle.getParcelableArrayList<Bundle>(1.toString(Character.MAX_RADIX))?.map { arg ->
                        AdPlaybackState.AdGroup.CREATOR.fromBundle(arg)
                    }?.toTypedArray() ?: emptyArray(),
                    bundle.getLong(2.toString(Character.MAX_RADIX), 0),
                    bundle.getLong(3.toString(Character.MAX_RADIX), -9223372036854775807L),
                    bundle.getInt(4.toString(Character.MAX_RADIX)),
                )
            }

            // Variant 7 reads one ad group, the same type that variant 6 rebuilds from its key 1
            // list through AdGroup.CREATOR.
            7 -> {
                val timeUs = bundle.getLong(0.toString(Character.MAX_RADIX))
                // An absent count or original count reads as -1, not 0.
                val count = bundle.getInt(1.toString(Character.MAX_RADIX), -1)
                val originalCount = bundle.getInt(7.toString(Character.MAX_RADIX), -1)
                val uriList = bundle.getParcelableArrayList<Uri>(2.toString(Character.MAX_RADIX))
                val states = bundle.getIntArray(3.toString(Character.MAX_RADIX))
                val durationsUs = bundle.getLongArray(4.toString(Character.MAX_RADIX))
                val contentResumeOffsetUs = bundle.getLong(5.toString(Character.MAX_RADIX))
                val isServerSideInserted = bundle.getBoolean(6.toString(Character.MAX_RADIX))
                // A missing state array, uri list or duration array becomes an empty array, and an
                // absent time, resume offset or server-side flag takes Bundle's defaults of 0 and
                // false.
                return AdPlaybackState.AdGroup(
                    timeUs,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: emptyArray<Uri>(),
                    durationsUs ?: LongArray(0),
                    contentResumeOffsetUs,
                    isServerSideInserted,
                )
            }

            else -> return VariantAdapter(variant).fromBundle(bundle)
        }
    }

    /**
     * The decoder call takes length first and data second, the reverse of this method's parameter
     * order.
     */
    override fun decode(data: ByteArray, length: Int): Bitmap? {
        return BitmapFactoryImageDecoder.Factory.a(length, data)
    }

    /**
     * The flag is forwarded unchanged, whatever the variant.
     */
    override fun onCompleted(isEnabled: Boolean) {
        ActivityLifecycleTracker.d(isEnabled)
    }


}
