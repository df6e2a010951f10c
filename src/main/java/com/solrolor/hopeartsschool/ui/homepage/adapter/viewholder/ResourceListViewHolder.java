/*
 * Fills one row of a student resource list and wires its two actions. load shows the avatar or,
 * when there is none, a text badge cut from the name, then the sex icon, classification, contact
 * count and status, showing or hiding each optional view in both branches so recycled rows don't
 * carry over old state. The phone area hands the current model to the presenter given to the
 * constructor, and the memo area opens the contact-record screen for the model's id.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.AddConnectRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ResourceListViewHolder extends BaseViewHolder<ResourceListResponse.ResultBean.DataBean>{

    @BindView(R.id.studentPhoto)
    ImageView studentPhoto;
    @BindView(R.id.subName)
    TextView subName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_connect_time)
    TextView tvConnectTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_memo)
    LinearLayout llMemo;
    Activity activity;
    /**
     * Set again on every load to the context passed in.
     */
    Context mContex;
    /**
     * Used only by the phone click listener, so it must be set before that area can be tapped.
     */
    ResourceListPresenter _presenter;

    /**
     * The activity and presenter are kept for the holder's whole life; the same presenter serves
     * every row built with it.
     */
    public ResourceListViewHolder(View itemView,Activity ctx ,ResourceListPresenter presenter) {
        super(itemView);
        this.activity = ctx;
        this._presenter=presenter;
    }

    @Override
    public void load(final Context context) {
        mContex =context;
        // An avatar counts as present only if it is non-null and not blank after trim; then the
        // name badge is hidden. For example "  " keeps the badge visible and loads no image.
        if (model.avatar!=null&&!model.avatar.trim().equals("")){
            subName.setVisibility(View.GONE);
            UGlide.loadCircleImg(context, model.avatar, studentPhoto,R.mipmap.ic_circle_head_default,R.mipmap.ic_circle_head_default);
        }else {
            subName.setVisibility(View.VISIBLE);
        }
        // The name is set first so the empty-name branch below can replace it with the fallback
        // text.
        tvName.setText(model.student_name);
        //无头像时显示姓名的最后两个字
        if (model.student_name!=null&&model.student_name.length()>2){
            // For "王小明" (three characters) substring(1) gives "小明"; names of one or two characters
            // fall to the last branch and are shown whole.
            subName.setText(model.student_name.substring(model.student_name.length()-2));
        }else if (TextUtils.isEmpty(model.student_name)) {
            // Reached for a null or empty name, since the length test above failed; both the badge
            // and the name get the same fallback.
            subName.setText("佚名");
            tvName.setText("佚名");
        }else {
            subName.setText(model.student_name);
        }
        // sex may be null; "1" and "2" pick the icons, any other value or null hides the icon so
        // a reused row does not keep the old one.
        if ("1".equals(model.sex)){
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.ic_crm_sex_boy);
        }else if ("2".equals(model.sex)){
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.ic_crm_sex_girl);
        }else {
            ivSex.setVisibility(View.GONE);
        }
        // Shown only when classification is non-null and non-empty.
        if (!TextUtils.isEmpty(model.classification)){
            tvClassification.setVisibility(View.VISIBLE);
            tvClassification.setText(model.classification);
        }else {
            tvClassification.setVisibility(View.GONE);
        }

        // A null or empty contact_num becomes "0" before it is formatted into the connect_time
        // string.
        tvConnectTime.setText(context.getString(R.string.connect_time, TextUtils.isEmpty(model.contact_num) ? "0" : model.contact_num));

        // Status is hidden when null or empty, the same rule as classification.
        if (!TextUtils.isEmpty(model.status)){
            tvStatus.setText(model.status);
            tvStatus.setVisibility(View.VISIBLE);
        }else {
            tvStatus.setVisibility(View.GONE);
        }
        // Listeners are set again on each load. The anonymous classes read the holder's model
        // field when clicked, so a tap acts on the record currently bound, not the one bound when
        // the listener was made.
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _presenter.getCallNos2(model);
            }
        });
        llMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context passed to this load call, captured as a final parameter.
                AddConnectRecordActivity.startFrom(context,model.id);
            }
        });
    }

}
