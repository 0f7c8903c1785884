package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase

/** Reads My List for the My List home-screen widget. */
object FavoritesLoader {
    /** The widget shows at most this many covers in its row. */
    private const val WIDGET_TILES = 4

    /** The most recently played collected dramas, newest first. */
    suspend fun load(): List<CollectEntity>? =
        AppDatabase.getInstance(DramaApplication.getApp()).collectDao().queryLatest(WIDGET_TILES)
}
