package cn.lanlelin.collect.cards.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.lanlelin.collect.cards.model.DebrisCollectionDto;
import cn.lanlelin.collect.cards.model.ParticipationActivityInfoVo;
import cn.lanlelin.collect.cards.model.RewardDebrisWindowVo;
import cn.lanlelin.collect.cards.model.SynthesisUserDto;
import cn.lanlelin.collect.cards.ui.widget.Collect9CardView;
import cn.lanlelin.collect.cards.ui.widget.CollectTaskItemView;
import cn.lanlelin.collect.cards.ui.widget.SelectActivityView;
import cn.lanlelin.collect.cards.ui.widget.UniversalCardView;
import cn.fzrztechnology.chouduoduo.R;
import cn.fzrztechnology.chouduoduo.data.event.BaseEvent;
import cn.fzrztechnology.chouduoduo.data.event.SignInEvent;
import cn.fzrztechnology.chouduoduo.ui.activity.base.BaseEventActivity;
import cn.third.verticalbannerview.VerticalBannerView;

import com.zhang.library.view.XMHexagonImageView;

import app.main.core.config.AppConfig;
import app.main.module.collect.manager.CollectManager;
import app.main.module.collect.ui.adapter.CollectAdapter;
import app.main.module.collect.ui.dialog.CollectDialog;
import app.main.module.collect.ui.dialog.CollectFailDialog;
import app.main.module.collect.ui.dialog.CollectRewardDialog;
import app.main.common.helper.text.StringUtils;
import app.main.common.ui.view.ToastUtils;
import app.main.common.ui.view.ViewUtils;
import app.main.common.ui.window.WindowUtils;
import app.base.lib.lifecycle.ActivityCallbackManager;
import app.base.lib.ui.dialog.DialogBuilder;
import app.base.lib.ui.dialog.TipDialog;
import app.base.lib.util.EventBusUtils;
import app.base.lib.util.ImageLoader;
import app.main.module.util.AppUtils;
import app.main.module.util.UserManager;

import ext.tools.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集卡界面
 */
