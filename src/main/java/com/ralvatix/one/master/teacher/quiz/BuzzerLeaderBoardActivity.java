/*
 * Shows a buzzer quiz leaderboard, ranking either single students or the groups of one cluster.
 * The quiz id, group flag and cluster id arrive as intent extras in onCreate, and setGUI binds the
 * views and then picks the group or student path by cluster_id. Both paths read ordered results
 * from HomeScreen.masterDB and fill three fixed podium slots from the first three entries. They
 * collect every later entry into quizResultForListview, which the inner StudentListAdapter reads
 * to draw one row each. Tied scores share a rank and the next distinct score skips ahead, so
 * scores 10, 10, 8 become ranks 1, 1, 3.
 */
package com.ralvatix.one.master.teacher.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.userinfo.Student;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the quiz from intent extras and shows ranks computed from the stored results; the back
 * icon returns to BuzzerOptionActivity with the same extras.
 */
public class BuzzerLeaderBoardActivity  extends Activity implements View.OnClickListener{

    /**
     * Quiz whose results are loaded; it is passed back unchanged when leaving the screen.
     */
    int quizID;
    ImageView back_icon;
    /**
     * Set from the "IsGroup" extra; cluster_id is only read from the intent when this is true.
     */
    Boolean IsGroup=false;

    ListView student_ranks_listview;
    StudentListAdapter mAdapter;
    /**
     * Entries ranked fourth and below, shared with StudentListAdapter; it stays null when no
     * results were loaded, and the adapter is only attached once it holds at least one entry.
     */
    List<QuizResultClass> quizResultForListview =null;
    TextView buzzresonse_label;

    ImageView firstRankStudentImage,secondRankStudentImage,thridRankStudentImage;
    TextView firstRankStudentName,secondRankStudentName,thridRankStudentName;
    TextView firstRankStudentScore,secondRankStudentScore,thridRankStudentScore;
    TextView firstStudentRank,secondStudentRank,thridStudentRank;
    /**
     * Written by StudentListAdapter.setSelectedItem.
     */
    int currentIndex;

    /**
     * A value above zero switches setGUI to group results, so with IsGroup true but a zero cluster
     * id the individual results are shown.
     */
    public int cluster_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake and drops fullscreen so the board stays visible with the status
        // bar shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leaderboard_buzzer_layout);

