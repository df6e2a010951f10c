/*
 * Shows system messages in a list and lets the user delete one by long-pressing it.
 * onCreateViewHolder inflates item_system_message for each row. addViewHolderData gives the row
 * its message from mModel, fills it and attaches a long-press listener. Confirming the dialog that
 * listener opens passes the message id and the row position to the presenter. deleteItem is the
 * separate method that drops an entry from mModel and tells the list which rows moved.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.SystemMessageViewHolder;
import com.solrolor.hopeartsschool.ui.message.presenter.SystemMessagePresenter;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SystemMessageAdapter extends BaseAdapter<SystemMessageViewHolder, GetSystemMessageResponse.ResultBean.DataBean> {

    /**
     * Set only by the three-argument constructor; the confirm button of the delete dialog calls
     * into it.
     */
    SystemMessagePresenter mPresenter;

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    public SystemMessageAdapter(Context context, BaseViewHolder.OnItemListener<GetSystemMessageResponse.ResultBean.DataBean> listener, SystemMessagePresenter mPresenter) {
        super(context, listener);
        this.mPresenter = mPresenter;
    }

    @Override
    protected void addViewHolderData(final SystemMessageViewHolder holder, final int position) {

        // The holder keeps its own model, which load reads and the dialog later uses for the id,
        // so it is set before load is called.
        holder.model = mModel.get(position);
        holder.load(mContext);
        // The listener captures the position from this call, so it deletes the position the row
        // had when it was last bound.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The dialog can close only through its buttons, because touching outside and
                // pressing back are both turned off below.
                new SimpleTipDialog.Builder()
                        .attach(mContext)
                        .layout(R.layout.dialog_simple_delete)
                        .title("提示")
                        .tipMsg("确认要删除这条信息么？")
                        .leftButtonText("取消")
                        .rightButtonText("确认")
                        .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                            @Override
                            public void onLeftClick(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                            }

                            @Override
                            public void onRightClick(DialogInterface dialogInterface) {
                                // Deletion is only requested here, before the dialog is dismissed;
                                // this adapter's list is left unchanged.
                                mPresenter.deleteMessage(holder.model.id, position);
                                dialogInterface.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                super.onDismiss(dialogInterface);
                            }
                        })
                        .canceledOnTouchOutSide(false)
                        .backPressDismissEnable(false)
                        .create()
                        .show();
                return true;
            }
        });
    }

    public void deleteItem(int position) {

        // A position equal to or beyond the size is ignored; for example, deleteItem(5) on five
        // items does nothing.
        if (mModel != null
                && mModel.size() > position) {
            mModel.remove(mModel.get(position));
            notifyItemRemoved(position);
            // Marks the rows from the removed position onward as changed, so RecyclerView binds
            // them again with positions one lower.
            notifyItemRangeChanged(position, mModel.size());
        }

    }

    @NonNull
    @Override
    public SystemMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
        SystemMessageViewHolder viewHolder = new SystemMessageViewHolder(view);
        return viewHolder;
    }

}
