/*
 * result is a list of named menu groups, each listing items that pair a name with an alias.
 * MenuItem holds the same pair.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class HomePageMenuResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String name;
        public List<ItemBean> item;

        public static class ItemBean{

            public String alias;
            public String name;
        }
    }
}
