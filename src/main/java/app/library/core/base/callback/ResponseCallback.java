package app.library.core.base.callback;

import cn.lanlelin.quicklibrary.custom.http.ResponseBean;

/**
 * 请求结果回调，在主线程执行
 */
public interface ResponseCallback {
    void onSuccessResponse(Object response);

    void onErrorResponse(ResponseBean responseBean);
}
