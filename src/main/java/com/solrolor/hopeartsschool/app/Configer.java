/*
 * Holds two shared empty-page configurations, each built once as a static constant by passing a
 * string resource, an image resource and a boolean flag to an EmptyPageLayout.Builder.
 */
package com.solrolor.hopeartsschool.app;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * 界面配置
 */
public class Configer {
    /*空页面*/
    public static final EmptyPageLayout.Builder.Empty networkError = new EmptyPageLayout.Builder().build(R.string.libEmptyPageNetError, R.mipmap.oppos,true).create();
    public static final EmptyPageLayout.Builder.Empty emptyData = new EmptyPageLayout.Builder().build(R.string.libEmptyPageNoData,R.mipmap.no_data,false).create();
}
