/*
 * Campus grid for BI data filtering; it adds nothing to CrmFilterAdapter and passes context and
 * type straight to its constructor.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;

import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;

/**
 * BI 数据筛选的校区格子：与 CrmFilterAdapter 相同（ICrmFilter、Type、IMore 沿用它的）。
 */
public class BiDataFilterAdapter extends CrmFilterAdapter {

    public BiDataFilterAdapter(Context context, Type type) {
        super(context, type);
    }
}
