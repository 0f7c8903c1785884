/*
 * Chooses which fetcher to build for an input value according to the kind fixed at construction,
 * casting the value to the type that kind expects. The Uri kinds check the URI first and return
 * null when it does not fit, so the factory declines that input.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class FetcherFactory implements MapperFactory {
    public final int kind;

    public FetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final SuspendAction create(Object obj, FetchOptions options) {
        switch (this.kind) {
            case 0:
                Uri data = (Uri) obj;
                if (!UriUtils.isValidUri(data)) {
                    return null;
                }
                return new UriFetcher(data, options, 0);
            case 1:
                Bitmap data2 = (Bitmap) obj;
                return new ImageFetcher(data2, options, 0);
            case 2:
                ByteBuffer data3 = (ByteBuffer) obj;
                return new ImageFetcher(data3, options, 1);
            case 3:
                Uri data4 = (Uri) obj;
                if (!Intrinsics.areEqual(data4.getScheme(), "content")) {
                    return null;
                }
                return new UriFetcher(data4, options, 1);
            case 4:
                Drawable data5 = (Drawable) obj;
                return new ImageFetcher(data5, options, 2);
            case 5:
                File data6 = (File) obj;
                return new FileFetcher(data6);
            default:
                Uri data7 = (Uri) obj;
                if (!Intrinsics.areEqual(data7.getScheme(), "android.resource")) {
                    return null;
                }
                return new UriFetcher(data7, options, 2);
        }
    }
}
