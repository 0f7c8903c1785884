package unnamed;

import kotlin.coroutines.Continuation;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

/**
 * Suspension frame for playComingDrama. It keeps the last resumed result and the state flags
 * between suspensions.
 */
public final class PlayComingDramaContinuation extends ContinuationFrame {
    public Object result;
    public DetailItemForPlay item;
    public final DramaDetailActivityForB activity;
    public int flags;

    public PlayComingDramaContinuation(final DramaDetailActivityForB activity, final Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so playComingDrama continues from
        // this frame's saved state rather than from its null arguments.
        this.flags |= Integer.MIN_VALUE;
        return DramaDetailActivityForB._access$playComingDrama(this.activity, (DetailItemForPlay) null, (String) null, this);
    }
}
