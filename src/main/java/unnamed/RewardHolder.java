package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The back-recommend carousel's page listener (kind 26): the selected poster becomes the
 * dialog's current drama, and the My List button shows what the user set for it in this dialog.
 */
public final class RewardHolder implements Function1<Integer, Unit> {
    public final int kind;
    public final RecommendCarouselAdapter adapter;
    public final RecommendDialogBinding binding;

    public RewardHolder(int kind, RecommendCarouselAdapter adapter, RecommendDialogBinding binding) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public Unit invoke(Integer position) {
        adapter.currentIndex = position;
        Object favorited = adapter.extras.get(position);
        RecommendCarouselAdapter.updateFavoriteState(adapter, binding, Boolean.TRUE.equals(favorited));
        return Unit.INSTANCE;
    }
}
