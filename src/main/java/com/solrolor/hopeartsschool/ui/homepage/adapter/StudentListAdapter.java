/*
 * Backs a ListView of students grouped by the initial in each StudentModel's character field, with
 * the list expected to be sorted so that equal initials sit next to each other. The constructor
 * builds the static letter index (hmAlpha and sections) from the starting list. getView fills each
 * row with the avatar, name, a group header, status labels and a selection icon. Tapping a row
 * toggles that student's status between "2" and null and adjusts mCount. The new count and the
 * whole list are then passed to the StudentsFragment listener. The static fields are shared by
 * every instance, so the most recently constructed adapter's index wins.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentListAdapter extends BaseAdapter {
    private Context mContext; // 上下文
    private List<StudentModel> studentModels;
    /**
     * Maps each initial to the index of the first row in its group; for initials A, A, B it holds
     * {A=0, B=2}. If the list is unsorted, a later run of the same initial overwrites the earlier
     * index.
     */
    public static HashMap<String, Integer> hmAlpha;// 存放排序字母中首字母位置
    /**
     * Has one slot per row, but only the first row of each group is filled; for A, A, B it is [A,
     * null, B].
     */
    public static String[] sections;// 存放存在的汉语拼音首字母
    /**
     * Turns a student status code into a display label; it is filled once in the static block at
     * the end of the class.
     */
    public static Map<String, String> map;
    /**
     * Number of selected students. It starts from the count passed in and only moves by one on
     * each row tap, so it is never recounted from the list.
     */
    private int mCount;
    private boolean mClickable = false;
    /**
     * May be null; every call on it is guarded.
     */
    StudentsFragment.OnStudentDateListener mListener;

    /**
     * Replaces the list and redraws, but hmAlpha and sections keep describing the list given to
     * the constructor.
     */
    public void refresh(List<StudentModel> list) {
        studentModels = list;
        notifyDataSetChanged();
    }


    private LayoutInflater inflater; // 视图容器

    public StudentListAdapter(Context context, List<StudentModel> studentModels, int count, StudentsFragment.OnStudentDateListener mListener) {
        this.studentModels = studentModels;
        this.mContext = context;
        this.mListener = mListener;
        // The listener sees the initial list before the letter index is built.
        if (mListener != null) {
            this.mListener.initStudentDate(studentModels);
        }
        this.mCount = count;
        inflater = LayoutInflater.from(context);
        this.studentModels = studentModels;
        hmAlpha = new HashMap();
        // Recreated on every construction, so old indexes from a previous list do not remain.
        sections = new String[studentModels.size()];
        for (int i = 0; i < studentModels.size(); i++) {
            // 当前汉语拼音首字母
            String currentStr = studentModels.get(i).character;
            // 上一个汉语拼音首字母，如果不存在为" "
            String previewStr = (i - 1) >= 0 ? studentModels.get(i - 1).character : " ";
            if (!previewStr.equals(currentStr)) {
                String name = studentModels.get(i).character;
                hmAlpha.put(name, i);
                sections[i] = name;
            }
        }

    }

    @Override
    public int getCount() {
        return studentModels.size();
    }

    @Override
    public Object getItem(int position) {
        return studentModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the view holder pattern: views are looked up once per inflated row and reused
        // through the tag when the ListView recycles it.
        ViewHolder holder = null;

        final StudentModel attendanceData = studentModels.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_list, null);
            holder.studentPhoto = convertView.findViewById(R.id.studentPhoto);
            holder.studentState = convertView.findViewById(R.id.studentState);
            holder.rtbProductRating = convertView.findViewById(R.id.rtbProductRating);
            holder.studentName = convertView.findViewById(R.id.studentName);
            holder.alpha = convertView.findViewById(R.id.alpha);
            holder.student_warn_show_inner_text = convertView.findViewById(R.id.student_warn_show_inner_text);
            holder.status = convertView.findViewById(R.id.status);
            holder.status1 = convertView.findViewById(R.id.status1);
            holder.status2 = convertView.findViewById(R.id.status2);
            holder.status3 = convertView.findViewById(R.id.status3);
            holder.itemLayout = convertView.findViewById(R.id.item_layout);
            holder.studentBeizhu = convertView.findViewById(R.id.studentBeizhu);
            holder.student_warn_show_inner = convertView.findViewById(R.id.student_warn_show_inner);
            holder.student_warn_show = convertView.findViewById(R.id.student_warn_show);
            holder.student_warn_show_inner_icon = convertView.findViewById(R.id.student_warn_show_inner_icon);
            holder.student_phone = convertView.findViewById(R.id.student_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The default round head image is used both while loading and when the avatar fails to
        // load.
        UGlide.loadCircleImg(mContext, attendanceData.getAvatar(), holder.studentPhoto, R.mipmap.ic_circle_head_default, R.mipmap.ic_circle_head_default);

        holder.studentName.setText(attendanceData.getStudent_name());

        // 当前汉语拼音首字母
        String currentStr = studentModels.get(position).character;
        // 上一个汉语拼音首字母，如果不存在为" "
        String previewStr = (position - 1) >= 0 ? studentModels.get(position - 1).character : " ";
        if (!previewStr.equals(currentStr)) {
            String name = currentStr;
            holder.alpha.setText(name);
        } else {
            // The header is cleared explicitly because a recycled row would otherwise keep the
            // letter from its last use.
            holder.alpha.setText("");
        }

        // Shows or hides the status tag according to is_audition.
        setAuditionUI(holder, attendanceData);

        // When is_usable is "2" the selection icon is hidden with INVISIBLE, so its space is still
        // kept in the row layout.
        if ("2".equals(attendanceData.getIs_usable())) {
            holder.studentState.setVisibility(View.INVISIBLE);
        } else {
            holder.studentState.setVisibility(View.VISIBLE);
        }


        // The call button is hidden for a null or empty number.
        if (TextUtils.isEmpty(attendanceData.getPhone_num())) {
            holder.student_phone.setVisibility(View.GONE);
        } else {
            holder.student_phone.setVisibility(View.VISIBLE);
        }

        // An unknown or null code gets the same label that map gives to code "1".
        if (map.containsKey(attendanceData.getStudenet_work_status())) {//学员状态
            holder.status1.setText(map.get(attendanceData.getStudenet_work_status()));
        } else {
            holder.status1.setText("未考勤");
        }

        // Status "2" marks a selected student and picks the filled icon; anything else, including
        // null, shows the empty one.
        if (attendanceData.status != null && attendanceData.status.equals("2")) {
            holder.studentState.setBackgroundResource(R.mipmap.ic_select_all);
        } else {
            holder.studentState.setBackgroundResource(R.mipmap.ic_unselect_all);
        }

        // GONE is set in the else branch so that recycled rows do not keep the swiped-card label.
        if ("1".equals(attendanceData.is_clock)) {
            holder.status3.setVisibility(View.VISIBLE);
            holder.status3.setText("已刷卡");
        } else {
            holder.status3.setVisibility(View.GONE);
        }

        // Only is_confirm "1" counts as confirmed; null or any other value gets the other label.
        holder.status2.setText(("1".equals(attendanceData.is_confirm)) ? "已确认" : "未确认");

        // A new listener is attached on every bind and captures this row's model, so a recycled
        // view always acts on its current student.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换选中状态并通知已选人数
                if (attendanceData.status != null && attendanceData.getStatus().equals("2")) {
                    attendanceData.setStatus(null);
                    mCount--;
                    attendanceData.setBeiZhu(null);
                    if (mListener != null) {
                        mListener.onStudentDate(mCount, studentModels);
                    }
                    notifyDataSetChanged();
                } else {
                    attendanceData.setStatus("2");
                    mCount++;
                    attendanceData.setBeiZhu(null);
                    if (mListener != null) {
                        mListener.onStudentDate(mCount, studentModels);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        holder.student_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked here, since an empty number already hides this button in
                // getView.
                if (attendanceData.getPhone_num() == null) {
                    TipToast.shortTip("电话为空");
                } else {
                    if (mListener != null) {
                        mListener.callStudent(attendanceData);
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Type "1" shows a green tag, type "2" a grey tag, and null or any other value hides it. It
     * writes the same status view that setAuditionUI uses.
     */
    private void tiaoRuTiaoChu(ViewHolder holder, StudentModel attendanceData) {
        if (attendanceData.getType() != null) {
            if (attendanceData.getType().equals("1")) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setBackgroundResource(R.drawable.student_status_green);
                holder.status.setText("调入");
            } else if (attendanceData.getType().equals("2")) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setBackgroundResource(R.drawable.student_status_grey);
                holder.status.setText("调出");
            } else {
                holder.status.setVisibility(View.GONE);
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the status tag to visible and green when is_audition is "1", and hides it otherwise, so
     * a reused row never keeps a stale tag.
     */
    private void setAuditionUI(ViewHolder holder, StudentModel attendanceData) {
        if ("1".equals(attendanceData.getIs_audition())) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setBackgroundResource(R.drawable.student_status_green);
            holder.status.setText("试听");
        } else {
            holder.status.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views found in one inflated item_student_list row; it is stored as the row's tag.
     */
    static final class ViewHolder {
        ImageView studentPhoto;
        ImageView studentState;
        RatingBar rtbProductRating;
        TextView studentName;
        TextView status;
        TextView status1;
        TextView status2;
        TextView status3;
        TextView alpha;
        LinearLayout itemLayout;
        TextView studentBeizhu;
        LinearLayout student_warn_show_inner;
        TextView student_warn_show_inner_text;
        LinearLayout student_warn_show;
        ImageView student_warn_show_inner_icon;
        LinearLayout student_phone;


    }


    static {
        // Covers codes "1" to "10"; the fallback label in getView is the same as the one for "1".
        map = new HashMap<>();
        map.put("1", "未考勤");
        map.put("2", "出勤");
        map.put("3", "缺勤");
        map.put("4", "退班");
        map.put("5", "转班");
        map.put("6", "退费中");
        map.put("7", "请假");
        map.put("8", "停课");
        map.put("9", "欠费");
        map.put("10", "转校");
    }
}
