package cn.fzrztechnology.chouduoduo.data.event;

public class BaseEvent {
}
