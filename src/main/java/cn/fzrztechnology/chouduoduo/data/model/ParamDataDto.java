package cn.fzrztechnology.chouduoduo.data.model;

/**
 * 请求参数，数字为包装类型，未设置的字段不输出
 */
public class ParamDataDto {
    public String code;
    public Integer id;
    public Integer order;
    public String nickname;
    public String detail;
    public String msg;
    public String key;
    public String accessWay;
    public String clientIp;
    public String language;
    public String macAddress;
    public String phoneType;
    public String balanceJson;
    public String content;
    public String images;
    public Integer videoType;
    public String androidId;
    public String oaid;
    public String debriCollectionId;
    public String debriJoinId;
    public Integer taskType;
    public Integer productId;
    public Integer num;
}
