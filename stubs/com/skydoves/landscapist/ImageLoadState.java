/* Stand-in for Landscapist's ImageLoadState (com.skydoves.landscapist, not served): the states of an image load, with the members the app's Glide state mapping reads. */
package com.skydoves.landscapist;

/**
 * Unlike the library's sealed class, this abstract class admits any subclass, and None and Loading
 * can be built with new.
 */
public abstract class ImageLoadState {

    public static final class None extends ImageLoadState {
        public static final None INSTANCE = new None();
    }

    public static final class Loading extends ImageLoadState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends ImageLoadState {
        private final Object data;
        private final DataSource dataSource;

        public Success(Object data, DataSource dataSource) {
            this.data = data;
            this.dataSource = dataSource;
        }

        public Object getData() {
            return data;
        }

        public DataSource getDataSource() {
            return dataSource;
        }
    }

    public static final class Failure extends ImageLoadState {
        private final Object data;
        private final Throwable reason;

        public Failure(Object data, Throwable reason) {
            this.data = data;
            this.reason = reason;
        }

        public Object getData() {
            return data;
        }

        public Throwable getReason() {
            return reason;
        }
    }
}
