package cn.lanlelin.quicklibrary.custom.http;

/**
 * 请求失败：服务器返回的 code 与 msg，或网络、解析失败时的 -1 与异常信息
 */
public class ResponseBean {
    public int code;
    public String msg;

    public ResponseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
