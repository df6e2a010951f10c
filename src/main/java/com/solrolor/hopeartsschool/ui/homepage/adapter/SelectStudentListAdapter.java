/*
 * A ListView adapter for choosing students. Each row shows an avatar, a name, a letter header
 * where the character changes, a transfer badge and a check icon. Selection is stored on each
 * StudentModel's isChecked flag. The studentIds list passed in marks students as preselected:
 * every bind sets isChecked true for ids found in it, and a tap toggles the flag and removes the
 * student's id so the next bind does not check it again. The constructor gives the initial list to
 * the listener and builds the static hmAlpha and sections index, which refresh does not rebuild.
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
import com.solrolor.hopeartsschool.ui.homepage.fragment.SelectStudentsFragment;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStudentListAdapter extends BaseAdapter {
	private List<StudentModel> studentModels;
	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * These are static and are rebuilt only by the constructor, so after refresh they still
	 * describe the constructor's list.
	 */
	public static HashMap<String, Integer> hmAlpha;
	public static String[] sections;
	private boolean mClickable = false;
	private List<String> studentIds;
	SelectStudentsFragment.OnStudentDateListener mListener;

	public List<StudentModel> getStudentModels() {
		return studentModels;
	}

	/**
	 * Swaps the list and redraws without rebuilding hmAlpha or sections.
	 */
	public void refresh(List<StudentModel> studentModels){
		this.studentModels = studentModels;
		notifyDataSetChanged();
	}

	/**
	 * studentModels and studentIds must not be null: the index loop calls size() on the first, and
	 * getView iterates the second. studentIds is kept by reference, so removals made on taps show
	 * in the caller's list.
	 */
	public SelectStudentListAdapter(Context context, List<StudentModel> studentModels, int count, SelectStudentsFragment.OnStudentDateListener listener, List<String> studentIds) {
		this.studentModels = studentModels;
		mContext = context;
		mListener = listener;
		this.studentIds = studentIds;
		if (listener != null){
			// The listener receives the initial list before the letter index is built.
			mListener.initStudentDate(studentModels);
		}
		inflater = LayoutInflater.from(context);
		mCount = count;

		this.studentModels = studentModels;

		hmAlpha = new HashMap();
		// Grouping works as in MyStudentsAdapter. For example, characters B, C, C, D give hmAlpha
		// {B=0, C=1, D=3} and sections [B, C, null, null].
		sections = new String[studentModels.size()];
		for (int i = 0; i < studentModels.size(); i++) {
			String sortKey = studentModels.get(i).character;
			String sign = " ";
			if (i >= 1){
				sign = studentModels.get(i - 1).character;
			}
			if (!sign.equals(sortKey)) {
				String currentLabel = studentModels.get(i).character;
				hmAlpha.put(currentLabel, i);
				sections[i] = currentLabel;
			}
		}
	}

	@Override
	public int getCount() {
		return studentModels.size();
	}

	/**
	 * Filled once when the class loads. Each attendance status code string maps to its label, as
	 * listed in the comment below.
	 */
	public static Map<String, String> map = new HashMap<>();
	static {
		// 签到状态 1-未考勤 2-出勤 3-缺勤 4-退班 5-转班  6-退费中 7-请假 8-停课 9-欠费
		map.put("1", "未考勤");
		map.put("2", "出勤");
		map.put("3", "缺勤");
		map.put("4", "退班");
		map.put("5", "转班");
		map.put("6", "退费中");
		map.put("7", "请假");
		map.put("8", "停课");
		map.put("9", "欠费");
	}

	@Override
	public Object getItem(int position) {
		return studentModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int mCount;


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StudentModel attendanceData = studentModels.get(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with a null parent means the root layout parameters of the item layout are
			// not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_select_list, null);
			viewHolder.studentPhoto = (ImageView) convertView.findViewById(R.id.studentPhoto);
			viewHolder.studentState = (ImageView) convertView.findViewById(R.id.studentState);
			viewHolder.rtbProductRating = (RatingBar) convertView.findViewById(R.id.rtbProductRating);
			viewHolder.studentName = (TextView) convertView.findViewById(R.id.studentName);
			viewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
			viewHolder.student_warn_show_inner_text = (TextView) convertView.findViewById(R.id.student_warn_show_inner_text);
			viewHolder.status = convertView.findViewById(R.id.status);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			viewHolder.student_warn_show_inner = (LinearLayout) convertView.findViewById(R.id.student_warn_show_inner);
			viewHolder.student_warn_show = (LinearLayout) convertView.findViewById(R.id.student_warn_show);
			viewHolder.student_warn_show_inner_icon = (ImageView) convertView.findViewById(R.id.student_warn_show_inner_icon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


		UGlide.loadCircleImg(mContext, attendanceData.getAvatar(), viewHolder.studentPhoto, R.mipmap.ic_circle_head_default, R.mipmap.ic_circle_head_default);
		viewHolder.studentName.setText(attendanceData.getStudent_name());
		// The header shows the character only where it differs from the previous row. It is
		// cleared otherwise, so that recycled rows lose their old letter.
		String currentStr = studentModels.get(position).character;
		String previousStr = " ";
		if (position >=1 )
			previousStr = studentModels.get(position - 1).character;
		if (!previousStr.equals(currentStr)) {
			viewHolder.alpha.setText(currentStr);
		} else {
			viewHolder.alpha.setText("");
		}

		tiaoRuTiaoChu(viewHolder, attendanceData);

		// A usable value of "2" hides the check icon with INVISIBLE, which keeps its space so rows
		// stay aligned. Any other value, including null, shows it.
		if("2".equals(attendanceData.getIs_usable())){
			viewHolder.studentState.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.studentState.setVisibility(View.VISIBLE);
		}

		// This only ever sets isChecked to true. A preselected student stays checked on each bind
		// until its id is removed from studentIds.
		for (String studentId : studentIds){
			if (TextUtils.equals(studentId, attendanceData.student_id)){
				attendanceData.isChecked = true;
			}
		}

		if (attendanceData.isChecked) {
			viewHolder.studentState.setBackgroundResource(R.mipmap.ic_select_all);
		} else {
			viewHolder.studentState.setBackgroundResource(R.mipmap.ic_unselect_all);
		}
		// A tap flips isChecked and removes every copy of the student's id from studentIds. The
		// i-- keeps the index on the element that slid into the removed slot, so adjacent
		// duplicates are also removed. Without the removal, the next bind would set the flag true
		// again.
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				attendanceData.isChecked = !attendanceData.isChecked;
				for (int i = 0; i < studentIds.size(); i++) {
					if (TextUtils.equals(studentIds.get(i),attendanceData.student_id)){
						studentIds.remove(i);
						i--;
					}
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Type "1" shows the green transfer-in badge, type "2" shows the grey transfer-out badge, and
	 * null or any other value hides it. Visibility is set in every branch because rows are
	 * recycled.
	 */
	private void tiaoRuTiaoChu(ViewHolder viewHolder, StudentModel studentModel) {
		if (studentModel.getType() == null){
			viewHolder.status.setVisibility(View.GONE);
			return;
		}
		if (studentModel.getType().equals("1")) {
			viewHolder.status.setVisibility(View.VISIBLE);
			viewHolder.status.setBackgroundResource(R.drawable.student_status_green);
			viewHolder.status.setText("调入");
		} else if (studentModel.getType().equals("2")) {
			viewHolder.status.setVisibility(View.VISIBLE);
			viewHolder.status.setBackgroundResource(R.drawable.student_status_grey);
			viewHolder.status.setText("调出");
		} else {
			viewHolder.status.setVisibility(View.GONE);
		}
	}

	final static class ViewHolder {
		ImageView studentPhoto;
		ImageView studentState;
		RatingBar rtbProductRating;
		TextView studentName;
		TextView alpha;
		TextView student_warn_show_inner_text;
		ImageView student_warn_show_inner_icon;
		TextView status;
		LinearLayout itemLayout;
		LinearLayout student_warn_show;
		LinearLayout student_warn_show_inner;
	}

}
