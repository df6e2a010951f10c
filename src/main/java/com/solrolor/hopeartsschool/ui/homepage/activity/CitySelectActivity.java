/*
 * Drives a four-level area picker: province, city, district, then a fourth level titled 选择小区. The
 * presenter loads the whole tree and hands the provinces to initCities. Each tap records the
 * tapped name and id at the current level, moves one level down and shows the tapped node's
 * children, taken from the list stored for the level above. When a node has no children, or a
 * fourth-level entry is tapped, submitData returns both arrays and finishes. Back, from the key or
 * the title bar, steps up one level, or finishes from the first.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.entity.CityEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CitySelectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CitySelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CitySelectView;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 城市选择
 *
 */
public class CitySelectActivity extends BaseActivity<CitySelectView, CitySelectPresenter> implements CitySelectView, RecyclerViewItemClickListener {

    private final static int PROVINCE = 0;
    private final static int CITY = 1;
    private final static int DISTRICT = 2;
    private final static int HOME=3;
    @BindView(R.id.rv_city) RecyclerView rvCity;

    /**
     * Title for each level, indexed by currentLevel.
     */
    private String[] titles = new String[]{
            "选择省份",
            "选择城市",
            "选择县/区",
            "选择小区"};

    /**
     * 0 to 3 while a list is shown; 4 only just before submitting, and -1 briefly in backEvent
     * before finishing.
     */
    private int currentLevel = 0;
    /**
     * One slot per level, in the same order as titles; "" means nothing has been chosen at that
     * level.
     */
    private String[] selectCity = new String[]{"", "", "", ""};
    private String[] selectId = new String[]{"", "", "", ""};

    /**
     * Children of the node chosen at each level; each is overwritten when its level is entered and
     * is searched by id on the next tap.
     */
    private List<GetAreaResponse.ResultBean.Province> allProvince;
    private List<GetAreaResponse.ResultBean.Province.City> allCity;
    private List<GetAreaResponse.ResultBean.Province.City.District> allDistrict;
    private List<GetAreaResponse.ResultBean.Province.City.District.Home> allHome;


    /**
     * Kept so backEvent can redisplay an upper level without rebuilding it.
     */
    private List<CityEntity> provinceList = new ArrayList<>();
    private List<CityEntity> cities = new ArrayList<>();
    private List<CityEntity> districts = new ArrayList<>();
    private List<CityEntity> homes = new ArrayList<>();
    private CitySelectAdapter adapter;

