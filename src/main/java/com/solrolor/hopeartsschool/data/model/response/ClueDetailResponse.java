/*
 * Holds one clue record under result.data. Most lookup attributes, such as school, city, grade,
 * channel, sex, province, class, community and district, arrive as small name/id objects rather
 * than plain strings. It also holds a list of status history entries and a list of parents. Every
 * nested class implements Serializable, so the object graph from ResultBean down can go through
 * Java serialization as one unit.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述:获取线索详情
 */

public class ClueDetailResponse extends BaseResponse {

    public ResultBean result;

    /**
     * ResultBean is Serializable but ClueDetailResponse is not, so only result and what lies below
     * it can be serialized directly. Adding a nested type that is not Serializable would make
     * serialization throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        public DataBean data;

        public static class DataBean implements Serializable{

            public SchoolBean school;
            public CityBean city;
            public String avatar;
            public String id;
            public String student_name;
            public GradeBean grade;
            public ChannelBean channel;
            public SexBean sex;
            public ProvinceBean province;
            /**
             * class is a Java keyword, so the field is named classX, and the annotation keeps it
             * bound to the JSON key class.
             */
            @SerializedName("class")
            public ClassBean classX;
            public CommunityBean community;
            public String birthday;
            public String address;
            public DistrictBean district;
            /**
             * At this level the status key holds a list of StatusBean history entries. Inside each
             * entry the same key is a plain string, so the name is reused at two depths with
             * different shapes.
             */
            @SerializedName("status")
            public List<StatusBean> statusX;
            public List<ParentBean> parent;

            /**
             * Each name/id pair keeps id as a String, so ids are compared as text, for example
             * "07" and "7" differ.
             */
            public static class SchoolBean implements Serializable{

                public String name;
                public String id;
            }

            public static class CityBean implements Serializable{

                public String name;
                public String id;
            }

            public static class GradeBean implements Serializable{

                public String name;
                public String id;
            }

            public static class StatusBean implements Serializable{

                @SerializedName("status")
                public String statusX;
                public String content;
                public String created;
                public String title;
            }

            public static class ChannelBean implements Serializable{

                public String name;
                public String id;
            }

            public static class SexBean implements Serializable{

                public String name;
                public String id;
            }

            public static class ProvinceBean implements Serializable{

                public String name;
                public String id;
            }

            public static class ClassBean implements Serializable{

                public String name;
                public String id;
            }

            public static class CommunityBean implements Serializable{

                public String name;
                public String id;
            }

            public static class DistrictBean implements Serializable{

                public String name;
                public String id;
            }

            /**
             * A clue can have several parents. is_main is a string flag, so no rule here limits
             * the list to one main contact.
             */
            public static class ParentBean implements Serializable{

                public String relation;
                public String phone;
                public String wechat;
                public String name;
                public String relation_id;
                public String is_main;
                public String id;
            }
        }
    }
}
