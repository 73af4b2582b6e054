package com.sw.clothingstore.base;

/**
 * The older reply shape: errCode "000000" on success, errMsg on failure, data on success.
 */
public class BaseResultEntity<T> {

    private String errCode;
    private String errMsg;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResultEntity{" +
                "errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
