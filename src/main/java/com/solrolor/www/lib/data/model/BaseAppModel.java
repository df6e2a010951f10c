/*
 * Serializable base whose only state is name, which subclasses set.
 */
package com.solrolor.www.lib.data.model;

/**
 * 应用运行环境（服务器配置）的基类，调试界面按 name 列出并区分各环境；具体地址等由应用的子类提供。
 */
public class BaseAppModel extends SModel {
    protected String name;

    public String getName() {
        return name;
    }
}
