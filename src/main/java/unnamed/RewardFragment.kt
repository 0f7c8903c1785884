/*
 * Runs the check-in and reward screen: daily check-in grid, task list, points, auto-renew switch,
 * ad button, banners and a daily calendar reminder. initView wires each view to LiveData from the
 * two view models and launches their loads in coroutines. A claimed task reward triggers a coin
 * animation, which uses the shared animViews list and mediaPlayer. The reminder checkbox stores
 * its state in MMKV and, without calendar permission, shows calendarDialog. When the user returns
 * from the permission prompt, onResume finishes adding the event if that sheet is still showing.
 * onAttach must run before initView, because initView reads _activity.
 */
package unnamed

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import kotlinx.coroutines.launch

class RewardFragment : BaseBindingFragment<CheckInBinding>() {

    /**
     * Set in onAttach from the host context; reading it before that throws, because it is
     * lateinit.
     */
    lateinit var _activity: Activity
    /**
     * Built with a plain constructor rather than viewModels(), so it belongs to this fragment
     * instance and is not scoped to a ViewModelStore.
     */
    val rewardViewModel: TaskViewModel by lazy { TaskViewModel() }
    val signInViewModel: CheckInViewModel by viewModels()

    companion object {
        // Flies the six coin images from the check-in label to the points label while playing the
        // coin sound. The list is rebuilt only when it is empty or its first entry is not the
        // current binding's view, so a recreated binding replaces stale views instead of appending
        // to them.
        fun animateCoins(fragment: RewardFragment) {
            val binding = fragment.binding
            if (binding != null && (fragment.animViews.isEmpty() || fragment.animViews[0] !== binding.ivBonusAnim1)) {
                fragment.animViews.clear()
                fragment.animViews.add(binding.ivBonusAnim1)
                fragment.animViews.add(binding.ivBonusAnim2)
                fragment.animViews.add(binding.ivBonusAnim3)
                fragment.animViews.add(binding.ivBonusAnim4)
                fragment.animViews.add(binding.ivBonusAnim5)
                fragment.animViews.add(binding.ivBonusAnim6)
            }
            // Created once and reused; without a context it stays null, and the start call below
            // then does nothing.
            if (fragment.mediaPlayer == null) {
                val context = fragment.context
                if (context != null) {
                    fragment.mediaPlayer = MediaPlayer.create(context, R.raw.coin_get)
                }
            }
            fragment.mediaPlayer?.start()
            fragment.binding?.apply {
                val targetView = myPointsTv
                val outLocation = IntArray(2)
                targetView.getLocationInWindow(outLocation)
                val startLocation = IntArray(2)
                dailyCheckInTv.getLocationInWindow(startLocation)
                val startX = startLocation[0].toFloat()
                val startY = startLocation[1].toFloat()
                val endX = outLocation[0].toFloat()
                val endY = outLocation[1].toFloat()
                // The control points are pushed off the midpoint in opposite directions. For
                // example, start (100,800) and end (500,200) give a midpoint of (300,500), so
                // path1 bends through (400,350) and path2 through (150,600).
                val controlX = (startX + endX) / 2
                val controlY = (startY + endY) / 2

                val path1 = Path().apply {
                    moveTo(startX, startY)
                    quadTo(controlX + 100, controlY - 150, endX, endY)
                }
                val path2 = Path().apply {
                    moveTo(startX, startY)
                    quadTo(controlX - 150, controlY + 100, endX, endY)
                }
                // coins alternate between the two curves and start one after another
                val paths = arrayOf(path1, path2)
                fragment.animViews.forEachIndexed { index, receiver ->
                    val path = paths[index % 2]
                    // Moves the X and Y properties together along the curve.
                    val animator = ObjectAnimator.ofFloat(receiver, View.X, View.Y, path)
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            receiver.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Every coin but the last ends INVISIBLE; the last one (index 5 of
                            // six) ends GONE.
                            receiver.visibility = if (index <= fragment.animViews.size - 2) View.INVISIBLE else View.GONE
                        }
                    })
                    animator.duration = 500
                    // Delays grow by 100 ms per coin, from 100 ms to 600 ms, so with the 500 ms
                    // duration the last coin lands 1100 ms after the call.
                    animator.startDelay = (index + 1) * 100L
                    animator.start()
                }
            }
        }
    }

    /**
     * Explanation sheet shown before the calendar permission request; onResume checks whether it
     * is still showing.
     */
    private var calendarDialog: CommonStyleSheet? = null
    /** The calendar permission steps shown after a denial (MultiTaskHandler). */
    var calendarPermissionDialog: RewardDialog? = null
    var signInDialog: SignInDialog? = null
    /** The offer task the watch-ad button opens, fetched once, and the view model it reports to. */
    val starMobiHolder = FreeTimeObserver(null, lazy { rewardViewModel })
    private var countDownTimer: CountDownTimer? = null
    /**
     * Runs with each new view binding; observers use viewLifecycleOwner, so they are dropped when
     * the view is destroyed.
     */
    override fun initView(mBinding: CheckInBinding) {
        // Shows the stored points at once, before the coins LiveData or loadPoints delivers a
        // newer value.
        updatePoints(signInViewModel.repository.getPoints())

        AppHolder.getApplicationModel().coins.observe(viewLifecycleOwner) {
            binding?.myPointsTv?.text = it.toString()
        }
        mBinding.checkInRv.also { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(_activity, 7)
            recyclerView.adapter = gridAdapterLazy.value
        }
        signInViewModel.checkInDays.observe(viewLifecycleOwner) {
            gridAdapterLazy.value.submitList(it)
        }

        // The check-in button, spinner banner and banner button all use the same listener type,
        // told apart by the indexes 0, 1 and 2.
        mBinding.checkInBtn.setOnClickListener(BannerClickListener(this, 0))
        val checkInViews = CheckInViews(mBinding.checkInBtn, mBinding.checkInBtn, mBinding.checkInBadge)
        signInViewModel.checkedInToday.observe(viewLifecycleOwner) { res ->
            mBinding.checkInBtn.isEnabled = res != true
            // The state passed in (1 or 0) is read from the repository, not from the observed
            // value.
            SwitchFunction(checkInViews, 14).invoke(if (signInViewModel.repository.isCheckedInToday()) 1 else 0)
        }

        rewardViewModel.tasks.observe(viewLifecycleOwner) { res ->
            adapter.items = res
            adapter.notifyDataSetChanged()
        }
        rewardViewModel.claimedReward.observe(viewLifecycleOwner) {
            // Only non-null claims play the animation.
            if (it != null) {
                animateCoins(this)
            }
        }
        // click handler for the receive button of a task item
        val onReceiveClick: (Int) -> Unit = { position -> rewardViewModel.claimTask(position) }
        // The map is created once and kept on the adapter; put replaces any listener already
        // stored for the same child id, so re-running initView does not stack listeners.
        if (adapter.childClickListeners == null) {
            adapter.childClickListeners = SparseArray(2)
        }
        adapter.childClickListeners!!.put(R.id.tv_receive, ItemChildClickListener(onReceiveClick))
        adapter.childClickListeners!!.put(R.id.task_root, TaskRewardClickListener(this))
        mBinding.taskRv.adapter = adapter
        // Each load runs in its own coroutine, so a slow load does not hold back the others; all
        // of them are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            signInViewModel.loadCheckInDays()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            rewardViewModel.loadTasks()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowStarter(this@RewardFragment).start(this)
        }

        // The switch reads and writes the auto_renew_enable flag directly, defaulting to off.
        val autoRenewEnabled = MMKV.defaultMMKV().getBoolean("auto_renew_enable", false)
        mBinding.autoRenewSwitch.isChecked = autoRenewEnabled
        mBinding.autoRenewSwitch.setOnCheckedChangeListener { _, isChecked ->
            MMKV.defaultMMKV().putBoolean("auto_renew_enable", isChecked)
        }

        mBinding.watchAdBtn.setOnClickListener {
            // Uses the fragment's scope, not the view's, so the ad flow survives the view being
            // destroyed while the fragment lives.
            lifecycleScope.launch { showStarMobiAd(_activity, starMobiHolder) }
        }

        lifecycleScope.launch {
            signInViewModel.loadPoints()
        }
        mBinding.bannerBtn.visibility = View.VISIBLE

        // The spinner banner is shown only when the remote flag spinner_banner_enable is true.
        mBinding.spinnerBanner.visibility =
            if (RemoteConfig.getBoolean("spinner_banner_enable")) View.VISIBLE else View.GONE
        mBinding.spinnerBanner.setOnClickListener(BannerClickListener(this, 1))
        mBinding.bannerBtn.setOnClickListener(BannerClickListener(this, 2))

        mBinding.remindMeLabel.visibility = View.VISIBLE
        mBinding.remindMeCb.visibility = View.VISIBLE
        // The saved state is restored before the listener is attached, so restoring it does not
        // start the calendar flow.
        mBinding.remindMeCb.isChecked = MMKV.defaultMMKV().getBoolean("remind_me_check", false)
        mBinding.remindMeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // With both calendar permissions granted, the daily event is added at once. A -1
                // result counts as failure: it unticks the box, which calls this listener again
                // with false and so also clears the daily events.
                if (hasPermissions(
                        requireActivity(),
                        PermissionUtils.toList(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                        )
                    )
                ) {
                    val title = getString(R.string.task_calendar_title)
                    val description = getString(R.string.task_calendar_desc)
                    if (BaseUtils.addDailyCalendarEvent(requireActivity(), title, description) == -1L) {
                        Analytics.getInstance().logEvent("reward_reminder_add_failed")
                        MMKV.defaultMMKV().putBoolean("remind_me_check", false)
                        mBinding.remindMeCb.isChecked = false
                    } else {
                        Analytics.getInstance().logEvent("reward_reminder_add_success")
                        MMKV.defaultMMKV().putBoolean("remind_me_check", true)
                        mBinding.remindMeCb.isChecked = true
                    }
                } else {
                    // Without permission, Yes requests both permissions with code 0, and onResume
                    // completes the grant case while the sheet is still up. No stores false and
                    // unticks the box.
                    calendarDialog =
                        CommonStyleSheet(requireActivity(), R.layout.layout_request_remind) {
                            it.findViewById<TextView>(R.id.btn_yes)?.setOnClickListener {
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.READ_CALENDAR,
                                        Manifest.permission.WRITE_CALENDAR
                                    ),
                                    0
                                )
                            }
                            it.findViewById<TextView>(R.id.btn_no)?.setOnClickListener {
                                MMKV.defaultMMKV().putBoolean("remind_me_check", false)
                                calendarDialog?.dismiss()
                                mBinding.remindMeCb.isChecked = false
                            }
                        }
                    calendarDialog?.show()
                }
            } else {
                // Unticking stores false and removes the daily events.
                MMKV.defaultMMKV().putBoolean("remind_me_check", false)
                BaseUtils.clearDailyEvents(requireContext())
            }
        }
    }

    override fun onBindingReady(binding: CheckInBinding?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity throws ClassCastException here.
        _activity = context as Activity
    }

    /**
     * Created on first use in initView, without locking.
     */
    private val gridAdapterLazy: Lazy<CheckInDayAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        CheckInDayAdapter()
    }
    /**
     * Lives as long as the fragment, across view recreations; initView attaches it to each new
     * RecyclerView.
     */
    private val adapter = TaskAdapter().apply { items = emptyList() }
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Writes both labels; the binding checks skip missing views, but getString still needs the
     * fragment to be attached.
     */
    fun updatePoints(points: Int) {
        binding?.myPointsTv?.text = points.toString()
        binding?.rewardRemainingTv?.text = getString(R.string.reward_remaining, points.toString())
    }

    /**
     * Filled by animateCoins with the current binding's six coin views.
     */
    val animViews = ArrayList<ImageView>()
    /**
     * Frees the timer and sound player only when the fragment itself is destroyed, not just its
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        mediaPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // Coins are refreshed on every resume; the coins observer from initView then updates the
        // label.
        lifecycleScope.launch {
            AppHolder.getApplicationModel().refreshCoins()
        }
        // Returning from the permission prompt resumes the fragment. If both permissions are now
        // granted and the explanation sheet is still up, the sheet is closed and the event is
        // added, with the same success and failure handling as the checkbox listener.
        activity?.let { host ->
            if (hasPermissions(
                    host,
                    PermissionUtils.toList(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    )
                )
            ) {
                this.calendarDialog?.apply {
                    if (isShowing) {
                        dismiss()
                        val title = host.getString(R.string.task_calendar_title)
                        val description = host.getString(R.string.task_calendar_desc)
                        if (BaseUtils.addDailyCalendarEvent(host, title, description) == -1L) {
                            Analytics.getInstance().logEvent("reward_reminder_add_failed")
                            MMKV.defaultMMKV().putBoolean("remind_me_check", false)
                            binding?.remindMeCb?.isChecked = false
                        } else {
                            Analytics.getInstance().logEvent("reward_reminder_add_success")
                            MMKV.defaultMMKV().putBoolean("remind_me_check", true)
                            binding?.remindMeCb?.isChecked = true
                        }
                    }
                }
            }
        }
    }
}
