package com.sw.clothingstore.base;

/**
 * The backend's reply: errCode "000000" on success, errMsg/msg on failure, data on success.
 * Uploads answer with code "200" instead; some lists carry a headImg beside their data.
 */
public class BaseJson<T> {

    private String errCode;
    private String errMsg;
    private String code;
    private String msg;
    private String headImg;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseJson{" +
                "errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", headImg='" + headImg + '\'' +
                ", data=" + data +
                '}';
    }
}
