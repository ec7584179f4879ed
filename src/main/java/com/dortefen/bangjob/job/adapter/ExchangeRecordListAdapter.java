/*
 * Binds a list of exchange records to list rows, choosing one of three row layouts per record from
 * its type string. getItemViewType maps each record to a view type. getView then inflates or
 * recycles the matching layout with its holder and fills it, combining each record's values with
 * the templates loaded once in the constructor. Rows for copyable virtual items wire copy buttons
 * to copyTv, which writes to the clipboard, and add a toggle that masks or reveals the password.
 * The toggle keeps its choice on the record through setShow, so the state is re-applied when the
 * row is rebound; setNewData swaps the list and triggers a redraw.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.ExchangeRecordData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class ExchangeRecordListAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<ExchangeRecordData> mData;
	private LayoutInflater mInflater;
	private Resources mRes;
	/**
	 * The three view-type ids are 0, 1 and 2; they must stay distinct and below getViewTypeCount,
	 * because ListView uses them as indexes into its recycle pools.
	 */
	private int type_goods = 0;// 实体类
	private int type_virtual_product = 1;//虚拟类（有兑换码的）
	private int type_virtual_copy = 2;//虚拟复制类

	private String exchangeId = "";
	private String address = ""; //兑换地址
	private String contact = ""; //联系电话
	private String postNum = ""; //物流单号
	private String validPeriod = "";//有效期
	private String exchangeCode = "";//兑换码

	public ExchangeRecordListAdapter(Context mContext, ArrayList<ExchangeRecordData> list) {
		this.mContext = mContext;
		this.mData = list;
		this.mInflater = LayoutInflater.from(mContext);
		this.mRes = mContext.getResources();

		// The templates are read from resources once here rather than on every bind; getView hands
		// each one to StringUtils.replace with the "$" marker and a record value.
		exchangeId = mRes.getString(R.string.exchange_id);
		address = mRes.getString(R.string.exchange_address_detail);
		contact = mRes.getString(R.string.exchange_contact);
		postNum = mRes.getString(R.string.exchange_post_num);
		validPeriod = mRes.getString(R.string.exchange_valid_period);
		exchangeCode = mRes.getString(R.string.exchange_code);
	}

	/**
	 * Replaces the backing list by reference and triggers a rebind; passing null makes getCount
	 * return 0.
	 */
	public void setNewData(ArrayList<ExchangeRecordData> list){
		mData = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null? 0: mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData == null? null: mData.get(position);
	}


	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (0, 1, 2). ListView
		// then passes getView only convertViews of the same type, which is what keeps the tag
		// casts in getView valid.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		ExchangeRecordData data = mData.get(position);
		String type = "";
		if (data != null) {
			type = data.getType();
		}
		// Type "1" maps to the code layout and "3" to the copy layout. Anything else, including
		// "2", an empty string or a null record, falls back to the physical-goods layout; for
		// example, a record with type "3" yields 2.
		if ("1".equals(type)) {
			return type_virtual_product;
		} else if ("3".equals(type)) {
			return type_virtual_copy;
		} else {
			return type_goods;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		GoodsHolder goodsHolder = null;
		VirtualHolder virtualHolder = null;
		// Declared final so the click listeners below can capture it, which is why every branch
		// assigns it exactly once, even when the value is null.
		final VirtualCopyHolder virtualCopyHolder;

		final int type = getItemViewType(position);

		// A fresh view is inflated with the layout for this type, and its child views are looked
		// up once and stored as a holder tag; a recycled view already carries a holder of the same
		// type.
		if (convertView == null) {
			if (type == type_virtual_product) {
				virtualHolder = new VirtualHolder();
				view = mInflater.inflate(R.layout.exchange_record_virtual_product_item, null);
				virtualHolder.id = (TextView) view.findViewById(R.id.exchange_id);
				virtualHolder.time = (TextView) view.findViewById(R.id.exchange_time);
				virtualHolder.name = (TextView) view.findViewById(R.id.exchange_name);
				virtualHolder.worth = (TextView) view.findViewById(R.id.exchange_worth);
				virtualHolder.icon = (SimpleDraweeView) view.findViewById(R.id.product_icon);
				virtualHolder.validPeriod = (TextView) view.findViewById(R.id.valid_period);
				virtualHolder.exchangeCode = (TextView) view.findViewById(R.id.exchange_code);
				view.setTag(virtualHolder);
				virtualCopyHolder = null;
			} else if (type == type_virtual_copy){
				virtualCopyHolder = new VirtualCopyHolder();
				view = mInflater.inflate(R.layout.exchange_fictitious_item, null);
				virtualCopyHolder.id = (TextView) view.findViewById(R.id.exchange_id);
				virtualCopyHolder.time = (TextView) view.findViewById(R.id.exchange_time);
				virtualCopyHolder.name = (TextView) view.findViewById(R.id.exchange_name);
				virtualCopyHolder.worth = (TextView) view.findViewById(R.id.exchange_worth);
				virtualCopyHolder.icon = (SimpleDraweeView) view.findViewById(R.id.product_icon);
				virtualCopyHolder.validPeriod = (TextView) view.findViewById(R.id.valid_period);
				virtualCopyHolder.exchangeCode = (TextView) view.findViewById(R.id.exchange_code);
				virtualCopyHolder.exchangeCodeCopy = (TextView) view.findViewById(R.id.contact_num_copy);
				virtualCopyHolder.passwordCode = (TextView) view.findViewById(R.id.password_num);
				virtualCopyHolder.passwordCodeCopy = (TextView) view.findViewById(R.id.password_num_copy);
				virtualCopyHolder.passwordSwitchImg = (ImageView) view.findViewById(R.id.password_switch_img);
				virtualCopyHolder.passwordSwitchImgView = view.findViewById(R.id.password_switch_img_container);
				virtualCopyHolder.passwordView = view.findViewById(R.id.password_container);
				view.setTag(virtualCopyHolder);
			} else {
				goodsHolder = new GoodsHolder();
				view = mInflater.inflate(R.layout.exchange_record_item, null);
				goodsHolder.id = (TextView) view.findViewById(R.id.exchange_id);
				goodsHolder.time = (TextView) view.findViewById(R.id.exchange_time);
				goodsHolder.name = (TextView) view.findViewById(R.id.exchange_name);
				goodsHolder.worth = (TextView) view.findViewById(R.id.exchange_worth);
				goodsHolder.icon = (SimpleDraweeView) view.findViewById(R.id.product_icon);
				goodsHolder.address = (TextView) view.findViewById(R.id.exchange_address);
				goodsHolder.contact = (TextView) view.findViewById(R.id.contact_num);
				goodsHolder.postNum = (TextView) view.findViewById(R.id.post_num);
				view.setTag(goodsHolder);
				virtualCopyHolder = null;
			}
		} else {
			view = convertView;
			if (type == type_virtual_product) {
				virtualHolder = (VirtualHolder) view.getTag();
				virtualCopyHolder = null;
				goodsHolder = null;
			} else if (type == type_virtual_copy){
				virtualCopyHolder = (VirtualCopyHolder) view.getTag();
				goodsHolder = null;
			} else {
				virtualCopyHolder = null;
				goodsHolder = (GoodsHolder) view.getTag();
			}
		}

		final ExchangeRecordData itemData = mData.get(position);
		// For a null record no field is set, so the row keeps whatever the view last displayed.
		if (itemData != null) {
			if (type == type_virtual_product && virtualHolder != null) {

				//兑换id
				String id = StringUtils.replace(exchangeId,"$",itemData.getId());
				// The id result is shown as plain text, while the period and code below go through
				// Html.fromHtml so that any markup in those templates is rendered. A null icon
				// becomes an empty string before Uri.parse, which throws on null.
				virtualHolder.id.setText(id);

				//兑换时间
				virtualHolder.time.setText(itemData.getTime());

				//商品名称
				virtualHolder.name.setText(itemData.getProductName());

				//价值
				virtualHolder.worth.setText(itemData.getWorth());

				//icon
				virtualHolder.icon.setImageURI(Uri.parse(itemData.getIcon() == null?"":itemData.getIcon()));

				//过期时间
				String period = StringUtils.replace(validPeriod, "$", itemData.getValidPeriod());
				virtualHolder.validPeriod.setText(Html.fromHtml(period));

				//兑换码
				String codeStr = itemData.getExchangeCode();
				// With no code the line is hidden rather than showing the bare template. It is set
				// back to VISIBLE otherwise, because the view may be recycled from a row that hid
				// it.
				if (StringUtils.isEmpty(codeStr)) {
					virtualHolder.exchangeCode.setVisibility(View.GONE);
				} else {
					String codeString = StringUtils.replace(exchangeCode, "$", codeStr);
					virtualHolder.exchangeCode.setText(Html.fromHtml(codeString));
					virtualHolder.exchangeCode.setVisibility(View.VISIBLE);
				}
			} else if (type == type_virtual_copy && virtualCopyHolder != null) {

				//兑换id
				String id = StringUtils.replace(exchangeId,"$",itemData.getId());
				virtualCopyHolder.id.setText(id);

				//兑换时间
				virtualCopyHolder.time.setText(itemData.getTime());

				//商品名称
				virtualCopyHolder.name.setText(itemData.getProductName());

				//价值
				virtualCopyHolder.worth.setText(itemData.getWorth());

				//icon
				virtualCopyHolder.icon.setImageURI(Uri.parse(itemData.getIcon() == null?"":itemData.getIcon()));

				//过期时间
				String period = StringUtils.replace(validPeriod, "$", itemData.getValidPeriod());
				virtualCopyHolder.validPeriod.setText(Html.fromHtml(period));

				// Listeners are replaced on every bind and each one captures this bind's itemData,
				// so a click on a recycled row acts on the record it currently shows.
				virtualCopyHolder.exchangeCodeCopy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WmdaAgent.onViewClick(v);
						copyTv(itemData.getExchangeCode());
					}
				});

				virtualCopyHolder.passwordCodeCopy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WmdaAgent.onViewClick(v);
						copyTv(itemData.getChipher());
					}
				});

				// Re-applies the stored mask state on every bind. isShow false masks the text and
				// shows the invisible icon; isShow true shows plain text and the visible icon.
				if (!itemData.isShow()) {
					virtualCopyHolder.passwordCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
					virtualCopyHolder.passwordSwitchImg.setImageResource(R.drawable.job_invisible_icon);
				} else {
					virtualCopyHolder.passwordSwitchImg.setImageResource(R.drawable.job_visible_icon);
					virtualCopyHolder.passwordCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}

				// The click reads isShow before flipping it: if the password is shown, it masks
				// it, sets the invisible icon and stores false; otherwise it does the reverse. It
				// changes the captured holder directly, so the result appears without a rebind.
				virtualCopyHolder.passwordSwitchImgView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WmdaAgent.onViewClick(v);
						if (itemData.isShow()) {
							virtualCopyHolder.passwordCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
						} else {
							virtualCopyHolder.passwordCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						}

						if (itemData.isShow()) {
							virtualCopyHolder.passwordSwitchImg.setImageResource(R.drawable.job_invisible_icon);
							itemData.setShow(false);
						} else {
							virtualCopyHolder.passwordSwitchImg.setImageResource(R.drawable.job_visible_icon);
							itemData.setShow(true);
						}
					}
				});

				//兑换码
				String codeStr = itemData.getExchangeCode();
				if (StringUtils.isEmpty(codeStr)) {
					virtualCopyHolder.exchangeCode.setVisibility(View.GONE);
				} else {
					// Unlike in the code layout, the code here is set as-is, without a template.
					virtualCopyHolder.exchangeCode.setText(codeStr);
					virtualCopyHolder.exchangeCode.setVisibility(View.VISIBLE);
				}

				String cipher = itemData.getChipher();
				// With no password, both the whole password area and its text are hidden; both are
				// made visible again otherwise, because the row may be recycled.
				if (StringUtils.isEmpty(cipher)) {
					virtualCopyHolder.passwordView.setVisibility(View.GONE);
					virtualCopyHolder.passwordCode.setVisibility(View.GONE);
				} else {
					virtualCopyHolder.passwordCode.setText(itemData.getChipher());
					virtualCopyHolder.passwordCode.setVisibility(View.VISIBLE);
					virtualCopyHolder.passwordView.setVisibility(View.VISIBLE);
				}

			} else if (goodsHolder != null){// 实体类

				//兑换id
				String id = StringUtils.replace(exchangeId,"$",itemData.getId());
				goodsHolder.id.setText(id);

				//兑换时间
				goodsHolder.time.setText(itemData.getTime());

				//商品名称
				goodsHolder.name.setText(itemData.getProductName());

				//价值
				goodsHolder.worth.setText(itemData.getWorth());

				//icon
				goodsHolder.icon.setImageURI(Uri.parse(itemData.getIcon() == null?"":itemData.getIcon()));

				//地址
				String addressStr = StringUtils.replace(address, "$", itemData.getAddress());
				// Address, contact number and tracking number each fill their own template and are
				// rendered through Html.fromHtml.
				goodsHolder.address.setText(Html.fromHtml(addressStr));

				//联系电话
				String contactStr = StringUtils.replace(contact, "$", itemData.getContactNum());
				goodsHolder.contact.setText(Html.fromHtml(contactStr));

				//物流单号
				String postStr = StringUtils.replace(postNum, "$", itemData.getPostNum());
				goodsHolder.postNum.setText(Html.fromHtml(postStr));
			}
		}
		return view;
	}

	private void copyTv(String str) {
		// Does nothing for null or empty text, so a missing code or password neither overwrites
		// the clipboard nor shows the toast.
		if (StringUtils.isEmpty(str))
			return;
		// The success toast is shown only after setText has written the clipboard.
		ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(str);
		IMCustomToast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();
	}

	/**
	 * Holds the views of a code-type row, looked up once at inflation and stored as the view's
	 * tag.
	 */
	private static class VirtualHolder {

		private TextView id;// 兑换编号

		private TextView time;// 交换时间

		private TextView name;// 商品名称

		private TextView worth;// 价值多少积分

		private SimpleDraweeView icon;// 图片

		private TextView validPeriod; //有效期

		private TextView exchangeCode; //兑换码
	}

	/**
	 * 实体商品兑换清单
	 */
	private static class GoodsHolder {

		private TextView id;// 兑换编号

		private TextView time;// 交换时间

		private TextView name;// 商品名称

		private TextView worth;// 价值多少积分

		private SimpleDraweeView icon;// 图片

		private TextView address;//兑换地址

		private TextView contact;//联系电话

		private TextView postNum;//快递单号

	}

	/**
	 * Holds the views of a copy-type row; the password toggle listener captures this same
	 * instance.
	 */
	private static class VirtualCopyHolder {

		private TextView id;// 兑换编号

		private TextView time;// 交换时间

		private TextView name;// 商品名称

		private TextView worth;// 价值多少积分

		private SimpleDraweeView icon;// 图片

		private TextView validPeriod; //有效期

		private TextView exchangeCode;//兑换码

		private TextView exchangeCodeCopy;//兑换码复制

		private TextView passwordCode; //密码

		private TextView passwordCodeCopy; //密码复制

		private ImageView passwordSwitchImg; //密码切换图片

		/**
		 * The toggle listener is attached to this container, not to passwordSwitchImg, so the
		 * whole container is the tap area.
		 */
		private View passwordSwitchImgView; //密码切换图片区域

		private View passwordView;//密码区域

	}
}
