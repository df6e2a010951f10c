/*
 * Holds a sender and a receiver user id, an object name, and the receiver's display name and
 * avatar, all set in one setData call in declared order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddMyAcquaintancesParams  extends BaseParams {
    String fromUserId;

    String toUserId;

    String objectName;

    String toUserName;

    String toUserAvatar;

    public static class Builder {
        AddMyAcquaintancesParams params = new AddMyAcquaintancesParams();

        public Builder() {
        }

        public Builder setData(String fromUserId,
                               String toUserId,
                               String objectName,
                               String toUserName,
                               String toUserAvatar) {
            params.fromUserId = fromUserId;
            params.toUserId = toUserId;
            params.objectName = objectName;
            params.toUserName = toUserName;
            params.toUserAvatar = toUserAvatar;
            return this;
        }

        /**
         * build hands back the Builder's single instance rather than a fresh copy.
         */
        public AddMyAcquaintancesParams build() {
            return params;
        }
    }
}
