package app.evlalin.api;

import static cn.fzrztechnology.chouduoduo.StandIn.USER;
import static cn.fzrztechnology.chouduoduo.StandIn.reply;
import static cn.fzrztechnology.chouduoduo.StandIn.request;
import static cn.fzrztechnology.chouduoduo.StandIn.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.lib.lifecycle.ActivityCallbackManager;
import app.library.core.utils.system.PhoneInfo;
import app.library.core.utils.system.TimeManager;
import app.main.core.config.AppConfig;
import app.main.module.util.RedRefreshPrefs;
import app.main.module.util.UserManager;
import app.main.module.util.state.BindPhoneState;
import cn.fzrztechnology.chouduoduo.StandIn;
import cn.fzrztechnology.chouduoduo.StandIn.Result;
import cn.fzrztechnology.chouduoduo.data.model.AccountHideBoxListVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountTreasureV2Vo;
import cn.fzrztechnology.chouduoduo.data.model.AppGlobalInfoDto;
import cn.fzrztechnology.chouduoduo.data.model.IllustrateListVo;
import cn.fzrztechnology.chouduoduo.data.model.MyFriendVo;
import cn.fzrztechnology.chouduoduo.data.model.PageResponseModel;
import cn.fzrztechnology.chouduoduo.data.model.RewardVo;
import cn.fzrztechnology.chouduoduo.data.model.TurntableRewardVo;
import cn.fzrztechnology.chouduoduo.data.model.UserDto;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each endpoint job through the server stand-in, and the request layer's rules. TimeManager is
 * instrumented so that its clock is Robolectric's and stands still.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.library.core.utils.system")
