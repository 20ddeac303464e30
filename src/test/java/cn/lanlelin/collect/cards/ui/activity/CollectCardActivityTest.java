/*
 * Tests the collect-card screen end to end against the local ApiServer. The server is started once
 * per class, with shared replies for the winner list and the activity list. Each test first lets
 * the login chain settle and sets video mode. It then launches the manifest's launcher activity
 * with an activity-info reply built by info(). Assertions read the activity's view fields as
 * '|'-joined text, look up requests in the server log by action, and find dialogs through
 * ShadowDialog. Replies are rewritten mid-test with reply(); the server reads the file on every
 * request, so a change applies to the next request for that action.
 */
package cn.lanlelin.collect.cards.ui.activity;

import static cn.fzrztechnology.chouduoduo.StandIn.await;
import static cn.fzrztechnology.chouduoduo.StandIn.reply;
import static cn.fzrztechnology.chouduoduo.StandIn.request;
import static cn.fzrztechnology.chouduoduo.StandIn.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.base.lib.lifecycle.ActivityCallbackManager;
import app.base.lib.ui.dialog.TipDialog;
import app.main.core.config.AppConfig;
import app.main.module.collect.ui.dialog.CollectDialog;
import app.main.module.collect.ui.dialog.CollectFailDialog;
import app.main.module.collect.ui.dialog.CollectRewardDialog;
import app.main.module.util.UserManager;
import cn.fzrztechnology.chouduoduo.R;
import cn.fzrztechnology.chouduoduo.StandIn;

import java.time.Duration;

