package com.solrolor.hopeartsschool.widget.wheelview.entity;

import java.io.Serializable;

/**
 * 省市区选择中的一个区（县）（PcdData 的一部分）。
 */
public class DistrictParams implements Serializable {
}
