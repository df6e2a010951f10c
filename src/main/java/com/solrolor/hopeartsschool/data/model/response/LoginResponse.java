/*
 * Models the login reply. result carries the member profile, token details, two status strings,
 * and a list of merchant-employee entries, each pairing a merchant, an employee record and the
 * brands linked to it. Gson fills the fields by name. Several fields are typed Object, so whatever
 * JSON value arrives (string, number, object or null) is kept in the generic form the parser
 * builds and must be type-checked before use.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public MemberBean member;
        public TokenInfosBean token_infos;
        /**
         * bankcard_total is a String even when it holds a count, so "2" must be parsed to 2 before
         * arithmetic.
         */
        public String  bankcard_total;
        public String password_status;

        /**
         * mer_emp is a list, so one login can link the member to several merchants, each with its
         * own employee record and brands.
         */
        public List<MerEmpBean> mer_emp;
        /**
         * MemberBean mixes String and Object fields. An Object field accepts any JSON value; with
         * Gson, a numeric age arrives as a Double rather than an int, so reading it needs an
         * instanceof check or a cast.
         */
        public static class MemberBean {

            public String phone;
            public String validate_code;
            public String avatar;
            public String id;
            public String in_type;
            public Object site_id;
            public String modified;
            public Object state_id;
            public String creator_id;
            public String sex;
            public String type;
            public Object pay_code;
            public Object age;
            public Object wechat;
            public String last_pwd_modified;
            public Object signature;
            public Object token;
            public String data_enter_type;
            public Object realname_full_pinyin;
            public String nickname;
            public Object birthday;
            public String is_delete;
            public String modifier_id;
            public Object province_id;
            public Object ids_merchant_id;
            public Object channel_id;
            public Object city_id;
            public Object account;
            public String created;
            public Object district_id;
            public String validate_code_expires;
            public String realname;
            public String is_usable;
            public Object reference_id;
            public Object email;
            public String extern_password;
            public Object realname_initial;
            public String password;
        }

        /**
         * TokenInfosBean keeps expires as a String but created as an int, so an absent created
         * reads as 0.
         */
        public static class TokenInfosBean {

            public String token_val;
            public String id;
            public String token_key;
            public String expires;
            public String token;
            public int created;
        }

        public static class MerEmpBean {

            public MerchantBean merchant;
            public EmployeeBean employee;
            public List<BrandBean> brand;

            /**
             * MerchantBean holds the merchant's profile and its flags as Strings, so flags such as
             * is_usable and is_auth are compared as text, not booleans.
             */
            public static class MerchantBean {

                public String province_id;
                public String is_recommend;
                public String document_img;
                public String type;
                public String document_type;
                /**
                 * short is a Java keyword and cannot name a field, so SerializedName binds the key
                 * short to shortX.
                 */
                @SerializedName("short")
                public String shortX;
                public String short_name;
                public String created;
                public String id;
                public String creator_id;
                public String is_usable;
                public String is_auth;
                public String phone;
                public Object pay_code;
                public String qq;
                public String logo;
                public String domain;
                public String modified;
                public Object reason;
                public String document_code;
                public String member_id;
                public String comprehensive_sort_value;
                public String city_id;
                public String distribution_rate;
                public String is_test;
                public String address;
                public String id_card_img;
                /**
                 * The annotation binds this exact key string, space included, to the field. The
                 * field name plays no part in parsing, so the field can be renamed, but the
                 * annotation text must match the key exactly as it arrives.
                 */
                @SerializedName("is_d istribution")
                public String _$Is_dIstribution311;
                public String is_delete;
                public String label;
                public String business_type;
                public String position;
                public String browse_number;
                public String district_id;
                public String star_sort_value;
                public String campus_number;
                public String leal_person;
                public String name;
                public String platform_id;
                public String student_scale;
                public String describe;
                public String email;
                public String modifier_id;

            }

            /**
             * EmployeeBean ties a member to a merchant through member_id and merchant_id. As in
             * MemberBean, account and realname are Object and need a type check before use.
             */
            public static class EmployeeBean {

                public String deadline;
                public String is_trial;
                public String browse_num;
                public String is_usable;
                public Object account;
                public String modified;
                public String modifier_id;
                public String type;
                public String creator_id;
                public Object realname;
                public String is_delete;
                public String is_past;
                public String data_enter_type;
                public String id;
                public String role_type;
                public String member_id;
                public String merchant_id;
                public String platform_id;
                public String created;
            }

            /**
             * BrandBean is a plain id and name pair.
             */
            public static class BrandBean {

                public String id;
                public String name;
            }
        }

    }
}
