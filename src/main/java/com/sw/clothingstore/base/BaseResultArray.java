package com.sw.clothingstore.base;

import java.util.List;

/**
 * A reply whose data is a list: errCode "000000" on success, errMsg on failure, and the headImg
 * that a list page shows above its items.
 */
public class BaseResultArray<T> {

    private String errCode;
    private String errMsg;
    private String headImg;
    private List<T> data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResultArray{" +
                "errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", headImg='" + headImg + '\'' +
                ", data=" + data +
                '}';
    }
}
