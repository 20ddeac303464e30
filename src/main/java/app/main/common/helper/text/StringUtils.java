package app.main.common.helper.text;

import app.library.core.base.app.ContextHolder;

public class StringUtils {
    public static String format(int resId, Object... args) {
        return ContextHolder.getContext().getString(resId, args);
    }

    public static String getString(int resId) {
        return ContextHolder.getContext().getString(resId);
    }
}
