package app.main.core.config;

public class AppConfig {
    /**
     * 视频模式，由全局配置设置
     */
    public static boolean isVideoMode;
}
