package cn.fzrztechnology.chouduoduo.data.model;

public class TreasureDetailV2Vo {
}