public class CollectCardActivity extends BaseEventActivity implements CollectManager.Callback, ActivityCallbackManager.ResumeListener, ActivityCallbackManager.RefreshListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectCardActivity.class));
    }

    public NestedScrollView layoutDetail;
    public XMHexagonImageView hexagonImageView;
    public VerticalBannerView bannerView;
    public Collect9CardView collectCardView;
    public ImageView adIcon;
    public CollectTaskItemView shareTaskItem;
    public CollectTaskItemView videoTaskItem;
    public UniversalCardView chargeCardView;
    public TextView timerDay1;
    public TextView timerDay2;
    public TextView timerHour1;
    public TextView timerHour2;
    public TextView timerMinute1;
    public TextView timerMinute2;
    public TextView timerSecond1;
    public TextView timerSecond2;
    public View layoutSelect;
    public SelectActivityView selectActivityView;
    public TextView rewardNameView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_card);
        WindowUtils.setTranslucentStatus(hostActivity);
        WindowUtils.setStatusBarLightMode(false, hostActivity);
        // initViews must run first because bindCallbacks and initData dereference the view fields
        // it assigns.
        initViews();
        bindCallbacks();
        initData();
        ActivityCallbackManager.getInstance().addResumeListener(this);
        ActivityCallbackManager.getInstance().addRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        // Listeners, the countdown and the manager callback are released before super.onDestroy so
        // the singleton never ticks or delivers results into destroyed views.
        ActivityCallbackManager.getInstance().removeResumeListener(this);
        ActivityCallbackManager.getInstance().removeRefreshListener(this);
        CollectManager.getInstance().stopCountdown();
        CollectManager.getInstance().setCallback(null);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // 返回
                onBackPressed();
                break;
            case R.id.iv_close:
                // 关闭
                finish();
                break;
            // No break before the switch cases, so the early-finish button falls through and
            // behaves exactly like the two switch controls: each one calls switchActivity with the
            // current activityInfo.
            case R.id.tv_early_finish:
                // 提前完成
            case R.id.iv_switch:
                // 切换
            case R.id.tv_switch:
                // 切换
                CollectManager.getInstance().switchActivity(hostActivity, activityInfo);
                break;
            case R.id.layout_operation:
                CollectManager.getInstance().handleOperation(hostActivity, activityInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // A sign-in reloads the activity info so the screen reflects it.
        if (event instanceof SignInEvent) {
            // 签到
            CollectManager.getInstance().requestActivityInfo(hostActivity);
        }
    }

    public final void initData() {
        // The callback must be set before the requests start, or their results would have no
        // receiver.
        CollectManager.getInstance().setCallback(this);
        CollectManager.getInstance().requestActivityInfo(hostActivity);
        CollectManager.getInstance().requestSynthesisUsers(hostActivity);
    }

    public final void bindCallbacks() {
        selectActivityView.setCallback(new SelectActivityView.Callback() {
            @Override
            public void onActivitySelected(DebrisCollectionDto activity) {
                CollectManager.getInstance().selectActivity(hostActivity, activity.getId());
            }
        });

        shareTaskItem.setTaskOperationCallback(new CollectTaskItemView.TaskOperationCallback() {
            @Override
            public void onStartTask() {
                // 去分享
                if (activityInfo == null || activityInfo.getActivityInfoVo() == null) {
                    return;
                }
                // Set before leaving for the share screen. The task is completed later, when this
                // screen resumes or a refresh arrives.
                shareRequested = true;
                CollectManager.getInstance().share(hostActivity, activityInfo.getActivityInfoVo().getShareImgUrl());
            }

            @Override
            public void onReceiveReward() {
                if (activityInfo == null) {
                    return;
                }
                // Task type 1 is the share task here and type 2 is the video task below, matching
                // completeTask's share code.
                CollectManager.getInstance().receiveTaskReward(hostActivity, activityInfo.getDebriJoinId(), 1);
            }
        });

        videoTaskItem.setTaskOperationCallback(new CollectTaskItemView.TaskOperationCallback() {
            @Override
            public void onStartTask() {
                // 去观看视频
                if (activityInfo == null) {
                    return;
                }
                CollectManager.getInstance().startVideoTask(hostActivity, activityInfo.getDebriJoinId());
            }

            @Override
            public void onReceiveReward() {
                if (activityInfo == null) {
                    return;
                }
                CollectManager.getInstance().receiveTaskReward(hostActivity, activityInfo.getDebriJoinId(), 2);
            }
        });

        chargeCardView.setCallback(new UniversalCardView.Callback() {
            @Override
            public void onExchange() {
                if (activityInfo == null) {
                    return;
                }
                CollectDialog dialog = new CollectDialog(hostActivity);
                dialog.setActivityInfo(activityInfo);
                dialog.setListener(new DialogBuilder.Listener() {
                    @Override
                    public void onResult(Object... args) {
                        super.onResult(args);
                        // The dialog's first result argument is the chosen product id. Exactly one
                        // card is exchanged.
                        int productId = (Integer) args[0];
                        CollectManager.getInstance().exchangeCard(hostActivity, activityInfo, productId, 1);
                    }
                });
                dialog.show();
            }

            @Override
            public void onOpenDetail() {
                if (activityInfo == null) {
                    return;
                }
                // Card detail needs both ids. If either is null or empty, nothing opens.
                if (TextUtils.isEmpty(activityInfo.getDebriCollectionId()) || TextUtils.isEmpty(activityInfo.getDebriJoinId())) {
                    return;
                }
                CollectManager.getInstance().openCardDetail(hostActivity, activityInfo.getDebriCollectionId(), activityInfo.getDebriJoinId());
            }
        });
    }

    /**
     * 初始化View
     */
    public final void initViews() {
        layoutDetail = findViewById(R.id.layout_detail);
        hexagonImageView = findViewById(R.id.iv_image);
        bannerView = findViewById(R.id.view_vertical_banner);
        collectCardView = findViewById(R.id.view_collect_card);
        adIcon = findViewById(R.id.iv_ad_icon);
        shareTaskItem = findViewById(R.id.task_share);
        videoTaskItem = findViewById(R.id.task_video);
        chargeCardView = findViewById(R.id.view_charge);

        timerDay1 = findViewById(R.id.tv_timer_day_1);
        timerDay2 = findViewById(R.id.tv_timer_day_2);
        timerHour1 = findViewById(R.id.tv_timer_hour_1);
        timerHour2 = findViewById(R.id.tv_timer_hour_2);
        timerMinute1 = findViewById(R.id.tv_timer_minute_1);
        timerMinute2 = findViewById(R.id.tv_timer_minute_2);
        timerSecond1 = findViewById(R.id.tv_timer_second_1);
        timerSecond2 = findViewById(R.id.tv_timer_second_2);
        layoutSelect = findViewById(R.id.layout_select);
        selectActivityView = findViewById(R.id.view_select);
        rewardNameView = findViewById(R.id.tv_reward_name);

        ViewUtils.fitStatusBar(findViewById(R.id.iv_back));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.layout_operation).setOnClickListener(this);
        findViewById(R.id.tv_early_finish).setOnClickListener(this);

        bannerView.setAdapter(getAdapter());

        findViewById(R.id.iv_switch).setOnClickListener(this);
        findViewById(R.id.tv_switch).setOnClickListener(this);
    }

    public CollectAdapter adapter;
    /**
     * The adapter is created lazily on first use, so initViews and onSynthesisUsersLoaded share
     * the same instance.
     */
    public final CollectAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CollectAdapter(new ArrayList<>());
        }
        return adapter;
    }

    public ParticipationActivityInfoVo activityInfo;

    public boolean shareRequested;

    @Override
    public void onActivityResumed(Activity activity) {
        // The resume listener is registered globally, so resumes of other activities must be
        // ignored here.
        if (!this.equals(activity)) {
            return;
        }
        // The flag is cleared before completeTask so the share is reported once, even though both
        // the resume callback and onRefresh watch the same flag. Whichever fires first consumes
        // it.
        if (shareRequested) {
            shareRequested = false;
            if (activityInfo != null) {
                CollectManager.getInstance().completeTask(hostActivity, activityInfo.getDebriJoinId(), 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (shareRequested) {
            shareRequested = false;
            if (activityInfo != null) {
                CollectManager.getInstance().completeTask(hostActivity, activityInfo.getDebriJoinId(), 1);
            }
        }
    }

    @Override
    public void onActivityInfoLoaded(ParticipationActivityInfoVo activityInfo) {
        if (activityInfo == null) {
            // 数据异常
            return;
        }
        this.activityInfo = activityInfo;
        // State order matters. Not joined, failed, or succeeded each send the user to the activity
        // list and return early. Only an in-progress activity reaches the detail rendering below.
        if (!activityInfo.hasJoined()) {
            // 无参加活动
            CollectManager.getInstance().requestActivityList(hostActivity);
            layoutDetail.setVisibility(View.GONE);
            return;
        }
        if (activityInfo.isFailed()) {
            // A failure that still needs its dialog keeps the detail visible behind it. Otherwise
            // the list of new activities is loaded straight away.
            if (activityInfo.needShowDialog()) {
                showFailDialog();
                layoutDetail.setVisibility(View.VISIBLE);
                layoutSelect.setVisibility(View.GONE);
            } else {
                CollectManager.getInstance().requestActivityList(hostActivity);
            }
            return;
        }
        if (activityInfo.isSuccess()) {
            CollectManager.getInstance().requestActivityList(hostActivity);
            return;
        }
        // The selection layout is hidden first so only the detail is shown for an in-progress
        // activity.
        layoutSelect.setVisibility(View.GONE);
        layoutDetail.setVisibility(View.VISIBLE);
        if (activityInfo.needSubmitData()) {
            ToastUtils.show("需要提交领奖信息");
        }
        // 成功参与活动
        rewardNameView.setText(activityInfo.getRewardName());
        ImageLoader.load(hostActivity, activityInfo.getActivityInfoVo().getHeadImgUrl(), hexagonImageView);
        // 开始结束倒计时
        long endTime = AppUtils.getRemainingTime(activityInfo.getEndTime());
        if (endTime > 0) {
            CollectManager.getInstance().startCountdown(endTime);
        }
        collectCardView.setDatas(activityInfo);
        // 设置任务数据
        updateTaskInfo();
        // 广告
        WindowUtils.setVisible(adIcon, AppConfig.isVideoMode);
        // 万能卡
        chargeCardView.setCardState(activityInfo.getUniversalCardRate(), activityInfo.getUniversalCardExchangeStatus());
    }

    @Override
    public void onSynthesisUsersLoaded(List<SynthesisUserDto> synthesisUserList) {
        getAdapter().setData(synthesisUserList);
        bannerView.start();
    }

    @Override
    public void onCountdownTick(long day, long hour, long minute, long second) {
        // Each value is split into two digit views, with a leading "0" below ten. For example,
        // hour 7 shows "0","7" and hour 23 shows "2","3". A day count of 100 or more shows as
        // day/10 and day%10, so 123 shows "12","3".
        timerDay1.setText(day >= 10 ? String.valueOf(day / 10) : "0");
        timerDay2.setText(day >= 10 ? String.valueOf(day % 10) : String.valueOf(day));
        timerHour1.setText(hour >= 10 ? String.valueOf(hour / 10) : "0");
        timerHour2.setText(hour >= 10 ? String.valueOf(hour % 10) : String.valueOf(hour));
        timerMinute1.setText(minute >= 10 ? String.valueOf(minute / 10) : "0");
        timerMinute2.setText(minute >= 10 ? String.valueOf(minute % 10) : String.valueOf(minute));
        timerSecond1.setText(second >= 10 ? String.valueOf(second / 10) : "0");
        timerSecond2.setText(second >= 10 ? String.valueOf(second % 10) : String.valueOf(second));
        // A tick whose four parts sum to zero means the countdown has run out, so the failure
        // dialog is shown.
        if (day + hour + minute + second == 0) {
            showFailDialog();
        }
    }

    @Override
    public void onSelectActivityListLoaded(List<DebrisCollectionDto> list) {
        // An empty list only hides the selection and leaves the detail layout as it was.
        if (CollectionUtils.isEmpty(list)) {
            layoutSelect.setVisibility(View.GONE);
        } else {
            layoutDetail.setVisibility(View.GONE);
            // Scroll is reset while hidden so the detail opens at the top the next time it is
            // shown.
            layoutDetail.scrollTo(0, 0);
            layoutSelect.setVisibility(View.VISIBLE);
            selectActivityView.setActivityList(list);
        }
    }

    /**
     * 更新任务信息
     */
    public final void updateTaskInfo() {
        if (activityInfo == null || activityInfo.getActivityInfoVo() == null) {
            return;
        }
        ParticipationActivityInfoVo.ActivityInfoVo vo = activityInfo.getActivityInfoVo();
        int shareNum = activityInfo.getHasShareNum();
        int shareNumTotal = vo.getShareNum();
        String shareTitle = StringUtils.format(R.string.collect_task_title_share, shareNum, shareNumTotal);
        // The first-time text names the guaranteed reward. Later times fall back to a generic
        // text.
        String shareText = activityInfo.isFirstShare() ? StringUtils.format(R.string.text_collect_card_must_get, vo.getShareTaskReward()) : StringUtils.getString(R.string.text_collect_card_get);
        int shareStatus = activityInfo.getShareTaskRewardStatus();
        shareTaskItem.setTaskInfo(shareTitle, shareText, shareStatus);

        int videoNum = activityInfo.getHasViewVedioNum();
        int videoNumTotal = vo.getVedioNum();
        boolean videoMode = AppConfig.isVideoMode;
        // When not in video mode, the second task is titled as a sign-in task, but its counts
        // still come from the video fields.
        String videoTitle = videoMode ? StringUtils.format(R.string.collect_task_title_video, videoNum, videoNumTotal) : StringUtils.format(R.string.collect_task_title_sign, videoNum, videoNumTotal);
        String videoText = activityInfo.isFirstVideo() ? StringUtils.format(R.string.text_collect_card_must_get, vo.getVedioTaskReward()) : StringUtils.getString(R.string.text_collect_card_get);
        int videoStatus = activityInfo.getVedioTaskRewardStatus();
        videoTaskItem.setTaskInfo(videoTitle, videoText, videoStatus);
    }

    /**
     * 阶段挑战失败
     */
    public final void showFailDialog() {
        if (activityInfo == null) {
            return;
        }
        CollectFailDialog dialog = new CollectFailDialog(hostActivity);
        dialog.setImageUrl(activityInfo.getActivityInfoVo().getSmallImgUrl());
        dialog.setContent("很遗憾！未在规定时间内完成，下期加油");
        dialog.setButtonText("选择新一轮福利集卡");
        dialog.applyStyle();
        // Cancelling or closing the failure dialog leaves this screen. Only confirm stays here and
        // loads the activity list.
        dialog.setListener(new DialogBuilder.Listener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onClose(Object... args) {
                finish();
            }

            @Override
            public void onConfirm() {
                // 选择新一轮集卡
                CollectManager.getInstance().requestActivityList(hostActivity);
            }
        });
        dialog.show();
    }

    @Override
    public void onRewardReceived(RewardDebrisWindowVo rewardVo) {
        if (rewardVo == null) {
            // 非法
            return;
        }
        if (rewardVo.isNoReward()) {
            // 未中奖
            TipDialog tipDialog = new TipDialog(hostActivity, "tp007");
            tipDialog.setContent("很遗憾，您未中奖哦，再试试吧");
            tipDialog.setButtonText("知道了");
            tipDialog.setListener(null);
            tipDialog.show();
            return;
        }
        // 中奖
        String title = rewardVo.getTitle();
        int completeCardGroupNum = rewardVo.getCardGroupNum();
        // resId stays null unless this is a card reward with a non-null reward id and addCard
        // returns a resource. In that case the dialog falls back to the generic reward text.
        Integer resId = null;
        if (rewardVo.isCardsReward()) {
            // 是卡
            if (rewardVo.getRewardId() != null) {
                resId = collectCardView.addCard(completeCardGroupNum, rewardVo.getRewardId());
            }
        }
        CollectRewardDialog dialog = new CollectRewardDialog(hostActivity, "tp007");
        if (resId != null) {
            dialog.setIcon(resId);
            dialog.setContent(StringUtils.format(R.string.collect_receive_debris, title, rewardVo.getRewardId(), completeCardGroupNum));
        } else {
            if (rewardVo.isMoneyReward()) {
                // The coin icon is set only for money rewards. Other non-card rewards keep the
                // dialog's default icon.
                dialog.setIcon(R.mipmap.tc_jinbi_1);
            }
            dialog.setContent(StringUtils.format(R.string.collect_receive_reward, rewardVo.getElementsName(), rewardVo.getNum()));
        }
        dialog.show();
        // Coins are added locally right after the dialog is shown.
        if (rewardVo.isMoneyReward()) {
            // 金币奖励 刷新金币数量
            UserManager.getInstance().addCoins(rewardVo.getNum());
        }
        // Activity info is reloaded after every shown reward so card counts and task states match
        // the server.
        CollectManager.getInstance().requestActivityInfo(hostActivity);
    }
}
