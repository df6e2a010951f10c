package com.solrolor.www.lib.data.source.local;

/**
 * 本地数据源的基类。
 */
public abstract class BaseLocalDataSource {
}
