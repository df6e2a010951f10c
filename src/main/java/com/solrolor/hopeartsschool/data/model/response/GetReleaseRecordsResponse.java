/*
 * Describes one release record in result. version_code is the only numeric field; is_must and all
 * the others are Strings, so the flag is compared as text.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetReleaseRecordsResponse extends BaseResponse {

    public Apk result;

    public static class Apk {

        public String content;
        public String created;
        public int version_code;
        public String url;
        public String version;
        public String is_must;
        public String download_link;
        public String id;
        public String modified;
        public String platform_id;
    }
}
