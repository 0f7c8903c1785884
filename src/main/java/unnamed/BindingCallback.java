package unnamed;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

/** Told which My List row of a DramaAdapter was tapped, and at which position. */
public interface BindingCallback {
    void onItemClick(DramaInfoItem item, int position);
}
