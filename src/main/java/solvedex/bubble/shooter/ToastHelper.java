/*
 * Shows short toasts from any thread: showToast wraps the text in a message, and toastHandler
 * displays it with the application context stored by setContext.
 */
package solvedex.bubble.shooter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Set from AppActivity.initSdks, so it holds that activity's application context.
     */
    public static Context appContext = null;

    public static void setContext(Context context) {
        ToastHelper.appContext = context.getApplicationContext();
    }

    /**
     * Bound to the looper of the thread that first loads this class, and every toast is shown
     * there. setContext must have run first, or makeText receives a null context.
     */
    private static final Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(ToastHelper.appContext, (String) msg.obj,
                    Toast.LENGTH_SHORT).show();
        }
    };

    public static void showToast(String text) {
        Message msg = new Message();
        msg.obj = text;
        toastHandler.sendMessage(msg);
    }

}
