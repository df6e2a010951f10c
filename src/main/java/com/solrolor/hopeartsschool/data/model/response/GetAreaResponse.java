/*
 * Holds a four-level region tree: provinces contain cities, cities contain districts, and
 * districts contain the deepest Home level. Each level uses the key child.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetAreaResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<Province> data;

        public static class Province {
            public String id;
            public String name;
            /**
             * Each child list may be null or empty when the payload has no lower level, so tree
             * walks should guard each step.
             */
            public List<City> child;
            public static class City {

                public String id;
                public String name;
                public List<District> child;
                public static class District {

                    public String id;
                    public String name;
                    public List<Home>child;
                    /**
                     * Home is the leaf level and has no child list, so the tree is fixed at four
                     * levels.
                     */
                    public static class Home {
                        public String id;
                        public String name;
                    }
                }
            }
        }
    }
}
