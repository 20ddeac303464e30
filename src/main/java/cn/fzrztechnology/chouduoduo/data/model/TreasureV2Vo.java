package cn.fzrztechnology.chouduoduo.data.model;

public class TreasureV2Vo {
}
