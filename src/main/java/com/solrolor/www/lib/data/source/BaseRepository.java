/*
 * Holds one local and one remote data source, typed by the subclass so each repository can call
 * its own source methods without casts. Both are passed in once through the constructor.
 */
package com.solrolor.www.lib.data.source;

import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

/**
 * 仓库基类：持有本地与远程两个数据源，子类按需组合它们的结果。
 */
public abstract class BaseRepository<L extends BaseLocalDataSource, R extends BaseRemoteDataSource> {
    protected L localDataSource;
    protected R remoteDataSource;

    protected BaseRepository(L localDataSource, R remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }
}
