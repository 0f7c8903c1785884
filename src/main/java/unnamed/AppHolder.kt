package unnamed

import com.zenvovia.happy.look.DramaApplication

/**
 * Holds the application model: the LaunchViewModel shared by the whole app (session, start-up
 * data, pending deep link), and the app-wide TaskViewModel (tasks and coins), each created on
 * first use.
 */
object AppHolder {
    private val model: LaunchViewModel by lazy { LaunchViewModel(DramaApplication.getApp()) }

    @JvmStatic
    fun getApplicationModel(): LaunchViewModel = model

    /** The app-wide Rewards task model (MainActivity's tab, via ImageCodec.getTaskViewModel). */
    @JvmStatic
    val taskViewModel: TaskViewModel by lazy { TaskViewModel() }
}
