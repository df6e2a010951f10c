/*
 * Shows the comments on a work, one row per CommentWorkBean: onCreate inflates the row and onBind
 * fills it. Each row shows the commenter and text as "user_name:content" and loads the avatar,
 * with a default child image when the load fails.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;

public class ArtCommentAdapter extends BaseRecyclerAdapter<GetWorksListResponse.ResultBean.DataBean.CommentWorkBean> {

    private Context context;

    public ArtCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder itemView, int position, GetWorksListResponse.ResultBean.DataBean.CommentWorkBean bean) {
        ViewHolder item = (ViewHolder) itemView;
        // String concatenation renders nulls as text: user_name "Li" with content "Good" gives
        // "Li:Good", and a null content gives "Li:null".
        item.tv_comment.setText(bean.user_name + ":" + bean.content);

        UGlide.load(context, bean.avatar, item.iv_teacher, new RequestOptions()
                .error(R.mipmap.ic_default_child));
    }


    class ViewHolder extends BaseRecyclerAdapter.Holder {

        @BindView(R.id.iv_teacher)
        ImageView iv_teacher;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills iv_teacher and tv_comment from the row; onBind's cast to this type
            // holds because onCreate creates only these holders.
            ButterKnife.bind(this, itemView);
        }
    }

}
