/*
 * Serves as a RenderScript blur effect, a task queue with a single-thread executor, a cache of
 * reference holders, an ad and reward callback, and a shared singleton. Each role casts the same
 * four untyped slots to its own types, so only the methods of the role an instance was built for
 * work on it. For blurring, call prepareBlur, then blurBitmap, then release. Tasks sit in the
 * queue until startPendingTasks creates the executor, and later tasks go straight to that
 * executor.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvovia.happy.look.R
import com.onesignal.c0
import java.lang.ref.ReferenceQueue
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

class AsyncTaskDispatcher : BlurEffect, TaskCallback {
    // What each slot holds depends on the constructor or factory that built the instance
    @JvmField
    var delegate: Any? = null

    @JvmField
    var counter: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null

    /**
     * When i is 4, the slots get a CleanupCallback and AdEventHandler(this, 13); any other value
     * installs two FallbackCallback instances, and counter stays null either way.
     */
    constructor(ad: ExternalInterstitialAd, i: Int) {
        when (i) {
            4 -> {
                this.delegate = ad
                this.counter = null
                this.secondary = CleanupCallback(this)
                this.primary = AdEventHandler(this, 13)
            }
            else -> {
                this.delegate = ad
                this.counter = null
                this.secondary = FallbackCallback(this)
                this.primary = FallbackCallback(this)
            }
        }
    }

    /**
     * primary, which holds the executor, stays null here, so submitTask queues tasks until
     * startPendingTasks runs.
     */
    constructor(appUtils: AppUtils) {
        this.secondary = LinkedBlockingQueue<Any>()
        this.counter = AtomicLong()
        this.delegate = appUtils
    }

    /**
     * All slots start null; prepareBlur and initInstance fill them for their own roles.
     */
    constructor()

    override fun onShow() {}

    /**
     * secondary must already hold a Context, or the cast throws.
     */
    override fun showClaimFailure() {
        ToastHelper.show(0, (this.secondary as Context).getString(R.string.reward_claim_failure))
        ServiceLocator.reset()
    }

    /**
     * Every slot must hold the cast type; a null or mismatched slot makes its cast throw before
     * anything launches, and the reward grant then runs in the lifecycle scope and is cancelled
     * with it.
     */
    override fun onClose() {
        val dispatcher: LambdaDispatcher = this.delegate as LambdaDispatcher
        val context: Context = this.secondary as Context
        val rewardManager: RewardManager = this.primary as RewardManager
        val scope: LifecycleCoroutineScope = this.counter as LifecycleCoroutineScope
        scope.launch {
            grantRewardSuspend(context, rewardManager, dispatcher)
        }
    }

    override fun onEvent(eventType: String, position: String, report: RevenueReport) {}

    @Synchronized
    fun putReference(key: ResourceKey, referent: ResultWrapper) {
        val holder: ReferenceHolder = ReferenceHolder(key, referent, this.counter as ReferenceQueue<Any>)
        val existing: ReferenceHolder? = (this.primary as HashMap<ResourceKey, ReferenceHolder>).put(key, holder)
        existing?.let {
            it.target = null
            it.clear()
        }
    }

    /**
     * IDs come from incrementAndGet under the queue lock, so they rise in submission order: the
     * first task gets 1 and the second gets 2.
     */
    fun submitTask(task: Runnable) {
        val pendingTask = PendingTask()
        pendingTask.owner = this
        pendingTask.runnable = task
        synchronized(this.secondary as LinkedBlockingQueue<Any>) {
            pendingTask.id = (this.counter as AtomicLong).incrementAndGet()
            if (this.primary == null) {
                AppUtils.logDebug("Adding a task to the pending queue with ID: " + pendingTask.id)
                (this.secondary as LinkedBlockingQueue<Any>).add(pendingTask)
            } else if (!(this.primary as ExecutorService).isShutdown) {
                AppUtils.logDebug("Executor is still running, add to the executor with ID: " + pendingTask.id)
                try {
                    (this.primary as ExecutorService).submit(pendingTask)
                } catch (e: RejectedExecutionException) {
                    // On rejection the task runs on the caller's thread while the queue lock is
                    // still held.
                    c0.a(5, "Executor is shutdown, running task manually with ID: " + pendingTask.id, null)
                    pendingTask.run()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The map entry is removed under the lock first, and a result is posted only when flag is set
     * and target is still non-null; the callback runs outside the lock.
     */
    fun onReferenceCleared(holder: ReferenceHolder) {
        val target: CachedResource = synchronized(this) {
            (this.primary as HashMap<*, *>).remove(holder.key)
            if (!holder.flag) {
                return
            }
            holder.target ?: return
        }
        val wrapper = ResultWrapper(target, true, false, holder.key, this.delegate as ResultCallback)
        (this.delegate as ResultCallback).putResult(holder.key, wrapper)
    }

    /**
     * This needs a successful prepareBlur: primary is the input allocation, delegate is the output
     * with the same Type, and counter is the blur script, so blurBitmap must have the input
     * bitmap's dimensions.
     */
    override fun blurBitmap(bitmap: Bitmap, blurBitmap: Bitmap) {
        (this.primary as Allocation).copyFrom(bitmap)
        (this.counter as ScriptIntrinsicBlur).setInput(this.primary as Allocation)
        (this.counter as ScriptIntrinsicBlur).forEach(this.delegate as Allocation)
        (this.delegate as Allocation).copyTo(blurBitmap)
    }

    /**
     * Cases: name with the prefix gives false; c0.l set and no executor gives false; an executor
     * present gives true unless it is shut down; c0.l unset and no executor gives true.
     */
    fun isExecutorAvailable(): Boolean {
        val currentThread: Thread = Thread.currentThread()
        val threadName: String = currentThread.name
        if (threadName.contains("OS_PENDING_EXECUTOR_")) {
            return false
        }
        return if (c0.l && this.primary == null) {
            false
        } else if (c0.l || this.primary != null) {
            !(this.primary as ExecutorService).isShutdown
        } else true
    }

    /**
     * Holding the queue lock stops submitTask from adding during the drain; tasks are polled
     * first-in first-out into one thread, so they run in submission order, and once primary is
     * set, later tasks bypass the queue.
     */
    fun startPendingTasks() {
        synchronized(this.secondary as LinkedBlockingQueue<Any>) {
            c0.a(6, "startPendingTasks with task queue quantity: " + (this.secondary as LinkedBlockingQueue<Any>).size, null)
            if (!(this.secondary as LinkedBlockingQueue<Any>).isEmpty()) {
                this.primary = Executors.newSingleThreadExecutor(NamedThreadFactory(2))
                while (!(this.secondary as LinkedBlockingQueue<Any>).isEmpty()) {
                    (this.primary as ExecutorService).submit((this.secondary as LinkedBlockingQueue<Runnable>).poll())
                }
            }
        }
    }

    /**
     * The RenderScript context and blur script are created only while secondary is null, but new
     * input and output allocations are created on every call.
     */
    override fun prepareBlur(context: Context?, inBitmap: Bitmap, radius: Float): Boolean {
        if (this.secondary == null) {
            try {
                val rs: RenderScript? = RenderScript.create(context)
                this.secondary = rs
                this.counter = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            } catch (e: RSRuntimeException) {
                // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE; the check runs once and the
                // result is shared by all instances, so debuggable builds rethrow while others
                // release and return false.
                if (AsyncTaskDispatcher.debuggable == null && context != null) {
                    val appInfo: ApplicationInfo = context.applicationInfo
                    AsyncTaskDispatcher.debuggable = appInfo.flags and 2 != 0
                }
                if (AsyncTaskDispatcher.debuggable == true) {
                    throw e
                }
                release()
                return false
            }
        }
        (this.counter as ScriptIntrinsicBlur).setRadius(radius)
        val tmpIn: Allocation = Allocation.createFromBitmap(this.secondary as RenderScript, inBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        this.primary = tmpIn
        this.delegate = Allocation.createTyped(this.secondary as RenderScript, tmpIn.type)
        return true
    }

    /**
     * Allocations are destroyed before the script and context, and each slot is nulled, so a
     * second call does nothing and the next prepareBlur builds everything again.
     */
    override fun release() {
        if (this.primary != null) {
            (this.primary as Allocation).destroy()
            this.primary = null
        }
        if (this.delegate != null) {
            (this.delegate as Allocation).destroy()
            this.delegate = null
        }
        if (this.counter != null) {
            (this.counter as ScriptIntrinsicBlur).destroy()
            this.counter = null
        }
        if (this.secondary != null) {
            (this.secondary as RenderScript).destroy()
            this.secondary = null
        }
    }

    companion object {
        @JvmField
        var instance: AsyncTaskDispatcher? = null

        @JvmField
        var debuggable: Boolean? = null

        /**
         * The first context passed is kept in secondary; later calls leave the existing instance
         * unchanged.
         */
        @JvmStatic
        fun initInstance(context: Context) {
            synchronized(AsyncTaskDispatcher::class.java) {
                if (Companion.instance == null) {
                    val dispatcher = AsyncTaskDispatcher()
                    dispatcher.counter = null
                    dispatcher.delegate = HashMap<Any, Any>()
                    dispatcher.secondary = context
                    Companion.instance = dispatcher
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): AsyncTaskDispatcher? {
            // The monitor is reentrant, so the nested initInstance call takes the same lock
            // without blocking.
            synchronized(AsyncTaskDispatcher::class.java) {
                if (Companion.instance == null) {
                    initInstance(context)
                }
            }
            return Companion.instance
        }
    }
}
