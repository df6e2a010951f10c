/*
 * Serializable holder that keeps one ProviceParams, CityParams and DistrictParams together. Each
 * can be replaced through its setter. Java serialization of a PcdData also needs the three held
 * types to be serializable, or writing it fails.
 */
package com.solrolor.hopeartsschool.widget.wheelview.entity;

import java.io.Serializable;

public class PcdData implements Serializable {
	private ProviceParams proviceParams;
	private CityParams cityParams;
	private DistrictParams districtParams;

	/**
	 * No argument is checked, so any of the three may be null.
	 */
	public PcdData(ProviceParams proviceParams, CityParams cityParams, DistrictParams districtParams) {
		this.proviceParams = proviceParams;
		this.cityParams = cityParams;
		this.districtParams = districtParams;
	}

	public ProviceParams getProviceParams() {
		return proviceParams;
	}

	public void setProviceParams(ProviceParams proviceParams) {
		this.proviceParams = proviceParams;
	}

	public CityParams getCityParams() {
		return cityParams;
	}

	public void setCityParams(CityParams cityParams) {
		this.cityParams = cityParams;
	}

	public DistrictParams getDistrictParams() {
		return districtParams;
	}

	public void setDistrictParams(DistrictParams districtParams) {
		this.districtParams = districtParams;
	}
}
