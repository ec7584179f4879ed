/*
 * Turns commands from page JavaScript into native UI: an action sheet, a short Crouton alert, or a
 * one- or two-button IMAlert dialog. executeJsCommond is the entry point; it routes by command
 * name and catches any exception, so a command with too few arguments only prints a stack trace.
 * Dialog choices go back through JSUtils.sendCmdToJs with the command's session id, while the
 * Crouton alert sends no reply. Each handler reads its inputs by position from parse.getArgs().
 */
package com.dortefen.bangjob.webjs;

import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.utils.javascript.JSCommandParse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public class JSActivityUtils {

	/**
	 * Channel used to return the user's choices to the page.
	 */
	private JSUtils mJSUtils;

	public JSActivityUtils(JSUtils jsUtils) {
		mJSUtils = jsUtils;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	private String getTag() {
		ReportHelper.report("b12793e7d661ea2ccb8e70e29565aebb");
		return getClass().getSimpleName();
	}

	public void executeJsCommond(JSCommandParse parse) {
		ReportHelper.report("3995587352241980349f1973eabe7803");
		// Catching here keeps a malformed command, such as one missing an argument index, from
		// throwing into the caller.
		try {
			jsProcessActivityOptions(parse);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dispatches a JS command to the matching dialog handler.
	 */
	private void jsProcessActivityOptions(JSCommandParse parse) throws Exception {
		// A command matching none of the four names does nothing and sends no reply.
		ReportHelper.report("80bf6174ed1c98dce14c357c2a114576");
		if (parse.getCmd().equals("showAlert")) {
			showAlert(parse);
		} else if (parse.getCmd().equals("showMessageBox")) {
			showMessageBox(parse);
		} else if (parse.getCmd().equals("showMessageBoxOne")) {
			showMessageBoxOne(parse);
		} else if (parse.getCmd().equals("showActionSheet")) {
			showActionSheet(parse);
		}
	}

	/**
	 * Argument 0 is the title and each later argument is one item, in order. For example, args
	 * ['Pick', 'A', 'B'] show the title Pick with items A and B.
	 */
	private void showActionSheet(final JSCommandParse parse) {
		ReportHelper.report("8aef375c4738460559a754b338b81ede");
		String title = parse.getArgs().get(0).toString();
		NormalActionSheet actionSheet = new NormalActionSheet(parse.getActivity());
		List<String> items = new ArrayList<String>();
		for (int i = 1; i < parse.getArgs().size(); i++) {
			items.add(parse.getArgs().get(i).toString());
		}
		actionSheet.builder()
				.setItems(items)
				.setTitle(title)
				.setListener(new OnNormalASItemClickListener() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void onClick(String item) {
						ReportHelper.report("f37fd4c26be37762a81ac5652b62d5ea");
						// The reply is the tapped item's text, not its index.
						mJSUtils.sendCmdToJs(parse.getSessionId(), item);
					}
				})
				.show();
	}

	/**
	 * Argument 0 is the text and argument 1 picks the style: 'confirm' or 'info', with anything
	 * else falling back to ALERT. Both arguments must be present.
	 */
	private void showAlert(final JSCommandParse parse) {
		ReportHelper.report("38f6cedc394f82ed7ed36efb9b672b7d");
		Logger.d(getTag(), "showAlert:", parse.getArgs().get(0).toString());
		Style style = Style.ALERT;
		if (parse.getArgs().get(1).equals("confirm")) {
			style = Style.CONFIRM;
		} else if (parse.getArgs().get(1).equals("info")) {
			style = Style.INFO;
		}
		Crouton.makeText(parse.getActivity(), parse.getArgs().get(0).toString(), style).show();
	}

	/**
	 * Arguments are 0 message, 1 title, 2 confirm label and 3 cancel label; the dialog replies
	 * 'sure' or 'cancel' to the session.
	 */
	private void showMessageBox(final JSCommandParse parse) {
		ReportHelper.report("2b4bfb567a022e284a25765bb146dec5");
		String sureBtnStr = parse.getArgs().get(2).toString();
		String cancelBtnStr = parse.getArgs().get(3).toString();
		Logger.d(getTag(), sureBtnStr, cancelBtnStr);
		// An empty label falls back to the app's ok or cancel string.
		if (sureBtnStr == null || sureBtnStr.equals("")) {
			sureBtnStr = parse.getActivity().getString(R.string.ok);
		}
		if (cancelBtnStr == null || cancelBtnStr.equals("")) {
			cancelBtnStr = parse.getActivity().getString(R.string.cancel);
		}
		String title = parse.getArgs().get(1).toString().trim();
		// With a non-blank title, argument 0 is the body. With a blank one, argument 0 becomes the
		// title and no message is set, so args ['Delete?', ' ', '', ''] show the title 'Delete?'
		// with default buttons.
		if (title.length() > 0) {
			IMAlert dialog = new IMAlert.Builder(parse.getActivity()).setEditable(false)
					.setMessage(parse.getArgs().get(0).toString())
					.setPositiveButton(sureBtnStr, new IMAlert.IOnClickListener() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onClick(View widget, int button) {
							ReportHelper.report("88fd1edf81ed884e639eb9333c2423c3");
							mJSUtils.sendCmdToJs(parse.getSessionId(), "sure");
						}
					}).setNegativeButton(cancelBtnStr, new IMAlert.IOnClickListener() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onClick(View widget, int button) {
							ReportHelper.report("2e9731192a143152efa9761ee5407d48");
							mJSUtils.sendCmdToJs(parse.getSessionId(), "cancel");
						}
					})
					.setTitle(title)
					.create();
			dialog.show();
		} else {
			IMAlert dialog = new IMAlert.Builder(parse.getActivity()).setEditable(false)
					.setTitle(parse.getArgs().get(0).toString())
					.setPositiveButton(sureBtnStr, new IMAlert.IOnClickListener() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onClick(View widget, int button) {
							ReportHelper.report("ada99be7822f3ab684ef2ed8c2541f9b");
							mJSUtils.sendCmdToJs(parse.getSessionId(), "sure");
						}
					}).setNegativeButton(cancelBtnStr, new IMAlert.IOnClickListener() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onClick(View widget, int button) {
							ReportHelper.report("546bb71fce9f5f1ee6697e8228589486");
							mJSUtils.sendCmdToJs(parse.getSessionId(), "cancel");
						}
					})
					.create();
			dialog.show();
		}
	}

	/**
	 * Single-button form with argument 0 message, 1 title and 2 button label. The only button is
	 * set as the negative button and replies with an empty string; unlike showMessageBox, an empty
	 * label gets no default.
	 */
	private void showMessageBoxOne(final JSCommandParse parse) {
		ReportHelper.report("cd74a66767bb88e59d459400590c7836");
		Logger.d(getTag(), "showMessageBoxOne:", parse.getArgs());
		String title = parse.getArgs().get(1).toString().trim();
		if (title.length() > 0) {
			// Trimming only decides which layout to use; the title shown keeps its original
			// spacing.
			title = parse.getArgs().get(1).toString();
			IMAlert dialog = new IMAlert.Builder(parse.getActivity()).setEditable(false)
					.setMessage(parse.getArgs().get(0).toString())
					.setNegativeButton(parse.getArgs().get(2).toString(),
							new IMAlert.IOnClickListener() {
								{
									if (Boolean.FALSE) {
										System.out.println(Hack.class);
									}
								}

								@Override
								public void onClick(View widget, int button) {
									ReportHelper.report("e9bab33d48f337c96eafcbceecb590e3");
									mJSUtils.sendCmdToJs(parse.getSessionId(), "");
								}
							})
					.setTitle(title)
					.create();
			dialog.show();
		} else {
			// With a blank title, argument 0 is shown as the title, as in showMessageBox.
			IMAlert dialog = new IMAlert.Builder(parse.getActivity()).setEditable(false)
					.setTitle(parse.getArgs().get(0).toString())
					.setNegativeButton(parse.getArgs().get(2).toString(),
							new IMAlert.IOnClickListener() {
								{
									if (Boolean.FALSE) {
										System.out.println(Hack.class);
									}
								}

								@Override
								public void onClick(View widget, int button) {
									ReportHelper.report("d97fdb035ad0ae45b1847e5955ac6f13");
									mJSUtils.sendCmdToJs(parse.getSessionId(), "");
								}
							})
					.create();
			dialog.show();
		}
	}

}
