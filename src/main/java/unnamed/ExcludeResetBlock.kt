package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase

/**
 * The server asked to reset the recommend exclusions: forget which dramas were already shown in
 * the recommend dialog, so they can be offered again.
 */
suspend fun ExcludeResetBlock() {
    AppDatabase.getInstance(DramaApplication.getApp()).recommendShowDao().deleteAll()
}
