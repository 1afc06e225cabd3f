/*
 * Plain holder for a count and for lists of id/name pairs covering size, gender, color and a
 * two-level category tree, where each category entry carries its own list of third-level id/name
 * entries; it has no behaviour, and whatever fills it sets the public fields directly.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import java.util.List;

public class AAA {

    public int nums;
    public List<SizeBean> size;
    public List<GenderBean> gender;
    public List<ColorBean> color;
    public List<CatSubBean> cat_sub;

    public static class SizeBean {

        public String size_id;
        public String size_name;
    }

    public static class GenderBean {

        public String gender_id;
        public String gender_name;
    }

    public static class ColorBean {

        public String color_id;
        public String color_name;
    }

    public static class CatSubBean {

        public String cat_id;
        public String cat_name;
        public List<CatThreeBean> cat_three;

        public static class CatThreeBean {

            public String cat_id;
            public String cat_name;
        }
    }
}
