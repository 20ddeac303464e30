package app.main.module.util;

import android.content.Context;

import com.google.gson.Gson;

import app.library.core.utils.system.TimeManager;
import cn.fzrztechnology.chouduoduo.data.model.AccountRedInfoVo;
import cn.fzrztechnology.chouduoduo.data.model.UserDto;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserDto user;
    private AccountRedInfoVo redInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserDto getUser() {
        return user;
    }

    /**
     * 保存用户信息，并存入 SharedPreferences
     */
    public void saveUser(Context context, UserDto user) {
        this.user = user;
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user", new Gson().toJson(user)).apply();
    }

    /**
     * 保存红点信息并记录获取时间
     */
    public void setRedInfo(AccountRedInfoVo redInfo) {
        this.redInfo = redInfo;
        RedRefreshPrefs.setRedRefreshTime(TimeManager.getInstance().currentTime());
    }

    public void addCoins(int coins) {
        if (user != null) {
            user.coin += coins;
        }
    }
}
