package app.library.core.utils.tools;

import android.util.Log;

public class LogUtils {
    public static void debug(String msg) {
        Log.d("LogUtils", msg);
    }
}
