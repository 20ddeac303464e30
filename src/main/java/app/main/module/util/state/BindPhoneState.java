package app.main.module.util.state;

public class BindPhoneState {
    /**
     * 用户未绑定手机号
     */
    public static boolean needBindPhone;
}
