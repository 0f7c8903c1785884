/*
 * Checks that ServerTimeSync sets ServerOffsetTime.timeModified from the gap between the device
 * clock and a local backend whose clock is shifted. Each test starts a fresh backend and clears
 * the flag, and the backend is stopped afterwards.
 */
package unnamed

import backend.LocalBackend
import com.zenvovia.happy.look.reward.ServerOffsetTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Rewards tab's clock check (ServerTimeSync) against the local backend's time server. */
@RunWith(RobolectricTestRunner::class)
class RewardsBackendTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        ServerOffsetTime.timeModified = false
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theClockCheckFlagsADeviceClockTwoHoursOrMoreOffTheTimeServer() = runBlocking {
        // Three hours ahead flags the clock. One hour behind, under the two-hour limit, sets the
        // flag back to false.
        backend.setClockOffset(3 * 3_600_000L)
        ServerTimeSync(0).run()
        assertTrue(ServerOffsetTime.timeModified)

        backend.setClockOffset(-3_600_000L)
        ServerTimeSync(0).run()
        assertFalse(ServerOffsetTime.timeModified)
    }
}
