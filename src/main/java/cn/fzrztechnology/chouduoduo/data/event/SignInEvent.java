package cn.fzrztechnology.chouduoduo.data.event;

/**
 * 签到成功
 */
public class SignInEvent extends BaseEvent {
}
