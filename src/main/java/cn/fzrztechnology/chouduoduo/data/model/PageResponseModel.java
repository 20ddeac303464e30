package cn.fzrztechnology.chouduoduo.data.model;

import java.util.List;

public class PageResponseModel<T> {
    public List<T> list;
}
