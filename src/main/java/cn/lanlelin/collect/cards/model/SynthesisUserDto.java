package cn.lanlelin.collect.cards.model;

/**
 * 合成成功的用户
 */
public class SynthesisUserDto {
    private String nickname;
    private String rewardName;

    public String getNickname() {
        return nickname;
    }

    public String getRewardName() {
        return rewardName;
    }
}
