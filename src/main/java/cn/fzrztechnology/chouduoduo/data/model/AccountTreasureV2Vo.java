package cn.fzrztechnology.chouduoduo.data.model;

public class AccountTreasureV2Vo {
}
