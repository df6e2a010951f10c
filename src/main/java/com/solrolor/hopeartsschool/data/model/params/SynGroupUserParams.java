/*
 * Takes a group id and a group name in its constructor and keeps both in public fields, without a
 * builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 同步群成员会话列表 的 参数实体类
 */

public class SynGroupUserParams extends BaseParams {
    public String group_id;
    public String group_name;


    public SynGroupUserParams(String group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
    }


}
