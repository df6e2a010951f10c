/*
 * A mutable row: fields are public and also have a partial set of getters and setters, so code may
 * set them either way. isChecked and status are separate fields and are not kept in step here.
 * Flags such as is_usable, is_clock, is_confirm and is_audition are strings, not booleans, so
 * tests on them are string comparisons.
 */
package com.solrolor.hopeartsschool.entity;

/**
 * 班级学员列表中的一行：学员信息、索引字母与勾选状态
 */
public class StudentModel {
    public String avatar;
    /**
     * 索引字母
     */
    public String character;
    public String student_name;
    public String student_id;
    public String clue_id;
    public String merchant_id;
    /**
     * A boolean flag; the number itself is in phone_num.
     */
    public boolean phone;
    public String phone_num;
    /**
     * 学员考勤状态 1-未考勤 2-出勤 3-缺勤 ...
     */
    public String studenet_work_status;
    public String is_usable;
    public String is_clock;
    public String is_confirm;
    public String is_audition;
    /**
     * "2" 表示已选中
     */
    public String status;
    public String beiZhu;
    /**
     * 1-调入 2-调出
     */
    public String type;
    /**
     * Defaults to false and is not derived from status. A screen that wants both in step must set
     * both.
     */
    public boolean isChecked;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * character has a setter but no getter, so it is read through the public field.
     */
    public void setCharacter(String character) {
        this.character = character;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getStudenet_work_status() {
        return studenet_work_status;
    }

    public void setStudenet_work_status(String studenet_work_status) {
        this.studenet_work_status = studenet_work_status;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getIs_audition() {
        return is_audition;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public String getType() {
        return type;
    }
}
