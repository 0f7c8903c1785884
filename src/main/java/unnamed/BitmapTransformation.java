/*
 * Adapts Glide's resource transformation to a plain bitmap operation. Subclasses implement
 * transformBitmap and receive the shared bitmap pool plus concrete target dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation {

    public abstract Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap inBitmap, int outWidth, int outHeight);

    @Override
    public final ResourceWrapper transform(Context context, ResourceWrapper resource, int outWidth, int outHeight) {
        if (CharArrayHolder.isValidDimensions(outWidth, outHeight)) {
                            BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
                            Bitmap bitmap = (Bitmap) resource.get();
                            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL and is replaced by
                            // the source size. A 640x480 bitmap requested at SIZE_ORIGINAL by 200
                            // is therefore transformed to 640x200.
                            Bitmap bitmapTransformBitmap = transformBitmap(bitmapPool, bitmap, outWidth == Integer.MIN_VALUE ? bitmap.getWidth() : outWidth, outHeight == Integer.MIN_VALUE ? bitmap.getHeight() : outHeight);

                            // If the subclass returns the same bitmap, the original resource is
                            // kept; a new bitmap is wrapped as a fresh resource together with the
                            // pool.
                            return bitmap.equals(bitmapTransformBitmap) ? resource : BitmapResources.obtain(bitmapPool, bitmapTransformBitmap);
                        } else {
                            throw new IllegalArgumentException(ExceptionMessageBuilder.concat("Cannot apply transformation on width: ", outWidth, " or height: ", outHeight, " less than or equal to zero and not Target.SIZE_ORIGINAL"));
                        }
    }
}
