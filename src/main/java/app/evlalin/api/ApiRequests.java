/*
 * Gives the app one static method per server call, covering session, user info, turntable, blind
 * boxes, card albums, sign-in, invites, clock-in, treasures and card-fragment activities. Most
 * methods follow one recipe: describe the expected AppResponseDto payload with a Gson TypeToken,
 * put the arguments into a ParamDataDto or PageBean wrapped in a ParameterDto, serialize it as the
 * body, get a RequestBuilder from BaseApi.createRequest, attach the common headers for some calls,
 * and execute. No method returns data; results arrive only through a ResponseCallback. A few
 * methods wrap the caller's callback so that the saved user, the bind-phone flag, the login flag
 * and TaskTracker are updated before the caller hears of success. registerLogin then starts
 * further requests of its own.
 */
package app.evlalin.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import cn.lanlelin.collect.cards.model.DebrisCollectionDto;
import cn.lanlelin.collect.cards.model.ParticipationActivityInfoVo;
import cn.lanlelin.collect.cards.model.RewardDebrisWindowVo;
import cn.lanlelin.collect.cards.model.SynthesisUserDto;
import cn.lanlelin.quicklibrary.custom.http.ResponseBean;
import cn.lanlelin.sign_in.model.SignVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountBlindBoxVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountHideBoxListVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountHideBoxVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountIllustrateVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountRedInfoVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountTreasureV2Vo;
import cn.fzrztechnology.chouduoduo.data.model.AccountTreasureVo;
import cn.fzrztechnology.chouduoduo.data.model.AccountTurntableVo;
import cn.fzrztechnology.chouduoduo.data.model.AppGlobalInfoDto;
import cn.fzrztechnology.chouduoduo.data.model.AppResponseDto;
import cn.fzrztechnology.chouduoduo.data.model.ClockInDetailVo;
import cn.fzrztechnology.chouduoduo.data.model.ClockInRewardVo;
import cn.fzrztechnology.chouduoduo.data.model.IllustrateListVo;
import cn.fzrztechnology.chouduoduo.data.model.MachineListVo;
import cn.fzrztechnology.chouduoduo.data.model.MayRewardListVo;
import cn.fzrztechnology.chouduoduo.data.model.MyFriendVo;
import cn.fzrztechnology.chouduoduo.data.model.NewComerBenefitListVo;
import cn.fzrztechnology.chouduoduo.data.model.OpenBoxRewardVo;
import cn.fzrztechnology.chouduoduo.data.model.PageBean;
import cn.fzrztechnology.chouduoduo.data.model.PageResponseModel;
import cn.fzrztechnology.chouduoduo.data.model.ParamDataDto;
import cn.fzrztechnology.chouduoduo.data.model.ParameterDto;
import cn.fzrztechnology.chouduoduo.data.model.RewardListVo;
import cn.fzrztechnology.chouduoduo.data.model.RewardVo;
import cn.fzrztechnology.chouduoduo.data.model.RoundListVo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureDetailV2Vo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureDetailVo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureRewardV2Vo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureRewardVo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureV2Vo;
import cn.fzrztechnology.chouduoduo.data.model.TreasureVo;
import cn.fzrztechnology.chouduoduo.data.model.TurntableRewardVo;
import cn.fzrztechnology.chouduoduo.data.model.TurntableVo;
import cn.fzrztechnology.chouduoduo.data.model.UserDto;

import com.google.gson.reflect.TypeToken;

import app.library.core.api.BaseApi;
import app.library.core.base.app.ContextHolder;
import app.library.core.base.callback.ResponseCallback;
import app.library.core.request.RequestBuilder;
import app.library.core.utils.system.PhoneInfo;
import app.library.core.utils.system.TimeManager;
import app.library.core.utils.tools.DeviceInfo;
import app.library.core.utils.tools.LogUtils;
import app.main.module.util.AppUtils;
import app.main.module.util.UserManager;
import app.main.module.util.TaskTracker;
import app.main.module.util.RedRefreshPrefs;
import app.main.module.util.state.BindPhoneState;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method is static and relies on the createRequest, buildUrl and
 * getCommonHeaders helpers inherited from BaseApi.
 */
public class ApiRequests extends BaseApi {

    /**
     * Sends the given code as ParamDataDto.code to the session binding action. The reply payload
     * is read as a plain Object, so the caller learns only success or error. The caller's callback
     * is passed straight through and nothing is recorded locally. No common headers are attached.
     */
    public static void bindPhone(Context context, String code, ResponseCallback callback) {
        // The empty braces create an anonymous TypeToken subclass. That subclass is what lets Gson
        // keep the full generic type AppResponseDto<Object> at runtime, since a plain type
        // argument would be erased. Every method below repeats this pattern with its own payload
        // type.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {
        };
        ParamDataDto paramDto = new ParamDataDto();
        paramDto.code = code;
        // The single-argument constructor wraps only a data object. Its toString output is what
        // becomes the request body.
        ParameterDto parameterDto = new ParameterDto(paramDto);

