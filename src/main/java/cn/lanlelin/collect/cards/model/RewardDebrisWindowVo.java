package cn.lanlelin.collect.cards.model;

/**
 * 集卡奖励弹窗
 */
public class RewardDebrisWindowVo {
    /**
     * 0 未中奖，1 卡片，2 金币
     */
    private int type;
    private String title;
    private int cardGroupNum;
    /**
     * 卡片编号 1-9
     */
    private Integer rewardId;
    private String elementsName;
    private int num;

    public boolean isNoReward() {
        return type == 0;
    }

    public boolean isCardsReward() {
        return type == 1;
    }

    public boolean isMoneyReward() {
        return type == 2;
    }

    public String getTitle() {
        return title;
    }

    public int getCardGroupNum() {
        return cardGroupNum;
    }

    public Integer getRewardId() {
        return rewardId;
    }

    public String getElementsName() {
        return elementsName;
    }

    public int getNum() {
        return num;
    }
}
