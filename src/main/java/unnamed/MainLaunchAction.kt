package unnamed

/** Runs a task handed to DelayedMainLaunch, on the thread that calls start (the main thread). */
class MainLaunchAction(private val task: Runnable) {
    fun start() {
        task.run()
    }
}
