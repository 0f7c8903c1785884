package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Hears the end of a permission request, so a dialog shown for it can be closed. */
public interface PermissionRequestListener {
    void dismissDialog(Activity activity, ArrayList<?> permissions);
}
