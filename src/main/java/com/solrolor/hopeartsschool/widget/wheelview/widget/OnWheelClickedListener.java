package com.solrolor.hopeartsschool.widget.wheelview.widget;

/**
 * Interface for listening wheel item click
 */
public interface OnWheelClickedListener {

	/**
	 * Callback method to be invoked when current item clicked
	 *
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
