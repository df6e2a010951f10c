/*
 * Wraps one organization node from GetOrganizationResponse so a receiver can read it back through
 * getDataBean; the stored reference is exactly the one passed in, and may be null.
 */
package com.solrolor.hopeartsschool.event;

import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;

/**
 * Carries the address-book node to open, posted sticky before the screen starts.
 */
public class OrganizationEvent {
    private GetOrganizationResponse.ResultBean.DataBean dataBean;

    public OrganizationEvent(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public GetOrganizationResponse.ResultBean.DataBean getDataBean() {
        return dataBean;
    }
}
