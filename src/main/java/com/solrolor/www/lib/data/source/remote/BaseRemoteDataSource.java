package com.solrolor.www.lib.data.source.remote;

/**
 * 远程（网络）数据源的基类。
 */
public abstract class BaseRemoteDataSource {
}
