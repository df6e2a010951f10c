/*
 * Lists students, taken from grouped attendance data, in a ListView with a letter index on the
 * side for jumping to a group. onAttach stores the host as a listener when it implements
 * OnStudentDateListener. onViewCreated reads the groups and selected ids from the arguments, and
 * initView flattens every group into StudentModel rows. The adapter receives these rows together
 * with the count, the listener and the ids. Touching a letter scrolls to its first row and briefly
 * shows that letter in an overlay. A Handler then hides the overlay again.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectStudentListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectStudentsFragment extends BaseFragment<StudentsView, StudentsPresenter>
        implements StudentsView, AdapterView.OnItemClickListener {
    /**
     * Set in onAttach, which runs before onViewCreated, so its current value, possibly null, is
     * what the adapter receives.
     */
    private OnStudentDateListener mListener;
    private static final String STUDENTS = "students";
    private static final String TOUCH = "touch";
    private static final String COUNT = "count";
    private static final String IDS = "IDS";
    @BindView(R.id.lvlist)
    ListView lvlist;
    @BindView(R.id.ltlvlist)
    LetterListView ltlvlist;

    @BindView(R.id.tvLetter)
    TextView tvLetter;

    private List<GetStudentAttendResponse.ResultBean.DataBean>  mStudentList;
    private SelectStudentListAdapter attendanceAdapter;
    public int mCount;
    public boolean mTouch;
    private List<String> ids;

    /**
     * Stores the groups and ids as Serializable, so both lists must be Serializable, such as
     * ArrayList, or the cast throws. TOUCH is set true, and COUNT is never put here, so mCount
     * reads back as 0.
     */
    public static SelectStudentsFragment newInstance(List<GetStudentAttendResponse.ResultBean.DataBean> list, List<String> idList) {
        SelectStudentsFragment fragment = new SelectStudentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(STUDENTS,(Serializable) list);
        args.putSerializable(IDS,(Serializable) idList);
        args.putBoolean(TOUCH, true);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only valid after initView has created the adapter; before onViewCreated this throws on the
     * null adapter.
     */
    public List<StudentModel> getStudentModels() {
        return  attendanceAdapter.getStudentModels();
    }

    @Override
    public void zhuanHuan() {

    }

    @Override
    public void allClick() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void allChuQing() {

    }


    @Override
    protected StudentsPresenter createPresenterInstance() {
        return new StudentsPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, mStudentList stays null and the loop in initView throws, so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            mTouch = getArguments().getBoolean(TOUCH, false);
            ids = (List<String>) getArguments().getSerializable(IDS);
            mStudentList = (List<GetStudentAttendResponse.ResultBean.DataBean>) getArguments().getSerializable(STUDENTS);
            mCount = getArguments().getInt(COUNT, 0);
        }
        initView();
    }

    Handler handler;
    OverlayRunnable overlayRunnable;

    private void initView() {
        // Each call starts from an empty list, so building the view again does not duplicate
        // students.
        studentModels = new ArrayList<>();
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        // Each DataBean is one letter group: sort_type becomes the row's character and
        // student_list its rows. Groups whose student_list is null are skipped. E.g. group "A"
        // with two students and group "B" with one give three models, the first two with character
        // "A".
        for (GetStudentAttendResponse.ResultBean.DataBean dataBean : mStudentList){
            if(dataBean.student_list!=null){
                for (GetStudentAttendResponse.ResultBean.DataBean.StudentListBean student_list : dataBean.student_list) {
                    StudentModel studentModel = new StudentModel();
                    studentModel.setAvatar(student_list.avatar);
                    studentModel.setCharacter(dataBean.sort_type);
                    studentModel.setStudent_name(student_list.student_name);
                    studentModel.setClue_id(student_list.clue_id);
                    studentModel.setStudent_id(student_list.student_id);
                    // The merchant id comes from the stored user rather than the response, so
                    // every row carries the same value.
                    studentModel.setMerchant_id(UserInfoManager.getMerchantId());
                    studentModel.setPhone(true);
                    studentModel.setPhone_num(student_list.phone_num);
                    studentModel.setStudenet_work_status(student_list.statusX);
                    studentModel.setIs_usable(student_list.is_usable);
                    studentModel.is_clock = student_list.is_clock;
                    studentModel.is_confirm = student_list.is_confirm;
                    studentModels.add(studentModel);
                }

            }
        }
        attendanceAdapter = new SelectStudentListAdapter(visitActivity(), studentModels,
                mCount, mListener, ids);
        lvlist.setAdapter(attendanceAdapter);
        lvlist.setOnItemClickListener(this);
        ltlvlist.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                try {
                    // A letter with no entry in hmAlpha does nothing. Otherwise the list jumps to
                    // that position and the overlay shows the section at that position.
                    if (attendanceAdapter.hmAlpha.get(s) != null) {
                        int position = attendanceAdapter.hmAlpha.get(s);
                        lvlist.setSelection(position);
                        tvLetter.setText(attendanceAdapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Hides the overlay letter 1.5 s after each touch. Each touch posts its
                        // own runnable, so an earlier one may hide the letter while the finger is
                        // still moving.
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that implements the interface is accepted. A StudentAttendActivity that does
        // not implement it fails fast, and any other context leaves the listener null.
        if (context instanceof OnStudentDateListener) {
            mListener = (OnStudentDateListener) context;
        } else if (context instanceof StudentAttendActivity) {
            throw new RuntimeException(context.toString()  + " 必须实现 OnStudentDateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to the old host.
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Callbacks supplied by the host; this fragment only hands the listener to the adapter.
     */
    public interface OnStudentDateListener {
        void onStudentDate(int number, List<StudentModel> clueDetailList);

        void initStudentDate(List<StudentModel> clueDetailList);

        void callStudent(StudentModel clueDetail);
    }


    /**
     * Flattened rows built in initView and shared with the adapter.
     */
    List<StudentModel> studentModels ;

    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            // The runnable can run after the views are unbound, when tvLetter has been set to
            // null, so the check avoids a crash.
            if (tvLetter != null) {
                tvLetter.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_students;
    }
}
