/*
 * A lazy factory: each invoke() builds or looks up one object chosen by kind, such as view models,
 * managers, a main-thread Handler, single-thread coroutine dispatchers, a network service, a
 * reward coin value or a viewing-time threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.database.AppDatabase_Impl;
import com.zenvovia.happy.look.net.NetService;
import com.zenvovia.happy.look.ui.activity.MainActivity;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorsKt;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects what invoke() returns from kind, fixed at construction. Kinds 0, 14 and 16 all return
 * AppHolder.getTaskViewModel(), and kinds 15 and 18 both build a new RewardManager.
 */
public final class ProviderDispatcher implements ValueSupplier {
    public final int kind;

    public ProviderDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The database argument is not stored; only kind is kept.
     */
    public ProviderDispatcher(AppDatabase_Impl appDatabase_Impl, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return AppHolder.getTaskViewModel();
            }
            case 2: {
                int schemaVersion = AppDatabase_Impl.schemaVersion;
                AppUtils appUtils = new AppUtils(0);
                new DatabaseMigration(4);
                return appUtils;
            }
            case 3:
                return new PlayerViewModel();
            case 4: {
                DramaDetailActivityForB.Companion companion = DramaDetailActivityForB.Companion;
                long watchedTime;
                try {
                    // An empty config uses the default JSON and gives 30000, and a config without
                    // watched_time gives 0 through optLong. A malformed config, or a failure to
                    // read it, falls back to 30000.
                    String config = RemoteConfig.getString("effective_viewing_time_config");
                    String json = TextUtils.isEmpty(config) ? "{\"watched_time\":30000}" : config;
                    watchedTime = new JSONObject(json).optLong("watched_time");
                } catch (Exception e) {
                    e.printStackTrace();
                    watchedTime = 30000L;
                }
                // Returned as a boxed Long, so callers must cast to Long and not to Integer.
                return watchedTime;
            }
            case 5:
                return new Handler(Looper.getMainLooper());
            case 6:
                return new PlayerController();
            case 9:
                return Unit.INSTANCE;
            case 10: {
                // Kinds 10 and 11 each create a new thread on every call, and nothing here shuts
                // down the executor behind the returned dispatcher.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
                return ExecutorsKt.from(newSingleThreadExecutor);
            }
            case 11: {
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
                return ExecutorsKt.from(newSingleThreadExecutor);
            }
            case 13:
                return new IoJobScope();
            case 14: {
                MainActivity.Companion companion = MainActivity.Companion;
                return AppHolder.getTaskViewModel();
            }
            case 15:
                return new RewardManager();
            case 16: {
                return AppHolder.getTaskViewModel();
            }
            case 17:
                return new RecommendPlayerManager();
            case 18:
                return new RewardManager();
            case 19:
                ((RewardManager) FeatureFlags.rewardManager.getValue()).getClass();
                return RewardManager.Companion.getRewardCoin();
            case 20: {
                return EntryPointResolver.get(DramaApplication.getApp(), ApiService.class).netService();
            }
            // Any kind without a case throws, with the kind in the message.
            default:
                // The library kinds (1, 7, 8, 12, 21 and up) are in lib/ProviderDispatcherLibraryParts.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
