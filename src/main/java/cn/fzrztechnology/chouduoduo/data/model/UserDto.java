package cn.fzrztechnology.chouduoduo.data.model;

public class UserDto {
    public String phone;
    /**
     * 金币数量
     */
    public int coin;

    public boolean hasBindPhone() {
        return phone != null && !phone.isEmpty();
    }
}
