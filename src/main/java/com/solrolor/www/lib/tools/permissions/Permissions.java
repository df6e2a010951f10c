package com.solrolor.www.lib.tools.permissions;

/**
 * 权限类型
 */
enum Permissions {
    /**
     * 已允许
     */
    GRANTED,
    /**
     * 已拒绝
     */
    DENIED,
    /**
     * 未找到此权限
     */
    NOT_FOUND
}
