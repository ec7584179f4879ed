/*
 * Shows a points-task screen: a task list under a header that holds a score view, a reward area
 * and a progress bar, with a head bar that fades in as the header scrolls away. onCreate builds
 * the views, then the score view and accelerometer, then binds the adapter to the task list and
 * score cached in TaskManager, and then requests a fresh task list. onResume requests a fresh
 * score. Both results, and any "GET_TASK_LIST_SUCCESS" bus event, replace the list data or rebuild
 * the header through the same methods used for the cached data.
 */
package com.dortefen.bangjob.job.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetPersonalScore;
import com.dortefen.bangjob.common.rx.task.job.GetTaskListTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.IntegralTaskListAdapter;
import com.dortefen.bangjob.job.component.RollingProgressBar;
import com.dortefen.bangjob.job.component.TaskHexagonEngineView;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.bangjob.job.model.vo.JobTaskListData;
import com.dortefen.bangjob.job.model.vo.PersonalScore;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobIntegralTaskActivity extends RxActivity {

    private final String TAG = JobIntegralTaskActivity.class.getSimpleName();

    private TextView mRestCountTv;
    private Button mBackButton;
    private TextView mRightTextView;
    private View mHeadView;
    private TextView mTitleTextView;
    private ViewGroup mRewardArea;
    private TextView mRewardButton;
    private ImageView mRewardArrow;
    private RollingProgressBar mRewardProgressBar;
    private IMListView mTaskList;
    private TaskHexagonEngineView mWorld;
    private IntegralTaskListAdapter mTaskAdapter;

    private View mScoreArea;
    /**
     * Pixels the header may scroll before the head bar is fully opaque: header height minus head
     * bar height. It is set only after the header's first layout and stays 0 until then.
     */
    private int scrollHeight;

    private SensorManager sensorManager;
    private Sensor defaultSensor;

    /**
     * This field is replaced, not edited, by loadTasksFromUser and GetTaskListSubscriber. The
     * adapter click callback indexes it directly, so it must hold the same list the adapter was
     * last given.
     */
    private ArrayList<IntegralTaskData> mTaskListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        ZCMTrace.trace(pageInfo(), "zcm_jfrwzx");
        // initView must run first because initWorld finds the score view inside the header that
        // initView inflates, and initData needs both the list and the score view.
        initView();
        initWorld();
        initData();
        sendBossCircleTaskID();

        // The bus event carries no data that is used here; it only triggers a reload from the
        // TaskManager cache.
        addSubscription(RxBus.getInstance().toObservableOnMain("GET_TASK_LIST_SUCCESS").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                loadTasksFromUser();
            }
        }));
        // The fetched list is applied by GetTaskListSubscriber and replaces whatever the cache
        // supplied in initData.
        addSubscription(submitForObservable(new GetTaskListTask("")).subscribe(new GetTaskListSubscriber()));

    }

    private void initWorld() {
        // The score view lives in the inflated header, not in the activity layout, so it is looked
        // up through mScoreArea.
        mWorld = (TaskHexagonEngineView) mScoreArea.findViewById(R.id.score_area);
        mWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_jfrw_jfqydj");
                JobPersonalScoreActivity.startPersonalScoreActivity(JobIntegralTaskActivity.this);
            }
        });
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // If the sensor service is missing, sensorManager stays null and the listener is never
        // registered or unregistered.
        if (null != sensorManager) {
            defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    private void initData() {
        mTaskAdapter = new IntegralTaskListAdapter(this, mTaskListData);
        mTaskAdapter.setTaskListener(mOnTaskClickListener);
        mTaskList.setAdapter(mTaskAdapter);
        // The adapter already exists at this point, so loadTasksFromUser pushes the cached list
        // into it through setData.
        loadTasksFromUser();
        initPersonalScoreData(TaskManager.getPersonalScore());
    }

    private void loadTasksFromUser() {
        ArrayList<IntegralTaskData> taskList = TaskManager.getTaskList();
        // A null cache becomes an empty list, so the size check in the click callback and the
        // adapter never see null.
        mTaskListData = (taskList == null ? (new ArrayList<IntegralTaskData>()) : taskList);
        if (null != mTaskAdapter) {
            mTaskAdapter.setData(mTaskListData);
        }
    }

    /**
     * Callback from the adapter's own row controls. Its position is an index into mTaskListData
     * with no header offset, so it is bounds-checked against the list: with 3 tasks, position 3 is
     * ignored.
     */
    private IntegralTaskListAdapter.ITaskListener mOnTaskClickListener = new IntegralTaskListAdapter.ITaskListener() {
        @Override
        public void onTaskClick(int position) {
            Logger.td(TAG, "click position: " + position);
            if (null != mTaskListData && position >= 0 && position < mTaskListData.size()) {
                IntegralTaskData data = mTaskListData.get(position);
                if (null != data) {
                    ZCMTrace.trace(pageInfo(), "zcm_jfrw_qwcandj", data.getId());
                    TaskManager.skip(JobIntegralTaskActivity.this, data);
                }
            }
        }
    };

    private void initView() {
        mBackButton = (Button) findViewById(R.id.head_left_button);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });

        mRightTextView = (TextView) findViewById(R.id.head_text_view);
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_jfscrkdj");
                CommonWebViewActivity.startActivity(JobIntegralTaskActivity.this,
                        JobIntegralTaskActivity.this.getResources().getString(R.string.integral_shop),
                        "https://shop.example?bizLine=10020202&utm_source=zcmapp", true);
            }
        });

        mTaskList = (IMListView) findViewById(R.id.task_list);
        // A transparent selector hides the list's pressed-row highlight.
        mTaskList.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Inflated without a parent because addHeaderView attaches it to the list further down.
        mScoreArea = LayoutInflater.from(this).inflate(R.layout.activity_integral_task_header, null);
        // Posted so the height is read after layout, when it is no longer 0. Example: a 600px
        // header and a 150px head bar give scrollHeight 450. If the dimension is missing, f stays
        // 0 and the whole header height is used.
        mScoreArea.post(new Runnable() {
            @Override
            public void run() {
                float f = 0;
                try {
                    f = JobIntegralTaskActivity.this.getResources().getDimension(R.dimen.head_bar_height);
                } catch (Resources.NotFoundException e) {
                }
                scrollHeight = (mScoreArea.getHeight() - (int) f);
            }
        });
        mRewardArea = (ViewGroup) mScoreArea.findViewById(R.id.reward_area);
        mRewardArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                PersonalScore score = TaskManager.getPersonalScore();
                if (score != null) {
                    // The lottery page opens only once no tasks remain; while tasks are still
                    // open, a tap on the reward area does nothing.
                    if (score.getRestTaskCount() <= 0) {
                        ZCMTrace.trace(pageInfo(), "zcm_cjandj");
                        CommonWebViewActivity.startActivity(JobIntegralTaskActivity.this, "活动有礼", score.getLotteryUrl());
                    }
                }
            }
        });
        mRestCountTv = (TextView) mScoreArea.findViewById(R.id.rest_count_tv);
        mRewardButton = (TextView) mScoreArea.findViewById(R.id.reward_button);
        mRewardArrow = (ImageView) mScoreArea.findViewById(R.id.reward_arrow);
        mRewardProgressBar = (RollingProgressBar) mScoreArea.findViewById(R.id.task_progressbar);

        mHeadView = findViewById(R.id.task_headbar);
        // The listener only records the click, but setting it makes the bar clickable, so taps on
        // it are consumed and are not passed to the list beneath.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
            }
        });

        mTitleTextView = (TextView) findViewById(R.id.title_text);

        // Because the header is added to the list, row positions in onItemClick count it as
        // position 0. parent.getAdapter() then returns the header-wrapping adapter, and the header
        // entry fails the instanceof check.
        mTaskList.addHeaderView(mScoreArea);
        mTaskList.setOnItemClickListener(taskItemClickListener);
        mTaskList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The header's top goes negative as it scrolls up. With scrollHeight 450 and top
                // -225, alpha is 0.5 and the title is blank; at -450 or beyond, the bar is opaque
                // and shows the title. While scrollHeight is still 0, the else branch always runs.
                int top = mScoreArea.getTop();
                if (Math.abs(top) < scrollHeight) {
                    mHeadView.setAlpha((Math.abs(top) / (float) scrollHeight));
                    mTitleTextView.setText("");
                } else {
                    mHeadView.setAlpha(1);
                    mTitleTextView.setText(JobIntegralTaskActivity.this.getResources().getString(R.string.my_task));
                }
            }
        });
    }

    /**
     * Runs on every creation: it commits these two fixed task ids and traces each commit with the
     * class name and id.
     */
    private void sendBossCircleTaskID() {
        TaskManager.commitTask("10040");
        TaskManager.commitTask("10038");
        ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", getClass().getSimpleName() + ":10040");
        ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", getClass().getSimpleName() + ":10038");
    }

    private AdapterView.OnItemClickListener taskItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WmdaAgent.onItemClick(parent, view, position, id);
            Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                Object item = adapter.getItem(position);
                if (item instanceof IntegralTaskData) {
                    IntegralTaskData task = (IntegralTaskData) item;
                    // A row tap opens only tasks with status "2"; other tasks are reached only
                    // through the adapter's callback.
                    if ("2".equals(task.getStatus())) {
                        ZCMTrace.trace(pageInfo(), "zcm_jfrw_qwcandj", task.getId());
                        TaskManager.skip(JobIntegralTaskActivity.this, task);
                    }
                }
            }
        }
    };

    /**
     * The progress bar and the reward button are shown one at a time; these two methods swap which
     * one is visible.
     */
    private void switchToProgressStatus() {
        mRewardProgressBar.setVisibility(View.VISIBLE);
        mRewardButton.setVisibility(View.GONE);
    }

    private void switchToRewardStatus() {
        mRewardProgressBar.setVisibility(View.GONE);
        mRewardButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called with the cached score and with each fetched score. A null score leaves the header as
     * it was.
     */
    private void initPersonalScoreData(final PersonalScore score) {
        if (null == score) {
            return;
        }
        mWorld.setScore(score.getScore(), score.getElementWorth(), score.getUpperLimit());
        // The reward area is shown only when lottery is "1"; any other value hides it.
        if ("1".equals(score.getLotteryOn())) {
            mRewardArea.setVisibility(View.VISIBLE);
            if (score.getRestTaskCount() == 0) {
                switchToRewardStatus();
                // The "$" placeholder in the tip string is replaced by the total task count here
                // and by the remaining count in the else branch. Only the remaining-count tip is
                // parsed as HTML.
                String text = StringUtils.replace(getResources().getString(R.string.task_reward_complete_tip), "$", score.getTaskCount() + "");
                mRestCountTv.setText(text);
            } else {
                switchToProgressStatus();
                String text = StringUtils.replace(getResources().getString(R.string.task_reward_tip), "$", score.getRestTaskCount() + "");
                mRestCountTv.setText(Html.fromHtml(text));
            }
            // Percent of tasks done. With 5 tasks and 2 left, (5-2)*100/5 = 60. A task count of 0
            // gives 0 instead of dividing by zero.
            int progress = score.getTaskCount() != 0
                    ? (score.getTaskCount() - score.getRestTaskCount()) * 100 / (score.getTaskCount())
                    : 0;
            // The listener captures the score passed to this call and shows the reward button when
            // the progress animation ends if no tasks remain.
            mRewardProgressBar.setAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (score.getRestTaskCount() == 0) {
                        switchToRewardStatus();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // Values outside 0..100 become 0. For example, more remaining tasks than total tasks
            // gives a negative percent, which is reset to 0.
            mRewardProgressBar.setRollingProgress(progress >= 0 && progress <= 100 ? progress : 0);
        } else {
            mRewardArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The score view's world runs only between onStart and onStop.
        mWorld.startWorld();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWorld.stopWorld();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score is fetched on every resume, so the header is rebuilt with the latest score
        // each time the screen returns to the foreground.
        addSubscription(submitForObservable(new GetPersonalScore()).subscribe(new GetPersonalScoreSubscriber()));

        if (sensorManager != null) {//注册监听函数
            // Readings are delivered at the UI rate only while resumed; onPause removes the
            // listener.
            sensorManager.registerListener(listerner, defaultSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消监听函数
        if (sensorManager != null) {
            sensorManager.unregisterListener(listerner);
        }
    }

    private SensorEventListener listerner = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Both axes are scaled by 5 and x is negated before being passed on. A reading of
                // x=2, y=-1 becomes (-10, -5).
                float x = event.values[0] * 5;
                float y = event.values[1] * 5;
                mWorld.onSensorChanged(-x, y);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class GetPersonalScoreSubscriber extends SimpleSubscriber<PersonalScore> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(PersonalScore data) {
            super.onNext(data);
            // Each fetched score rebuilds the header through the same path as the cached score.
            initPersonalScoreData(data);
        }
    }

    private class GetTaskListSubscriber extends SimpleSubscriber<JobTaskListData> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(JobTaskListData data) {
            super.onNext(data);
            if (null != data) {
                // The fetched list replaces both the field and the adapter's data, so the click
                // callback and the rows stay in step.
                mTaskListData = (ArrayList<IntegralTaskData>) data.getTasks();
                mTaskAdapter.setData(mTaskListData);
                //若第一个活动从未被提交过则提交
                if (!SpManager.getSP().getBoolean(TaskManager.getFreeScoreTaskKey(), false)) {
                    TaskManager.commitTaskWithoutCheck("1000");
                    ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", getClass().getSimpleName() + ":1000");
                }
            }
        }
    }

    /**
     * A null context is ignored; otherwise the screen is started with a plain intent and no extras
     * or flags.
     */
    public static void gotoTaskActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, JobIntegralTaskActivity.class));
        }
    }
}
