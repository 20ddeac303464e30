package app.library.core.utils.system;

public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    /**
     * 当前时间（毫秒）
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
