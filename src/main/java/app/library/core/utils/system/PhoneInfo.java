package app.library.core.utils.system;

import android.content.Context;
import android.os.Build;

public class PhoneInfo {
    /**
     * 手机型号
     */
    public static String getPhoneType(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
