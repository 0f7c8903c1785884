// Library-internal parts (Room, androidx.sqlite, Compose, Glide) of the merged class ProviderDispatcher, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.zenvovia.happy.look.database.AppDatabase_Impl;

import unnamed.AppCompositionLocals;
import unnamed.DatabaseMigration;
import unnamed.ImageCodec;

/**
 * Zero-argument dispatcher whose invoke returns a static factory result or a value chosen by kind;
 * kinds that are not listed go to the default case.
 */
public final class ProviderDispatcherLibraryParts {
    public final int kind;

    public ProviderDispatcherLibraryParts(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // Kind 1 reads the schema version field and constructs a migration with 1 before
                // returning a new codec built with 0.
                int schemaVersion = AppDatabase_Impl.schemaVersion;
                ImageCodec imageCodec = new ImageCodec(0);
                new DatabaseMigration(1);
                return imageCodec;
            }
            case 7:
                return FrameworkSQLiteDatabase.h();
            case 8:
                return FrameworkSQLiteDatabase.d();
            case 12: {
                // Kind 12 reads the composition local and then returns null.
                ProvidableCompositionLocal local = AppCompositionLocals.local;
                return null;
            }
            case 21:
                return TriggerBasedInvalidationTracker.e();
            case 22:
                return TriggerBasedInvalidationTracker.b();
            case 23:
                return TriggerBasedInvalidationTracker.a();
            case 24:
                return TriggerBasedInvalidationTracker.f();
            default:
                // Every kind not listed above, including 0, returns this factory's result.
                return TriggerBasedInvalidationTracker.d();
        }
    }
}