        // With no extras, quizID and cluster_id keep their default 0 and IsGroup stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            quizID = extras.getInt("QuizId");
            IsGroup = extras.getBoolean("IsGroup");
            if(IsGroup){
                cluster_id=extras.getInt("cluster_id");
            }
        }

        // setGUI fills the views at once, so the layout must already be set by setContentView.
        setGUI();
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up every podium view before choosing a result path, because both setUpResult and
     * setUpResultForGroups write into them directly.
     */
    public void setGUI() {
        back_icon = findViewById(R.id.back_icon);

        ImageButton connection_icon = findViewById(R.id.connection_icon);
        // A non-zero session id on HomeScreen means a session is active, so the connected icon is
        // shown; otherwise the layout's default icon stays.
        if (HomeScreen.sessionId != 0) {
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }

        back_icon.setOnClickListener(this);

        student_ranks_listview =  findViewById(R.id.student_ranks_listview);

        firstRankStudentImage = findViewById(R.id.firstRankStudentImage);
        secondRankStudentImage = findViewById(R.id.secondRankStudentImage);
        thridRankStudentImage = findViewById(R.id.thridRankStudentImage);

        firstRankStudentName = findViewById(R.id.firstRankStudentName);
        firstRankStudentScore = findViewById(R.id.firstRankStudentScore);
        firstStudentRank = findViewById(R.id.firstStudentRank);

        secondRankStudentName = findViewById(R.id.secondRankStudentName);
        secondRankStudentScore = findViewById(R.id.secondRankStudentScore);
        secondStudentRank = findViewById(R.id.secondStudentRank);

        thridRankStudentName = findViewById(R.id.thridRankStudentName);
        thridRankStudentScore = findViewById(R.id.thridRankStudentScore);
        thridStudentRank = findViewById(R.id.thridStudentRank);

        // Group ranking needs a positive cluster id; zero or a negative value falls back to
        // per-student results.
        if(cluster_id>0){
            setUpResultForGroups();
        }else {
            setUpResult();
        }
    }

    /**
     * Ranks the groups of cluster_id for quizID in the order the database returns them, putting
     * the first three on the podium by group name and listing the rest. A null result leaves every
     * view untouched, and an empty list leaves quizResultForListview empty, so no adapter is
     * attached.
     */
    public void setUpResultForGroups() {

        List<QuizDataClass> quizResult = HomeScreen.masterDB.getQuizResultForGroup(quizID,cluster_id);

        if (quizResult == null) {
            return;
        }
        quizResultForListview = new ArrayList<>();
        if(quizResult.size() > 0) {
            List<QuizDataClass> students = new ArrayList<>();

            // Equal scores share the rank of the previous entry
            int previousScore = 0;
            // rank is the position the next entry would take, and tempRank is the rank last shown,
            // which a tied entry reuses.
            int rank = 1;
            int tempRank = 0;

            for (int i = 0; i < quizResult.size(); i++) {

                // Index 0 always gets rank 1, and rank is set to 2 so the next distinct score
                // takes second place.
                if (i == 0) {
                    if(quizResult.size() >=1)
                    {
                        String groupName = HomeScreen.masterDB.getGroupName(quizResult.get(i).getGroupId());
                        firstRankStudentName.setText(groupName);
                        firstRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                        firstStudentRank.setText("#0" + 1);
                        firstRankStudentScore.setText("" + quizResult.get(i).getResult());

                        previousScore = quizResult.get(i).getResult();
                        tempRank = 1;
                        rank =2;
                    }

                } else if (i == 1) {
                    if(quizResult.size() >=2) {
                        String groupName = HomeScreen.masterDB.getGroupName(quizResult.get(i).getGroupId());
                        secondRankStudentName.setText(groupName);
                        secondRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                        secondStudentRank.setText("#0" + 2);
                        secondRankStudentScore.setText("" + quizResult.get(i).getResult());
                        // Equal to the previous score means a tie, so the shown rank repeats; e.g.
                        // 10 then 10 shows "#01" twice, while rank still moves to 3.
                        if(previousScore == quizResult.get(i).getResult()) {
                            secondStudentRank.setText("#0" + tempRank);
                        } else {
                            secondStudentRank.setText("#0" + rank);
                            tempRank = rank;
                        }

                        previousScore = quizResult.get(i).getResult();
                        rank++;
                    }
                } else if (i == 2) {
                    if(quizResult.size() >=3) {
                        String groupName = HomeScreen.masterDB.getGroupName(quizResult.get(i).getGroupId());
                        thridRankStudentName.setText(groupName);
                        thridRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                        thridRankStudentScore.setText("" + quizResult.get(i).getResult());
                        // Continuing the example 10, 10, then 8: the score differs, so this slot
                        // shows "#03" and tempRank becomes 3.
                        if(previousScore == quizResult.get(i).getResult()) {
                            thridStudentRank.setText("#0" + tempRank);
                        } else {
                            thridStudentRank.setText("#0" + rank);
                            tempRank = rank;
                        }
                        previousScore = quizResult.get(i).getResult();
                        rank++;
                    }

                } else {
                    // Entries from the fourth onward are not shown here but stored with their user
                    // id, score and rank for the list rows.
                    QuizResultClass quizResultClassForListView = new QuizResultClass();
                    quizResultClassForListView.setStudentUserId(quizResult.get(i).getUserId());
                    quizResultClassForListView.settotalMarks(quizResult.get(i).getResult());
                    // The same tie rule as the podium carries over, so a fourth entry equal to the
                    // third keeps the third entry's rank.
                    if(previousScore == quizResult.get(i).getResult()) {
                        quizResultClassForListView.setStudentRanks(tempRank);
                    } else {
                        quizResultClassForListView.setStudentRanks(rank);
                        tempRank = rank;
                    }
                    previousScore = quizResult.get(i).getResult();
                    rank++;
                    quizResultForListview.add(quizResultClassForListView);
                }

            }

            // The adapter is attached only when at least four results exist; with three or fewer
            // the list view keeps no adapter.
            if(quizResultForListview!=null){
                if(quizResultForListview.size() > 0){
                    mAdapter = new BuzzerLeaderBoardActivity.StudentListAdapter(this);
                    student_ranks_listview.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * Per-student ranking for quizID: returns early on a null or empty result, otherwise fills the
     * podium with names and photos from HomeScreen.mStudents and lists the rest with the same
     * tie-aware ranks as the group path.
     */
    public void setUpResult() {

        List<QuizDataClass> quizResult = HomeScreen.masterDB.getQuizResult(quizID);

        if (quizResult == null) {
            return;
        }
        if(quizResult.size() <= 0) {
            return;
        }

        quizResultForListview = new ArrayList<>();

            // Equal scores share the rank of the previous entry
            int previousScore = 0;
            int rank = 1;
            int tempRank = 0;
            // Looked up per podium slot by user id; an id missing from mStudents leaves that
            // slot's name and image unchanged, but its score and rank are still set.
            Student student;

            for (int i = 0; i < quizResult.size(); i++) {

                if (i == 0) {
                    if(quizResult.size() >=1)
                    {
                        student = HomeScreen.mStudents.get(quizResult.get(i).getUserId());
                        if (student != null) {
                            firstRankStudentName.setText(student.getStudentName());
                            // A stored photo file is decoded into the image when it exists on
                            // disk; otherwise the default user icon is shown.
                            File photoPath = new File(student.getPhotoPath());
                            if (photoPath.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(photoPath.getAbsolutePath());
                                firstRankStudentImage.setImageBitmap(bitmap);
                            } else {
                                firstRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            }
                        }

                        firstStudentRank.setText("#0" + 1);
                        firstRankStudentScore.setText("" + quizResult.get(i).getResult());

                        previousScore = quizResult.get(i).getResult();
                        tempRank = 1;
                        rank =2;
                    }

                } else if (i == 1) {
                    if(quizResult.size() >=2) {
                        student = HomeScreen.mStudents.get(quizResult.get(i).getUserId());
                        if (student != null) {
                            secondRankStudentName.setText(student.getStudentName());
                            File photoPath = new File(student.getPhotoPath());
                            if (photoPath.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(photoPath.getAbsolutePath());
                                secondRankStudentImage.setImageBitmap(bitmap);
                            } else {
                                secondRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            }
                        }
                        secondRankStudentScore.setText("" + quizResult.get(i).getResult());
                        if(previousScore == quizResult.get(i).getResult()) {
                            secondStudentRank.setText("#0" + tempRank);
                        } else {
                            secondStudentRank.setText("#0" + rank);
                            tempRank = rank;
                        }

                        previousScore = quizResult.get(i).getResult();
                        rank++;
                    }
                } else if (i == 2) {
                    if(quizResult.size() >=3) {
                        student = HomeScreen.mStudents.get(quizResult.get(i).getUserId());
                        if (student != null) {
                            thridRankStudentName.setText(student.getStudentName());
                            File photoPath = new File(student.getPhotoPath());
                            if (photoPath.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(photoPath.getAbsolutePath());
                                thridRankStudentImage.setImageBitmap(bitmap);
                            } else {
                                thridRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            }
                        }
                        thridRankStudentScore.setText("" + quizResult.get(i).getResult());
                        if(previousScore == quizResult.get(i).getResult()) {
                            thridStudentRank.setText("#0" + tempRank);
                        } else {
                            thridStudentRank.setText("#0" + rank);
                            tempRank = rank;
                        }
                        previousScore = quizResult.get(i).getResult();
                        rank++;
                    }

                } else {
                    QuizResultClass quizResultClassForListView = new QuizResultClass();
                    quizResultClassForListView.setStudentUserId(quizResult.get(i).getUserId());
                    quizResultClassForListView.settotalMarks(quizResult.get(i).getResult());
                    // Tie check against the entry just before, so scores 10, 9, 9, 7, 7 get ranks
                    // 1, 2, 2, 4, 4.
                    if(previousScore == quizResult.get(i).getResult()) {
                        quizResultClassForListView.setStudentRanks(tempRank);
                    } else {
                        quizResultClassForListView.setStudentRanks(rank);
                        tempRank = rank;
                    }
                    previousScore = quizResult.get(i).getResult();
                    rank++;
                    quizResultForListview.add(quizResultClassForListView);
                }

            }

            // As in the group path, the list appears only when there are more than three results.
            if(quizResultForListview!=null){
                if(quizResultForListview.size() > 0){
                    mAdapter = new BuzzerLeaderBoardActivity.StudentListAdapter(this);
                    student_ranks_listview.setAdapter(mAdapter);
                }
            }
    }

    @Override
    public void onClick(View v) {
        // Reopens the option screen with the quiz id, group flag and cluster id, then finishes, so
        // this board is removed from the back stack.
        if (v.getId() == R.id.back_icon) {
            Intent intent = new Intent(this, BuzzerOptionActivity.class);
            intent.putExtra("QuizId",quizID);
            intent.putExtra("IsGroup",IsGroup);
            intent.putExtra("cluster_id",cluster_id);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Builds the list rows for entries below the podium straight from the outer
     * quizResultForListview and cluster_id, so both must be set before the adapter is attached.
     */
    public class StudentListAdapter extends BaseAdapter
    {
        Context context;
        public StudentListAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Only reached after the outer class has created the list, since the adapter is
            // attached only when the list is non-empty.
            return quizResultForListview.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null for a missing list or a negative index.
            if(quizResultForListview == null)
            {
                return null;
            }
            if(i < 0)
            {
                return null;
            }
            return quizResultForListview.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }
        public void setSelectedItem(int position) {
            currentIndex = position;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated for every position.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.listview_item_leader_board_layout, null);


            LinearLayout mainLayout = view.findViewById(R.id.mainlayout);

            TextView student_name = view.findViewById(R.id.student_name_buzzer);
            TextView studentRank = view.findViewById(R.id.student_rank_buzzer);
            TextView studentScore = view.findViewById(R.id.student_score_buzzer);
            ImageView studentImage = view.findViewById(R.id.StudentImage);


            // The row height is a fifth of HomeScreen.screenHeight, so a screen height of 800
            // gives a 160-pixel row.
            double mWidth = HomeScreen.screenHeight ;
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            mLayoutParams.height = (int) (mWidth * 0.2);

            mainLayout.setLayoutParams(mLayoutParams);

            // Ranks below 10 get a leading zero to keep two digits, so rank 7 shows "#07" and rank
            // 12 shows "#12".
            if(quizResultForListview.get(position).getStudentRank() < 10)
                studentRank.setText("#0" + quizResultForListview.get(position).getStudentRank());
            else
                studentRank.setText("#" + quizResultForListview.get(position).getStudentRank());
            studentScore.setText(""+quizResultForListview.get(position).gettotalMarks());
            // In group mode the stored value is a user id, so the row resolves that user's group
            // within cluster_id and shows the group name; with no group found (id 0 or less) the
            // name and image keep their layout defaults.
            if(cluster_id>0){
                int studentID = quizResultForListview.get(position).getStudentUserId();
                int groupId = HomeScreen.masterDB.getGroupIdForSpeficStudent(studentID,cluster_id);
                if(groupId > 0) {
                    String groupName = HomeScreen.masterDB.getGroupName(groupId);
                    student_name.setText(groupName);
                    studentImage.setImageResource(R.drawable.ic_user_icon);
                }
            }else {
                // In student mode, the name and photo come from HomeScreen.mStudents by user id,
                // using the default icon when no photo file exists. An unknown id leaves the row
                // with only its rank and score.
                Student student = HomeScreen.mStudents.get(quizResultForListview.get(position).getStudentUserId());
                if (student != null) {
                    student_name.setText(student.getStudentName());
                    File photoPath = new File(student.getPhotoPath());
                    if (photoPath.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath.getAbsolutePath());
                        studentImage.setImageBitmap(bitmap);
                    } else {
                        studentImage.setImageResource(R.drawable.ic_user_icon);
                    }

                }
            }

            return view;
        }
    }


}
