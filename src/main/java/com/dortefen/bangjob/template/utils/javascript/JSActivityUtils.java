/*
 * Carries out activity-level script commands: executeJsCommond routes each JSCommand by its
 * command name to a toast, a message box, an action sheet, or a one-wheel, two-wheel or
 * city/district wheel dialog built on the command's activity. User choices go back through the
 * shared JSUtils to the command's session id, as plain strings or as JSON text. The city wheel is
 * the only path that uses the network: it chains asynchronous district requests through
 * getCityWheelData, keeps the lists each wheel shows so that picked positions can be mapped back,
 * and toggles the activity's busy state around loading.
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.app.Dialog;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.utils.DialogFactory;
import com.dortefen.bangjob.common.utils.WheelDialog;
import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.utils.vo.ShowData;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class JSActivityUtils {

    /**
     * Uses the runtime class's simple name as the log tag, so a subclass logs under its own name.
     */
    private String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Channel for replies: every result leaves through sendCmdToJs with the session id of the
     * command that opened the dialog.
     */
    private JSUtils mJSUtils;

    public JSActivityUtils(JSUtils js) {
        mJSUtils = js;
    }

    /**
     * Exceptions thrown during dispatch are caught and printed, such as a missing argument, bad
     * JSON or a failed key lookup. A malformed command therefore shows nothing and sends no reply.
     * Errors raised later inside dialog or network callbacks are outside this try.
     */
    public void executeJsCommond(JSCommand jsCommand) {
        try {
            jsProcessActivityOptions(jsCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches the command name exactly; a name that matches no branch is ignored without a reply.
     */
    private void jsProcessActivityOptions(final JSCommand jc) throws Exception {
        if (jc.getCmd().equals("showAlert")) {
            showAlert(jc);
        } else if (jc.getCmd().equals("showMessageBox")) {// 自定义弹出框

            showMessageBox(jc);

        } else if (jc.getCmd().equals("showMessageBoxOne")) {

            showMessageBoxOne(jc);
        } else if (jc.getCmd().equals("showActionSheet")) {

            showActionSheet(jc);

        } else if (jc.getCmd().equals("showCityShuangGunlun")) {
            showCityShuangGunLun(jc);
        } else if (jc.getCmd().equals("showShuanggunlun")) {

            // The first argument is JSON text of first-wheel items, each with label, value and a
            // nested list. For example,
            // [{"label":"A","value":1,"list":[{"label":"A1","value":11}]}] becomes one item A
            // whose mList holds A1.
            JSONArray jsonArray = new JSONArray(jc.getArgs().get(0).toString());

            ArrayList<ShowData> arr = new ArrayList<ShowData>();
            for (int i = 0; i < jsonArray.length(); i++) {
                ShowData data = new ShowData();
                data.mLabel = jsonArray.getJSONObject(i).getString("label");
                // The value is kept as whatever JSON type arrives (number, string or nested JSON),
                // and it is echoed back unchanged on selection.
                data.mValue = jsonArray.getJSONObject(i).get("value");

                ArrayList<ShowData> arr1 = new ArrayList<ShowData>();
                JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("list");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    ShowData data1 = new ShowData();
                    data1.mLabel = jsonArray1.getJSONObject(j).getString("label");
                    data1.mValue = jsonArray1.getJSONObject(j).get("value");
                    arr1.add(data1);
                }
                // Each first-level item owns its second-wheel list, so the dialog can swap the
                // second wheel by first position. A missing "list" key throws and aborts the whole
                // command.
                data.mList = arr1;
                arr.add(data);
            }
            Logger.d(getTag(), "showShuanggunlun:", arr);
            showShuangGunLun(jc, arr);
        } else if (jc.getCmd().equals("showDangunlun")) {

            // Same format as the two-wheel case without nested lists; only label and value are
            // read.
            JSONArray jsonArray = new JSONArray(jc.getArgs().get(0).toString());

            ArrayList<ShowData> arr = new ArrayList<ShowData>();
            for (int i = 0; i < jsonArray.length(); i++) {
                ShowData data = new ShowData();
                data.mLabel = jsonArray.getJSONObject(i).getString("label");
                data.mValue = jsonArray.getJSONObject(i).get("value");

                arr.add(data);
            }
            Logger.d(getTag(), "showDangunlun:", arr);
            showDanGunLun(jc, arr);
        }
    }

    /**
     * Argument 0 is the title and the remaining arguments are the items. For example,
     * ["Pick","X","Y"] shows the title Pick with items X and Y, and sends the tapped item's text
     * back. With only a title, the sheet has no items.
     */
    private void showActionSheet(final JSCommand jc) {
        String title = jc.getArgs().get(0).toString();
        NormalActionSheet as = new NormalActionSheet(jc.getActivity());
        List<String> items = new ArrayList<String>();
        for (int i = 1; i < jc.getArgs().size(); i++) {
            items.add(jc.getArgs().get(i).toString());
        }
        as.builder().setItems(items).setTitle(title).setListener(new OnNormalASItemClickListener() {

            @Override
            public void onClick(String value) {
                mJSUtils.sendCmdToJs(jc.getSessionId(), value);
            }
        }).show();

    }

    /**
     * Argument 0 is a city id. The districts of that city fill the first wheel, and the second
     * wheel is loaded from the selected district. firstList and secondList mirror what the wheels
     * display, so refreshUI can turn wheel positions back into labels and ids.
     */
    private void showCityShuangGunLun(final JSCommand jc) {
        final ArrayList<ShowData> firstList = new ArrayList<ShowData>();
        final ArrayList<ShowData> secondList = new ArrayList<ShowData>();
        // A one-element array serves as a mutable counter that the anonymous callbacks can share.
        // Each scroll of the first wheel takes a new sequence number, and only the response
        // carrying the latest number is applied.
        final int[] requestSeq = new int[1];
        final WheelDialog.IAyncRefreshUIListener wheelListener = new WheelDialog.IAyncRefreshUIListener() {

            @Override
            public void onFirstWheelScrollingFinished(final ShowData selectedFirstData, final WheelDialog wheel) {
                // With no wheel there is nothing to refill, so no request is made.
                if (wheel != null) {
                    String url = JobInterfaceConfig.TAB_WORK_DITRICTS + "?cid=" + selectedFirstData.mValue;
                    // For example, if the user scrolls to district A (seq 1) and then to B (seq
                    // 2), and A's reply arrives after B's request was made, 1 != 2 and A's list is
                    // dropped. Without this check, a late reply could overwrite the second wheel
                    // with the wrong district's entries.
                    final int seq = ++requestSeq[0];

                    getCityWheelData(jc, url, new IShuangGunlunDataListener() {

                        @Override
                        public void onData(ArrayList<ShowData> arr) {
                            if (seq != requestSeq[0]) {
                                return;
                            }
                            secondList.clear();
                            // A district with no sub-entries still gets one selectable row, whose
                            // value is the district's own id and whose label is the R.string.all0
                            // text followed by the district name.
                            if (arr.size() == 0) {
                                ShowData d = new ShowData();
                                d.mValue = selectedFirstData.mValue;
                                d.mLabel = App.getApp().getString(R.string.all0) + selectedFirstData.mLabel;
                                arr.add(0, d);
                            }
                            // secondList is updated together with the wheel so that refreshUI
                            // reads the same entries the user sees.
                            secondList.addAll(arr);
                            wheel.loadSecondDataWheel(arr);
                        }
                    });
                }
            }

            @Override
            public void refreshUI(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition) {
                JSONObject result = new JSONObject();
                try {
                    // Positions outside the mirrored lists, for example while a second-wheel
                    // reload is still pending, send nothing instead of throwing.
                    if (firstList.size() > selectedFirstPosition && secondList.size() > selectedSecondPosition) {
                        result.put("districtName", firstList.get(selectedFirstPosition).mLabel);
                        ShowData d2 = secondList.get(selectedSecondPosition);
                        result.put("commerialGroupName", d2.mLabel);
                        // districtId comes from the second-wheel entry; for the synthesized row it
                        // is the first district's own id.
                        result.put("districtId", d2.mValue);
                        mJSUtils.sendCmdToJs(jc.getSessionId(), result.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        // Busy state is set before the first request. It is cleared just before the dialog is
        // shown, when no usable first district arrives, or in showError.
        jc.getActivity().setOnBusy(true);

        // A missing argument throws before any request is made; because busy state is already set,
        // it is then left on.
        final String cid = jc.getArgs().get(0).toString();
        String url = JobInterfaceConfig.TAB_WORK_DITRICTS + "?cid=" + cid;
        getCityWheelData(jc, url, new IShuangGunlunDataListener() {


            @Override
            public void onData(final ArrayList<ShowData> arr) {
                // firstList is refilled before the second request so that refreshUI can index it
                // as soon as the dialog opens.
                firstList.clear();
                firstList.addAll(arr);

                // Both wheels are filled before the dialog opens: the second wheel is preloaded
                // from the first district. If the first list is empty or its first value is null,
                // only busy state is cleared.
                if (arr.size() > 0 && arr.get(0).mValue != null) {
                    // Preloads the second wheel from the first district, which is the position the
                    // first wheel starts on.
                    String url = JobInterfaceConfig.TAB_WORK_DITRICTS + "?cid=" + arr.get(0).mValue;
                    getCityWheelData(jc, url, new IShuangGunlunDataListener() {

                        @Override
                        public void onData(ArrayList<ShowData> arr1) {
                            secondList.clear();
                            // Same placeholder rule as on scroll, here using the first district's
                            // id and label.
                            if (arr1.size() == 0) {
                                ShowData d = new ShowData();
                                d.mValue = arr.get(0).mValue;
                                d.mLabel = App.getApp().getString(R.string.all0) + arr.get(0).mLabel;
                                arr1.add(0, d);
                            }
                            secondList.addAll(arr1);

                            jc.getActivity().setOnBusy(false);
                            // The dialog gets the same lists that were mirrored, which keeps
                            // positions aligned between the wheels and refreshUI.
                            Dialog dialog = new WheelDialog().createAyncTwoWheelViewDialog(jc.getActivity(),arr, arr1, wheelListener);
                            dialog.show();
                        }
                    });
                } else {
                    jc.getActivity().setOnBusy(false);
                }

            }
        });


    }

    /**
     * Callback that receives the parsed list of districts from getCityWheelData.
     */
    private interface IShuangGunlunDataListener {
        void onData(ArrayList<ShowData> arr);
    }

    /**
     * Issues one asynchronous GET for the given url and calls dl only on success, on the callback
     * thread used by OkHttpResponse. Server errors and network failures go to showError instead,
     * so dl is never called for them. Each call builds a fresh list, so the listener may change it
     * freely.
     */
    private void getCityWheelData(final JSCommand jc, String url, final IShuangGunlunDataListener dl) {
        final ArrayList<ShowData> arr = new ArrayList<ShowData>();
        FreedomApi freedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
        Call<ResponseBody> call = freedomApi.getLoadData(url);
        call.enqueue(new OkHttpResponse() {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                // Two result codes must both be 0: the outer respCode and the resultcode inside
                // respData. Any other value is treated as a load error.
                if (jsonObject.getInt("respCode") == 0) {
                    // respData arrives as a string holding JSON, so it is parsed a second time.
                    JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                    JSONArray resultDataArray = respData.getJSONArray("result");

                    if (respData.getInt("resultcode") == 0) {
                        for (int i = 0; i < resultDataArray.length(); i++) {
                            // Entries whose districtname equals the fixed literal are left out of
                            // the list.
                            if (!resultDataArray.getJSONObject(i).getString("districtname").equals("不限")) {
                                ShowData sd = new ShowData();
                                sd.mLabel = resultDataArray.getJSONObject(i).getString("districtname");
                                // mPosition keeps the index in the server array, counting skipped
                                // entries. For example, if entry 0 is skipped, the first kept
                                // district has mPosition 1.
                                sd.mPosition = i;
                                sd.mValue = resultDataArray.getJSONObject(i).getInt("districtid");
                                arr.add(sd);
                            }

                        }
                        // An empty list is still delivered; the callers then either clear busy
                        // state or add a placeholder row.
                        dl.onData(arr);
                    } else {
                        Logger.e(getTag(), "get area List data error!");
                        showError();
                    }
                } else {
                    Logger.e(getTag(), "get area List data error!");
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError();
            }

            // Shows the message for a fixed error code and clears busy state, so the activity is
            // not left busy after a failed load.
            void showError() {
                Crouton.makeText(jc.getActivity(), ResultCode.getError(800001), Style.ALERT).show();
                Logger.e(getTag(), "get area List data error!");
                jc.getActivity().setOnBusy(false);
            }
        });
    }


    /**
     * Argument 0 is the text and argument 1 the style keyword: "confirm" selects CONFIRM, "info"
     * selects INFO, and anything else selects ALERT. Both arguments must be present.
     */
    private void showAlert(final JSCommand jc) {
        Logger.d(getTag(), "showAlert:", jc.getArgs().get(0).toString());
        Style s = Style.ALERT;
        if (jc.getArgs().get(1).equals("confirm")) {
            s = Style.CONFIRM;
        } else if (jc.getArgs().get(1).equals("info")) {
            s = Style.INFO;
        }
        Crouton.makeText(jc.getActivity(), jc.getArgs().get(0).toString(), s).show();
    }

    /**
     * Arguments are message, title, confirm label and cancel label, in that order. The confirm
     * button sends "sure" and the cancel button sends "cancel".
     */
    private void showMessageBox(final JSCommand jc) {

        String sureBtnStr = jc.getArgs().get(2).toString();
        String cancelBtnStr = jc.getArgs().get(3).toString();
        Logger.d(getTag(), sureBtnStr, cancelBtnStr);
        // Empty button labels fall back to the app's OK and Cancel strings.
        if (sureBtnStr == null || sureBtnStr.equals("")) {
            sureBtnStr = jc.getActivity().getString(R.string.ok);
        }
        if (cancelBtnStr == null || cancelBtnStr.equals("")) {
            cancelBtnStr = jc.getActivity().getString(R.string.cancel);
        }
        IMAlert dialog;
        String title = jc.getArgs().get(1).toString().trim();
        // With a non-blank title, argument 0 is shown as the message under that title. With a
        // blank title, argument 0 itself becomes the title and no message is shown.
        if (title.length() > 0) {
            dialog = new IMAlert.Builder(jc.getActivity()).setEditable(false).setMessage(jc.getArgs().get(0).toString())
                    .setPositiveButton(sureBtnStr, new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "sure");
                        }
                    }).setNegativeButton(cancelBtnStr, new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "cancel");
                        }
                    }).setTitle(title).create();

            dialog.show();
        } else {
            dialog = new IMAlert.Builder(jc.getActivity()).setEditable(false).setTitle(jc.getArgs().get(0).toString())
                    .setPositiveButton(sureBtnStr, new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "sure");
                        }
                    }).setNegativeButton(cancelBtnStr, new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "cancel");
                        }
                    }).create();

            dialog.show();
        }
    }

    /**
     * Single-button variant: argument 2 labels the only button, which sends an empty string back.
     * The title rule is the same as in showMessageBox.
     */
    private void showMessageBoxOne(final JSCommand jc) {
        Logger.d(getTag(), "showMessageBoxOne:", jc.getArgs());
        IMAlert dialog;
        String title = jc.getArgs().get(1).toString().trim();
        if (title.length() > 0) {
            // The blank check uses the trimmed text, but the untrimmed argument is what is
            // displayed.
            title = jc.getArgs().get(1).toString();
            dialog = new IMAlert.Builder(jc.getActivity()).setEditable(false).setMessage(jc.getArgs().get(0).toString())
                    .setNegativeButton(jc.getArgs().get(2).toString(), new IMAlert.IOnClickListener() {


                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "");
                        }
                    }).setTitle(title).create();

            dialog.show();
        } else {
            dialog = new IMAlert.Builder(jc.getActivity()).setEditable(false).setTitle(jc.getArgs().get(0).toString())
                    .setNegativeButton(jc.getArgs().get(2).toString(), new IMAlert.IOnClickListener() {


                        @Override
                        public void onClick(View v, int which) {
                            mJSUtils.sendCmdToJs(jc.getSessionId(), "");
                        }
                    }).create();

            dialog.show();
        }
    }

    /**
     * On confirm, the two positions index into arr and then into that item's mList, and label,
     * value and position for both levels are sent as one JSON object. Three-wheel callbacks are
     * not used by this dialog.
     */
    private void showShuangGunLun(final JSCommand jc, final ArrayList<ShowData> arr) {
        Dialog dialog = DialogFactory.createTwoWheelViewDialog(jc.getActivity(), arr, new DialogFactory.IRefreshUIListener() {

            @Override
            public void refreshUI(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition) {
                JSONObject result = new JSONObject();
                try {
                    ShowData d = arr.get(selectedFirstPosition);
                    result.put("label1", d.mLabel);
                    result.put("value1", d.mValue);
                    result.put("position1", d.mPosition);
                    // Relies on the second position being valid within the selected item's nested
                    // list; an out-of-range index is not caught here.
                    ShowData d2 = arr.get(selectedFirstPosition).mList.get(selectedSecondPosition);
                    result.put("label2", d2.mLabel);
                    result.put("value2", d2.mValue);
                    result.put("position2", d2.mPosition);
                    mJSUtils.sendCmdToJs(jc.getSessionId(), result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void refreshThreeUI(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition,
                    String selectedThirdData, int selectedThirdPosition) {
                // 不处理
            }

            @Override
            public void refreshThreeUIWithButton(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition,
                    String selectedThirdData, int selectedThirdPosition, boolean state) {
                // 不处理
            }
        });

        dialog.show();
    }

    /**
     * Single-wheel version: only the first position is used, and label1, value1 and position1 are
     * sent as JSON.
     */
    private void showDanGunLun(final JSCommand jc, final ArrayList<ShowData> arr) {
        Dialog dialog = DialogFactory.createOneWheelViewDialog(jc.getActivity(), arr, new DialogFactory.IRefreshUIListener() {

            @Override
            public void refreshUI(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition) {
                JSONObject result = new JSONObject();
                try {
                    ShowData d = arr.get(selectedFirstPosition);
                    result.put("label1", d.mLabel);
                    result.put("value1", d.mValue);
                    result.put("position1", d.mPosition);
                    mJSUtils.sendCmdToJs(jc.getSessionId(), result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void refreshThreeUI(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition,
                    String selectedThirdData, int selectedThirdPosition) {
                // 不处理
            }

            @Override
            public void refreshThreeUIWithButton(String selectedFirstData, int selectedFirstPosition, String selectedSecondData, int selectedSecondPosition,
                    String selectedThirdData, int selectedThirdPosition, boolean state) {
                // 不处理
            }
        });

        dialog.show();
    }
}
