/*
 * Shows a lead's channel, address, school, grade and class in five labelled rows, filling in "无"
 * wherever a value is absent. The data bean arrives either through the arguments bundle set by
 * newInstance or through refresh. onViewCreated reads the bundle only when refresh has not already
 * supplied a bean, and then it renders the rows. refresh re-renders at once, so it depends on the
 * views already being bound; before that, the render throws and the exception is only logged.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CustomerInformationPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInformationView;
import com.solrolor.hopeartsschool.widget.ItemNameTextView;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.log.ULog;

public class CustomerInformationFragment extends BaseFragment<CustomerInformationView, CustomerInformationPresenter>
        implements CustomerInformationView {

    @BindView(R.id.it_channel)
    ItemNameTextView itChannel;
    @BindView(R.id.it_address)
    ItemNameTextView itAddress;
    @BindView(R.id.it_school)
    ItemNameTextView itSchool;
    @BindView(R.id.it_grade)
    ItemNameTextView itGrade;
    @BindView(R.id.it_class)
    ItemNameTextView itClass;

    /**
     * Bean being displayed; it is set from the arguments in onViewCreated or directly by refresh,
     * whichever comes first, and it is read on every render.
     */
    private ClueDetailResponse.ResultBean.DataBean result;

    public CustomerInformationFragment() {
    }

    /**
     * The bean travels in the arguments bundle under the key "result", so it must be Serializable,
     * and it is restored from that key when the fragment is recreated.
     */
    public static CustomerInformationFragment newInstance(ClueDetailResponse.ResultBean.DataBean result) {
        CustomerInformationFragment fragment = new CustomerInformationFragment();
        Bundle args = new Bundle();
        args.putSerializable("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CustomerInformationPresenter createPresenterInstance() {
        return new CustomerInformationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_information;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A bean pushed in through refresh before the view existed takes priority over the one
        // stored in the arguments.
        if (result == null && getArguments() != null) {
            result = (ClueDetailResponse.ResultBean.DataBean) getArguments().getSerializable("result");
        }
        initDatas();
    }

    /**
     * Writes every row to its view on each call; result must be non-null here, or the first field
     * access throws.
     */
    private void initDatas() {

        StringBuilder channel = new StringBuilder();
        // The channel is checked with Predictor on the channel object itself, while the other rows
        // test the name with TextUtils.
        if (Predictor.isNotEmpty(result.channel)) {
            channel.append(result.channel.name);
        } else {
            channel.append("无");
        }
        itChannel.setText(channel.toString());

        StringBuilder address = new StringBuilder();
        // The address shows "无" only when all four parts are missing or empty. Otherwise the
        // present parts are joined with no separator: province "A", city null, district "C" and
        // community "" give "AC".
        if ((result.province == null || TextUtils.isEmpty(result.province.name))
                && (result.city == null || TextUtils.isEmpty(result.city.name))
                && (result.district == null || TextUtils.isEmpty(result.district.name))
                && (result.community == null || TextUtils.isEmpty(result.community.name))) {
            address.append("无");
        } else {
            address.append(result.province == null || TextUtils.isEmpty(result.province.name) ? "" : result.province.name);
            address.append(result.city == null || TextUtils.isEmpty(result.city.name) ? "" : result.city.name);
            address.append(result.district == null || TextUtils.isEmpty(result.district.name) ? "" : result.district.name);
            address.append(result.community == null || TextUtils.isEmpty(result.community.name) ? "" : result.community.name);
        }
        itAddress.setText(address.toString());

        // School, grade and class each fall back to "无" on their own when the object or its name
        // is missing.
        itSchool.setText(result.school == null || TextUtils.isEmpty(result.school.name) ? "无" : result.school.name);
        itGrade.setText(result.grade == null || TextUtils.isEmpty(result.grade.name) ? "无" : result.grade.name);
        itClass.setText(result.classX == null || TextUtils.isEmpty(result.classX.name) ? "无" : result.classX.name);

    }

    /**
     * Swaps in a new bean and re-renders. If the views are not bound yet, the exception from
     * initDatas is caught and logged, and onViewCreated later renders the stored bean.
     */
    public void refresh(ClueDetailResponse.ResultBean.DataBean result) {
        this.result = result;
        try {
            initDatas();
        } catch (Exception e) {
            ULog.d("CustomerInfomationFgFragment 等待初始化");
        }
    }

}
