package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** How a PermissionDialog looks and what it calls. */
public final class PermissionDialogConfig {
    /** The dialog's layout. */
    public int layoutId = -1;
    /** Extra entries for the layout's own use (unused by the splash dialog). */
    public List items;
    public List actions;
    public List extras;
    /** Called with the dialog's decor view and the dialog once it is shown; wires the layout. */
    public Function2 onShowCallback;
    public Function0 cancelListener;
    public Function0 dismissListener;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /** Window animation style, or -1 for the default. */
    public int animationStyle = -1;
    /** Whether the window spans the screen's width. */
    public boolean fullWidth;
}
