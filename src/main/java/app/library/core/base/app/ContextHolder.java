package app.library.core.base.app;

import android.content.Context;

/**
 * 持有应用的 Context，由 Application 启动时设置
 */
public class ContextHolder {
    private static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
