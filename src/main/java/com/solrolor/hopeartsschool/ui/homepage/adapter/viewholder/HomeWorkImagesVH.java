/*
 * Renders one tile of a homework media grid. An ADD-type item shows the add layout and a fixed add
 * image, with every overlay hidden. Any other item hides the add layout and shows a delete icon
 * only when the item may be deleted. It loads its picture from a URL or a local file path, and
 * adds a duration text and play icon only for VIDEO items.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import java.io.File;

public class HomeWorkImagesVH extends BaseViewHolder<HomeWorkImagesAdapter.ImagesHomeWork> {

    @BindView(R.id.homeWorkImage)
    ImageView homeWorkImage;
    @BindView(R.id.homeworkAdd)
    public LinearLayout homeworkAdd;
    @BindView(R.id.homeWorkDelete)
    public ImageView homeWorkDelete;
    @BindView(R.id.tv_duration)
    public  TextView tv_duration;
    @BindView(R.id.play)
    public ImageView play;

    public HomeWorkImagesVH(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // getType() must not return null, since equals is called on its result.
        if (model.getType().equals(HomeWorkImagesAdapter.Type.ADD)){
            //增加布局
            homeworkAdd.setVisibility(View.VISIBLE);
            homeWorkDelete.setVisibility(View.GONE);
            tv_duration.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            homeWorkImage.setImageResource(R.mipmap.home_work_add);
        }else {
            homeworkAdd.setVisibility(View.GONE);
            //展示图片或者视频
            if (model.isCandelete()){
                homeWorkDelete.setVisibility(View.VISIBLE);
            }else {
                homeWorkDelete.setVisibility(View.GONE);
            }
            // Network sources go through UGlide with the default homework image as both
            // placeholder and error image. Local sources are wrapped in a File and loaded with
            // Glide directly, so getSrc must hold a file path in that case.
            if (model.isNetType()){
                UGlide.load(XApplication.getContext(),
                        model.getSrc(), homeWorkImage,
                        new RequestOptions()
                                .placeholder(R.mipmap.defalut_image_homework)
                                .error(R.mipmap.defalut_image_homework));
            }else {
                File file =new File(model.getSrc());
                Glide.with(XApplication.getContext()).load(file).into(homeWorkImage);
            }

            if (model.getType().equals(HomeWorkImagesAdapter.Type.VIDEO)){
                tv_duration.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                // The duration text from the item is shown as is; nothing here formats it.
                tv_duration.setText(model.getDuration());
            }else {
                tv_duration.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }

        }



    }
}
