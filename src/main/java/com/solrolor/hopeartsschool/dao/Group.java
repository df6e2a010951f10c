/*
 * Parcelable holder for a group's twelve string fields. It can be filled field by field from a
 * server response bean, from a Parcel, or directly through constructors and setters. writeToParcel
 * and the Parcel constructor must keep the same field order, because a Parcel is read back
 * strictly in the order it was written.
 */
package com.solrolor.hopeartsschool.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;

public class Group implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild a Group through the Parcel constructor, and
     * newArray to allocate typed arrays of the requested size.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * Fields are public and also have getters and setters, so callers may change them either way;
     * every value, flags included, is kept as a String.
     */
    public String id;
    public String merchant_id;
    public String group_name;
    public String type;
    public String is_usable;
    public String is_delete;
    public String modifier_id;
    public String creator_id;
    public String modified;
    public String group_avatar;
    public String created;
    public String is_enforce;

    /**
     * Sets only id, name and avatar; the other nine fields stay null and are written to a Parcel
     * as nulls.
     */
    public Group(String id, String group_name, String avater) {
        this.id = id;
        this.group_name = group_name;
        this.group_avatar = avater;
    }

    /**
     * Copies each of the twelve fields one to one from the response bean, which must not be null.
     */
    public Group(GetGroupListResponse.ResultBean bean) {
        this.id = bean.id;
        this.merchant_id = bean.merchant_id;
        this.group_name = bean.group_name;
        this.type = bean.type;
        this.is_usable = bean.is_usable;
        this.is_delete = bean.is_delete;
        this.modifier_id = bean.modifier_id;
        this.creator_id = bean.creator_id;
        this.modified = bean.modified;
        this.group_avatar = bean.group_avatar;
        this.created = bean.created;
        this.is_enforce = bean.is_enforce;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors or other special
     * objects that would need a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in declaration order. A new field has to go into the same position
     * here and in the Parcel constructor, or every later read gets the wrong value. Null fields
     * survive, since writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.group_name);
        dest.writeString(this.type);
        dest.writeString(this.is_usable);
        dest.writeString(this.is_delete);
        dest.writeString(this.modifier_id);
        dest.writeString(this.creator_id);
        dest.writeString(this.modified);
        dest.writeString(this.group_avatar);
        dest.writeString(this.created);
        dest.writeString(this.is_enforce);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getModifier_id() {
        return modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public String getIs_enforce() {
        return is_enforce;
    }

    public void setIs_enforce(String is_enforce) {
        this.is_enforce = is_enforce;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; for example, the fifth read is is_usable
     * because is_usable was the fifth string written.
     */
    public Group(Parcel in) {
        this.id = in.readString();
        this.merchant_id = in.readString();
        this.group_name = in.readString();
        this.type = in.readString();
        this.is_usable = in.readString();
        this.is_delete = in.readString();
        this.modifier_id = in.readString();
        this.creator_id = in.readString();
        this.modified = in.readString();
        this.group_avatar = in.readString();
        this.created = in.readString();
        this.is_enforce = in.readString();
    }

    /**
     * Arguments follow the field declaration order, the same order used for Parcel writes.
     */
    public Group(String id, String merchant_id, String group_name, String type, String is_usable, String is_delete, String modifier_id, String creator_id, String modified, String group_avatar, String created, String is_enforce) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.group_name = group_name;
        this.type = type;
        this.is_usable = is_usable;
        this.is_delete = is_delete;
        this.modifier_id = modifier_id;
        this.creator_id = creator_id;
        this.modified = modified;
        this.group_avatar = group_avatar;
        this.created = created;
        this.is_enforce = is_enforce;
    }

    /**
     * Leaves every field null.
     */
    public Group() {
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
