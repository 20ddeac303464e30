package app.evlalin.api;

import app.library.core.base.app.ContextHolder;
import app.library.core.base.callback.ResponseCallback;
import app.main.core.config.AppConfig;
import cn.fzrztechnology.chouduoduo.data.model.AppGlobalInfoDto;
import cn.fzrztechnology.chouduoduo.data.model.AppResponseDto;
import cn.lanlelin.quicklibrary.custom.http.ResponseBean;

/**
 * 全局配置
 */
public class AppDataManager {
    private static final AppDataManager INSTANCE = new AppDataManager();

    private AppGlobalInfoDto globalInfo;

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ApiRequests.getGlobalInfo(ContextHolder.getContext(), new ResponseCallback() {
            @Override
            public void onSuccessResponse(Object response) {
                globalInfo = (AppGlobalInfoDto) ((AppResponseDto) response).data;
                if (globalInfo != null) {
                    AppConfig.isVideoMode = globalInfo.videoMode;
                }
            }

            @Override
            public void onErrorResponse(ResponseBean responseBean) {
            }
        });
    }
}
