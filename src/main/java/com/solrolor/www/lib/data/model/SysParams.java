package com.solrolor.www.lib.data.model;

/**
 * 请求参数的基类：转换器以它识别需要按表单加密提交的请求体。
 */
public class SysParams {
}
