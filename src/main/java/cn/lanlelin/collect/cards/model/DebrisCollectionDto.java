package cn.lanlelin.collect.cards.model;

/**
 * 可参加的集卡活动
 */
public class DebrisCollectionDto {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
