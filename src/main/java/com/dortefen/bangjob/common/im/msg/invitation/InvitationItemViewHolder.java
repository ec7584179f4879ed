/*
 * Holds the views of one interview-invitation chat row in public fields, which the row-building
 * code fills and binds directly. The interface getters hand the shared chat code the time text,
 * avatar and send-failure view. The background and extra-status getters return null, so callers
 * must handle null for those two.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class InvitationItemViewHolder implements ItemViewGeneator.ViewHolder {
		/**
		 * Every field stays null until the row-building code assigns it; this class never looks
		 * views up itself.
		 */
		public View contentlayout;
		public InvitationCardView cardView;
		public TextView inputoptbarJobNameText;
		public TextView tvJobSalary;
		public TextView inputoptbarJobAddressText;
		public TextView inputoptbarJobTimeText;
		public View isSendFailView;
	    public SimpleDraweeView headPortrait;
	    public TextView timeText;
		public LinearLayout llJobInterviewCompany;
		public LinearLayout llJobInterviewAddress;
		public LinearLayout llJobInterviewTime;
		public LinearLayout llJobInterviewContact;
		public LinearLayout llJobInterviewContactPhone;
		public TextView tvJobInterviewCompany;
		public TextView tvJobInterviewContact;
		public TextView tvJobInterviewContactPhone;
		@Override
		public TextView getTimeTextView() {
			return timeText;
		}

		@Override
		public SimpleDraweeView getHeadPortrait() {
			return headPortrait;
		}

		@Override
		public View getIsSendFailView() {
			return isSendFailView;
		}

		@Override
		public ViewGroup getBackground() {
			return null;
		}

		@Override
		public TextView getOtherShowedStatus() {
			return null;
		}
}
