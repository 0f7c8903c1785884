package com.zenvovia.happy.look.net;

/**
 * The backend's envelope: {"code": 0, "msg": "...", "data": ...}. Code 0 is success; any other
 * code is a business error (10 and 20 ask the client to refresh its session).
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
