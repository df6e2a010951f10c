/*
 * Draws one debug-mode option card. The option whose name matches the status saved by
 * AppDebugModeActivity is shown in red and cannot be clicked. Clicking any other card saves it as
 * the new status, shows a toast, clears the application's data, then schedules closing every
 * activity and ending the process.
 */
package com.solrolor.www.lib.mvp.libactivity.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.ActivityManager;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UClear;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

@SuppressWarnings("ALL")
public class AppDebugModelViewHolder extends BaseViewHolder<BaseAppModel> {

    TextView name;
    CardView modelCard;
    BaseAppModel baseAppModel;

    public AppDebugModelViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        modelCard = itemView.findViewById(R.id.model);
        // The saved status is read once, when the holder is built, so load compares each bound
        // model with that snapshot.
        baseAppModel = AppDebugModeActivity.getNowStatus();
    }


    @Override
    public void load(final Context context) {
        name.setText(model.getName());
        // The null checks only guard the saved status; if model.getName() is null, equals returns
        // false and the card stays clickable.
        if (baseAppModel != null && baseAppModel.getName() != null && baseAppModel.getName().equals(model.getName())) {
            // Both branches set the colour and the listener so a reused holder drops whatever the
            // previous model set.
            modelCard.setOnClickListener(null);
            name.setTextColor(Color.RED);
        } else {
            name.setTextColor(Color.BLACK);
            modelCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppDebugModeActivity.saveNowStatus(model);
                    TipToast.shortTip(R.string.libDebugConfigFinish);
                    UClear.cleanApplicationData(context);
                    ThreadExecutor.getInstance().startOnce(new Runnable() {
                        @Override
                        public void run() {
                            // finishAllActivity runs before System.exit(1), so activities tracked
                            // by ActivityManager are closed before the process stops.
                            ActivityManager.getInstance().finishAllActivity();
                            System.exit(1);
                        }
                    }, 1L);
                }
            });
        }

    }


}
