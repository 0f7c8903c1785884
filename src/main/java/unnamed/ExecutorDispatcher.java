/*
 * Executor whose target is fixed by the kind given at construction: kinds 0, 1 and 2 hand the task
 * to static helpers, kind 3 runs it at once on the calling thread, and any other value posts it
 * through AppLovin's runOnUiThread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final int kind;

    public ExecutorDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                ArchTaskExecutor.a(runnable);
                break;
            }
            case 1: {
                ArchTaskExecutor.b(runnable);
                break;
            }
            case 2: {
                CompositingVideoSinkProvider.b(runnable);
                break;
            }
            case 3: {
                // Runs synchronously, so the task has finished before execute returns.
                runnable.run();
                break;
            }
            default: {
                AppLovinSdkUtils.runOnUiThread(runnable);
                break;
            }
        }
    }
}
