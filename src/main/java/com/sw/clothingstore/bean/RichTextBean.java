/*
 * Wraps a rich-text reply: errCode and errMsg report the outcome, and data holds the HTML string.
 * Callers reach the text through getData().getRichTextDetails(), so a null data must be checked
 * first.
 */
package com.sw.clothingstore.bean;

/**
 * A rich text (new/data/richTextDetails): its HTML in data.richTextDetails.
 */
public class RichTextBean {

    private String errCode;
    private String errMsg;
    private DataBean data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String richTextDetails;

        public String getRichTextDetails() {
            return richTextDetails;
        }
    }
}
