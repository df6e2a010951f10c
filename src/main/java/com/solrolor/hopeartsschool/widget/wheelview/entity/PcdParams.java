/*
 * Holds a pcd_key list of ProviceParams, readable only through its getter.
 */
package com.solrolor.hopeartsschool.widget.wheelview.entity;

import java.util.ArrayList;

public class PcdParams {
	private ArrayList<ProviceParams> pcd_key;

	public ArrayList<ProviceParams> getPcd_key() {
		return pcd_key;
	}
}
