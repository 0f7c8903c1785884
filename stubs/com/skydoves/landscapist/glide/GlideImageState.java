/* Stand-in for Landscapist's GlideImageState (com.skydoves.landscapist.glide, not served): the Glide image states the app's state mapping builds. */
package com.skydoves.landscapist.glide;

import android.graphics.drawable.Drawable;

import com.skydoves.landscapist.DataSource;

/**
 * Unlike the library's sealed class, anyone may extend this abstract class, and None and Loading
 * can be made with new.
 */
public abstract class GlideImageState {

    public static final class None extends GlideImageState {
        public static final None INSTANCE = new None();
    }

    public static final class Loading extends GlideImageState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends GlideImageState {
        public final Object data;
        public final DataSource dataSource;
        public final GlideRequestType glideRequestType;

        public Success(Object data, DataSource dataSource, GlideRequestType glideRequestType) {
            this.data = data;
            this.dataSource = dataSource;
            this.glideRequestType = glideRequestType;
        }
    }

    public static final class Failure extends GlideImageState {
        public final Drawable errorDrawable;
        public final Throwable reason;

        public Failure(Drawable errorDrawable, Throwable reason) {
            this.errorDrawable = errorDrawable;
            this.reason = reason;
        }
    }
}
