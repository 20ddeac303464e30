package app.main.module.util;

import com.google.gson.JsonObject;

import app.library.core.utils.system.TimeManager;
import app.library.core.utils.tools.LogUtils;
import cn.fzrztechnology.chouduoduo.data.model.UserDto;

public class AppUtils {
    public static void log(String msg) {
        LogUtils.debug(msg);
    }

    /**
     * 用户金币余额：{"coin":n}
     */
    public static String getBalanceJson() {
        UserDto user = UserManager.getInstance().getUser();
        JsonObject balance = new JsonObject();
        balance.addProperty("coin", user == null ? 0 : user.coin);
        return balance.toString();
    }

    /**
     * 距结束时间（毫秒）的剩余时间
     */
    public static long getRemainingTime(long endTime) {
        return endTime - TimeManager.getInstance().currentTime();
    }
}
