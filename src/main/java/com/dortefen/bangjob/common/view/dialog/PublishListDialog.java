package com.dortefen.bangjob.common.view.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.PartTimePublishActivity;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.activity.JobPublishPositionSelectActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.PublishAuthorityVO;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.BaseDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class PublishListDialog extends BaseDialog implements AdapterView.OnItemClickListener {
	
	
	private static final String TAG = "PublishListDialog";
	
	/**
	 * These are the values of authorityVO.ptcode that lead to the verification prompt instead of
	 * full-time publishing.
	 */
	private static final int 
	PUBLISH_VERIFY_CODE = -100,
	PUBLISH_COMPANY_DENIED_CODE = -101;
	
	private ArrayList<String> list = new ArrayList<String>();

    private ListDialogAdapter adapter;
    private ListView listView;
    private ImageView closeButton;
    private final BaseActivity context;
    private PublishAuthorityVO authorityVO;
    boolean  canPublishNormal, canPublishQuick, canPublishJz;

 	/**
 	 * This is static, so it is shared by every dialog. It is cleared in dismiss(), so a value set
 	 * before showing applies to one launch only.
 	 */
 	public static boolean iSNewUserActivity = false;

    public PublishListDialog(BaseActivity context, PublishAuthorityVO authorityVO) {
        super(context, R.style.publish_list_dialog);
        this.context = context;
        this.authorityVO = authorityVO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_dialog_layout);
        adapter = new ListDialogAdapter();
        listView = (ListView) findViewById(R.id.list);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
        // A permission counts only when its field is exactly "true". Null or any other text means
        // false.
        canPublishNormal = "true".equals(authorityVO.canPublishJob);
        canPublishQuick = "true".equals(authorityVO.canpublishquick);
        canPublishJz = "true".equals(authorityVO.canPulishJz);
        // The order is quick first, then full-time, then part-time. Full-time is listed whenever
        // any permission holds. With none, the list stays empty.
        if (canPublishNormal || canPublishQuick || canPublishJz) {
            if (canPublishQuick) {
                if (authorityVO.orderNumber > 0) {
                    list.add("快招发布(已购买服务)");
                } else {
                    list.add("快招发布(付费/高效)");
                }
            }
        	list.add("全职发布");
        	if(canPublishJz) {
        		list.add("兼职发布");
        	}
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        ArrayList<JobMiniRelJobListVo> jobsList = authorityVO.jobsList;
        Intent intent = null;
        // Rows are matched by label text, not position, because which rows exist depends on the
        // permissions. The quick-hire row contains neither keyword, so tapping it only dismisses.
        if (list.get(position).contains("兼职")){
        	if(!canPublishJz) {
        		dismiss();
        		return;
        	}
        	intent = new Intent(context, PartTimePublishActivity.class);
        	intent.putExtra(PartTimePublishActivity.PARAM_URL, authorityVO.jzurl);
			// The shared flag must be read before the dismiss() below resets it.
			intent.putExtra("new_user_operate_act_flag",iSNewUserActivity);
			context.startActivity(intent);

		} else if (list.get(position).contains("全职")) {
            ZCMTrace.trace("bjob_kzfb_choice_pt");
        	if (context == null || authorityVO == null) {
        		dismiss();
        		return;
        	}
        	// A ptcode of 0 opens position selection. -100 and -101 both show the verification
        	// prompt. Any other code just closes the dialog.
        	if (authorityVO.ptcode == 0) {
                intent = new Intent(context, JobPublishPositionSelectActivity.class);
            	intent.putExtra("fromWhere", "job_publish_selector_activity");
				intent.putExtra("new_user_operate_act_flag",iSNewUserActivity);
				context.startActivity(intent);
            } else if (authorityVO.ptcode == PUBLISH_VERIFY_CODE) {
        		recommendVerify(authorityVO.ptresultmsg);
        	} else if (authorityVO.ptcode == PUBLISH_COMPANY_DENIED_CODE) {
        		recommendVerify(authorityVO.ptresultmsg);
        	}
        } 
        dismiss();
    }
    
    @Override
    public void dismiss() {
    	super.dismiss();
		iSNewUserActivity = false;
    }
    
    private void recommendVerify(String msg) {
    	// The message has the form "code&text", so "5&text" shows "text" with code 5. Without "&",
    	// code "0" is used. The code part must parse as an integer.
    	if (msg.contains("&")) {
    		String[] message = msg.split("&");
    		recommendVerifyDialog(message[0], message[1]);
    	} else {
    		recommendVerifyDialog(msg);
    	}
    }
    
    private void recommendVerifyDialog(final String code, String msg) {
    	final int num = Integer.parseInt(code);
    	// Only codes 5, 8 and 10 are traced. Any other code shows the same prompt untraced.
    	if (num == 5) {
    		//埋点
			ZCMTrace.trace("pub_limit_5_alert_show");
        } else if (num == 8) {
        	//埋点
		ZCMTrace.trace("pub_limit_8_alert_show");
        } else if (num == 10) {
        	//埋点
			ZCMTrace.trace("pub_limit_10_alert_show");
        }
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View v, int which) {
				if (num == 5) {
					//埋点
				ZCMTrace.trace("pub_limit_5_authbtn_click");
			} else if (num == 8) {
				//埋点
				ZCMTrace.trace("pub_limit_8_authbtn_click");
					} else if (num == 10) {
					//埋点
							ZCMTrace.trace("pub_limit_10_authbtn_click");
					}
					PublishListDialog.this.context.startActivity(new Intent(PublishListDialog.this.context,
							JobAuthenticationActivity.class));
			}
		});
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View v, int which) { }
		});
        IMAlert aDialog = builder.create();
        aDialog.show();
    }

    private void recommendVerifyDialog(String msg) {
    	recommendVerifyDialog("0", msg);
    }
    
    private static final class Holder {

        public IMTextView textView;

        public View divider;

        public Drawable background;

    }

    class ListDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String item = list.get(position);
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_dialog_item, null);
                holder = new Holder();
                holder.textView = (IMTextView) convertView.findViewById(R.id.button);

                holder.divider = convertView.findViewById(R.id.divider);
                holder.background = holder.textView.getBackground();
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The last row drops its divider and takes the bottom background.
            if (position == list.size() - 1) {
                holder.divider.setVisibility(View.GONE);
                holder.textView.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.list_dialog_bottom_item_bg));
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.textView.setBackgroundDrawable(holder.background);
            }

            holder.textView.setText(item);
            return convertView;
        }
    }
}
