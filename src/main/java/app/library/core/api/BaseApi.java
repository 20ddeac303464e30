package app.library.core.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.library.core.base.callback.ResponseCallback;
import app.library.core.request.RequestBuilder;
import app.library.core.utils.system.PhoneInfo;
import app.library.core.utils.system.TimeManager;
import app.library.core.utils.tools.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class BaseApi {

    public static RequestBuilder createRequest(Context context, String url, TypeToken<?> type, ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create();
        builder.setContext(context);
        builder.setTag(context.toString());
        builder.setUrl(url);
        builder.setResponseType(type.getType());
        builder.setCallback(callback);
        return builder;
    }

    public static String buildUrl(String base, String module, String action) {
        return base + module + "/" + action;
    }

    /**
     * 公共请求头：设备信息与当前时间
     */
    public static Map<String, String> getCommonHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("accessWay", DeviceInfo.getAccessWay(context));
        headers.put("clientIp", DeviceInfo.getClientIp(context));
        headers.put("language", DeviceInfo.getLanguage(context));
        headers.put("macAddress", DeviceInfo.getMacAddress(context));
        headers.put("phoneType", PhoneInfo.getPhoneType(context));
        headers.put("time", String.valueOf(TimeManager.getInstance().currentTime()));
        return headers;
    }
}
