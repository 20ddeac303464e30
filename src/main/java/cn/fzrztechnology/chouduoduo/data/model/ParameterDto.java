package cn.fzrztechnology.chouduoduo.data.model;

import com.google.gson.Gson;

/**
 * 请求体：{"data":{...},"page":{...}}，未设置的部分不输出
 */
public class ParameterDto {
    public ParamDataDto data;
    public PageBean page;

    public ParameterDto(ParamDataDto data) {
        this.data = data;
    }

    public ParameterDto(ParamDataDto data, PageBean page) {
        this.data = data;
        this.page = page;
    }

    public ParameterDto(PageBean page) {
        this.page = page;
    }

    public static ParameterDto getParamDto() {
        return new ParameterDto(new ParamDataDto());
    }

    public static String getParamString(ParameterDto parameterDto) {
        return parameterDto.toString();
    }

    public static String getParamEmptyString() {
        return getParamString(getParamDto());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
