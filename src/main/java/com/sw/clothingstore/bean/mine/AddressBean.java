/*
 * Holds a response made of an error code, an error message and a list of region entries, each
 * entry a flat record of region id, level, name, parent id, parent level and two timestamps. The
 * entries are kept as a flat list, so any parent-child structure between regions exists only
 * through the id fields of each entry.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class AddressBean extends BaseBean {

    /**
     * The error code is held as a String, not a number, so any check against a code value has to
     * be a string comparison.
     */
    private String errCode;
    private String errMsg;
    /**
     * Stays null until setData is called; getData hands back this same list object, so changes
     * made through it show up in this bean.
     */
    private List<DataBean> data;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One region record; its int fields default to 0 when never set, so a 0 in chinaRegionId or
     * chinaRegionPid cannot be told apart here from a value that was never assigned.
     */
    public static class DataBean {

        private int chinaRegionId;
        private int chinaRegionLevel;
        private String chinaRegionName;
        private int chinaRegionPid;
        private int chinaRegionPlevel;
        /**
         * Both timestamps are typed Object, so they keep whatever type was assigned and must be
         * checked or cast before use.
         */
        private Object createTime;
        private Object updateTime;

        public int getChinaRegionId() {
            return chinaRegionId;
        }

        public void setChinaRegionId(int chinaRegionId) {
            this.chinaRegionId = chinaRegionId;
        }

        public int getChinaRegionLevel() {
            return chinaRegionLevel;
        }

        public void setChinaRegionLevel(int chinaRegionLevel) {
            this.chinaRegionLevel = chinaRegionLevel;
        }

        public String getChinaRegionName() {
            return chinaRegionName;
        }

        public void setChinaRegionName(String chinaRegionName) {
            this.chinaRegionName = chinaRegionName;
        }

        public int getChinaRegionPid() {
            return chinaRegionPid;
        }

        public void setChinaRegionPid(int chinaRegionPid) {
            this.chinaRegionPid = chinaRegionPid;
        }

        public int getChinaRegionPlevel() {
            return chinaRegionPlevel;
        }

        public void setChinaRegionPlevel(int chinaRegionPlevel) {
            this.chinaRegionPlevel = chinaRegionPlevel;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
