/*
 * Serves MediaStore content for the image loader, with mode deciding the fetcher for a URI, the
 * thumbnail table queried and the decoder factory used. Modes 2 and 3 fetch through
 * ThumbnailFetcher, and any other mode fetches the content directly. queryThumbnail treats mode 0
 * as images and every other mode as video.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreSource implements ThumbnailFactory, LoaderFactory {
  /**
   * Both projections request only the _data column, the stored file path.
   */
  public static final String[] IMAGE_DATA_PROJECTION;
  public static final String[] VIDEO_DATA_PROJECTION;
  public final int mode;
  public final ContentResolver resolver;

  static {
    VIDEO_DATA_PROJECTION = new String[] { "_data" };
    IMAGE_DATA_PROJECTION = new String[] { "_data" };
  }

  public MediaStoreSource(ContentResolver resolver, int mode) {
      this.mode = mode;
    this.resolver = resolver;
  }

  @Override
  public Fetcher createFetcher(Uri uri) {
    switch (this.mode) {
    	case 3:
    		return new ThumbnailFetcher(this.resolver, uri, 1);
    	case 2:
    		return new ThumbnailFetcher(this.resolver, uri, 0);
    	default:
    		return new ContentFetcher(1, uri, this.resolver);
    }
  }

  @Override
  public Cursor queryThumbnail(Uri contentUri) {
    String videoId;
    switch (this.mode) {
    	default:
    		// The last path segment is taken as the media id, so a URI ending in /42 queries
    		// thumbnails whose video_id is 42. kind = 1 restricts the query to MediaStore's mini
    		// thumbnails. The id is passed as a bound argument, not placed into the selection
    		// text.
    		videoId = contentUri.getLastPathSegment();
    		String [] videoArgs = new String[] { videoId };
    		Uri videoUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
    		String[] videoProjection = VIDEO_DATA_PROJECTION;
    		String videoSelection = "kind = 1 AND video_id = ?";
    		return this.resolver.query(videoUri, videoProjection, videoSelection, videoArgs, null);
    	case 0:
    		videoId = contentUri.getLastPathSegment();
    		String [] imageArgs = new String[] { videoId };
    		Uri imageUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
    		String[] imageProjection = IMAGE_DATA_PROJECTION;
    		String imageSelection = "kind = 1 AND image_id = ?";
    		return this.resolver.query(imageUri, imageProjection, imageSelection, imageArgs, null);
    }
  }

  @Override
  public Encoder2 createDecoder(DecodeOptions options) {
  	switch (this.mode) {
    case 3 :
		return new ThumbnailEncoderImpl(this);
    case 2 :
		return new ThumbnailEncoderImpl(this);
    default:
		return new ThumbnailEncoderImpl(this);
     }
  }
}
