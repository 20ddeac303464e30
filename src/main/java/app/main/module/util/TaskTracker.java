package app.main.module.util;

import app.base.lib.lifecycle.ActivityCallbackManager;

/**
 * 用户数据变化时通知刷新监听
 */
public class TaskTracker {
    public static void onUserLoaded() {
        ActivityCallbackManager.getInstance().onRefresh();
    }

    public static void onUserInfoUpdated() {
        ActivityCallbackManager.getInstance().onRefresh();
    }
}