/**
 * The collect-card screen's jobs, launched as the launcher activity, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectCardActivityTest {
    /**
     * Opens a success envelope up to the data value. Callers append the value and the closing
     * brace: OK + "[]}" gives {"code":200,"msg":"ok","data":[]}.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\",\"data\":";
    /**
     * Two activities: c7 named Phone and c8 named Watch. The list shows "Phone|Watch|", and
     * picking the second child joins c8.
     */
    private static final String LIST = OK + "[{\"id\":\"c7\",\"name\":\"Phone\"},{\"id\":\"c8\",\"name\":\"Watch\"}]}";

    /**
     * Kept so tearDown and each new launch can destroy the activity built before.
     */
    private ActivityController<CollectCardActivity> controller;
    private CollectCardActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before the Application, which Robolectric creates for each test after
        // @BeforeClass has run.
        StandIn.start();
        // The winners the banner rotates through, one every three seconds.
        reply("debris/get_synthesis_user_list", OK + "[{\"nickname\":\"Lin\",\"rewardName\":\"Earphones\"},{\"nickname\":\"Jie\",\"rewardName\":\"Watch\"}]}");
        reply("debris/get_activity_list", LIST);
    }

    @Before
    public void setUp() throws Exception {
        StandIn.settle();
        // A static flag, so it is reset before every test rather than keeping a value from an
        // earlier one. Only the sign-task test switches it off.
        AppConfig.isVideoMode = true;
    }

    @After
    public void tearDown() {
        // Null before the first launch, and after the last test destroys its own controller and
        // clears it, so the activity is not destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** An activity info reply: the given fields, then an in-progress activity's rest, ending 1d 1h 1m 1s from now. */
    private static String info(String fields) {
        // The fields argument must end with a comma, since it is pasted before the fixed keys. The
        // server turns {now+90060500} into a time 90060.5 s ahead: 86400 + 3600 + 60 + 0.5 s. That
        // shows as 01 01 01 01, because a part second counts as a whole one, as the countdown test
        // shows 2.5 s as 3. cardNums gives card 1 x1, card 2 x0 and card 3 x2. hasShareNum 1 of
        // shareNum 3 and hasViewVedioNum 2 of vedioNum 5 give the task counts.
        return OK + "{" + fields + "\"debriJoinId\":\"j1\",\"debriCollectionId\":\"c1\",\"rewardName\":\"Earphones\","
                + "\"endTime\":{now+90060500},\"universalCardRate\":100,\"universalCardExchangeStatus\":1,"
                + "\"hasShareNum\":1,\"hasViewVedioNum\":2,\"cardNums\":[1,0,2,0,0,0,0,0,3],"
                + "\"activityInfoVo\":{\"shareImgUrl\":\"http://share/img.png\",\"headImgUrl\":\"file:stubs/server/data/img/head.png\","
                + "\"shareNum\":3,\"shareTaskReward\":\"card 5\",\"vedioNum\":5,\"vedioTaskReward\":\"card 3\"}}}";
    }

    private void launch(String infoReply) throws Exception {
        // Destroys any activity from a previous launch in the same test. The info reply is written
        // before the build, so the activity's first info request reads it.
        tearDown();
        reply("debris/get_activity_info", infoReply);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest launcher is this class, so the activity starts with the intent the
        // host would use.
        assertEquals(CollectCardActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(CollectCardActivity.class, launch).setup();
        activity = controller.get();
        // Returns once the activity's activityInfo field is set, at most about five seconds later.
        await(() -> activity.activityInfo != null);
    }

    /**
     * Joins, depth first, the text of every TextView in the subtree, each followed by '|'. Unlike
     * RunApp.printTexts, it includes hidden views and empty texts, so an empty TextView adds a
     * lone '|'.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Clicks every Button in the subtree in depth-first order, so a subtree holding two Buttons
     * gets two clicks. The child count is read again on every turn.
     */
    private static void clickButton(View view) {
        if (view instanceof Button) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickButton(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The last shown dialog of the type (request loading dialogs come and go in between). */
    private static Dialog shown(Class<?> type) {
        // getShownDialogs lists every dialog shown during the test. The loop keeps the last one
        // that is of the type and still showing, and gives null when there is none.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) && dialog.isShowing() ? dialog : found;
        }
        return found;
    }

    private static Dialog awaitDialog(Class<?> type) {
        // Fails after about five seconds. After a successful wait, the dialog is looked up again.
        await(() -> shown(type) != null);
        return shown(type);
    }

    private static String dialogText(Dialog dialog) {
        // The dialog's layout must hold a TextView with id tv_content.
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    private static int dialogIcon(Dialog dialog) {
        // Gives the resource id the image's drawable was created from, as Robolectric records it,
        // so tests can compare it with R.drawable or R.mipmap ids.
        return shadowOf(((ImageView) dialog.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    private void awaitInfoReloads(Runnable action) {
        // The count is taken before the action, so a reload can be told apart from info requests
        // already in the log.
        int before = requests("debris/get_activity_info").size();
        action.run();
        // The reload's loading dialog closes when its reply is handled.
        await(() -> requests("debris/get_activity_info").size() > before && shown(ProgressDialog.class) == null);
    }

    @Test
    public void inProgressActivityShowsItsDetail() throws Exception {
        // Reward status 1 on the share task and 2 on the video task produce the buttons labelled
        // 领取 and 已领取 in the assertions below.
        launch(info("\"status\":1,\"firstShare\":true,\"shareTaskRewardStatus\":1,\"vedioTaskRewardStatus\":2,"));
        // The head image and the banner fill in asynchronously, so the test waits for both before
        // asserting.
        await(() -> activity.hexagonImageView.getDrawable() != null && activity.bannerView.getChildCount() > 0);
        assertEquals(View.VISIBLE, activity.layoutDetail.getVisibility());
        assertEquals(View.GONE, activity.layoutSelect.getVisibility());
        assertEquals("Earphones", activity.rewardNameView.getText().toString());
        // Eight digit views, tens then ones, for days, hours, minutes and seconds: 1 d 1 h 1 min 1
        // s gives 0|1 four times.
        assertEquals("0|1|0|1|0|1|0|1|", text(activity.timerDay1) + text(activity.timerDay2) + text(activity.timerHour1) + text(activity.timerHour2)
                + text(activity.timerMinute1) + text(activity.timerMinute2) + text(activity.timerSecond1) + text(activity.timerSecond2));
        // Only the first three cards are checked, against cardNums 1, 0 and 2. Each card label
        // holds a newline between the name and the count.
        assertTrue(text(activity.collectCardView), text(activity.collectCardView).startsWith("已集齐 0 套|1号卡\nx1|2号卡\nx0|3号卡\nx2|"));
        // 1/3 comes from hasShareNum 1 and shareNum 3; the reward text comes from shareTaskReward.
        assertEquals("分享给好友（1/3）|首次完成必得card 5|领取|", text(activity.shareTaskItem));
        assertEquals("观看视频（2/5）|完成可获得随机卡片|已领取|", text(activity.videoTaskItem));
        // 100% is universalCardRate 100 from the info reply.
        assertEquals("万能卡进度 100%|兑换|详情|", text(activity.chargeCardView));
        // In video mode the ad icon is visible; the sign-task test shows it gone when video mode
        // is off.
        assertEquals(View.VISIBLE, activity.adIcon.getVisibility());
        assertEquals("恭喜 Lin 集卡成功，获得 Earphones|", text(activity.bannerView));
        // idleFor moves the main looper's clock three seconds ahead, past the banner's 3000 ms
        // delay, so the second winner is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("恭喜 Jie 集卡成功，获得 Watch|", text(activity.bannerView));
    }

    @Test
    public void notJoinedFailedWithoutDialogAndSucceededEachShowTheActivityList() throws Exception {
        // Status 0, status 3 without a dialog, and status 2 even with showDialog true all lead to
        // the activity list with no fail dialog. The status string names the failing case in the
        // assertion message.
        for (String status : new String[]{"\"status\":0,", "\"status\":3,\"showDialog\":false,", "\"status\":2,\"showDialog\":true,"}) {
            launch(info(status));
            await(() -> activity.layoutSelect.getVisibility() == View.VISIBLE);
            assertEquals(status, View.GONE, activity.layoutDetail.getVisibility());
            assertEquals("Phone|Watch|", text(activity.selectActivityView));
            assertNull(shown(CollectFailDialog.class));
            // The detail is never filled, so the reward name stays empty.
            assertTrue(activity.rewardNameView.getText().length() == 0);
        }
    }

    @Test
    public void pickingAnActivityJoinsItAndShowsItsDetail() throws Exception {
        launch(info("\"status\":0,"));
        await(() -> activity.selectActivityView.getChildCount() == 2);
        // Switched before the click, so the info request that follows joining reads status 1 and
        // the detail opens.
        reply("debris/get_activity_info", info("\"status\":1,"));
        // Child 1 is the second list entry, which is c8 in LIST.
        activity.selectActivityView.getChildAt(1).performClick();
        // A request line ends with the body, so endsWith checks the exact JSON sent after the
        // method, path and headers.
        assertTrue(request("debris/join_activity").endsWith(" {\"data\":{\"debriCollectionId\":\"c8\"}}"));
        await(() -> activity.layoutDetail.getVisibility() == View.VISIBLE && activity.layoutSelect.getVisibility() == View.GONE);
    }

    @Test
    public void shareTaskSharesCompletesOnceOnReturnAndReceivesItsReward() throws Exception {
        launch(info("\"status\":1,"));
        clickButton(activity.shareTaskItem);
        // The share button starts a chooser whose wrapped intent carries shareImgUrl as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://share/img.png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Pausing and resuming acts as a return from the share sheet, followed by a refresh event.
        // Together they must give exactly one complete_task request and an info reload.
        awaitInfoReloads(() -> {
            controller.pause().resume();
            ActivityCallbackManager.getInstance().onRefresh();
        });
        assertEquals(1, requests("debris/complete_task").size());
        // taskType 1 is the share task; the video test sees 2.
        assertTrue(request("debris/complete_task").endsWith(" {\"data\":{\"debriJoinId\":\"j1\",\"taskType\":1}}"));

        // A reward of type 0 ends in a TipDialog, not a CollectRewardDialog.
        reply("debris/receive_task_reward", OK + "{\"type\":0}}");
        // Relaunched with shareTaskRewardStatus 1, so the same button now claims the reward
        // instead of sharing.
        launch(info("\"status\":1,\"shareTaskRewardStatus\":1,"));
        clickButton(activity.shareTaskItem);
        assertTrue(request("debris/receive_task_reward").endsWith(" {\"data\":{\"debriJoinId\":\"j1\",\"taskType\":1}}"));
        awaitDialog(TipDialog.class);
    }

    @Test
    public void shareFlagIsConsumedByARefreshBeforeTheResume() throws Exception {
        launch(info("\"status\":1,"));
        clickButton(activity.shareTaskItem);
        // Here the refresh comes before the resume, the reverse of the test above, and the task
        // still completes only once.
        awaitInfoReloads(() -> {
            ActivityCallbackManager.getInstance().onRefresh();
            controller.pause().resume();
        });
        assertEquals(1, requests("debris/complete_task").size());
    }

    @Test
    public void videoTaskWatchesReportsAndCompletesTaskTwo() throws Exception {
        launch(info("\"status\":1,"));
        // RewardVideoAd.show, as given here, runs its callback at once. One click therefore leads
        // straight to the watch report, the task completion and an info reload.
        awaitInfoReloads(() -> clickButton(activity.videoTaskItem));
        assertTrue(request("common/watch_video").endsWith(" {\"data\":{\"videoType\":2}}"));
        assertTrue(request("debris/complete_task").endsWith(" {\"data\":{\"debriJoinId\":\"j1\",\"taskType\":2}}"));
    }

    @Test
    public void signTaskSignsInAndReloadsOnTheEvent() throws Exception {
        // With video mode off, the video item becomes a sign-in task with a different label and no
        // ad icon.
        AppConfig.isVideoMode = false;
        launch(info("\"status\":1,"));
        assertEquals("每日签到（2/5）|完成可获得随机卡片|去完成|", text(activity.videoTaskItem));
        assertEquals(View.GONE, activity.adIcon.getVisibility());
        // The sign reply's data is an empty list.
        reply("sign/sign", OK + "[]}");
        awaitInfoReloads(() -> clickButton(activity.videoTaskItem));
        request("sign/sign");
        // Signing in must not report a video watch.
        assertTrue(requests("common/watch_video").isEmpty());
    }

    @Test
    public void rewardsShowTheirDialogAndReloadTheInfo() throws Exception {
        // vedioTaskRewardStatus 1 makes the video button claim its reward.
        launch(info("\"status\":1,\"vedioTaskRewardStatus\":1,"));
        // Type 1 with rewardId 2 and cardGroupNum 1: the dialog shows card_2 and one set. The
        // screen's counts change from this reply alone, card 2 going from x0 to x1 and sets from 0
        // to 1.
        reply("debris/receive_task_reward", OK + "{\"type\":1,\"title\":\"Video\",\"rewardId\":2,\"cardGroupNum\":1}}");
        // Code 500 makes the reload fail, so the counts asserted next cannot come from a fresh
        // info reply.
        reply("debris/get_activity_info", "{\"code\":500,\"msg\":\"keep the screen\"}");
        awaitInfoReloads(() -> clickButton(activity.videoTaskItem));
        Dialog dialog = awaitDialog(CollectRewardDialog.class);
        assertEquals(R.drawable.card_2, dialogIcon(dialog));
        assertEquals("恭喜获得Video：2号卡，已集齐1套", dialogText(dialog));
        assertTrue(text(activity.collectCardView).startsWith("已集齐 1 套|1号卡\nx1|2号卡\nx1|"));
        dialog.dismiss();

        // Type 1 without a rewardId falls back to the ic_reward icon and a text built from
        // elementsName and num.
        reply("debris/receive_task_reward", OK + "{\"type\":1,\"title\":\"Video\",\"elementsName\":\"Card\",\"num\":1}}");
        clickButton(activity.videoTaskItem);
        Dialog fallback = awaitDialog(CollectRewardDialog.class);
        assertEquals(R.drawable.ic_reward, dialogIcon(fallback));
        assertEquals("恭喜获得Card x1", dialogText(fallback));
        fallback.dismiss();

        // The coin total is set to 100 so the type 2 reward of 30 can be checked as 130.
        UserManager.getInstance().getUser().coin = 100;
        reply("debris/receive_task_reward", OK + "{\"type\":2,\"elementsName\":\"金币\",\"num\":30}}");
        clickButton(activity.videoTaskItem);
        Dialog coins = awaitDialog(CollectRewardDialog.class);
        assertEquals(R.mipmap.tc_jinbi_1, dialogIcon(coins));
        assertEquals("恭喜获得金币 x30", dialogText(coins));
        assertEquals(130, UserManager.getInstance().getUser().coin);
    }

    @Test
    public void universalCardExchangesThePickedCardAndOpensItsDetail() throws Exception {
        launch(info("\"status\":1,"));
        // Opens the CollectDialog picker. The exchange reply is written before a card is picked.
        clickButton(activity.chargeCardView);
        Dialog picker = awaitDialog(CollectDialog.class);
        reply("debris/exchange_card", OK + "{\"type\":1,\"title\":\"Exchange\",\"rewardId\":4,\"cardGroupNum\":0}}");
        // The card row is found by position, as the fifth child of tv_content's parent, so this
        // depends on the picker's layout order.
        ViewGroup cards = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.tv_content).getParent()).getChildAt(4);
        // Each entry, such as "1号卡 x1|", is 7 characters, so the first 21 characters cover three
        // cards.
        assertEquals("1号卡 x1|2号卡 x0|3号卡 x2|", text(cards).substring(0, 21));
        // Picking the fourth card gives productId 4 in the request and the card_4 icon.
        cards.getChildAt(3).performClick();
        Dialog reward = awaitDialog(CollectRewardDialog.class);
        assertTrue(request("debris/exchange_card").endsWith(" {\"data\":{\"debriJoinId\":\"j1\",\"productId\":4,\"num\":1}}"));
        assertEquals(R.drawable.card_4, dialogIcon(reward));

        reply("debris/get_card_detail", OK + "\"Any card you lack\"}");
        // The third child of the charge card view is the detail entry, third in its text order.
        // The request carries both ids, and the reply's data string becomes the TipDialog text.
        activity.chargeCardView.getChildAt(2).performClick();
        assertTrue(request("debris/get_card_detail").endsWith(" {\"data\":{\"debriCollectionId\":\"c1\",\"debriJoinId\":\"j1\"}}"));
        assertEquals("Any card you lack", dialogText(awaitDialog(TipDialog.class)));
    }

    @Test
    public void cardDetailNeedsBothIds() throws Exception {
        // An empty debriCollectionId must send no get_card_detail request. With nothing to await,
        // the test waits a fixed 200 ms.
        launch(info("\"status\":1,").replace("\"debriCollectionId\":\"c1\"", "\"debriCollectionId\":\"\""));
        activity.chargeCardView.getChildAt(2).performClick();
        Thread.sleep(200);
        assertTrue(requests("debris/get_card_detail").isEmpty());
    }

    @Test
    public void countdownTicksToZeroAndTheFailDialogChoosesAgainOrLeaves() throws Exception {
        // An end time 2.5 s ahead shows 3 seconds at first. One second of looper time later it
        // shows 2, and two more seconds bring it to 0 and the fail dialog.
        launch(info("\"status\":1,").replace("{now+90060500}", "{now+2500}"));
        assertEquals("3", activity.timerSecond2.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", activity.timerSecond2.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0", activity.timerSecond2.getText().toString());
        Dialog dialog = awaitDialog(CollectFailDialog.class);
        // Confirming asks for the activity list again and keeps the screen open.
        dialog.findViewById(R.id.btn_confirm).performClick();
        request("debris/get_activity_list");
        assertFalse(activity.isFinishing());

        // Status 3 with showDialog true keeps the detail visible and shows the fail dialog at
        // launch. Its close icon finishes the activity.
        launch(info("\"status\":3,\"showDialog\":true,"));
        assertEquals(View.VISIBLE, activity.layoutDetail.getVisibility());
        awaitDialog(CollectFailDialog.class).findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        launch(info("\"status\":3,\"showDialog\":true,"));
        awaitDialog(CollectFailDialog.class).cancel();
        // Dialog.cancel() delivers the cancel through a message, so the looper is idled before
        // checking that the activity finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void digitsSplitIntoTensAndOnes() throws Exception {
        launch(info("\"status\":1,"));
        // Days above 99 keep all their tens in the first view: 123 becomes 12 and 3, while 23, 7
        // and 0 become 2|3, 0|7 and 0|0.
        activity.onCountdownTick(123, 23, 7, 0);
        assertEquals("12|3|2|3|0|7|0|0|", text(activity.timerDay1) + text(activity.timerDay2) + text(activity.timerHour1) + text(activity.timerHour2)
                + text(activity.timerMinute1) + text(activity.timerMinute2) + text(activity.timerSecond1) + text(activity.timerSecond2));
    }

    @Test
    public void switchEarlyFinishOperationBackAndLeaving() throws Exception {
        launch(info("\"status\":1,"));
        // Each of the three controls must send another activity-list request, checked by count
        // after each click.
        for (int id : new int[]{R.id.iv_switch, R.id.tv_switch, R.id.tv_early_finish}) {
            int before = requests("debris/get_activity_list").size();
            activity.findViewById(id).performClick();
            await(() -> requests("debris/get_activity_list").size() > before);
        }
        await(() -> activity.layoutSelect.getVisibility() == View.VISIBLE);
        // The operation layout sends synthesis with the join id, then reloads the info.
        awaitInfoReloads(() -> activity.findViewById(R.id.layout_operation).performClick());
        assertTrue(request("debris/synthesis").endsWith(" {\"data\":{\"debriJoinId\":\"j1\"}}"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());

        // After destroy, two seconds of looper time change no digit, so the countdown stops with
        // the activity. controller is cleared so tearDown does not destroy it again.
        String seconds = activity.timerSecond2.getText().toString();
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(seconds, activity.timerSecond2.getText().toString());
    }
}
