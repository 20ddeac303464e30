package app.main.module.collect.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ad.video.RewardVideoAd;
import app.base.lib.ui.dialog.TipDialog;
import app.base.lib.util.EventBusUtils;
import app.evlalin.api.ApiRequests;
import app.library.core.base.callback.ResponseCallback;
import app.main.core.config.AppConfig;
import cn.fzrztechnology.chouduoduo.data.event.SignInEvent;
import cn.fzrztechnology.chouduoduo.data.model.AppResponseDto;
import cn.lanlelin.collect.cards.model.DebrisCollectionDto;
import cn.lanlelin.collect.cards.model.ParticipationActivityInfoVo;
import cn.lanlelin.collect.cards.model.RewardDebrisWindowVo;
import cn.lanlelin.collect.cards.model.SynthesisUserDto;
import cn.lanlelin.quicklibrary.custom.http.ResponseBean;

import java.util.List;
import java.util.function.Consumer;

/**
 * 集卡：请求服务器并把结果交给 Callback，倒计时
 */
@SuppressWarnings("unchecked")
public class CollectManager {
    public interface Callback {
        void onActivityInfoLoaded(ParticipationActivityInfoVo activityInfo);

        void onSynthesisUsersLoaded(List<SynthesisUserDto> synthesisUserList);

        void onCountdownTick(long day, long hour, long minute, long second);

        void onSelectActivityListLoaded(List<DebrisCollectionDto> list);

        void onRewardReceived(RewardDebrisWindowVo rewardVo);
    }

    /**
     * 集卡视频任务的视频类型
     */
    private static final int VIDEO_TYPE_COLLECT = 2;

    private static final CollectManager INSTANCE = new CollectManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private Runnable countdown;

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void deliver(Consumer<Callback> result) {
        if (callback != null) {
            result.accept(callback);
        }
    }

    /**
     * 成功时把 data 交给 onData，失败已由请求层提示
     */
    private static ResponseCallback onSuccess(Consumer<Object> onData) {
        return new ResponseCallback() {
            @Override
            public void onSuccessResponse(Object response) {
                onData.accept(((AppResponseDto<?>) response).data);
            }

            @Override
            public void onErrorResponse(ResponseBean responseBean) {
            }
        };
    }

    public void requestActivityInfo(Activity activity) {
        ApiRequests.getDebrisActivityInfo(activity, onSuccess(data -> deliver(c -> c.onActivityInfoLoaded((ParticipationActivityInfoVo) data))));
    }

    public void requestSynthesisUsers(Activity activity) {
        ApiRequests.getSynthesisUserList(activity, onSuccess(data -> deliver(c -> c.onSynthesisUsersLoaded((List<SynthesisUserDto>) data))));
    }

    public void requestActivityList(Activity activity) {
        ApiRequests.getDebrisActivityList(activity, onSuccess(data -> deliver(c -> c.onSelectActivityListLoaded((List<DebrisCollectionDto>) data))));
    }

    public void switchActivity(Activity activity, ParticipationActivityInfoVo activityInfo) {
        requestActivityList(activity);
    }

    /**
     * 参加活动
     */
    public void selectActivity(Activity activity, String debriCollectionId) {
        ApiRequests.joinDebrisActivity(activity, debriCollectionId, onSuccess(data -> requestActivityInfo(activity)));
    }

    public void completeTask(Activity activity, String debriJoinId, int taskType) {
        ApiRequests.completeDebrisTask(activity, debriJoinId, taskType, onSuccess(data -> requestActivityInfo(activity)));
    }

    public void receiveTaskReward(Activity activity, String debriJoinId, int taskType) {
        ApiRequests.receiveDebrisTaskReward(activity, debriJoinId, taskType, onSuccess(data -> deliver(c -> c.onRewardReceived((RewardDebrisWindowVo) data))));
    }

    /**
     * 万能卡兑换 productId 号卡
     */
    public void exchangeCard(Activity activity, ParticipationActivityInfoVo activityInfo, int productId, int num) {
        ApiRequests.exchangeDebrisCard(activity, activityInfo.getDebriJoinId(), productId, num, onSuccess(data -> deliver(c -> c.onRewardReceived((RewardDebrisWindowVo) data))));
    }

    /**
     * 合成
     */
    public void handleOperation(Activity activity, ParticipationActivityInfoVo activityInfo) {
        if (activityInfo == null) {
            return;
        }
        ApiRequests.synthesisDebris(activity, activityInfo.getDebriJoinId(), onSuccess(data -> requestActivityInfo(activity)));
    }

    public void openCardDetail(Activity activity, String debriCollectionId, String debriJoinId) {
        ApiRequests.getDebrisCardDetail(activity, debriCollectionId, debriJoinId, onSuccess(data -> {
            TipDialog dialog = new TipDialog(activity, "tp007");
            dialog.setContent(String.valueOf(data));
            dialog.setButtonText("知道了");
            dialog.show();
        }));
    }

    /**
     * 打开系统分享
     */
    public void share(Activity activity, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 视频模式：看视频后上报并完成任务 2；否则签到
     */
    public void startVideoTask(Activity activity, String debriJoinId) {
        if (AppConfig.isVideoMode) {
            RewardVideoAd.show(activity, () -> ApiRequests.watchVideo(activity, VIDEO_TYPE_COLLECT,
                    onSuccess(data -> completeTask(activity, debriJoinId, 2))));
        } else {
            ApiRequests.signIn(activity, onSuccess(data -> EventBusUtils.post(new SignInEvent())));
        }
    }

    /**
     * 每秒回调剩余的天、时、分、秒，结束时回调全 0
     */
    public void startCountdown(long millis) {
        stopCountdown();
        final long end = SystemClock.elapsedRealtime() + millis;
        countdown = new Runnable() {
            @Override
            public void run() {
                long left = Math.max(0, (end - SystemClock.elapsedRealtime() + 999) / 1000);
                deliver(c -> c.onCountdownTick(left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
                if (left > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        countdown.run();
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdown);
    }
}
