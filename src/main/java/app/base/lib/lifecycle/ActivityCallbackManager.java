package app.base.lib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 生命周期回调：把每次 resume 交给 ResumeListener，把 TaskTracker 的刷新交给 RefreshListener
 */
public class ActivityCallbackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityCallbackManager INSTANCE = new ActivityCallbackManager();

    public interface ResumeListener {
        void onActivityResumed(Activity activity);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    private final List<ResumeListener> resumeListeners = new ArrayList<>();
    private final List<RefreshListener> refreshListeners = new ArrayList<>();

    public static ActivityCallbackManager getInstance() {
        return INSTANCE;
    }

    public void addResumeListener(ResumeListener listener) {
        resumeListeners.add(listener);
    }

    public void removeResumeListener(ResumeListener listener) {
        resumeListeners.remove(listener);
    }

    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public void onRefresh() {
        for (RefreshListener listener : new ArrayList<>(refreshListeners)) {
            listener.onRefresh();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ResumeListener listener : new ArrayList<>(resumeListeners)) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
