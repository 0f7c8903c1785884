package unnamed;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

/** Told which row of a DramaListAdapter was tapped: the drama, its position and the list's name. */
public interface ItemListener {
    void onItemClick(DramaInfoItem item, int position, String from);
}
