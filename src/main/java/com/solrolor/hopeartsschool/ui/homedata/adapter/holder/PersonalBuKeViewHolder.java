/*
 * Renders one student's make-up lesson record in a list row: the name, class, lesson number, place
 * and time as labelled text, plus the avatar loaded through UGlide.
 * PersonalBuKeViewHolder_ViewBinding fills the view fields. load then reads the inherited model,
 * so the binding and the model must both be in place before load runs.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <pre>
 * description : PersonalBuKeViewHolder
 * </pre>
 */
public class PersonalBuKeViewHolder extends BaseViewHolder<ExaminationNumListResponse.ResultBean.DataBean> {

    @BindView(R.id.buKeClass)
    TextView buKeClass;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.buKeKeCi)
    TextView buKeKeCi;
    @BindView(R.id.buKeAdress)
    TextView buKeAdress;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    public PersonalBuKeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {

        tv_name.setText(model.student_name);
        // String concatenation turns a null field into the text "null", so a missing goods_name
        // shows as "补课班级:null". These labels use an ASCII colon, while the other holders use a
        // full-width one.
        buKeClass.setText("补课班级:"+model.goods_name);
        buKeKeCi.setText("补课课次:"+model.lesson_num);
        buKeAdress.setText("补课地点:"+model.address);
        tvDate.setText("补课时间:" + model.make_up_time);
        // Loads with the application context instead of the context passed in. If the avatar
        // fails, ic_default_child is shown in its place.
        UGlide.load(XApplication.getContext(), model.avatar, iv_photo, new RequestOptions().error(R.mipmap.ic_default_child));
    }
}
