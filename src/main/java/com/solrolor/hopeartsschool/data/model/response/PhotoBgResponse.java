/*
 * result holds a page of background images. Unlike most paged replies here, total_page is a
 * String.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class PhotoBgResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public String total_page;
        public List<ImageBg> data;

        public static class ImageBg {

            public String resource_path;
            public String is_shelf;
            public String name;
            /**
             * isChecked is the only boolean on ImageBg and defaults to false.
             */
            public boolean isChecked;
        }
    }

}
