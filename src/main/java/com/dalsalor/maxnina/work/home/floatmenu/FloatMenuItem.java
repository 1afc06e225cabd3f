/*
 * Menu item holding the row text and an icon resource id; iconRes starts at -1, the no-icon value
 * that FloatMenu.buildContent checks before loading a drawable.
 */
package com.dalsalor.maxnina.work.home.floatmenu;

/**
 * 菜单选项实体类
 *
 */
public class FloatMenuItem {

    /** 菜单选项的文本内容 */
    private String text;
    /**
     * 菜单选项图标的资源ID，-1表示没有图标
     */
    private int iconRes = -1;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return 菜单选项图标的资源ID，-1表示没有图标
     */
    public int getIconRes() {
        return iconRes;
    }

}
