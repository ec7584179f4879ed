/*
 * Picks one IM server address for the socket login and reports it through OnResultListenner. The
 * server list is fetched as XML, parsed into IPData entries and shuffled. It is kept in static
 * fields, so all generator instances share the list and the current pick. getIpPort returns the
 * current pick, or fetches the list first when none is cached. deleteCurrentIpPort drops the
 * current entry so the next call picks another; once the list is empty, the next call fetches
 * again.
 */
package com.dortefen.bangjob.common.login.proxy;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.login.LoginException;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpStringResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.utils.http.HttpCacheUtil;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.ResponseBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import retrofit2.Call;

class SocketServerIpPortGenerator {
    interface OnResultListenner {
        void onSuccess(String ip, int port);

        void onFail(LoginException e);
    }

    /**
     * Shared by all instances. It is null until the first successful fetch and shrinks as
     * deleteCurrentIpPort removes entries.
     */
    private static List<IPData> mIPDataList = null;
    /**
     * Index of the current pick in mIPDataList, or -1 when nothing is chosen. A value of -1 makes
     * randomIpPort pick again.
     */
    private static int mCurrentIndex = -1;

    /**
     * Replaced on every getIpPort call. The async callbacks report to whichever listener is set
     * when they run.
     */
    private OnResultListenner mListenner;

    SocketServerIpPortGenerator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void getIpPort(OnResultListenner listenner) {
        ReportHelper.report("2818c3b938371516be3fa9f29d4ee1ca");
        mListenner = listenner;
        loadRemoteXML();
    }

    private void loadRemoteXML() {
        ReportHelper.report("857933f1375f1a0bbbeb466e2c255c31");
        // A non-empty cached list skips the network. A null or empty list triggers a fresh fetch.
        if (null != mIPDataList && mIPDataList.size() > 0) {
            randomIpPort();
        } else {
            String url = "https://chat-config.example/server/server_new.xml";
            Call<ResponseBody> call = RetrofitApiFactory.createApi(FreedomApi.class).getLoadData(url);
            call.enqueue(new OkHttpStringResponse("loadRemoteXML") {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onResponseSuccess(String s) throws Exception {
                    ReportHelper.report("f53cbfac60a82114f3015816352dc909");
                    // The parsed list replaces the cache. If parsing throws, the exception leaves
                    // onResponseSuccess before randomIpPort runs.
                    mIPDataList = analysisServerXML(s);
                    randomIpPort();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    ReportHelper.report("3cfadeefcdecb10c719bf00ea047d770");
                    mListenner.onFail(new LoginException(2));
                }
            });
        }
    }

    private void randomIpPort() {
        ReportHelper.report("73e4a406bd4ce04951fe1d4193468212");
        if (null != mIPDataList && mIPDataList.size() > 0) {
            // A pick is kept across calls until it is deleted. For example, with 4 servers the
            // first call picks an index from 0 to 3, and later calls return that same entry.
            if (mCurrentIndex < 0) {
                Random random = new Random();
                mCurrentIndex = random.nextInt(mIPDataList.size());
            }

            IPData data = mIPDataList.get(mCurrentIndex);
            mListenner.onSuccess(data.ip, data.port);
        } else {
            mListenner.onFail(new LoginException(2));
        }
    }

    public void deleteCurrentIpPort() {
        ReportHelper.report("75b204adb6b4656aea8311bec07d8768");
        if (null != mIPDataList) {
            // Removing an entry shifts later entries down, so the index is reset rather than
            // reused. For example, removing index 2 of 4 leaves 3 entries, and the next
            // randomIpPort picks again among them.
            if (mCurrentIndex >= 0 && mCurrentIndex < mIPDataList.size()) {
                mIPDataList.remove(mCurrentIndex);
                mCurrentIndex = -1;
            }
            // With no servers left, the HTTP cache entry for the list URL is deleted.
            // loadRemoteXML fetches again because the list is empty.
            if (mIPDataList.size() == 0) {
                String url = "https://chat-config.example/server/server_new.xml";
                HttpCacheUtil.delCache(url);
            }
        }
    }

    private List<IPData> analysisServerXML(String xml) throws Exception {
        ReportHelper.report("f096cbacf1399d72d869c89bc5508f84");
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        try {
            // reject DOCTYPE declarations so external entities are never resolved
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the parser does not support this feature
        }
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xml.getBytes());
        Document document = documentBuilder.parse(byteArrayInputStream);

        List<IPData> list = new ArrayList<IPData>();
        // Each node element yields one IPData from its ip and port attributes. A missing or
        // non-numeric port makes Integer.valueOf throw, which fails the whole parse.
        NodeList nodeList = document.getElementsByTagName("node");
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            IPData data = new IPData(element.getAttribute("ip"), Integer.valueOf(element.getAttribute("port")));
            list.add(data);
        }
        Collections.shuffle(list);  //将服务器列表随机排序
        return list;
    }

    /**
     * Immutable ip and port pair for one server entry.
     */
    class IPData {
        IPData(String ip, int port) {
            this.ip = ip;
            this.port = port;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public final String ip;
        public final int port;
    }
}
