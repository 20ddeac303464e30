package cn.fzrztechnology.chouduoduo.data.model;

public class AppGlobalInfoDto {
    /**
     * 是否为视频模式
     */
    public boolean videoMode;
}
