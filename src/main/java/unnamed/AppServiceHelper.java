/*
 * One helper class serves several roles, and the role is picked by the kind field and the shared
 * context. As a model-loader factory, createModelLoader switches on kind to build resource or URI
 * loaders. As Lottie's network cache provider it supplies the cache directory, and as a supplier
 * get() returns the ConnectivityManager. Other methods build tinted icons and OneSignal
 * notification intents, read a value through a content provider's getOAID call, and resolve config
 * values from Firebase Remote Config with a local fallback. Every method that touches context
 * needs one of the Context-taking constructors, because the int-only constructor leaves context
 * null.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.NotificationOpenedReceiver;
import com.tradplus.ads.base.util.PrivacyDataInfo;

import java.io.File;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class AppServiceHelper implements DataRewinder, LottieNetworkCacheProvider, ObjectSupplier {
    public static AppServiceHelper instance;
    /**
     * Fixed at construction and read only by createModelLoader; the Context-only constructor sets
     * it to 4, which falls into that switch's default branch.
     */
    public final int kind;
    /**
     * Shared by every context-based method; it stays null when the int-only constructor is used.
     */
    public Context context;

    public AppServiceHelper(int i) {
        this.kind = i;
    }

    // Reads a Firebase Remote Config value through reflection; returns null when missing or on failure.
    public static String getRemoteConfig(String str) {
        String error;
        try {
            // Any Exception or Error raised by the reflective lookup or invoke is turned into a
            // logged message and a null return, never rethrown.
            Object remoteConfig = FirebaseRemoteConfig.class.getMethod("getInstance").invoke(null);
            Object value = FirebaseRemoteConfig.class.getMethod("getString", String.class).invoke(remoteConfig, str);
            if (value != null) {
                return (String) value;
            }
            // error stays null on this path, so a null config value returns null without logging
            // anything.
            error = null;
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e2) {
            error = String.valueOf(e2);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.log("simple_config", "get config error : " + error);
        }
        return null;
    }

    /**
     * Returns the id from the provider's getOAID call only when the bundle's code is 0. Every
     * failure, including a failed setup, a failed call or a nonzero code, returns the empty
     * string, although the id itself can still be null when the bundle lacks it.
     */
    public final String getOaid() {
        Uri uri;
        int oSVersion;
        try {
            uri = Uri.parse("content://cn.nubia.identity/identity");
            oSVersion = PrivacyDataInfo.getInstance().getOSVersion();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
        Context context = this.context;
        try {
            BaseBundle bundle;
            // When the version from PrivacyDataInfo is above 17, a ContentProviderClient is
            // acquired and released in finally; otherwise the resolver's one-shot call is used.
            if (oSVersion > 17) {
                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                try {
                    bundle = client.call("getOAID", null, null);
                } finally {
                    if (PrivacyDataInfo.getInstance().getOSVersion() >= 24) {
                        client.release();
                    } else {
                        client.release();
                    }
                }
            } else {
                bundle = context.getContentResolver().call(uri, "getOAID", null, null);
            }
            // A null bundle maps to -1, so success requires an explicit code of 0.
            if ((bundle != null ? bundle.getInt("code", -1) : -1) == 0) {
                return bundle.getString("id");
            }
            return "";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        } catch (Throwable th2) {
            th2.printStackTrace();
            return "";
        }
    }

    /**
     * When z is true the color is set to -1, and createIcon treats -1 as no tint, so the icon
     * keeps its own colors. Otherwise the color comes from theme attribute i2, with 0 when the
     * attribute is unset, and the TypedArray is recycled in finally even if the read throws.
     */
    public final WrapperDrawable createIconFromAttr(int i, int i2, boolean z) {
        int iColor;
        if (z) {
            iColor = -1;
        } else {
            TypedArray typedArray = this.context.obtainStyledAttributes(new int[]{i2});
            try {
                iColor = typedArray.getColor(0, 0);
            } finally {
                typedArray.recycle();
            }
        }
        return createIcon(i, iColor);
    }

    /**
     * Wraps drawable resource i with alpha 255, SRC_IN tint mode and a cachedColor of -1, and
     * calls mutate() before any tint is applied.
     */
    public final WrapperDrawable createIcon(int i, int i2) {
        Drawable drawable = AppCompatResources.getDrawable(this.context, i);
        WrapperDrawable wrapperDrawable = new WrapperDrawable();
        wrapperDrawable.alpha = 255;
        wrapperDrawable.tintMode = PorterDuff.Mode.SRC_IN;
        wrapperDrawable.callback = new WrappedDrawableCallback(wrapperDrawable);
        wrapperDrawable.cachedColor = -1;
        wrapperDrawable.drawable = drawable;
        wrapperDrawable.mutate();
        // -1 means no tint, so a requested color of exactly 0xFFFFFFFF (opaque white) is never
        // applied as a tint.
        if (i2 != -1) {
            wrapperDrawable.setTint(i2);
        }
        return wrapperDrawable;
    }

    public final PendingIntent createPendingIntent(int i, Intent oneSignalIntent) {
        Intrinsics.checkNotNullParameter(oneSignalIntent, "oneSignalIntent");
        // Android 12 and later require an explicit mutability flag. Request code i keeps
        // PendingIntents for different notifications apart.
        return PendingIntent.getActivity(this.context, i, oneSignalIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The notification id travels under the extra key androidNotificationId, and the SINGLE_TOP
     * and CLEAR_TOP flags are added to the intent.
     */
    public final Intent createOpenedIntent(int i) {
        Intent intent = new Intent(this.context, NotificationOpenedReceiver.class).putExtra("androidNotificationId", i)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(intent, "intent\n            .putE\u2026Y_CLEAR_TOP\n            )");
        return intent;
    }

    // Looks up a remote value (with the stored key suffix first), then falls back to the local config.
    public final String getConfig(String key) {
        Context context = this.context;
        String suffix = "";
        String value = null;
        // The preference read is guarded: if it throws, the suffix stays empty and the lookup goes
        // on with the bare key.
        readSuffix: {
            String saved;
            try {
                saved = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_remote_suffix", null);
            } catch (Exception e) {
                break readSuffix;
            }
            try {
                if (!TextUtils.isEmpty(saved)) {
                    suffix = saved;
                }
            } catch (Exception e) {
                suffix = saved;
            }
        }
        // When the suffixed key differs from key, an empty remote value for it triggers a second
        // remote lookup with the bare key; when the two are equal, that second call is skipped.
        String suffixedKey = TextUtil.concat(key, suffix);
        String remoteValue = getRemoteConfig(suffixedKey);
        if (!TextUtils.isEmpty(remoteValue)) {
            value = remoteValue;
        } else if (!TextUtils.equals(key, suffixedKey)) {
            value = getRemoteConfig(key);
        }
        String source;
        // The local config is read only when the remote lookups gave nothing; the logged source is
        // remote, locale or none, and with none the returned value can be null or empty.
        if (TextUtils.isEmpty(value)) {
            value = LocalConfig.get(context, key);
            source = !TextUtils.isEmpty(value) ? "locale" : "none";
        } else {
            source = "remote";
        }
        Logger.log("simple_config", StringBuilderUtil.build("config[", source, "] : ", key, " , value : ").append(value).toString());
        return value;
    }

    @Override
    public final Encoder2 createModelLoader(DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 1:
                return new ContextResourceLoader(this.context, this);
            case 2:
                return new ContextResourceLoader(this.context, this);
            case 3:
                return new ContextResourceLoader(this.context, this);
            case 7:
                return new ContextUriLoader(this.context, 0);
            case 8:
                return new ContextUriLoader(this.context, 1);
            case 9:
                return new ContextUriLoader(this.context, 2);
            case 12:
                return new ContextResourceLoader(this.context, decodeOptions.build(Integer.class, AssetFileDescriptor.class));
            default:
                return new ContextResourceLoader(this.context, decodeOptions.build(Integer.class, InputStream.class));
        }
    }

    @Override
    public final File getCacheDir() {
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    public AppServiceHelper(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    /**
     * Fixes kind at 4 and throws through the Kotlin null check when context is null.
     */
    public AppServiceHelper(Context context) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
