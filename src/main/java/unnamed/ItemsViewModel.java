/*
 * Holds a LiveData list for observers, starting from an empty ArrayList, so its first value is a
 * list rather than null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ItemsViewModel extends ViewModel {
    public final MutableLiveData items;

    public ItemsViewModel() {
        super();
        ArrayList newArrayList = new ArrayList();
        this.items = new MutableLiveData(newArrayList);
    }
}
