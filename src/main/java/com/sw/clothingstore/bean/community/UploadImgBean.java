package com.sw.clothingstore.bean.community;

/**
 * The reply of an upload (common/uploadAndSave, code "200"): the stored file's address in
 * data.src.
 */
public class UploadImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
