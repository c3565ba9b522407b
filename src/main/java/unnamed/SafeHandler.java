/*
 * Wraps another Handler: messages it handles go to that handler's handleMessage, and a
 * BadTokenException thrown during dispatch is printed instead of crashing the app.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 包装 Toast 内部的 Handler：窗口已失效时（BadTokenException）不让应用崩溃
 */
public class SafeHandler extends Handler {

    private final Handler preHandler;

    public SafeHandler(Handler preHandler) {
        this.preHandler = preHandler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only BadTokenException is caught; any other exception still propagates.
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (preHandler != null) {
            preHandler.handleMessage(msg);
        }
    }
}
