package com.solrolor.www.lib.data.model;

import java.io.Serializable;

/**
 * 所有数据模型的基类；HPref 以 JSON 保存它的子类，Serializable 让模型能放进 Intent。
 */
public class SModel implements Serializable {
}
