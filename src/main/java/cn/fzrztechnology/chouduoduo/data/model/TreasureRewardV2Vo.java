package cn.fzrztechnology.chouduoduo.data.model;

public class TreasureRewardV2Vo {
}
