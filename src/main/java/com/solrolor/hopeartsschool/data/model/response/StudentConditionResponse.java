/*
 * A reply with three lists. goods and statusX are plain options, with statusX read from the reply
 * key status. timecode holds named groups of selectable time ranges.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的学员筛选条件：班级、状态与生日时段；Serializable 以便传给生日选择界面。
 */
public class StudentConditionResponse extends BaseResponse {

    public ResultBean result;

    /**
     * Serializable is declared on the nested types too, because every object reachable from
     * ResultBean must be serializable for it to go into an Intent. FilterBean already is.
     */
    public static class ResultBean implements Serializable {

        public List<FilterBean> goods;
        @SerializedName("status")
        public List<FilterBean> statusX;
        public List<TimecodeBean> timecode;

        /**
         * A group of time ranges, shown two to a row.
         */
        public static class TimecodeBean implements Serializable {
            public String name;
            public List<ItemBean> item;

            public static class ItemBean implements Serializable {
                public String id;
                public String name;
                /**
                 * Whether the range is picked on the screen.
                 */
                public boolean select;
            }
        }
    }
}
