package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage;

/**
 * Binding of short_video_fragment, the Shorts tab: the feed pager inside its pull-to-refresh
 * layout, and the stub shown while the first page loads or after it failed.
 */
public final class ShortVideoFragmentBinding extends SimpleDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ListMedia3PlayViewPage playPage;
    @NonNull
    public final RefreshStub refreshStub;

    /**
     * The loading / retry stub: container covers the page; rootLayout, inside it, holds the retry
     * text and is shown only after a failed load.
     */
    public static final class RefreshStub {
        @NonNull
        public final FrameLayout container;
        @NonNull
        public final LinearLayout rootLayout;
        @NonNull
        public final TextView stubTvRefreshView;

        RefreshStub(@NonNull View root) {
            this.container = require(root, R.id.stub_container);
            this.rootLayout = require(root, R.id.stub_root_layout);
            this.stubTvRefreshView = require(root, R.id.stub_tv_refresh_view);
        }
    }

    private ShortVideoFragmentBinding(@NonNull View root) {
        super(null, root);
        this.refreshLayout = require(root, R.id.refreshLayout);
        this.playPage = require(root, R.id.playPage);
        this.refreshStub = new RefreshStub(root);
    }

    @NonNull
    public static ShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.short_video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortVideoFragmentBinding bind(@NonNull View root) {
        return new ShortVideoFragmentBinding(root);
    }
}
