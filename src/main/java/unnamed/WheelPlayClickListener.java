/*
 * Starts the wheel's play when clicked; the mode-0 branch and the default branch both call
 * startPlay, so the position passed in doesn't change the result.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.reward.spinner.WheelSurfView;

public final class WheelPlayClickListener implements View.OnClickListener {
    public final int mode;
    public final WheelSurfView wheelView;

    public WheelPlayClickListener(WheelSurfView wheelView, int position) {
        this.mode = position;
        this.wheelView = wheelView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> this.wheelView.startPlay();
            default -> this.wheelView.startPlay();
        }
    }
}
