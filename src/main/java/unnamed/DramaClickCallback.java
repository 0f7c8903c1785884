package unnamed;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

/** Told which drama was tapped and from where (scene), to open it. */
public interface DramaClickCallback {
    void onClick(DramaInfoItem item, String scene);
}
