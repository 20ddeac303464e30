package app.main.module.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.library.core.base.app.ContextHolder;

public class RedRefreshPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("red_refresh", Context.MODE_PRIVATE);
    }

    /**
     * 上次获取红点信息的时间
     */
    public static long getRedRefreshTime() {
        return prefs(ContextHolder.getContext()).getLong("red_refresh_time", 0L);
    }

    public static void setRedRefreshTime(long time) {
        prefs(ContextHolder.getContext()).edit().putLong("red_refresh_time", time).apply();
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean("logged_in", loggedIn).apply();
    }
}