        RequestBuilder requestBuilder = BaseApi.createRequest(context, "https://api.example/mapi/session/binding", type, callback);
        requestBuilder.setBody(parameterDto.toString());
        requestBuilder.execute();
    }

    /**
	 * 获取全局配置信息
	 * @param context
	 * @param callback
	 */
	public static void getGlobalInfo(Context context, ResponseCallback callback) {
		// No body and no extra headers are set. The payload is typed as AppGlobalInfoDto and
		// reaches the caller's callback untouched.
		TypeToken<AppResponseDto<AppGlobalInfoDto>> type = new TypeToken<AppResponseDto<AppGlobalInfoDto>>() {
		};

		RequestBuilder requestBuilder = BaseApi.createRequest(context, "https://api.example/mapi/global/get_global_info", type, callback);
		requestBuilder.execute();
	}

    /**
     * 获取用户信息
     * @param context
     * @param callback
     */
    public static void fetchUserInfo(final Context context,
                                     final ResponseCallback callback) {
        // Unlike most methods, the caller's callback is not handed to createRequest. An inner
        // callback receives the response first, updates local user state, then forwards.
        TypeToken<AppResponseDto<UserDto>> type = new TypeToken<AppResponseDto<UserDto>>() {
        };

        RequestBuilder requestBuilder = BaseApi.createRequest(context, "https://api.example/mapi/userinfo/get_use_info", type,
                new ResponseCallback() {
                    @Override
                    public void onSuccessResponse(Object response) {
                       // A null response skips the local updates, but it is still forwarded to the
                       // caller below.
                       if (response != null) {
                           // This cast holds only while the TypeToken above names UserDto, so a
                           // change to one must be matched in the other.
                           UserDto userDto = (UserDto) ((AppResponseDto) response).data;
                           // The user is saved before TaskTracker.onUserLoaded runs, so the new
                           // user is already stored when that notification happens.
                           UserManager.getInstance().saveUser(context, userDto);
                           TaskTracker.onUserLoaded();

                           // BindPhoneState.needBindPhone is a shared static flag. This path only
                           // ever sets it to true, and nothing in this class clears it.
                           if (!userDto.hasBindPhone()) {
                               // 未绑定手机号时记录状态
                               if (!BindPhoneState.needBindPhone) {
                                   BindPhoneState.needBindPhone = true;
                               }
                           }
                       }

                        // The caller is notified after the local updates, so its success handler
                        // sees UserManager already holding the new user. The null check is what
                        // allows fetchUserInfoDefault to pass no callback.
                        if (callback != null) {
                            callback.onSuccessResponse(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(ResponseBean responseBean) {
                        // Errors skip every local update and are only forwarded.
                        if (callback != null) {
                            callback.onErrorResponse(responseBean);
                        }
                    }
                });
        requestBuilder.execute();
    }

    /**
     * Refreshes the stored user without a caller callback. The wrapper in fetchUserInfo still
     * saves the user and checks the bind-phone state, and its null checks keep the missing
     * callback from being called.
     */
    public static void fetchUserInfoDefault(Context context) {
        fetchUserInfo(context, null);
    }

    /**
     * 获取用户红点信息
     * @param context
     */
    public static void fetchRedInfo(Context context) {
        // Accepts no caller callback. The result is only stored through UserManager.setRedInfo,
        // and failures are dropped by the empty error handler below.
        TypeToken<AppResponseDto<AccountRedInfoVo>> type = new TypeToken<AppResponseDto<AccountRedInfoVo>>() {
        };

        // The address comes from BaseApi.buildUrl, given the base, a group and an action, rather
        // than from a literal as in fetchUserInfo. Most endpoints below are built the same way.
        RequestBuilder requestBuilder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "userinfo", "get_use_red_info"), type,
                new ResponseCallback() {
                    @Override
                    public void onSuccessResponse(Object response) {

                        if (response != null) {
                            // Same coupling as in fetchUserInfo: this cast depends on the
                            // TypeToken above naming AccountRedInfoVo.
                            AccountRedInfoVo accountRedInfoVo = (AccountRedInfoVo) ((AppResponseDto) response).data;

							UserManager.getInstance().setRedInfo(accountRedInfoVo);
                        }
                    }

                    // Errors are ignored, so the stored red-dot state simply stays as it was when
                    // a fetch fails.
                    @Override
                    public void onErrorResponse(ResponseBean responseBean) {
                    }
                });
        requestBuilder.execute();
    }

    /**
     * 不看视频参与转盘
     * @param context
     * @param callback
     */
    public static void noVideoJoinTurntable(Context context, ResponseCallback callback) {
        // Joins the turntable without a video and passes the TurntableRewardVo result straight to
        // the caller.
        TypeToken<AppResponseDto<TurntableRewardVo>> type = new TypeToken<AppResponseDto<TurntableRewardVo>>() {};

        RequestBuilder requestBuilder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "turntable", "no_video_join_turntable"), type, callback);
        // Only some methods here call setHeaders with the common headers, and the choice is fixed
        // per method. Copying a neighbour as a template therefore also copies whether headers are
        // sent.
        requestBuilder.setHeaders(BaseApi.getCommonHeaders(context));
        requestBuilder.execute();
    }

    /**
     * Same request shape, reward type and headers as noVideoJoinTurntable, but aimed at the v2
     * free-join action.
     */
    public static void freeJoinTurntableV2(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<TurntableRewardVo>> type = new TypeToken<AppResponseDto<TurntableRewardVo>>() {};

        RequestBuilder requestBuilder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "turntable", "free_join_turntable_v2"), type, callback);
        requestBuilder.setHeaders(BaseApi.getCommonHeaders(context));
        requestBuilder.execute();
    }

    /**
     * Reads the account's turntable state as AccountTurntableVo, with no body and no extra
     * headers.
     */
    public static void getAccountTurntable(Context context, ResponseCallback callback) {

        TypeToken<AppResponseDto<AccountTurntableVo>> type = new TypeToken<AppResponseDto<AccountTurntableVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "turntable", "account_turntable"), type, callback);
        builder.execute();
    }

    /**
     * Fetches turntable data as TurntableVo from the v2 action. As with getAccountTurntable,
     * nothing is sent but the request itself.
     */
    public static void getTurntableInfoV2(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<TurntableVo>> type = new TypeToken<AppResponseDto<TurntableVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "turntable", "turntable_info_v2"), type, callback);
        builder.execute();
    }

    /**
     * A paged request whose items are left as untyped Object inside PageResponseModel, so callers
     * must convert each item themselves.
     */
    public static void getGiftList(Context context, int page, int pageSize, ResponseCallback callback) {
        // Built with Uri.Builder instead of BaseApi.buildUrl. appendPath percent-encodes each
        // segment and inserts the separator, so the gift group and the list action end up after
        // the base path.
        String url = Uri.parse("https://api.example/mapi/").buildUpon().appendPath("gift")
                .appendPath("get_gift_list").build().toString();
        TypeToken<AppResponseDto<PageResponseModel<Object>>> type = new TypeToken<AppResponseDto<PageResponseModel<Object>>>() {
        };

        // The ParamDataDto is left empty but is still passed. The body therefore carries an empty
        // data object next to the page info, unlike getInviteList, which sends the PageBean alone.
        ParamDataDto paramDataDto = new ParamDataDto();
        PageBean pageBean = new PageBean();
        pageBean.page = page;
        pageBean.pageSize = pageSize;
        // The two-argument constructor puts data and paging into one body.
        ParameterDto parameterDto = new ParameterDto(paramDataDto, pageBean);

        RequestBuilder builder = BaseApi.createRequest(context, url, type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 获取开箱结果
     * @param context
     * @param id
     * @param order
     * @param callback
     */
    public static void openHideBox(Context context, int id, int order, ResponseCallback callback) {
        // Opens the hidden box identified by id, at position order. Both values go in the body,
        // common headers are added, and the result is typed as AccountHideBoxListVo.
        TypeToken<AppResponseDto<AccountHideBoxListVo>> type = new TypeToken<AppResponseDto<AccountHideBoxListVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        paramDataDto.order = order;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "open_hide_box"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * 获取卡册数据
     * @param context
     * @param callback
     */
    public static void getAccountIllustrateListV2(Context context, int id, ResponseCallback callback) {
        // Requests the v2 card-album data keyed by id, which travels as ParamDataDto.id. The
        // single AccountIllustrateVo result differs from the list types used by the other album
        // calls.
        TypeToken<AppResponseDto<AccountIllustrateVo>> type = new TypeToken<AppResponseDto<AccountIllustrateVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "Illustrate", "get_account_illustrate_list_v2"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 获取卡册数据
     * @param context
     * @param callback
     */
    public static void getAccountIllustrate(Context context, ResponseCallback callback) {
        // Same album group with no parameters, returning a list of IllustrateListVo instead of the
        // single object of the v2 call.
        TypeToken<AppResponseDto<List<IllustrateListVo>>> type = new TypeToken<AppResponseDto<List<IllustrateListVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "Illustrate", "get_account_illustrate"), type, callback);
        builder.execute();
    }

    /**
     * Returns the same list type as getAccountIllustrate, scoped to one machine.
     */
    public static void getAccountIllustrateByMachine(Context context, int machineId, ResponseCallback callback) {
        TypeToken<AppResponseDto<List<IllustrateListVo>>> type = new TypeToken<AppResponseDto<List<IllustrateListVo>>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        // ParamDataDto has no machine-specific field, so the machine id reuses the generic id
        // field. Only the action name tells this call apart from other id-keyed calls.
        paramDataDto.id = machineId;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "Illustrate", "get_account_illustrate_by_machine"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 获取机器信息
     * @param context
     * @param callback
     */
    public static void getMachineInfo(Context context, ResponseCallback callback) {
        // Parameterless call listing machines as MachineListVo.
        TypeToken<AppResponseDto<List<MachineListVo>>> type = new TypeToken<AppResponseDto<List<MachineListVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "Illustrate", "get_machine_info"), type, callback);
        builder.execute();
    }


	/**
	 * 获取可能获得的奖品列表
	 * @param context
	 * @param id
	 * @param callback
	 */
    public static void getMayRewardListV2(Context context, int id, ResponseCallback callback) {
        // Lists the possible rewards for the box identified by id. The id is the only body field.
        TypeToken<AppResponseDto<List<MayRewardListVo>>> type = new TypeToken<AppResponseDto<List<MayRewardListVo>>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "get_may_reward_list_v2"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /** 轮数
     *
     * @param context
     * @param callback
     */
    public static void getBlindBoxRoundList(Context context, ResponseCallback callback) {
        // Reads the round list from the blind-box group. getClockInRoundList decodes the same
        // RoundListVo type from the clock-in group.
        TypeToken<AppResponseDto<List<RoundListVo>>> type = new TypeToken<AppResponseDto<List<RoundListVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "get_round_list"), type, callback);
        builder.execute();
    }

    /**
     * 更新盲盒
     * @param context
     * @param id
     * @param callback
     */
    public static void refreshBlindBox(Context context, int id, ResponseCallback callback) {
        // The reply payload is read as Object, so callers learn only success or failure. Common
        // headers are added here.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto dataDto = new ParamDataDto();
        dataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(dataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "refresh_v2"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Hidden-box counterpart of refreshBlindBox, with the same body and reply type but without
     * common headers.
     */
    public static void refreshHideBox(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto dataDto = new ParamDataDto();
        dataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(dataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "refresh_hide_box"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Parameterless read of hidden-box state as AccountHideBoxVo.
     */
    public static void getAccountHideBox(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<AccountHideBoxVo>> type = new TypeToken<AppResponseDto<AccountHideBoxVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "get_account_hide_box"), type, callback);
        builder.execute();
    }
    /**
     * 获取账号盲盒信息
     * @param context
     * @param id
     * @param callback
     */

    public static void getAccountBlindBox(Context context, int id, ResponseCallback callback) {
        // Fetches the state of blind box id from the v2 action. No common headers are sent.
        TypeToken<AppResponseDto<AccountBlindBoxVo>> type = new TypeToken<AppResponseDto<AccountBlindBoxVo>>() {};

        ParamDataDto dataDto = new ParamDataDto();
        dataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(dataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "get_account_blind_box_v2"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 免费开启盲盒
     * @param context
     * @param id
     * @param callback
     */
    public static void freeOpenBoxV2(Context context, int id, ResponseCallback callback) {
        // Opens box id for free, with common headers. The result is OpenBoxRewardVo, the same type
        // costMoneyOpenBoxV2 returns, so one response handler can serve both.
        TypeToken<AppResponseDto<OpenBoxRewardVo>> type = new TypeToken<AppResponseDto<OpenBoxRewardVo>>() {};

        ParamDataDto dataDto = new ParamDataDto();
        dataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(dataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "free_open_box_v2"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

	/**
	 * 金币开启盲盒
	 * @param context
	 * @param id
	 * @param callback
	 */
    public static void costMoneyOpenBoxV2(Context context, int id, ResponseCallback callback) {
        // Identical to freeOpenBoxV2 in body, headers and reply type; only the action name
        // differs.
        TypeToken<AppResponseDto<OpenBoxRewardVo>> type = new TypeToken<AppResponseDto<OpenBoxRewardVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "cost_money_open_box_v2"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 获取新手福利列表
     * @param context
     * @param callback
     */
    public static void getNewcomerBenefitListV2(Context context, ResponseCallback callback) {
        // Parameterless list of newcomer benefits as NewComerBenefitListVo items.
        TypeToken<AppResponseDto<List<NewComerBenefitListVo>>> type = new TypeToken<AppResponseDto<List<NewComerBenefitListVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "newcomer", "get_newcomer_benefit_list_v2"), type, callback);
        builder.execute();
    }

    /**
     * 领取新手奖励
     * @param context
     * @param callback
     */
    public static void receiveNewcomerReward(Context context, int id, ResponseCallback callback) {
        // Claims newcomer reward id, with common headers. The reply is a List of RewardVo, the
        // same shape signIn, videoReward and receiveClockInReward decode.
        TypeToken<AppResponseDto<List<RewardVo>>> type = new TypeToken<AppResponseDto<List<RewardVo>>>() {};
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "newcomer", "receive_newcomer_reward"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 签到
     * @param context
     * @param callback
     */
    public static void signIn(Context context, ResponseCallback callback) {
        // Sends no body; only the common headers accompany the call. The reply is decoded as a
        // List of RewardVo.
        TypeToken<AppResponseDto<List<RewardVo>>> type = new TypeToken<AppResponseDto<List<RewardVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "sign", "sign"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * 获得签到信息
     * @param context
     * @param callback
     */
    public static void getSignInfo(Context context, ResponseCallback callback) {
        // Read-only sign-in status, decoded as SignVo.
        TypeToken<AppResponseDto<SignVo>> type = new TypeToken<AppResponseDto<SignVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "sign", "get_sign_info"), type, callback);
        builder.execute();
    }

    /**
     * 获得邀请列表
     * @param context
     * @param callback
     */
    public static void getInviteList(Context context, int page, int pageSize, ResponseCallback callback) {
        // Paged friend list with MyFriendVo items.
        TypeToken<AppResponseDto<PageResponseModel<MyFriendVo>>> type = new TypeToken<AppResponseDto<PageResponseModel<MyFriendVo>>>() {};

        PageBean pageBean = new PageBean();
        pageBean.page = page;
        pageBean.pageSize = pageSize;
        // Only the PageBean is wrapped here, with no data object.
        ParameterDto parameterDto = new ParameterDto(pageBean);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "invite", "get_invite_list"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 领取好友邀请奖励
     * @param context
     * @param id
     * @param callback
     */
    public static void receiveInviteReward(Context context, int id, ResponseCallback callback) {
        // Claims invite reward id, with common headers. The reply is a List of RewardListVo rather
        // than the RewardVo list used by the other reward claims.
        TypeToken<AppResponseDto<List<RewardListVo>>> type = new TypeToken<AppResponseDto<List<RewardListVo>>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "invite", "receive_invite_reward"), type, callback);
        builder.setBody(parameterDto.toString());
        // Headers are set after the body here, the reverse of most methods; both are set before
        // execute.
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * 观看视频赚钱
     * @param context
     */
    public static void videoReward(Context context, ResponseCallback callback) {
        // Reports a video reward and decodes the granted rewards as a List of RewardVo.
        TypeToken<AppResponseDto<List<RewardVo>>> type = new TypeToken<AppResponseDto<List<RewardVo>>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        // The only data field is the balance JSON from AppUtils, read at the moment of the call.
        paramDataDto.balanceJson = AppUtils.getBalanceJson();

        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "common", "video_reward"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 平台通用提交意见反馈
     * @param context
     * @param content
     * @param images
     * @param callback
     */
    public static void addFeedback(Context context, String content, String images, ResponseCallback callback) {
        // content and images go into the body unchanged; no check on either value happens here.
        // The reply is read as Object.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.content = content;
        paramDataDto.images = images;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "common", "add_feedback"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Passes a null callback, so the caller never learns the outcome of the watch-video report.
     */
    public static void watchVideoWithoutCallback(Context context, int videoType) {
        watchVideo(context, videoType, null);
    }

    /**
     * 平台通用观看视频接口
     * @param context
     */
    public static void watchVideo(Context context, int videoType, ResponseCallback callback) {
        // Reports a watched video of the given type, with common headers. The reply is read as
        // Object.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};
        ParamDataDto paramDataDto = new ParamDataDto();
        // videoType is the only field set on the data object.
        paramDataDto.videoType = videoType;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "common", "watch_video"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

	/**
	 * 登录
	 * @param callback
	 */
	public static void login(Context context, ResponseCallback callback) {
		// The body comes from ParameterDto.getParamEmptyString(), unlike parameterless calls such
		// as endClockIn that set no body at all. The reply is read as Object.
		TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

		RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/session/login", type, callback);
		builder.setBody(ParameterDto.getParamEmptyString());
		builder.execute();
	}

	/**
	 * 退出登录
	 * @param callback
	 */
	public static void logout(Context context, ResponseCallback callback) {
		// Same shape as login: a fixed empty parameter body and an untyped reply.
		TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

		RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/session/logout", type, callback);
		builder.setBody(ParameterDto.getParamEmptyString());
		builder.execute();
	}

	/**
	 * 使用空参数注册并登录
	 * @param callback
	 */
	public static void registerLoginDefault(Context context, ResponseCallback callback) {
		// Delegates with empty androidId and oaid. All of registerLogin's local side effects and
		// follow-up requests still run on success.
		registerLogin(context, "", "", callback);
	}

    /**
     * 注册并登录
     * @param callback
     */
    public static void registerLogin(Context context, String androidId, String oaid, ResponseCallback callback) {
        // The main login path. On success it saves the user, sets the login flag, notifies
        // TaskTracker, starts four follow-up calls and only then tells the caller.
        TypeToken<AppResponseDto<UserDto>> type = new TypeToken<AppResponseDto<UserDto>>() {};

        // The caller's callback is wrapped, as in fetchUserInfo, so local state is updated before
        // the caller is told.
        RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/session/register_login", type, new ResponseCallback() {
            @Override
            public void onSuccessResponse(Object response) {
                // A null response returns before the caller's callback, so in that case the caller
                // receives neither success nor error.
                if (response == null) {
                    return;
                }

                // This cast depends on the TypeToken above naming UserDto.
                UserDto userDto = (UserDto) ((AppResponseDto) response).data;

                // 保存用户信息
                UserManager.getInstance().saveUser(context, userDto);

                // The persisted login flag is set only after the user has been saved.
                RedRefreshPrefs.setLoggedIn(context, true);

                // Runs after saveUser, so the new user is already stored when onUserLoaded is
                // called.
                TaskTracker.onUserLoaded();

				// The follow-up calls get ContextHolder's context instead of the context passed
				// in.
				final Context c = ContextHolder.getContext();
                // Re-reads the user right after the register reply was saved. This also runs
                // fetchUserInfo's bind-phone check, which this method does not do itself.
                fetchUserInfoDefault(c);
                // Loads red-dot info into UserManager. Any failure there is silent.
                fetchRedInfo(c);
                AppDataManager.getInstance().refresh();
				// Reports device details with no callback; see recordLastStartupTime.
				recordLastStartupTime(c);

                // Called only after all four follow-up calls above have been started.
                if (callback != null) {
                    callback.onSuccessResponse(response);
                }
            }

			// Errors are forwarded without touching any of the local state above.
			@Override
			public void onErrorResponse(ResponseBean responseBean) {
				if (callback != null) {
					callback.onErrorResponse(responseBean);
				}
			}

        });
        // The body is built after the callback but before execute. androidId and oaid are the only
        // data fields.
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.androidId = androidId;
        paramDataDto.oaid = oaid;
        builder.setBody(new ParameterDto(paramDataDto).toString());
        builder.execute();
    }

    /**
     * Sends the chosen clock-in reward id. The reply is read as Object and no common headers are
     * sent.
     */
    public static void chooseClockInReward(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "choose_clock_in_reward"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Ends the clock-in with no body and no headers. The reply is read as Object.
     */
    public static void endClockIn(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "end_clock_in"), type, callback);
        builder.execute();
    }

    /**
     * 获取打卡轮次列表
     */
    public static void getClockInRoundList(Context context, ResponseCallback callback) {
        // Same RoundListVo list type as getBlindBoxRoundList, read from the clock-in group.
        TypeToken<AppResponseDto<List<RoundListVo>>> type = new TypeToken<AppResponseDto<List<RoundListVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "get_round_list"), type, callback);
        builder.execute();
    }

    /**
     * 获取打卡奖励列表
     */
    public static void getClockInRewardListV2(Context context, ResponseCallback callback) {
        // Parameterless list of clock-in rewards from the v2 action.
        TypeToken<AppResponseDto<List<ClockInRewardVo>>> type = new TypeToken<AppResponseDto<List<ClockInRewardVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "get_clock_in_reward_list_v2"), type, callback);
        builder.execute();
    }

    /**
     * 获取打卡详细信息
     * @param callback
     */
    public static void getClockInDetail(Context context, ResponseCallback callback) {
        // Parameterless read of the clock-in state as ClockInDetailVo.
        TypeToken<AppResponseDto<ClockInDetailVo>> type = new TypeToken<AppResponseDto<ClockInDetailVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "clock_in_detail"), type, callback);
        builder.execute();
    }

    /**
     * Claims the clock-in reward with common headers and no body. The reply is a List of RewardVo.
     */
    public static void receiveClockInReward(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<List<RewardVo>>> type = new TypeToken<AppResponseDto<List<RewardVo>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "receive_clock_in_reward"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * Reports a clock-in video with common headers and no body. The reply is read as Object.
     */
    public static void watchClockInVideo(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "clock_in", "watch_clock_in_video"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * 获得宝箱列表
     * @param context
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void getTreasureList(Context context, int page, int pageSize, ResponseCallback callback) {
        // Paged treasure list from the first treasure group, with TreasureVo items.
        TypeToken<AppResponseDto<PageResponseModel<TreasureVo>>> type = new TypeToken<AppResponseDto<PageResponseModel<TreasureVo>>>() {};
        PageBean pageBean = new PageBean();
        pageBean.page = page;
        pageBean.pageSize = pageSize;
        ParameterDto parameterDto = new ParameterDto(pageBean);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "treasure", "get_treasure_list"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Same paging as getTreasureList, but against the newer treasure group with TreasureV2Vo
     * items. The two are not interchangeable because their item types differ.
     */
    public static void getTreasureListV2(Context context, int page, int pageSize, ResponseCallback callback) {
        TypeToken<AppResponseDto<PageResponseModel<TreasureV2Vo>>> type = new TypeToken<AppResponseDto<PageResponseModel<TreasureV2Vo>>>() {};
        PageBean pageBean = new PageBean();
        pageBean.page = page;
        pageBean.pageSize = pageSize;
        ParameterDto parameterDto = new ParameterDto(pageBean);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "new_treasure", "get_treasure_list"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 获取账号宝箱信息
     * @param context
     * @param id
     * @param callback
     */
    public static void getAccountTreasureInfo(Context context, int id, ResponseCallback callback) {
        // Account treasure state for treasure id, with common headers, decoded as
        // AccountTreasureVo.
        TypeToken<AppResponseDto<AccountTreasureVo>> type = new TypeToken<AppResponseDto<AccountTreasureVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "treasure", "get_account_treasure_info"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * v2 counterpart of getAccountTreasureInfo: same body and headers, newer group,
     * AccountTreasureV2Vo reply.
     */
    public static void getAccountTreasureInfoV2(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<AccountTreasureV2Vo>> type = new TypeToken<AppResponseDto<AccountTreasureV2Vo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "new_treasure", "get_account_treasure_info"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * 获取宝箱详细信息
     * @param context
     * @param id
     * @param callback
     */
    public static void getTreasureDetail(Context context, int id, ResponseCallback callback) {
        // Details of treasure id as TreasureDetailVo. No headers are sent.
        TypeToken<AppResponseDto<TreasureDetailVo>> type = new TypeToken<AppResponseDto<TreasureDetailVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "treasure", "get_treasure_detail"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Same as getTreasureDetail against the newer group, decoded as TreasureDetailV2Vo.
     */
    public static void getTreasureDetailV2(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<TreasureDetailV2Vo>> type = new TypeToken<AppResponseDto<TreasureDetailV2Vo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "new_treasure", "get_treasure_detail"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Seizes treasure id after a video, with common headers. The reply is TreasureRewardVo.
     */
    public static void watchVideoSeizeTreasure(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<TreasureRewardVo>> type = new TypeToken<AppResponseDto<TreasureRewardVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "treasure", "watch_video_seize_treasure"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * v2 counterpart of watchVideoSeizeTreasure, with the same headers; the reply is
     * TreasureRewardV2Vo.
     */
    public static void watchVideoSeizeTreasureV2(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<TreasureRewardV2Vo>> type = new TypeToken<AppResponseDto<TreasureRewardV2Vo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "new_treasure", "watch_video_seize_treasure"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.execute();
    }

    /**
     * The no-video variant: same body and reply type as watchVideoSeizeTreasure, but without
     * common headers.
     */
    public static void noWatchVideoSeizeTreasure(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<TreasureRewardVo>> type = new TypeToken<AppResponseDto<TreasureRewardVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "treasure", "no_watch_video_seize_treasure"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * v2 no-video variant, with no headers and a TreasureRewardV2Vo reply.
     */
    public static void noWatchVideoSeizeTreasureV2(Context context, int id, ResponseCallback callback) {
        TypeToken<AppResponseDto<TreasureRewardV2Vo>> type = new TypeToken<AppResponseDto<TreasureRewardV2Vo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.id = id;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "new_treasure", "no_watch_video_seize_treasure"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * Account removal call with no body and no headers. The reply is read as Object and local user
     * state is not touched here.
     */
    public static void logoutAccount(Context context, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/session/logout_account", type, callback);
        builder.execute();
    }

    /**
     * Sends the new nickname and wraps the callback so TaskTracker hears of the change first.
     */
    public static void editUserInfo(Context context, String nickname, ResponseCallback callback) {
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.nickname = nickname;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/userinfo/edit_info", type, new ResponseCallback() {
            @Override
            public void onSuccessResponse(Object response) {
                // Runs on every success, even with a null response, and before the caller's
                // handler.
                TaskTracker.onUserInfoUpdated();
                if (callback != null) {
                    callback.onSuccessResponse(response);
                }
            }

			@Override
			public void onErrorResponse(ResponseBean responseBean) {
				if (callback != null) {
					callback.onErrorResponse(responseBean);
				}
			}
        });
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

	/**
	 * 关闭隐藏盒推送
	 */
	public static void closeHideBoxPush(Context context, ResponseCallback callback) {
		// Parameterless call in the blind-box group. The reply is read as Object.
		TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

		RequestBuilder builder = BaseApi.createRequest(context,
				BaseApi.buildUrl("https://api.example/mapi/", "blindbox", "close_hide_box_push"), type, callback);
		builder.execute();
	}


	/**
	 * 关闭宝箱推送
	 * @param context
	 * @param callback
	 */
    public static void closeTreasurePush(Context context, ResponseCallback callback) {
        // Parameterless call in the common group. The reply is read as Object.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "common", "close_treasure_push"), type, callback);
        builder.execute();
    }

    /**
     * 上传图片文件
     * @param context
     * @param fileBusinessType
     * @param compressType
     * @param files
     * @param callback
     */
    public static void uploadImages(Context context, int fileBusinessType, int compressType, List<String> files, ResponseCallback callback) {
        // Unlike the other methods, this sends form parameters plus files through executeUpload
        // instead of a JSON body. The reply payload is typed as a String.
        TypeToken<AppResponseDto<String>> type = new TypeToken<AppResponseDto<String>>() {};

        // Map<String, Object> lets int and String values share one parameter map.
        Map<String, Object> params = new HashMap<>();
        params.put("compressType", compressType);
        params.put("fileBusinessType", fileBusinessType);
        // androidFileKey is fixed to the same value for every upload made through this method.
        params.put("androidFileKey", "image");

        RequestBuilder builder = BaseApi.createRequest(context, "https://api.example/mapi/file/upload", type, callback);
        // The params map replaces the ParameterDto body used elsewhere; no setBody call is made.
        builder.setParams(params);
        builder.setFiles(files);
        builder.executeUpload();
    }


	/**
	 * 粘贴板同步
	 */
	public static void sendShearPlateMsg(Activity activity, String data, String detail) {
		// The request is built by hand rather than through createRequest. The URL, response type,
		// callback and display options are therefore all set explicitly below.
		ParamDataDto paramDataDto = new ParamDataDto();
		paramDataDto.detail = detail;
		paramDataDto.msg = data;
		// The key field is fixed to the same value on every call.
		paramDataDto.key = "register";
		// Uses getParamDto with a separate data assignment, and getParamString for the body,
		// instead of the ParameterDto constructor and toString used elsewhere.
		ParameterDto paramDto = ParameterDto.getParamDto();
		paramDto.data = paramDataDto;

		RequestBuilder builder = RequestBuilder.create();
		// activity must not be null, since its toString becomes the request tag.
		builder.setTag(activity.toString());
		// The common headers come from the activity, which serves as the Context here.
		builder.setHeaders(BaseApi.getCommonHeaders(activity));
		builder.setBody(ParameterDto.getParamString(paramDto));
		builder.setCallback(new ResponseCallback() {
			@Override
			public void onSuccessResponse(Object response) {
				// On success the detail string is logged and TaskTracker is notified, even when
				// the response is null. No caller callback exists.
				AppUtils.log("绑定成功 粘贴板数据为： " + detail);
				TaskTracker.onUserInfoUpdated();
			}

			// Failures are ignored. Together with the loading indicator and error toast being off,
			// the user sees nothing either way.
			@Override
			public void onErrorResponse(ResponseBean responseBean) {

			}
		});
		// getType() is taken because setResponseType receives a Type, whereas createRequest
		// elsewhere takes the TypeToken itself.
		Type type = new TypeToken<AppResponseDto<Object>>() {}.getType();
		builder.setUrl("https://api.example/mapi/session/sendShearPlateMsg");
		builder.setResponseType(type);
		// Both display options are switched off explicitly for this background call.
		builder.setShowLoading(false);
		builder.setShowErrorToast(false);
		builder.execute();
	}

	/**
	 * 上报最新信息
	 * @param context
	 */
	public static void recordLastStartupTime(Context context) {
		// Gathers device details into the body and sends them without a callback. registerLogin
		// calls this after every successful login.
		TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};
		ParamDataDto paramDataDto = new ParamDataDto();
		// Each value is read from DeviceInfo or PhoneInfo at call time, so the report reflects the
		// device state at that moment.
		paramDataDto.accessWay = DeviceInfo.getAccessWay(context);
		paramDataDto.clientIp = DeviceInfo.getClientIp(context);
		paramDataDto.language = DeviceInfo.getLanguage(context);
		paramDataDto.macAddress = DeviceInfo.getMacAddress(context);
		paramDataDto.phoneType = PhoneInfo.getPhoneType(context);
		// Uses the getParamDto and getParamString pairing, as sendShearPlateMsg does, instead of
		// the constructor form.
		ParameterDto paramDto = ParameterDto.getParamDto();
		paramDto.data = paramDataDto;

		// A null callback is passed, so the outcome is never reported to any caller.
		RequestBuilder builder = BaseApi.createRequest(context,
				"https://api.example/mapi/global/record_last_startup_time", type,  null);
		builder.setBody(ParameterDto.getParamString(paramDto));
		builder.execute();
	}

	/**
	 * 距上次刷新超过90秒时重新获取红点信息
	 *
	 * @param context
	 */
	public static void refreshRedInfoIfDue(Context context) {
		// The stored time and now must come from compatible clocks, because the threshold below
		// compares their raw difference.
		long redRefreshTime = RedRefreshPrefs.getRedRefreshTime();
		long now = TimeManager.getInstance().currentTime();
		// For example, redRefreshTime 1,000,000 and now 1,090,000 give dif 90,000.
		long dif = now - redRefreshTime;
		LogUtils.debug("redRefreshTime: " + redRefreshTime + ",now: " + now + ", dif: " + dif);
		// The comparison is strict. In the example above, dif 90,000 does not trigger a fetch,
		// while now 1,090,001 gives 90,001 and calls fetchRedInfo. A stored time later than now
		// makes dif negative, which never triggers a fetch.
		if (dif > 90000L) {
			fetchRedInfo(context);
		}
	}

    /**
     * 集卡：获取参与的活动信息
     */
    public static void getDebrisActivityInfo(Context context, ResponseCallback callback) {
        // Parameterless read of the card-fragment activity the user takes part in, decoded as
        // ParticipationActivityInfoVo.
        TypeToken<AppResponseDto<ParticipationActivityInfoVo>> type = new TypeToken<AppResponseDto<ParticipationActivityInfoVo>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "get_activity_info"), type, callback);
        builder.execute();
    }

    /**
     * 集卡：合成成功的用户
     */
    public static void getSynthesisUserList(Context context, ResponseCallback callback) {
        // Parameterless list of users who completed a synthesis, as SynthesisUserDto items.
        TypeToken<AppResponseDto<List<SynthesisUserDto>>> type = new TypeToken<AppResponseDto<List<SynthesisUserDto>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "get_synthesis_user_list"), type, callback);
        builder.execute();
    }

    /**
     * 集卡：可参加的活动列表
     */
    public static void getDebrisActivityList(Context context, ResponseCallback callback) {
        // Parameterless list of joinable activities, as DebrisCollectionDto items.
        TypeToken<AppResponseDto<List<DebrisCollectionDto>>> type = new TypeToken<AppResponseDto<List<DebrisCollectionDto>>>() {};

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "get_activity_list"), type, callback);
        builder.execute();
    }

    /**
     * 集卡：参加活动
     */
    public static void joinDebrisActivity(Context context, String debriCollectionId, ResponseCallback callback) {
        // Sends the collection id as a String, unlike the int ids used elsewhere. The reply is
        // read as Object.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriCollectionId = debriCollectionId;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "join_activity"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 集卡：完成任务，taskType 1 分享，2 视频
     */
    public static void completeDebrisTask(Context context, String debriJoinId, int taskType, ResponseCallback callback) {
        // Reports a completed task for one participation, identified by debriJoinId. The reply is
        // read as Object and no headers are sent.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriJoinId = debriJoinId;
        paramDataDto.taskType = taskType;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "complete_task"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 集卡：领取任务奖励
     */
    public static void receiveDebrisTaskReward(Context context, String debriJoinId, int taskType, ResponseCallback callback) {
        // Same body as completeDebrisTask, but with common headers. The reply is a
        // RewardDebrisWindowVo, which exchangeDebrisCard also returns.
        TypeToken<AppResponseDto<RewardDebrisWindowVo>> type = new TypeToken<AppResponseDto<RewardDebrisWindowVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriJoinId = debriJoinId;
        paramDataDto.taskType = taskType;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "receive_task_reward"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 集卡：万能卡兑换 num 张 productId 号卡
     */
    public static void exchangeDebrisCard(Context context, String debriJoinId, int productId, int num, ResponseCallback callback) {
        // Sends the join id, product id and count together, with common headers. No check on num
        // happens here, so a zero or negative count is passed through unchanged.
        TypeToken<AppResponseDto<RewardDebrisWindowVo>> type = new TypeToken<AppResponseDto<RewardDebrisWindowVo>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriJoinId = debriJoinId;
        paramDataDto.productId = productId;
        paramDataDto.num = num;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "exchange_card"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 集卡：合成
     */
    public static void synthesisDebris(Context context, String debriJoinId, ResponseCallback callback) {
        // Synthesizes cards for one participation, with common headers. The reply is read as
        // Object.
        TypeToken<AppResponseDto<Object>> type = new TypeToken<AppResponseDto<Object>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriJoinId = debriJoinId;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "synthesis"), type, callback);
        builder.setHeaders(BaseApi.getCommonHeaders(context));
        builder.setBody(parameterDto.toString());
        builder.execute();
    }

    /**
     * 集卡：卡片详情
     */
    public static void getDebrisCardDetail(Context context, String debriCollectionId, String debriJoinId, ResponseCallback callback) {
        // Sends both the collection id and the join id. The reply payload is decoded as a plain
        // String, so any structure inside it is left to the caller.
        TypeToken<AppResponseDto<String>> type = new TypeToken<AppResponseDto<String>>() {};

        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.debriCollectionId = debriCollectionId;
        paramDataDto.debriJoinId = debriJoinId;
        ParameterDto parameterDto = new ParameterDto(paramDataDto);

        RequestBuilder builder = BaseApi.createRequest(context,
                BaseApi.buildUrl("https://api.example/mapi/", "debris", "get_card_detail"), type, callback);
        builder.setBody(parameterDto.toString());
        builder.execute();
    }
}
