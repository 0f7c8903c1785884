package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The Rewards tab's check-in: the seven-day grid and whether today holds anything more to claim. */
class CheckInViewModel : ViewModel() {
    val repository = CheckInRepository()
    val rewardManager = RewardManager()
    val checkInDays = MutableLiveData<List<CheckInDay>>()

    /** True once today's check-in and its doubled reward were both claimed. */
    val checkedInToday = MutableLiveData<Boolean>()

    suspend fun loadCheckInDays() {
        checkInDays.postValue(repository.days())
        checkedInToday.postValue(repository.isCheckedInToday() && repository.isDoubleClaimedToday())
    }

    /** Today's won coins and the balance, published to the app model. */
    suspend fun loadPoints() {
        rewardManager.refreshCoroutine()
    }
}
