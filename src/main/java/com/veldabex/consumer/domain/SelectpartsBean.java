package com.veldabex.consumer.domain;

/**
 * 选择部位Bean
 *
 */
public class SelectpartsBean {

    public String title;// 标题

    public String content;// 内容

    /**
     * A primitive int, so an unset type reads as 0, the no-click case.
     */
    public int type;// 点击效果 0：没有点击必须；1：全程量身；2：补充数据；3：录入数据;4:部位定制

    public Boolean hasNext = false;// 点击后是否有下一步操作

}
