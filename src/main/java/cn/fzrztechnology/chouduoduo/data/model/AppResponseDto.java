package cn.fzrztechnology.chouduoduo.data.model;

public class AppResponseDto<T> {
    public T data;
}
