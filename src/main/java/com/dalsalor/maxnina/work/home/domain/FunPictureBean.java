/*
 * Picture banner block: its image items in data, laid out across column columns.
 */
package com.dalsalor.maxnina.work.home.domain;

import java.util.List;

/**
 * description:数据类型实体bean
 */
public class FunPictureBean {
    public List<FunImgItemBean> data;
    /**
     * Banner 分列显示
     */
    public int column ;
}
