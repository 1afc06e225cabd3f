/*
 * Catalog tab entry with id, name, type, default flag and nav id, all as strings.
 */
package com.dalsalor.maxnina.work.home.domain;

public class HomeCatalogBean {
    public String cat_id;
    /** 分类名称 */
    public String cat_name;
    public String cat_type;
    public String is_default;
    public String nav_id;
}
