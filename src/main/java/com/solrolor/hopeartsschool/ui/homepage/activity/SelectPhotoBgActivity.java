/*
 * Lets the user set a chosen photo over a background picked from a horizontal strip, then turns
 * the combined layout into an image path that is passed on to the upload screen. The photo list,
 * student id and mode arrive in the intent. The presenter loads the background list and returns it
 * through initFilterCondition, which fills the strip. Tapping strip item 0 uses the user's own
 * photo as the background, and any other item uses that item's resource path.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.PhotoBgAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SelectPhotoBgPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectPhotoBgView;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.UView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoBgActivity extends BaseActivity<SelectPhotoBgView, SelectPhotoBgPresenter> implements SelectPhotoBgView {
    @BindView(R.id.campus)
    RecyclerView campus;
    @BindView(R.id.locImage)
    ImageView locImage;
    @BindView(R.id.bgImage)
    ImageView bgImage;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.saveView)
    RelativeLayout saveView;
    private String path;
    PhotoBgAdapter photoBgAdapter;
    private RequestOptions options;
    /**
     * Replaced in initView by the list read from the intent.
     */
    private List<LocalMedia> selectList =new ArrayList<>();
    private String studentId,mode;

    /**
     * The list is sent under "date" and read back under the same key, with request code 23; the
     * caller's list must be an ArrayList or the cast throws.
     */
    public static void startFrom(Activity from, List<LocalMedia> selectList, String id, String code) {
        Intent intent = new Intent(from, SelectPhotoBgActivity.class);
        intent.putParcelableArrayListExtra("date", (ArrayList) selectList);
        intent.putExtra("id", id);
        intent.putExtra("code", code);
        LauncherManager.getLauncher().launchForResult(from, intent, 23);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initView();
        _presenter.getPhotoBg();
    }

    public void initView() {
        selectList = getIntent().getParcelableArrayListExtra("date");
        studentId=getIntent().getStringExtra("id");
        mode=getIntent().getStringExtra("code");
        // Only the first photo is used, so the list must hold at least one item; its compressed
        // path serves as both the foreground image and the default background.
        path = selectList.get(0).getCompressPath();
        // These options apply only to background loads; the foreground load on the next line uses
        // none.
        options = new RequestOptions()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(visitActivity()).load(path).into(locImage);
        photoBgAdapter = new PhotoBgAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        campus.setLayoutManager(manager);
        campus.setAdapter(photoBgAdapter);
        photoBgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                PhotoBgResponse.ResultBean.ImageBg data = (PhotoBgResponse.ResultBean.ImageBg) item;
                if (position == 0) {
                    Glide.with(visitActivity()).load(path).apply(options).into(bgImage);
                } else {
                    Glide.with(visitActivity()).load(data.resource_path).apply(options).into(bgImage);
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressingDialog();
                // The layout holding both images goes to UView.saveImage, and the path it returns
                // goes to the upload screen along with mode and student id.
                String path = UView.saveImage(saveView, visitActivity());
                dismissProgressDialog();
                ArtUploadActivity.startFrom(visitActivity(), path,mode,studentId);
            }
        });
    }


    @Override
    protected SelectPhotoBgPresenter createPresenterInstance() {
        return new SelectPhotoBgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initFilterCondition(List<PhotoBgResponse.ResultBean.ImageBg> list) {
        photoBgAdapter.refresh(list);
        // With a non-empty list, the user's photo is shown as the first background, matching item
        // 0; an empty list leaves the background unset.
        if (!DataUtils.isEmpty(list)) {
            Glide.with(visitActivity()).load(path).apply(options).into(bgImage);
        }
    }
}
