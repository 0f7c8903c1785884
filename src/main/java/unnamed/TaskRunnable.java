package unnamed;

/**
 * Kind 16: the delayed report of a shown Pangle ad's revenue (adapter.revenue, set when the ad was
 * shown) to the event reporter, for the placement it was shown at. The revenue is zeroed after the
 * report, so a second run sends nothing new.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final PangleAdapter adapter;
    public final String placement;

    public TaskRunnable(int kind, PangleAdapter adapter, String placement) {
        this.kind = kind;
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void run() {
        if (kind != 16) {
            return;
        }
        Logger.log("simple", "report ad imp revenue : " + adapter.revenue);
        if (adapter.reporter != null) {
            adapter.reporter.reportRevenue(adapter.context, adapter.getName(), "pangle", adapter.getSlotId(), adapter.getAdUnitId(), null,
                    adapter.revenue, null, placement);
            adapter.revenue = 0;
        }
    }
}
