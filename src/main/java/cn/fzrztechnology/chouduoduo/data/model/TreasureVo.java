package cn.fzrztechnology.chouduoduo.data.model;

public class TreasureVo {
}
