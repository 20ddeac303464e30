package cn.fzrztechnology.chouduoduo.data.model;

public class PageBean {
    public Integer page;
    public Integer pageSize;
}