public class ApiRequestsTest {
    private static final String COMMON_HEADER = "Phonetype=";
    private static final String EMPTY_OBJECT = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    private static final String EMPTY_LIST = "{\"code\":200,\"msg\":\"ok\",\"data\":[{}]}";
    private static final String EMPTY_PAGE = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{}]}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> refreshes = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.settle();
        ActivityCallbackManager.getInstance().addRefreshListener(() -> refreshes.add("refresh"));
    }

    private static Object data(Result result) {
        return result.await().response.data;
    }

    @Test
    public void registerLoginSavesUserThenLoadsFollowUpsThenTellsCaller() throws Exception {
        reply("session/register_login", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"phone\":\"139\",\"coin\":7}}");
        context.getSharedPreferences("red_refresh", 0).edit().clear().commit();
        List<String> seenByCaller = new ArrayList<>();
        Result result = new Result() {
            @Override
            public void onSuccessResponse(Object response) {
                seenByCaller.add(UserManager.getInstance().getUser().phone + " " + refreshes.size()
                        + " " + context.getSharedPreferences("red_refresh", 0).getBoolean("logged_in", false));
                super.onSuccessResponse(response);
            }
        };
        ApiRequests.registerLogin(context, "android-1", "oaid-1", result);
        assertEquals("139", ((UserDto) data(result)).phone);
        assertEquals(Arrays.asList("139 1 true"), seenByCaller);
        assertTrue(request("session/register_login").endsWith("{\"data\":{\"androidId\":\"android-1\",\"oaid\":\"oaid-1\"}}"));
        for (String followUp : Arrays.asList("userinfo/get_use_info", "userinfo/get_use_red_info", "global/get_global_info")) {
            request(followUp);
        }
        request("global/record_last_startup_time");
        reply("session/register_login", USER);
    }

    @Test
    public void registerLoginErrorSavesNothingAndOnlyReachesCaller() throws Exception {
        reply("session/register_login", "{\"code\":500,\"msg\":\"busy\"}");
        UserDto before = UserManager.getInstance().getUser();
        Result result = new Result();
        ApiRequests.registerLogin(context, "", "", result);
        assertEquals(500, result.await().error.code);
        assertEquals("busy", result.error.msg);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(before == UserManager.getInstance().getUser() && refreshes.isEmpty());
        assertTrue(requests("userinfo/get_use_info").isEmpty());
        reply("session/register_login", USER);
    }

    @Test
    public void sessionCallsSendTheirOwnBodies() {
        ApiRequests.bindPhone(context, "1234", new Result());
        assertTrue(request("session/binding").endsWith(" {\"data\":{\"code\":\"1234\"}}"));
        assertFalse(request("session/binding").contains(COMMON_HEADER));
        ApiRequests.login(context, new Result());
        assertTrue(request("session/login").endsWith(" {\"data\":{}}"));
        ApiRequests.logoutAccount(context, new Result());
        assertTrue(request("session/logout_account").endsWith("} "));
    }

    @Test
    public void userInfoSavesUserAndRaisesNeedBindPhoneWithoutClearingIt() throws Exception {
        BindPhoneState.needBindPhone = false;
        reply("userinfo/get_use_info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"coin\":3}}");
        Result result = new Result();
        ApiRequests.fetchUserInfo(context, result);
        assertEquals(3, ((UserDto) data(result)).coin);
        assertEquals(3, UserManager.getInstance().getUser().coin);
        assertTrue(BindPhoneState.needBindPhone);
        reply("userinfo/get_use_info", USER);
        ApiRequests.fetchUserInfo(context, result = new Result());
        result.await();
        assertTrue(BindPhoneState.needBindPhone);
    }

    @Test
    public void editUserInfoTellsTaskTrackerOnlyOnSuccess() throws Exception {
        Result result = new Result();
        ApiRequests.editUserInfo(context, "nick", result);
        result.await();
        assertTrue(request("userinfo/edit_info").endsWith("{\"data\":{\"nickname\":\"nick\"}}"));
        assertEquals(1, refreshes.size());
        reply("userinfo/edit_info", "{\"code\":401,\"msg\":\"no\"}");
        ApiRequests.editUserInfo(context, "nick", result = new Result());
        assertEquals(401, result.await().error.code);
        assertEquals(1, refreshes.size());
    }

    @Test
    public void redInfoRecordsItsTimeAndRefreshesOnlyAfterMoreThan90000ms() throws Exception {
        long now = TimeManager.getInstance().currentTime();
        RedRefreshPrefs.setRedRefreshTime(now - 90000);
        ApiRequests.refreshRedInfoIfDue(context);
        Thread.sleep(300);
        assertTrue(requests("userinfo/get_use_red_info").isEmpty());
        RedRefreshPrefs.setRedRefreshTime(now - 90001);
        ApiRequests.refreshRedInfoIfDue(context);
        request("userinfo/get_use_red_info");
        StandIn.await(() -> RedRefreshPrefs.getRedRefreshTime() == now);
    }

    @Test
    public void globalInfoAndDeviceReports() throws Exception {
        reply("global/get_global_info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"videoMode\":true}}");
        Result result = new Result();
        ApiRequests.getGlobalInfo(context, result);
        assertTrue(((AppGlobalInfoDto) data(result)).videoMode);
        AppConfig.isVideoMode = false;
        AppDataManager.getInstance().refresh();
        StandIn.await(() -> AppConfig.isVideoMode);

        ApiRequests.recordLastStartupTime(context);
        assertTrue(request("global/record_last_startup_time").contains("\"phoneType\":\"" + PhoneInfo.getPhoneType(context) + "\""));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowToast.reset();
        reply("session/sendShearPlateMsg", "{\"code\":500,\"msg\":\"shear failed\"}");
        ApiRequests.sendShearPlateMsg(activity, "text", "detail");
        String line = request("session/sendShearPlateMsg");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith("{\"data\":{\"detail\":\"detail\",\"msg\":\"text\",\"key\":\"register\"}}"));
        assertNull(ShadowDialog.getLatestDialog());
        Thread.sleep(300);
        StandIn.await(() -> true);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void requestsFromAnActivityShowLoadingAndFailuresReachTheCaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result result = new Result();
        ApiRequests.getAccountTurntable(activity, result);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        result.await();
        assertFalse(loading.isShowing());
        assertFalse(request("turntable/account_turntable").contains(COMMON_HEADER));

        String host = System.getProperty("api.host");
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            ApiRequests.getTurntableInfoV2(context, result = new Result());
            assertEquals(-1, result.await().error.code);
        } finally {
            System.setProperty("api.host", host);
        }
        reply("Illustrate/get_machine_info", "{\"code\":200,\"data\":");
        ApiRequests.getMachineInfo(context, result = new Result());
        assertEquals(-1, result.await().error.code);
    }

    @Test
    public void turntableJoinSendsCommonHeadersAndNoBody() throws Exception {
        reply("turntable/free_join_turntable_v2", EMPTY_OBJECT);
        Result result = new Result();
        ApiRequests.freeJoinTurntableV2(context, result);
        assertTrue(data(result) instanceof TurntableRewardVo);
        String line = request("turntable/free_join_turntable_v2");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith("} "));
    }

    @Test
    public void giftListSendsPageAndEmptyData() throws Exception {
        reply("gift/get_gift_list", EMPTY_PAGE);
        Result result = new Result();
        ApiRequests.getGiftList(context, 2, 20, result);
        assertEquals(1, ((PageResponseModel<?>) data(result)).list.size());
        assertTrue(request("gift/get_gift_list").endsWith(" {\"data\":{},\"page\":{\"page\":2,\"pageSize\":20}}"));
    }

    @Test
    public void hideBoxOpenSendsIdOrderAndHeaders() {
        Result result = new Result();
        ApiRequests.openHideBox(context, 5, 2, result);
        assertTrue(data(result) instanceof AccountHideBoxListVo);
        String line = request("blindbox/open_hide_box");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith(" {\"data\":{\"id\":5,\"order\":2}}"));
    }

    @Test
    public void cardAlbumIsAList() throws Exception {
        reply("Illustrate/get_account_illustrate_by_machine", EMPTY_LIST);
        Result result = new Result();
        ApiRequests.getAccountIllustrateByMachine(context, 9, result);
        assertTrue(((List<?>) data(result)).get(0) instanceof IllustrateListVo);
        assertTrue(request("Illustrate/get_account_illustrate_by_machine").endsWith(" {\"data\":{\"id\":9}}"));
    }

    @Test
    public void inviteListSendsPageAlone() throws Exception {
        reply("invite/get_invite_list", EMPTY_PAGE);
        Result result = new Result();
        ApiRequests.getInviteList(context, 1, 10, result);
        assertTrue(((PageResponseModel<?>) data(result)).list.get(0) instanceof MyFriendVo);
        assertTrue(request("invite/get_invite_list").endsWith(" {\"page\":{\"page\":1,\"pageSize\":10}}"));
    }

    @Test
    public void videoRewardSendsTheBalance() throws Exception {
        reply("common/video_reward", EMPTY_LIST);
        UserManager.getInstance().getUser().coin = 42;
        Result result = new Result();
        ApiRequests.videoReward(context, result);
        assertTrue(((List<?>) data(result)).get(0) instanceof RewardVo);
        String line = request("common/video_reward");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith(" {\"data\":{\"balanceJson\":\"{\\\"coin\\\":42}\"}}"));
    }

    @Test
    public void uploadSendsItsParamsAndFiles() throws Exception {
        File a = new File(context.getCacheDir(), "a.png");
        File b = new File(context.getCacheDir(), "b.png");
        Files.writeString(a.toPath(), "A");
        Files.writeString(b.toPath(), "B");
        Result result = new Result();
        ApiRequests.uploadImages(context, 3, 1, Arrays.asList(a.getPath(), b.getPath()), result);
        assertEquals("a.png,b.png", data(result));
        String line = request("file/upload");
        for (String part : Arrays.asList("name=\"compressType\"  1 ", "name=\"fileBusinessType\"  3 ", "name=\"androidFileKey\"  image ")) {
            assertTrue(part, line.contains(part));
        }
    }

    @Test
    public void clockInRewardSendsHeadersAndNoBody() throws Exception {
        reply("clock_in/receive_clock_in_reward", EMPTY_LIST);
        Result result = new Result();
        ApiRequests.receiveClockInReward(context, result);
        assertTrue(((List<?>) data(result)).get(0) instanceof RewardVo);
        String line = request("clock_in/receive_clock_in_reward");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith("} "));
    }

    @Test
    public void treasureAccountInfoSendsIdAndHeaders() {
        Result result = new Result();
        ApiRequests.getAccountTreasureInfoV2(context, 4, result);
        assertTrue(data(result) instanceof AccountTreasureV2Vo);
        String line = request("new_treasure/get_account_treasure_info");
        assertTrue(line.contains(COMMON_HEADER) && line.endsWith(" {\"data\":{\"id\":4}}"));
    }
}
