/*
 * Supplies one DRM session manager, given at construction, for every media item, so every item
 * that is asked about shares that same manager whatever its configuration.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class FixedDrmSessionManagerProvider implements DrmSessionManagerProvider {
    public final DrmSessionManager drmSessionManager;

    public FixedDrmSessionManagerProvider(final DrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(final MediaItem mediaItem) {
        final DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
        // The media item is never inspected, so null and non-null items get the same manager.
        return this.drmSessionManager;
    }
}
