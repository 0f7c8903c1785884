/*
 * Every onDraw posts a new DrawTask, holding this listener and its owner and view, to the handler
 * from CharArrayHolder.getMainHandler. The task then runs later as its own message instead of
 * inside the draw callback.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {

    public final DrawOwner owner;

    public final View view;

    public DrawListener(DrawOwner drawOwner, View view) {
        this.owner = drawOwner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        DrawTask drawTask = new DrawTask(5, this, this);
        Handler mainHandler = CharArrayHolder.getMainHandler();
        mainHandler.post(drawTask);
    }
}