    public static void startFrom(Context context) {
        LauncherManager launcherManager = LauncherManager.getLauncher();
        launcherManager.launchForResult((Activity) context, CitySelectActivity.class, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    protected CitySelectPresenter createPresenterInstance() {
        return new CitySelectPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // 初始化标题
        titleBar.setCenterTitle(titles[currentLevel]);
         // Loads the area tree; initCities receives the result.
         _presenter.getCities();
    }

    @Override
    public void initCities(List<GetAreaResponse.ResultBean.Province> allProvince) {
        this.allProvince=allProvince;

        provinceList.clear();
        for (GetAreaResponse.ResultBean.Province province : allProvince) {
            provinceList.add(new CityEntity(province.id, province.name));
        }
        // A reload always restarts at the province level.
        currentLevel = 0;

        // The adapter is built once, so later reloads just swap its items.
        if (adapter == null){
            adapter = new CitySelectAdapter(this);
            rvCity.setHasFixedSize(true);
            rvCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvCity.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }

        // 切换adapter数据源并刷新
        adapter.updateItems(provinceList);
    }

    @Override
    public void onItemClick(View view, Object entity, int pos) {
        CityEntity cityEntity = (CityEntity) entity;

        // Record the choice before moving on, so the arrays always hold the path down to the
        // tapped entry.
        if(currentLevel<4) {
            // 保存当前选中的活动筛选条件（城市）
            selectCity[currentLevel] = cityEntity.getName();
            selectId[currentLevel] = cityEntity.getId();
        }
        currentLevel++;

        // 在上一级中找到选中项，展示其下一级；没有下一级时直接提交
        if(currentLevel == 1){
            if(Predictor.isNotEmpty(allProvince)) {
                for (GetAreaResponse.ResultBean.Province province : allProvince) {
                    if(cityEntity.getId().equals(province.id)){
                        allCity =province.child;
                        if(Predictor.isNotEmpty(allCity)){
                            cities.clear();
                            for (GetAreaResponse.ResultBean.Province.City city : allCity) {
                                cities.add(new CityEntity(city.id,city.name));
                            }
                            adapter.updateItems(cities);
                        }else{
                            // Example: a province with no cities moves the level from 0 to 1, slot
                            // 0 holds the province, and submitData returns it with slots 1 to 3
                            // still empty.
                            submitData();
                        }
                        break;
                    }
                }
            }
        }else if(currentLevel ==2){
            if(Predictor.isNotEmpty(allCity)){
                for (GetAreaResponse.ResultBean.Province.City city : allCity) {
                    if(cityEntity.getId().equals(city.id)){
                        allDistrict=city.child;
                        if(Predictor.isNotEmpty(allDistrict)){
                            districts.clear();
                            for (GetAreaResponse.ResultBean.Province.City.District district : allDistrict) {
                                districts.add(new CityEntity(district.id,district.name));
                            }
                            adapter.updateItems(districts);
                        }else{
                            submitData();
                        }
                        break;
                    }
                }
            }
        }else if(currentLevel ==3){
            if(Predictor.isNotEmpty(allDistrict)){
                for (GetAreaResponse.ResultBean.Province.City.District district : allDistrict) {
                    if(cityEntity.getId().equals(district.id)){
                        allHome=district.child;
                        if(Predictor.isNotEmpty(allHome)){
                            homes.clear();
                            for (GetAreaResponse.ResultBean.Province.City.District.Home home : allHome) {
                                homes.add(new CityEntity(home.id,home.name));
                            }
                            adapter.updateItems(homes);
                        }else{
                            submitData();
                        }
                        break;
                    }
                }
            }
        } else {
            // Level 4 means a fourth-level entry was tapped, and there is nothing below it.
            submitData();
        }

        // 同步修改标题
        if(currentLevel<4)
        titleBar.setCenterTitle(titles[currentLevel]);
    }

    /**
     * Returns both four-slot arrays under "address" and "city_id" with result code 1, which the
     * caller must test for instead of RESULT_OK.
     */
    private void submitData() {
        Intent intent = new Intent();
        intent.putExtra("address", selectCity);
        intent.putExtra("city_id", selectId);
        setResult(1, intent);
        finish();
    }

    /**
     * Every key returns false and none is passed to super, so the default back handling never runs
     * and backEvent alone decides between stepping up and finishing.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //按下的如果是BACK，同时没有重复
            if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                backEvent();
            }
        }
        return false;
    }

    @Override
    public void onBack(View v) {
        backEvent();
    }

    /**
     * Shows the list one level up. From level 0 the level drops to -1, so it is reset to 0 before
     * finishing, which keeps titles[currentLevel] below in range.
     */
    private void backEvent() {
        updateSelectMessage();
        currentLevel--;
        if(currentLevel == 2){//显示县/区
            adapter.updateItems(districts);
        }else if (currentLevel == 1){//显示城市
            adapter.updateItems(cities);
        }else if(currentLevel == 0){//显示省份
            adapter.updateItems(provinceList);
        } else {
            currentLevel=0;
            finish();
        }
        titleBar.setCenterTitle(titles[currentLevel]);
    }

    /**
     * Clears the slot of the level being left, which holds nothing chosen yet; the parent's slot
     * keeps its value until the next tap overwrites it. Level 3 has no case.
     */
    private void updateSelectMessage() {
        switch (currentLevel){
            case PROVINCE:
                selectCity[PROVINCE] = "";
                selectId[PROVINCE] = "";
                break;
            case CITY:
                selectCity[CITY] = "";
                selectId[CITY] = "";
                break;
            case DISTRICT:
                selectCity[DISTRICT] = "";
                selectId[DISTRICT] = "";
                break;
            default:
                break;
        }
    }
}
