/*
 * A ListView adapter that shows students in groups. Each row has a letter header, shown only where
 * its character differs from the row before, plus an avatar, name, goods lines, birthday, counts,
 * a call button and upload and view buttons. refreshData must supply the list before rows are
 * drawn, because getItem and getView read datas directly. It also rebuilds the public static
 * hmAlpha and sections index, so every instance of this class shares it. Button taps go to two
 * callbacks: PhoneCallBack is given in the constructor, and ArtCtrlClickListener through its
 * setter.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.coding.qzy.baselibrary.utils.background.view.BLTextView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;

public class MyStudentsAdapter extends BaseAdapter {

    /**
     * Maps each group character to the index of the first row with that character. It is static,
     * so the last refreshData on any instance decides its content.
     */
    public static HashMap<String, Integer> hmAlpha;
    /**
     * Has one slot per row. Only a row that starts a group holds its character; the other slots
     * stay null.
     */
    public static String[] sections;
    private List<MyStudentEntity> datas;
    private Activity activity;
    private PhoneCallBack mListener;
    private ArtCtrlClickListener artCtrlClickListener;

    /**
     * artCtrlClickListener is not set here. setArtCtrlClickListener must be called before any
     * upload or view button is tapped, because those handlers call it without a null check.
     */
    public MyStudentsAdapter(Activity activity, PhoneCallBack mListener) {
        this.activity = activity;
        this.mListener = mListener;
    }

    /**
     * The list must not be null and should be sorted by character so that each group is
     * contiguous. For example, characters A, A, B give hmAlpha {A=0, B=2} and sections [A, null,
     * B].
     */
    public void refreshData(List<MyStudentEntity> datas){
        this.datas = datas;
        if (hmAlpha == null) {
            hmAlpha = new HashMap();
        } else {
            hmAlpha.clear();
        }
        sections = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            String sortKey = datas.get(i).getCharacter();
            // A single space is used as the "previous" value for row 0, so the first row starts a
            // group unless its own character is a space.
            String sign = " ";
            if (i >= 1){
                sign = datas.get(i - 1).getCharacter();
            }
            // If a character appears again after a different one, as in A, B, A, the later group
            // overwrites the earlier index in hmAlpha (A=2).
            if (!sign.equals(sortKey)) {
                String currentLabel = datas.get(i).getCharacter();
                hmAlpha.put(currentLabel, i);
                sections[i] = currentLabel;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns zero rows while no list has been given, so the list can be attached before the
        // first refreshData call.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final MyStudentEntity data = datas.get(position);
        ViewHolder viewHolder = null;
        // Reuses the holder stored in the tag of a recycled row, so findViewById runs only when a
        // row is first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root layout parameters of the item layout are
            // not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_students, null);
            viewHolder.alpha = (TextView) view.findViewById(R.id.alpha);
            viewHolder.ivAvatar = view.findViewById(R.id.iv_avatar);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvClassName = view.findViewById(R.id.tv_class_name);
            viewHolder.tvBirthday = view.findViewById(R.id.tv_birthday);
            viewHolder.tvVisitBackCount = view.findViewById(R.id.tv_visit_back_count);
            viewHolder.ivCall = view.findViewById(R.id.iv_call);
            viewHolder.tvUplad = view.findViewById(R.id.tvUplad);
            viewHolder.tvCutUplad = view.findViewById(R.id.tvCutUplad);
            viewHolder.tv_art_count = view.findViewById(R.id.tv_art_count);
            viewHolder.tv_art_view = view.findViewById(R.id.tv_art_view);
            viewHolder.tv_cut_count = view.findViewById(R.id.tv_cut_count);
            viewHolder.tv_cut_view = view.findViewById(R.id.tv_cut_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Uses the same rule as refreshData. The header is cleared explicitly because a recycled
        // row would otherwise keep its old letter.
        String currentStr = datas.get(position).getCharacter();
        String previousStr = " ";
        if (position >=1 )
            previousStr = datas.get(position - 1).getCharacter();
        if (!previousStr.equals(currentStr)) {
            viewHolder.alpha.setText(currentStr);
        } else {
            viewHolder.alpha.setText("");
        }

        UGlide.loadCircleImg(activity, data.getAvatar(), viewHolder.ivAvatar, R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        viewHolder.tvName.setText(data.getName());

        // Joins the goods with newlines and leaves no trailing newline. For example, ["Art",
        // "Piano"] becomes "Art\nPiano". A null or empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getGoods() != null && data.getGoods().size() > 0)
            for (int i = 0; i < data.getGoods().size(); i++){
                stringBuilder.append(data.getGoods().get(i));
                if (i == data.getGoods().size() - 1){
                    break;
                }
                stringBuilder.append("\n");
            }
        // The counts are strings. The click handlers below parse them with Integer.parseInt, so a
        // non-numeric count throws NumberFormatException when tapped, not when bound.
        viewHolder.tv_cut_count.setText("剪影数:" + data.getSilhouette_count());
        viewHolder.tv_art_count.setText("作品数:" + data.getWorks_count());
        viewHolder.tvClassName.setText(stringBuilder.toString());
        viewHolder.tvBirthday.setText(data.getBirthday());
        viewHolder.tvVisitBackCount.setText(data.getNum());

        // Listeners are attached again on every bind so that a recycled row acts on the entity it
        // currently shows.
        viewHolder.tvCutUplad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artCtrlClickListener.uploadCut(data,Integer.parseInt(data.getSilhouette_count()));
            }
        });

        viewHolder.tvUplad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artCtrlClickListener.uploadArt(data);
            }
        });

        viewHolder.tv_art_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artCtrlClickListener.showArt(data,Integer.parseInt(data.getWorks_count()));
            }
        });

        viewHolder.tv_cut_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artCtrlClickListener.showCut(data,Integer.parseInt(data.getSilhouette_count()));
            }
        });

        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null phone is stopped, with a toast. An empty string still reaches the
                // callback, and a null mListener makes the tap do nothing.
                if (data.getPhone() == null){
                    TipToast.shortTip("电话为空");
                    return;
                }
                if (mListener != null)
                    mListener.callStudent(data);
            }
        });
        return view;
    }

    public void setArtCtrlClickListener(ArtCtrlClickListener artCtrlClickListener) {
        this.artCtrlClickListener = artCtrlClickListener;
    }

    public interface PhoneCallBack{
        void callStudent(MyStudentEntity entity);
    }
    /**
     * The int argument of each method is the parsed silhouette or works count of the tapped row.
     */
    public interface ArtCtrlClickListener{
        void uploadCut(MyStudentEntity data,int complete);
        void showCut(MyStudentEntity data,int complete);

        void uploadArt(MyStudentEntity data);
        void showArt(MyStudentEntity data,int complete);
    }
    static class ViewHolder {
        TextView alpha;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvClassName;
        TextView tvBirthday;
        TextView tvVisitBackCount;
        ImageView ivCall;
        BLTextView tvCutUplad;
        BLTextView tvUplad;

        TextView tv_art_count;
        TextView tv_art_view;
        TextView tv_cut_count;
        TextView tv_cut_view;

    }
}
