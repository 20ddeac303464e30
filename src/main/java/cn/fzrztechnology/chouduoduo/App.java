package cn.fzrztechnology.chouduoduo;

import android.app.Application;

import app.base.lib.lifecycle.ActivityCallbackManager;
import app.evlalin.api.ApiRequests;
import app.library.core.base.app.ContextHolder;

/**
 * 应用启动：保存 Context，注册生命周期回调，注册并登录
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        registerActivityLifecycleCallbacks(ActivityCallbackManager.getInstance());
        ApiRequests.registerLoginDefault(this, null);
    }
}
