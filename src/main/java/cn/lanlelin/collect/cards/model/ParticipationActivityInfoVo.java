package cn.lanlelin.collect.cards.model;

import java.util.List;

/**
 * 用户参与的集卡活动
 */
public class ParticipationActivityInfoVo {
    /**
     * 0 未参加，1 进行中，2 成功，3 失败
     */
    private int status;
    private boolean showDialog;
    private boolean submitData;
    private String debriJoinId;
    private String debriCollectionId;
    private String rewardName;
    /**
     * 结束时间（毫秒）
     */
    private long endTime;
    private int universalCardRate;
    /**
     * 万能卡：0 未集满，1 可兑换，2 已兑换
     */
    private int universalCardExchangeStatus;
    private int hasShareNum;
    private boolean firstShare;
    /**
     * 任务奖励：0 去完成，1 可领取，2 已领取
     */
    private int shareTaskRewardStatus;
    private int hasViewVedioNum;
    private boolean firstVideo;
    private int vedioTaskRewardStatus;
    /**
     * 1-9 号卡的数量
     */
    private List<Integer> cardNums;
    private ActivityInfoVo activityInfoVo;

    public boolean hasJoined() {
        return status != 0;
    }

    public boolean isSuccess() {
        return status == 2;
    }

    public boolean isFailed() {
        return status == 3;
    }

    public boolean needShowDialog() {
        return showDialog;
    }

    public boolean needSubmitData() {
        return submitData;
    }

    public String getDebriJoinId() {
        return debriJoinId;
    }

    public String getDebriCollectionId() {
        return debriCollectionId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getUniversalCardRate() {
        return universalCardRate;
    }

    public int getUniversalCardExchangeStatus() {
        return universalCardExchangeStatus;
    }

    public int getHasShareNum() {
        return hasShareNum;
    }

    public boolean isFirstShare() {
        return firstShare;
    }

    public int getShareTaskRewardStatus() {
        return shareTaskRewardStatus;
    }

    public int getHasViewVedioNum() {
        return hasViewVedioNum;
    }

    public boolean isFirstVideo() {
        return firstVideo;
    }

    public int getVedioTaskRewardStatus() {
        return vedioTaskRewardStatus;
    }

    /**
     * cardNumber 号卡（1-9）的数量
     */
    public int getCardNum(int cardNumber) {
        return cardNums != null && cardNums.size() >= cardNumber ? cardNums.get(cardNumber - 1) : 0;
    }

    public ActivityInfoVo getActivityInfoVo() {
        return activityInfoVo;
    }

    public static class ActivityInfoVo {
        private String shareImgUrl;
        private String headImgUrl;
        private String smallImgUrl;
        private int shareNum;
        private String shareTaskReward;
        private int vedioNum;
        private String vedioTaskReward;

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public int getShareNum() {
            return shareNum;
        }

        public String getShareTaskReward() {
            return shareTaskReward;
        }

        public int getVedioNum() {
            return vedioNum;
        }

        public String getVedioTaskReward() {
            return vedioTaskReward;
        }
    }
}
