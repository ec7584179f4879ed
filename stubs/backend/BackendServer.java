// Stand-in for the app's HTTP backend (job posting, company, resumes, invitations, quick replies,
// settle-in data, config service, location check, settings documents, the job management web
// page, a published job's success page and the refresh page): a loopback HTTP server keeping everything in memory. Requests
// are routed by path (the host is dropped by the base-URL setting bangjob.backend.url).
// Start: java -cp target/classes backend.BackendServer [port]   (default 8720)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public static final int DEFAULT_PORT = 8720;
    /** the host of the web pages it names (zcm_scan_cfg lists it; the app's URL hook loads them from here) */
    static final String WEB = "https://app.example";
    /** the resume points a paid package holds; unpaid, none */
    static final int RESUME_POINTS = 20;

    /** replies that the app decrypts whole (the tasks marked isZpbb), not just their result */
    private static final String[] WHOLE_BODY = {"/getZcmPayInfo", "/catering/gethavjob", "/noble/choosejob",
            "/getUserAuthIsSuccess", "/recordstartup", "/zcm/v5/loginsuccess", "/authenticate/guideauth",
            "/smartinvite/entrance", "/smartinvite/prejudgement", "/showbindenterprisecheck", "/jobispassedv2", "/getjobsrankings", "/getcommercialbossfeedback",
            "/catering/getcateringinfo", "/commoncheckpublish", "/getDetailsPageGuide", "/addPuGuangClick",
            "/mission/getmissionlist", "/mission/operationmission", "/mission/getmissionstatus", "/mission/header", "/score/getscoredetails"};

    /**
     * the zpb platform's APIs (the ZpBaseTask family; a folder ends in /): its encryption decrypts the payload of
     * every request it encrypted, whatever the index, where the app's interceptor reads the "zcm" index as not encrypted
     */
    private static final String[] ZPB = {"/deliverlist", "/deliver/read", "/deliver/received", "/wbpro/", "/resumesearch/", "/assistant/tabTip",
            "/bcgroup/", "/im/list/bInfo", "/im/list/userReply/list", "/im/list/contactDays/", "/im/blackList", "/greet/",
            "/mesflow/fastdeal", "/mesflow/fastdetail", "/mesflow/infolist", "/fastReply/", "/workbench/", "/aiinter/client/",
            "/common/renew-popup", "/industry/app/searchList", "/downloadlist", "/ordereffective/", "/phone/virtualnumber", "/visitor/list",
            "/app/jobtag/", "/insuranceKnowledgePopup", "/address/city/list"};

    private final HttpServer server;
    private final Map<String, Map<String, Object>> jobs = new LinkedHashMap<>();        // infoId -> job
    private final Map<String, Object> company = new LinkedHashMap<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final Map<String, Map<String, Object>> resumes = new LinkedHashMap<>();     // resumeId -> resume
    private final Map<String, Map<String, Object>> deliveries = new LinkedHashMap<>();  // bizId -> delivery
    private final List<Map<String, Object>> downloads = new ArrayList<>();
    private final List<Map<String, Object>> invitations = new ArrayList<>();
    private final Map<String, Map<String, Object>> interviews = new LinkedHashMap<>();
    private final Map<String, String> imTokens = new LinkedHashMap<>();                  // PPU -> IM token issued
    private String wechatId = "";                                                         // the recruiter's WeChat id kept (换微信)
    private final Map<String, Map<String, Object>> wechatExchanges = new LinkedHashMap<>(); // recordId -> WeChat exchange asked for
    private boolean aiInterview;                                                          // the account may use the AI interview room
    private final Map<String, Map<String, Object>> replies = new LinkedHashMap<>();     // messageId -> reply
    private boolean repliesSynced;
    private final Map<String, Map<String, Object>> greetings = new LinkedHashMap<>();   // templateId -> greeting
    private int randomGreeting;
    private int sendCard;
    private final List<Map<String, Object>> industries = new ArrayList<>();
    private final Map<String, Map<String, String>> configs = new LinkedHashMap<>();     // appid -> key -> json
    private final Map<String, String> documents = new LinkedHashMap<>();                // /zcma/appconfig/ name -> text
    private int wxPush;                                                                   // 消息提醒's WeChat push: 1 on (its page's 开启)
    private final Map<String, Integer> pushStates = new LinkedHashMap<>();              // 消息提醒's push categories switched: id -> 1 on, 0 off
    private final Map<String, Map<String, Object>> lbsChecks = new LinkedHashMap<>();  // lbsToken -> check and its report
    private final List<Map<String, Object>> startups = new ArrayList<>();
    private final Map<String, Integer> locationScenes = new LinkedHashMap<>();          // sceneId -> collectType asked for
    private final java.util.Set<String> smartRefresh = new java.util.LinkedHashSet<>();         // infoIds with smart refresh bought
    private final List<Map<String, Object>> releases = new ArrayList<>();               // app releases, oldest first
    private final List<String> logUploads = new ArrayList<>();                          // trace and log files posted
    private final List<Map<String, Object>> performanceReports = new ArrayList<>();
    private final Map<String, Integer> pushSwitches = new LinkedHashMap<>();             // uid -> device push switch
    private final java.util.Set<String> pushers = new java.util.HashSet<>();             // uids that started a part-time push
    private final List<Map<String, Object>> pushes = new ArrayList<>();
    private final List<Map<String, Object>> licences = new ArrayList<>();              // business licences submitted, oldest first
    private final java.util.Set<String> honourShares = new java.util.HashSet<>();        // "uid week" of shared weekly honours
    private boolean paid;
    private boolean verified;
    private long nextId = 1000;
    /** the company page, self audit, AI audit room and AI interview services */
    public final CompanyAndAi companyAndAi = new CompanyAndAi(this, company, resumes);
    /** the invitations to chat, the invitations left and the resumes recommended after one */
    private final Invites invites = new Invites(this, jobs, resumes, invitations);
    /** the background check: ID cards, prices, orders and their records */
    private final BgSurvey bgSurvey = new BgSurvey(this);
    /** the chat's reply suggestion, picked from the quick replies */
    private final GuessReply guessReply = new GuessReply(replies);

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** the hosts whose web pages the app may open (its own pages and the outside pages, served here by the base-URL setting), as main() seeds them */
    public static final String WHITE_DOMAINS = "[\"app.example\",\"cdn.example\",\"refresh.vip.example\",\"cube.example\",\"about.example\",\"h5.example\","
            + "\"rules.example\",\"help.example\",\"shop.example\",\"cmpassport.com\",\"189.cn\",\"zzx9.cn\"]";

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.addIndustry("餐饮");
        s.addIndustry("零售");
        s.addIndustry("物流");
        s.addGreeting("您好，我们正在招聘，方便聊聊吗？");
        s.putConfig("zcm_app_android", "zcm_scan_cfg", "{\"data\":{\"whiteDomainList\":" + WHITE_DOMAINS + "}}");
        String cook = s.addResume("张三", "厨师", "北京", "5000-8000");
        String clerk = s.addResume("李四", "店员", "北京", "4000-6000");
        s.profile(cook, "男", "3-5年", "中专");
        s.profile(clerk, "女", "1-2年", "高中");
        String job = s.postJob("厨师", "北京", "5000-8000");
        s.deliver(cook, job);
        s.deliver(clerk, job);
        s.start();
        System.out.println("backend on http://127.0.0.1:" + s.getPort());
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** what a purchase answers from now on; unpaid until a test sets it */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** what the verification state answers from now on; not verified until a test sets it */
    public synchronized void setVerified(boolean verified) {
        this.verified = verified;
    }

    public synchronized String addResume(String name, String position, String city, String salary) {
        Map<String, Object> r = new LinkedHashMap<>();
        String id = id();
        r.put("resumeid", id);
        r.put("name", name);
        r.put("resumePosition", position);
        r.put("targetLocal", city);
        r.put("targetSalary", salary);
        resumes.put(id, r);
        return id;
    }

    /** what the resume tells of the job seeker: sex (男 or 女), work experience and education, as the talent filters name them */
    public synchronized void profile(String resumeId, String gender, String experience, String educational) {
        Map<String, Object> r = resumes.get(resumeId);
        r.put("gender", gender);
        r.put("experience", experience);
        r.put("educational", educational);
    }

    /** the resume's sex as the talent and AI interview lists code it: 1 男, 0 女, -1 not told */
    static int sex(Map<String, Object> resume) {
        return "男".equals(resume.get("gender")) ? 1 : "女".equals(resume.get("gender")) ? 0 : -1;
    }

    /** the resume's sex as the received, visitor and search lists code it: 0 男, 1 女, -1 not told */
    static int rowSex(Map<String, Object> resume) {
        return "男".equals(resume.get("gender")) ? 0 : "女".equals(resume.get("gender")) ? 1 : -1;
    }

    /** a job seeker applies: the resume shows among the received ones of that job, with its candidate's id (as the search rows') */
    public synchronized String deliver(String resumeId, String infoId) {
        Map<String, Object> d = new LinkedHashMap<>(resumes.get(resumeId));
        String id = id();
        d.put("id", id);
        d.put("infoId", Long.parseLong(infoId));
        d.put("readflag", 0);
        d.put("receivedStatus", 0);
        d.put("addtime", System.currentTimeMillis());
        d.put("applyPosition", jobs.containsKey(infoId) ? jobs.get(infoId).get("title") : "");
        d.put("detailUrl", WEB + "/resume/detail?resumeid=" + resumeId);
        d.put("cardAction", "open_resume_desc");
        d.put("headAction", "open_resume_desc");
        d.put("sex", rowSex(d));
        d.put("confuseUserId", "u" + resumeId);
        deliveries.put(id, d);
        liveDelivery(infoId, str(d.get("name")));
        return id;
    }

    /**
     * A delivery to a job of a running live: the live service's notice (message type 30003) in the
     * live's room on the push server (setting wlive.server.url), where the room counts it.
     */
    private void liveDelivery(String infoId, String name) {
        for (Map<String, Object> live : lives.values()) {
            if ("live".equals(live.get("state")) && ((List<?>) live.get("jobList")).contains(infoId)) {
                String notice = Json.write(map("message", map("messageType", 30003, "messageContent", "投递了简历",
                        "sender", map("id", "", "biz", "c", "source", 2, "extra", Json.write(map("nickname", name))))));
                String form = "channel_id=live" + live.get("liveId") + "&message=" + URLEncoder.encode(notice, StandardCharsets.UTF_8);
                new Thread(() -> {
                    try {
                        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty(
                                "wlive.server.url", "http://127.0.0.1:8724") + "/live/comment/push?test=1").openConnection();
                        c.setRequestMethod("POST");
                        c.setDoOutput(true);
                        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
                        c.getResponseCode();
                        c.disconnect();
                    } catch (IOException noPushServer) {
                        // the push server is not running
                    }
                }).start();
            }
        }
    }

    public synchronized void addIndustry(String name) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", id());
        i.put("name", name);
        industries.add(i);
    }

    /** a greeting the service offers (greetingType 1); the recruiter's own is greetingType 3 */
    public synchronized String addGreeting(String text) {
        String id = id();
        greetings.put(id, map("id", Integer.parseInt(id), "template", text, "greetingType", 1, "type", 1, "checked", 0));
        return id;
    }

    public synchronized void putConfig(String appid, String key, String json) {
        configs.computeIfAbsent(appid, a -> new LinkedHashMap<>()).put(key, json);
    }

    /** a settings document the app fetches from /zcma/appconfig/ (config.xml, privacy.json, forceNotify.json...) */
    public synchronized void putDocument(String name, String text) {
        documents.put(name, text);
    }

    /**
     * from now on the location check of the scene asks for a location (collectType 1: the app asks
     * the user first; 3: silently) until a report with a fix comes; no scene asks until a test sets it
     */
    public synchronized void requireLocation(int sceneId, int collectType) {
        locationScenes.put(String.valueOf(sceneId), collectType);
    }

    /** the location reports received, oldest first: sceneId, lbsToken, longitude, latitude, eventType */
    public synchronized List<Map<String, Object>> locationReports() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> check : lbsChecks.values()) {
            if (check.containsKey("eventType")) {
                out.add(check);
            }
        }
        return out;
    }

    public synchronized String postJob(String title, String city, String salary) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("title", title);
        p.put("city", city);
        p.put("salary", salary);
        return String.valueOf(((Map<?, ?>) publish(p, false).get("result")).get("infoId"));
    }

    public synchronized Map<String, Object> job(String infoId) {
        return jobs.get(infoId);
    }

    /** a job seeker opens the job's page: it counts among the job's views */
    public synchronized void view(String infoId) {
        Map<String, Object> job = jobs.get(infoId);
        job.put("views", num(job.get("views"), 0) + 1);
        viewTimes.computeIfAbsent(infoId, k -> new ArrayList<>()).add(System.currentTimeMillis());
    }

    /** a purchase of smart refresh for the job (on the product page): refused (false) unless paid */
    public synchronized boolean buySmartRefresh(String infoId) {
        return paid && jobs.containsKey(infoId) && smartRefresh.add(infoId);
    }

    /** a new version of the app is published; the update check offers the newest one */
    public synchronized void release(String version, String description) {
        releases.add(map("targetVersion", version, "description", description, "forceUpdate", false,
                "downloadUrl", getUrl() + "/apk/" + version + ".apk"));
    }

    /** the trace and log uploads (each request's multipart body), oldest first */
    public synchronized List<String> logUploads() {
        return new ArrayList<>(logUploads);
    }

    /** the part-time pushes sent (uid, code), oldest first */
    public synchronized List<Map<String, Object>> pushes() {
        return new ArrayList<>(pushes);
    }

    /** the stored jobs, oldest first */
    public synchronized List<Map<String, Object>> jobs() {
        return new ArrayList<>(jobs.values());
    }

    public synchronized List<Map<String, Object>> invitations() {
        return new ArrayList<>(invitations);
    }

    /** the business licences the licence page submitted (verify or publish), oldest first */
    public synchronized List<Map<String, Object>> licences() {
        return new ArrayList<>(licences);
    }

    /** whether the user shared the weekly honour of the week that ended last */
    public synchronized boolean sharedHonour(String uid) {
        return honourShares.contains(uid + " " + lastWeek());
    }

    // resumes and talent (s10-zpb): mark groups, popups queued for a page and popup templates, click collection
    private static final Object[][] MARK_GROUPS = {{1, "可面试"}, {2, "待定"}, {3, "不合适"}, {5, "暂未接通"}};
    private final List<Map<String, Object>> marks = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> popups = new LinkedHashMap<>();   // page -> queued popups
    private final List<String> clickPages = new ArrayList<>();
    private final List<Map<String, Object>> popupTemplates = new ArrayList<>();

    /** the marks saved, oldest first: what the page sent (pageLocal, its ids, groupId, markReasonId, markReason) */
    public synchronized List<Map<String, Object>> marks() {
        return new ArrayList<>(marks);
    }

    /** a popup (templateId, its popupData and popupConfig) that the next popup check of the page answers, once */
    public synchronized void queuePopup(String page, long templateId, String popupData, Map<String, Object> popupConfig) {
        popups.computeIfAbsent(page, k -> new ArrayList<>()).add(map("nextRequestInterval", 0, "popupId", id(),
                "templateId", templateId, "popupData", popupData, "popupConfig", popupConfig, "traceExtJson", "{}"));
    }

    /** the popups queued that no popup check has answered yet */
    public synchronized int popupsQueued() {
        int n = 0;
        for (List<Map<String, Object>> queued : popups.values()) {
            n += queued.size();
        }
        return n;
    }

    /** a popup card's template (mini-card JSON) that the popup template list offers from now on */
    public synchronized void putPopupTemplate(String cardName, String template) {
        popupTemplates.add(map("cardName", cardName, "data", List.of(map("cardName", cardName, "data", template))));
    }

    /** from now on the click check asks the app to collect (forced) the clicks of these pages */
    public synchronized void collectClicks(String... pages) {
        clickPages.addAll(List.of(pages));
    }

    private Map<String, Object> resumesAndTalent(String path, Map<String, Object> p) {
        if (path.endsWith("/bcgroup/grouplist")) {
            List<Object> groups = new ArrayList<>();
            for (Object[] g : MARK_GROUPS) {
                groups.add(map("groupId", g[0], "groupName", g[1]));
            }
            return ok(map("isgray", true, "groupList", groups));
        } else if (path.endsWith("/bcgroup/markreasonlist")) {
            // the reasons a resume is unfit
            return ok(map("reasonRequired", false, "reasonList", List.of(
                    map("reasonId", 1, "reasonName", "经验不符", "reasonType", 1, "reasonTypeDesc", "求职者原因"),
                    map("reasonId", 2, "reasonName", "距离太远", "reasonType", 1, "reasonTypeDesc", "求职者原因"),
                    map("reasonId", 11, "reasonName", "其他原因", "reasonType", 2, "reasonTypeDesc", "其他"))));
        } else if (path.endsWith("/bcgroup/save")) {
            String group = "";
            for (Object[] g : MARK_GROUPS) {
                group = str(g[0]).equals(str(p.get("groupId"))) ? (String) g[1] : group;
            }
            if (group.isEmpty() && num(p.get("groupId"), -1) != 0) {
                return fail(1, "标记不存在");
            }
            for (Map<String, Object> d : deliveries.values()) {
                // the delivery marked (zpId), or the deliveries of the candidate marked from the chat (cUserId)
                Map<String, Object> r = resumes.get(str(d.get("resumeid")));
                if (str(p.get("zpId")).equals(d.get("id")) || r != null && !str(p.get("cUserId")).isEmpty() && str(p.get("cUserId")).equals(r.get("chatId"))) {
                    d.put("groupId", num(p.get("groupId"), 0));
                    d.put("groupName", group);
                }
            }
            for (String token : im == null || str(p.get("cUserId")).isEmpty() ? List.<String>of() : imTokens.values()) {
                // the talk's IM remark that its row reads, kept by the recruiter's IM session (the tokens issued here)
                try {
                    im.setRemark(token, str(p.get("cUserId")), num(str(p.get("sessionInfo"))
                            .replaceAll("(?s).*\"toSource\":(\\d+).*", "$1"), 2), Json.write(map("zpQyImTag", num(p.get("groupId"), 0))));
                } catch (Exception e) {
                    System.err.println("backend: no IM remark for " + p.get("cUserId") + ": " + e);
                }
            }
            Map<String, Object> mark = new LinkedHashMap<>(p);
            mark.remove("uid");
            marks.add(mark);
            return ok(map("state", true));
        } else if (path.endsWith("/popup/check") && !popups.getOrDefault(str(p.get("page")), List.of()).isEmpty()) {
            return ok(popups.get(str(p.get("page"))).remove(0));
        } else if (path.endsWith("/obtainPopupLayoutInfos") && !popupTemplates.isEmpty()) {
            return ok(map("version", String.valueOf(popupTemplates.size()), "templates", new ArrayList<>(popupTemplates)));
        } else if (path.endsWith("/mes/imsetting/v2")) {
            // a chat's settings: the mark and 换微信 (请求中 once asked) buttons on its top bar, marks by group, the group last saved for the
            // candidate, and the candidate's resume (the head's name, avatar and tags; the title's tap opens it), whether its delivery
            // was received, then the number to call (the resume card's state)
            Object[] group = {0, ""};
            Map<String, Object> r = resumeOfChat(str(p.get("cuid")));
            String received = "0";
            for (Map<String, Object> d : r == null ? List.<Map<String, Object>>of() : deliveries.values()) {
                received = str(d.get("resumeid")).equals(r.get("resumeid")) && num(d.get("receivedStatus"), 0) == 1 ? "1" : received;
            }
            for (Map<String, Object> m : marks) {
                if (str(p.get("cuid")).equals(str(m.get("cUserId")))) {
                    group = new Object[] {0, ""};
                    for (Object[] g : MARK_GROUPS) {
                        group = str(g[0]).equals(str(m.get("groupId"))) ? g : group;
                    }
                }
            }
            return ok(map("topBanner", List.of(map("code", "im_feedback", "name", "标记", "isShow", true, "enable", true),
                    map("code", "exchange_wx", "name", str(p.get("cuid")).isEmpty()
                            || filter(wechatExchanges.values(), "chatId", p.get("cuid")).isEmpty() ? "换微信" : "请求中",
                            "isShow", true, "enable", true)),
                    "bcgroup", map("markGray", true, "markGroupId", group[0], "markGroupName", group[1]), "recommendReply", guessReply.setting(),
                    "deliveryReceivedStatus", received, "phoneNumber", received.equals("1") ? str(r.get("phone")) : "",
                    "associatedResume", r == null ? null : map("confusedResumeId", r.get("resumeid"), "detailUrl", WEB + "/resume/detail?resumeid="
                            + r.get("resumeid"), "avatar", getUrl() + Art.PATH + "avatar.png", "name", r.get("name"), "tags", String.join(" | ",
                            List.of(str(r.get("resumePosition")), str(r.get("experience")), str(r.get("educational"))).stream()
                                    .filter(t -> !t.isEmpty()).toArray(String[]::new)))));
        } else if (path.endsWith("/jobsrankings/getjobsrankings")) {
            return ok(rankings(str(p.get("infoId"))));
        } else if (path.endsWith("/jobsrankings/getcommercialbossfeedback")) {
            // the ranking page's head: the jobs using each promotion (top, precise, preferred) and the purchases kept;
            // the backend keeps smart refresh purchases only, the others are refused unpaid
            List<Object> bought = new ArrayList<>();
            for (String infoId : smartRefresh) {
                bought.add(map("desc", "「" + jobs.get(infoId).get("title") + "」使用了智能刷新", "image", ""));
            }
            List<Object> top = List.of(map("count", "0", "person", ""), map("count", "0", "person", ""), map("count", "0", "person", ""));
            return ok(map("title", "推广动态", "topList", top, "dynamicBuyList", bought));
        } else if (path.endsWith("/touch/needCollectPage") && !clickPages.isEmpty()) {
            return ok(map("collectType", 2, "collectItem", new ArrayList<>(clickPages)));
        }
        return null;
    }

    String id() {
        return String.valueOf(nextId++);
    }

    /**
     * The ranking page (s11-zpb): a tab per job in recruitment; the job asked for (-1: the first)
     * ranks among the jobs in recruitment of its city by views, then deliveries.
     */
    private Map<String, Object> rankings(String infoId) {
        List<Map<String, Object>> recruiting = filter(jobs.values(), "state", "1");
        List<Object> titles = new ArrayList<>();
        for (Map<String, Object> job : recruiting) {
            titles.add(map("positionId", str(job.get("infoId")), "positionName", job.get("title")));
        }
        Map<String, Object> mine = jobs.containsKey(infoId) ? jobs.get(infoId) : recruiting.isEmpty() ? null : recruiting.get(0);
        if (mine == null) {
            return map("positionTitleList", titles, "dataList", List.of());
        }
        List<Map<String, Object>> ranked = filter(recruiting, "city", mine.get("city"));
        ranked.sort(java.util.Comparator.comparingInt((Map<String, Object> j) -> -num(j.get("views"), 0))
                .thenComparingInt(j -> -filter(deliveries.values(), "infoId", str(j.get("infoId"))).size()));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> job : ranked) {
            rows.add(map("rank", rows.size() + 1, "title", job.get("title"), "desc", str(job.get("salary")), "content", str(job.get("city")),
                    "business", str(company.get("companyName")), "browseCount", "浏览 " + num(job.get("views"), 0),
                    "resumeCount", "投递 " + filter(deliveries.values(), "infoId", str(job.get("infoId"))).size(), "mine", job == mine));
        }
        return map("positionTitleList", titles, "dataList", List.of(map("positionContentList", rows)));
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestHeaders().containsKey("Pic-Path")) {
            picture(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/font/")) {
            // the app's font, from the assets of the resource package that the build puts on the class path
            byte[] out = new byte[0];
            try (java.io.InputStream apk = BackendServer.class.getResourceAsStream("/resources.ap_")) {
                java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(apk == null ? java.io.InputStream.nullInputStream() : apk);
                for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null && out.length == 0; e = zip.getNextEntry()) {
                    out = e.getName().equals("assets/don58-Medium_V1.66.ttf") ? zip.readAllBytes() : out;
                }
            }
            exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/wos/")) {
            wos(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/jobposter/qr/")) {
            posterQr(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith(Art.PATH)) {
            Art.serve(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/offline/pack/")) {
            offlinePack(exchange);
            return;
        }
        Map<String, Object> p = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        form(query, p);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // an uploaded file (the log uploads): kept whole
            p.put("upload", body);
        } else if (body.trim().startsWith("{")) {
            p.putAll(Json.object(body));
        } else {
            form(body, p);
        }
        Object hbody = p.get("hbody");
        boolean plainHbody = false;
        if (hbody instanceof String) {
            String h = (String) hbody;
            if (!h.trim().startsWith("{")) {
                h = URLDecoder.decode(h, "UTF-8");
            }
            if (h.trim().startsWith("{")) {
                p.putAll(Json.object(h));
                plainHbody = true;
            }
        }
        String path = exchange.getRequestURI().getPath();
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if ((path.endsWith("/mes/getimtoken") || path.endsWith("/zcm/v5/loginsuccess") || path.endsWith("/mes/sendinterviewcard")
                || path.endsWith("/mes/sendjobcard")
                || path.endsWith("/aiRemoteAuth/submitRoomId") || path.contains("/zcmim/weixin/") || path.endsWith("/invite/singleinvite")
                || path.endsWith("/invite/batchinvite")) && cookie != null && cookie.matches(".*PPU=\"?[^\";]+.*")) {
            // the signed-in session asking for an IM token (or sending a card or greeting from its IM session, or reporting the AI
            // audit room whose party talks to it over IM): its PPU cookie
            p.put("ppu", cookie.replaceAll(".*PPU=\"?([^\";]+).*", "$1"));
        }
        if (path.endsWith("/multiPagePost/aiJD")) {
            describe(exchange, p);
            return;
        }
        if (aiStream(exchange, path, p)) {
            return;
        }
        boolean html = path.endsWith("/resume/detail") || path.endsWith("management/index.html") || path.endsWith("/recruit-analysis/index.html")
                || path.endsWith("/zcm/publish/success") || path.endsWith("/m/common/refresh/") || path.contains("/cube/m/pm/3/") || path.endsWith(BgSurvey.PAGE)
                || path.endsWith(CompanyAndAi.PHOTOS) || path.endsWith(REPORT) || PLAIN.containsKey(path) || path.endsWith(WX_PUSH);
        boolean document = path.contains("/zcma/appconfig/") || path.contains("/zcma/tinker/");
        html |= path.endsWith(CompanyAndAi.PREVIEW);
        Object reply;
        synchronized (this) {
            reply = document ? document(path.substring(path.lastIndexOf('/') + 1))
                    : !html ? route(path, p) : path.endsWith(BgSurvey.PAGE) ? BgSurvey.page()
                    : path.endsWith(CompanyAndAi.PHOTOS) ? companyAndAi.photosPage()
                    : path.endsWith(CompanyAndAi.PREVIEW) ? companyAndAi.previewPage()
                    : path.endsWith(REPORT) ? reportPage(str(p.get("bizjson")))
                    : PLAIN.containsKey(path) ? "<html><head><meta charset=\"utf-8\"><title>" + PLAIN.get(path) + "</title></head><body><h1>" + PLAIN.get(path) + "</h1></body></html>"
                    : path.endsWith(WX_PUSH) ? wxPushPage(p)
                    : path.endsWith("/resume/detail") ? resumePage(str(p.get("resumeid")))
                    : path.endsWith("/recruit-analysis/index.html") ? analysisPage()
                    : path.endsWith("management/index.html") ? managementPage(p)
                    : publishPage(path, jobs.get(path.contains("/cube/m/pm/3/") ? path.substring(path.lastIndexOf('/') + 1) : str(p.get("infoId"))));
        }
        if (document) {
            html = true;
        }
        boolean zpb = false;
        for (String z : ZPB) {
            zpb |= z.endsWith("/") ? path.contains(z) : path.endsWith(z);
        }
        boolean encrypted = (p.containsKey("hbody") && (!plainHbody || zpb)) || p.containsKey("ENCRYPT_CMDENCRYPT_CMD");
        boolean whole = false;
        for (String w : WHOLE_BODY) {
            whole |= encrypted && path.endsWith(w);
        }
        // built by the app's encrypting interceptor (no marker) for the "zcm" index
        boolean zcm = "zcm".equals(p.get("index")) && p.containsKey("hbody") && !encrypted;
        if (!html && zcm && reply != null && (((Map<?, ?>) reply).get("result") instanceof Map || ((Map<?, ?>) reply).get("result") instanceof List)) {
            // the "zcm" index is not decrypted: the app reads the result as the text of its JSON
            ((Map<String, Object>) reply).put("result", Json.write(((Map<?, ?>) reply).get("result")));
        } else if (!html && !whole && reply != null && ((Map<?, ?>) reply).get("result") != null && encrypted) {
            // an encrypted request (a plain JSON hbody is one on the zpb APIs only): the app decrypts the result,
            // which with the keyless native stand-in is Base64 of the plain JSON
            Object result = ((Map<?, ?>) reply).get("result");
            String text = result instanceof String ? (String) result : Json.write(result);
            ((Map<String, Object>) reply).put("result", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        }
        if (reply == null) {
            System.err.println("backend: no answer for " + path + (p.containsKey("cmd") ? " cmd " + p.get("cmd") : ""));
        }
        byte[] out = reply == null ? new byte[0]
                : (html ? (String) reply : Json.write(reply)).getBytes(StandardCharsets.UTF_8);
        if (whole && reply != null) {
            // the whole body goes through the app's decryption: Base64 of the plain JSON
            out = Base64.getEncoder().encode(out);
        }
        exchange.getResponseHeaders().set("Content-Type", (document ? path.endsWith(".xml") ? "text/xml" : "application/json"
                : html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    /**
     * The job description, as server-sent events: one event {code 0, data {content}} per line,
     * each line one of the form's values that the page sent (the parameters named ...text), then
     * {code -3} (complete); {code -1} (failed) when the page sent none.
     */
    private static void describe(HttpExchange exchange, Map<String, Object> p) throws IOException {
        StringBuilder events = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (e.getKey().endsWith("text") && !str(e.getValue()).trim().isEmpty()) {
                Map<String, Object> line = map("content", (events.length() == 0 ? "" : "\n") + str(e.getValue()).trim());
                events.append("data: ").append(Json.write(map("code", 0, "data", line))).append("\n\n");
            }
        }
        sendEvents(exchange, events);
    }

    /** the events, then {code -3} (complete), or {code -1} (failed) when there were none */
    private static void sendEvents(HttpExchange exchange, StringBuilder events) throws IOException {
        Map<String, Object> last = events.length() == 0 ? map("code", -1, "msg", "请先填写职位信息")
                : map("code", -3, "data", map("content", ""));
        events.append("data: ").append(Json.write(last)).append("\n\n");
        byte[] out = events.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        exchange.close();
    }

    private static void form(String text, Map<String, Object> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
    }

    /** the app's own AES key for log strings (its resource fwb_im_aes_key) */
    private static final String LOG_AES_KEY = "5EfKm1uBc5A3Eqll";

    /** a trace string upload (clientlog.uploadstr) carries hbody's logStr, encrypted with the app's key: kept read; a file as it came */
    private static String readLogStr(String upload) {
        java.util.regex.Matcher hbody = java.util.regex.Pattern.compile("name=\"hbody\"[\\s\\S]*?\r\n\r\n([^\r\n]*)").matcher(upload);
        String logStr = hbody.find() ? str(Json.object(URLDecoder.decode(hbody.group(1), StandardCharsets.UTF_8)).get("logStr")) : "";
        if (logStr.isEmpty()) {
            return upload;
        }
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(LOG_AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(aes.doFinal(Base64.getDecoder().decode(logStr)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return "unreadable logStr: " + logStr;
        }
    }

    private Map<String, Object> route(String path, Map<String, Object> p) {
        if (path.endsWith("/api/security")) {
            path = path + "/" + p.get("cmd");
        }
        // the old management list's shelf commands ask for the same shelving
        path = path.replace("/shelf.upv1", "/job.infoshelfup").replace("/shelf.offv1", "/job.infoshelfdown");
        String op = path.substring(path.lastIndexOf('/') + 1);
        Map<String, Object> companyAndAiAnswer = companyAndAi.route(path, p);
        if (companyAndAiAnswer != null) {
            return companyAndAiAnswer;
        }
        Map<String, Object> steps = publishSteps(path, p);
        if (steps != null) {
            return steps;
        }
        Map<String, Object> workAddress = workAddress(path, p);
        if (workAddress != null) {
            return workAddress;
        }
        Map<String, Object> posting = posting(path, p);
        if (posting != null) {
            return posting;
        }
        if (path.endsWith("/share/wxshare")) {
            return jobShare(str(p.get("infoId")));
        }
        Map<String, Object> circle = circle(p);
        if (circle != null) {
            return circle;
        }
        if (str(p.get("cmd")).startsWith("survey.")) {
            return bgSurvey.route(p);
        }
        if (str(p.get("cmd")).startsWith("zcmmsg.")) {
            return pushSettings(p);
        }
        Map<String, Object> guess = guessReply.route(path, p);
        if (guess != null) {
            return guess;
        }
        Map<String, Object> resumesAndTalent = resumesAndTalent(path, p);
        if (resumesAndTalent != null) {
            return resumesAndTalent;
        }
        Map<String, Object> quickHandling = quickHandling(path, p);
        if (quickHandling != null) {
            return quickHandling;
        }
        Map<String, Object> companyVideo = companyVideo(path, p);
        if (companyVideo != null) {
            return companyVideo;
        }
        Map<String, Object> multiInterview = multiInterview(p);
        if (multiInterview != null) {
            return multiInterview;
        }
        Map<String, Object> leadsAndTasks = leadsAndTasks(path, p);
        if (leadsAndTasks != null) {
            return leadsAndTasks;
        }
        if (path.endsWith("/categorypublish")) {
            // the older form's success page reads the job under Jobid and names it in publishText
            Map<String, Object> out = publish(p, false);
            Map<String, Object> done = (Map<String, Object>) out.get("result");
            Map<String, Object> job = jobs.get(str(done.get("infoId")));
            if (job != null) {
                done.put("Jobid", job.get("infoId"));
                done.put("publishText", "「" + job.get("title") + "」已发布，分享职位，让更多求职者看到");
            }
            return out;
        } else if (path.endsWith("/zcm/publish")) {
            return publish(p, false);
        } else if (path.endsWith("/zcm/modify") || path.endsWith("/zcm/incrPublish")) {
            return publish(p, true);
        } else if (path.endsWith("/zcm/getTemplateByCate")) {
            return ok(template(jobs.get(str(p.get("infoId")))));
        } else if (path.endsWith("/app/zcmSdk/success")) {
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            // the success page of the job, which the app opens as a web page
            return job == null ? fail(1, "职位不存在") : ok(map("isJumpH5", true, "jumpurl", "https://app.example/zcm/publish/success?infoId=" + job.get("infoId"),
                    "infoId", job.get("infoId"), "title", job.get("title")));
        } else if (path.endsWith("/zcm/position/list")) {
            return ok(jobList(p));
        } else if (path.endsWith("/zcm/select/list")) {
            // the list page's filters: per recruitment state, the job states it holds, with counts
            int on = filter(jobs.values(), "state", "1").size();
            int off = filter(jobs.values(), "state", "0").size();
            return ok(map("allType", List.of(option(-1, "全部", on + off), option(1, "招聘中", on), option(0, "已下架", off)),
                    "inRecruitment", List.of(option(-1, "全部", on)), "stopRecruitment", List.of(option(-1, "全部", off)),
                    "unreviewed", List.of(option(-1, "全部", 0))));
        } else if (path.endsWith("/infoShelfUpV2") || path.endsWith("/job.infoshelfup") || path.endsWith("/merge-shelf-up")
                || path.endsWith("/shelf-down") || path.endsWith("/offshelves") || path.endsWith("/job.infoshelfdown")) {
            Map<String, Object> job = jobs.get(str(p.containsKey("jobid") ? p.get("jobid") : p.get("infoId")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            boolean up = !path.endsWith("/shelf-down") && !path.endsWith("/offshelves") && !path.endsWith("/job.infoshelfdown");
            job.put("state", up ? 1 : 0);
            Map<String, Object> out = new LinkedHashMap<>(job);
            Map<String, Object> done = map("success", true);
            out.put("shelfUpStates", up ? map("wuba", done, "ganji", done) : null);
            out.put("targetCode", 0);
            out.put("isShelf", up);
            out.put("codemsg", up ? "上架成功" : "下架成功");
            return ok(out);
        } else if (path.endsWith("/job.positionsummary")) {
            // the job overview page: the job, its shelf state with the button that changes it, the verification state
            Map<String, Object> job = jobs.get(str(p.get("jobid")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            boolean on = num(job.get("state"), 0) == 1;
            Map<String, Object> shelf = map("platformId", "1", "jobshelfstate", on ? "3" : "1",
                    "jobstatedesc", on ? "招聘中" : "已下架", "jobshelfdesc", on ? "下架" : "上架");
            // a job is shelved on both platforms at once (see the shelf-up answer): the Ganji row shows the same state
            return ok(map("jobdata", map("jobname", job.get("title"), "salary", job.get("salary"), "jobaddress", job.get("city"),
                    "jobwubastate", on ? 1 : 0, "jobwubastatestr", shelf.get("jobstatedesc"), "jobgjstate", on ? 1 : 0,
                    "jobgjstatestr", shelf.get("jobstatedesc"), "shelfUpList", List.of(shelf), "recommends", 1, "isdel", 1), "authtype", 0, "authstate", verified ? 1 : 0,
                    "effectdata", effect(job)));
        } else if (path.endsWith("/commerce/advise/v1/zcm")) {
            // 推广职位's advice: the promotions whose pages are served here (置顶, 刷新)
            return ok(map("busstate", 1, "busmsg", "推广职位", "bizList", List.of(map("title", "置顶", "subTitle", "职位排在前列", "bsType", 2, "bsSource", "4041"),
                    map("title", "刷新", "subTitle", "职位更新到最新", "bsType", 21))));
        } else if (path.endsWith("/job.deleteposition")) {
            // a job deleted for good: gone from the store and every list
            smartRefresh.remove(str(p.get("jobid")));
            return jobs.remove(str(p.get("jobid"))) == null ? fail(1, "职位不存在") : ok("");
        } else if (path.endsWith("/job.newBusinessShelfupPre")) {
            // the check before shelving a job again: it goes straight up (shelfupType 1)
            return jobs.containsKey(str(p.get("infoId"))) ? ok(map("shelfupType", 1)) : fail(1, "职位不存在");
        } else if (path.endsWith("/merge-shelfup-crosscate") || path.endsWith("/send-audit-crosscate")) {
            // a job shelved across categories: the notice, and the request to have it reviewed as it is
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            boolean audit = path.endsWith("/send-audit-crosscate");
            if (audit) {
                job.put("crossAudit", true);
            }
            return ok(map("title", audit ? "已提交人工审核" : "职位类别与内容不符", "content", audit ? "审核结果将通过消息通知您" : "「" + job.get("title") + "」跨类别发布",
                    "adviseContent", "修改类别后可直接上架", "isCrossCate", true));
        } else if (path.endsWith("/invite/preinvite")) {
            // the check before inviting a candidate to a job: a job on the shelf may invite (code 1); with none named, the one job on
            // the shelf may (1) or the recruiter chooses among them (5); with none on the shelf, publish first (4)
            Map<String, Object> job = jobs.get(str(p.get("applyjobid")));
            List<Map<String, Object>> shelf = filter(jobs.values(), "state", "1");
            job = job == null && shelf.size() == 1 ? shelf.get(0) : job;
            boolean open = job != null && num(job.get("state"), 0) == 1;
            if (!open && !shelf.isEmpty()) {
                return ok(map("code", 5, "data", map("applyjobid", 0, "jobs", matchJobs(shelf))));
            }
            return ok(map("code", open ? 1 : 4, "data", map("applyjobid", open ? Long.parseLong(str(job.get("infoId"))) : 0,
                    "title", open ? "" : "请先发布职位")));
        } else if (path.endsWith("/invite/singleinvite") || path.endsWith("/invite/batchinvite") || path.endsWith("/rec/afterinvite")) {
            return invites.route(path, p);
        } else if (path.endsWith("/job/chooserefreshjob")) {
            return wrapper01(ok(page(filter(jobs.values(), "state", "1"), p, "joblist")));
        } else if (path.endsWith("/commoncheckpublish")) {
            // the publish check before the publish page: a recruiter may publish (a company is set up first where none is:
            // createfirm, which the app stores as createqy "0", as the sign-in answer does)
            return ok(map("canpublish", "true", "ptcode", 0, "createfirm", company.isEmpty()));
        } else if (path.endsWith("/forwarding/batchpublishaddress")) {
            // where the last job was published: the publish page starts from it (the place as the saved address the job names holds it)
            Map<String, Object> last = new LinkedHashMap<>();
            for (Map<String, Object> job : jobs.values()) {
                List<Map<String, Object>> saved = str(job.get("addressid")).isEmpty() ? List.of() : filter(addresses, "addressid", job.get("addressid"));
                if (job.containsKey("address") && !saved.isEmpty()) {
                    Map<String, Object> a = saved.get(0);
                    last = map("address", job.get("address"), "addressid", job.get("addressid"), "cityid", num(a.get("cityid"), 0),
                            "sqid", a.get("circleid"), "latitude", a.get("latitude"), "longitude", a.get("longitude"),
                            "welfareid", job.get("welfareid"), "welfarestring", job.get("welfarestring"),
                            "cityName", a.get("cityname"), "localid", a.get("localid"), "localName", a.get("localname"), "sqName", a.get("circlename"));
                }
            }
            return wrapper01(ok(last));
        } else if (path.endsWith("/job/getfreerefresheffect")) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                rows.add(map("jobTitle", job.get("title"), "sal", job.get("salary"), "workPlace", job.get("city"),
                        "freeRefreshNum", "0"));
            }
            return wrapper01(ok(map("jobList", rows, "refreshnumtips", rows.size() + "个职位可刷新",
                    "refreshcosttips", paid ? "已购买刷新" : "刷新需购买")));
        } else if (path.endsWith("/catering/getcateringinfo")) {
            // the service package page: a paid package is open (status 3) with its quotas left; unpaid, none is
            return ok(map("status", paid ? 3 : 1, "package", "A", "packageVersion", paid ? "招聘套餐A" : "", "expiredate", paid ? "2027-01-15" : "",
                    "diffDay", paid ? 30 : 0, "progressRate", paid ? 50 : 0, "invitenum", invites.left(), "publishnum", paid ? 5 : 0,
                    "refreshnum", paid ? 10 : 0, "authstate", verified ? 1 : 0, "servicetel", "400-000-0000"));
        } else if (path.endsWith("/catering/gethavjob")) {
            return ok(map("havejob", filter(jobs.values(), "state", "1").isEmpty() ? 0 : 1));
        } else if (path.endsWith("/noble/choosejob")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                rows.add(map("jobId", job.get("infoId"), "jobTitle", job.get("title")));
            }
            return ok(page(rows, p, "list"));
        } else if ("noble.popupinfo".equals(p.get("cmd"))) {
            // no noble popup or little package
            return ok(map());
        } else if ("job.cardpurchase".equals(p.get("cmd"))) {
            // a refresh from the list: type 0 (failed) unless paid
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            if (!paid) {
                return ok(map("type", 0, "msgTitle", "刷新需购买，当前未支付"));
            }
            job.put("refreshTime", System.currentTimeMillis());
            return ok(map("type", 1, "msgTitle", "刷新成功", "jobname", job.get("title"), "isShelf", num(job.get("state"), 0) == 1));
        } else if ("ent.getauth".equals(p.get("cmd"))) {
            return ok(map("entauth", verified, "msg", verified ? "已认证" : "未认证"));
        } else if (path.endsWith("/common/refresh")) {
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            if (!paid) {
                return fail(2, "刷新需购买，当前未支付");
            }
            job.put("refreshTime", System.currentTimeMillis());
            return ok(job);
        } else if ("job.wbpositiondetail".equals(p.get("cmd"))) {
            return jobDetail(str(p.get("jobid")));
        } else if ("job.gjpositiondetail".equals(p.get("cmd"))) {
            // the same job as the Ganji detail page reads it, with the form's key of its welfare (the welfare row asks the one-field
            // edit for it), its place (the address opens the map) and the buttons under it (分享, 编辑, 删除)
            Map<String, Object> out = jobDetail(str(p.get("jobid")));
            Map<String, Object> job = jobs.get(str(p.get("jobid")));
            if (job != null) {
                // a job the new form published holds its saved address's id, not the place: the place is that address's
                List<Map<String, Object>> saved = job.containsKey("latitude") || str(job.get("addressid")).isEmpty() ? List.of()
                        : filter(addresses, "addressid", job.get("addressid"));
                Map<String, Object> place = saved.isEmpty() ? job : saved.get(0);
                List<Object> welfare = new ArrayList<>();
                for (Object[] t : (Object[][]) TAG_GROUPS[0][1]) {
                    if (List.of(str(job.get("welfare")).split("\\|")).contains(str(t[0]))) {
                        welfare.add(map("name", t[1], "type", str(t[0])));
                    }
                }
                ((Map<String, Object>) ((Map<String, Object>) out.get("result")).get("jobdata")).putAll(map("benefitsKeyName", "welfare", "welfare", welfare,
                        "latitude", str(place.get("latitude")), "longitude", str(place.get("longitude")), "button", List.of(map("type", 1, "name", "分享"),
                                map("type", 2, "name", "编辑"), map("type", 4, "name", "删除"))));
            }
            return out;
        } else if (path.endsWith("/getZcmPayInfo")) {
            return ok(map("paid", paid, "balance", 0));
        } else if (path.endsWith("/authenticate/getUserAuthIsSuccess")) {
            return wrapper01(ok(map("isSuccess", verified, "needAuthGuide", !verified)));
        } else if (path.contains("/authenticate/getuserstate")) {
            return ok(map("authState", verified ? 1 : 0, "verified", verified));
        } else if (path.endsWith("/setcompanyinfo")) {
            p.remove("uid");
            // the form's entname is the company's name (companyName) that the pages read
            if (p.containsKey("entname")) {
                p.put("companyName", p.remove("entname"));
            }
            company.putAll(p);
            return ok(company);
        } else if (path.endsWith("/zcm/v5/loginsuccess")) {
            // the signed-in recruiter's info (JobUserInfo) from the stored company and jobs; never VIP (unpaid)
            return ok(map("isvip", "0", "companyname", str(company.get("companyName")), "contact", str(company.get("contact")),
                    "createqy", company.isEmpty() ? "0" : "1", "hasPost", jobs.isEmpty() ? "0" : "1", "bindphone", boundPhone(p.get("ppu"))));
        } else if (path.endsWith("/getuserandcompanyinfo")) {
            return ok(map("company", company, "addresses", addresses));
        } else if (path.endsWith("/setaddress") || path.endsWith("/addaddress")) {
            if (str(p.get("address")).isEmpty()) {
                return fail(1, "请填写地址");
            }
            Map<String, Object> a = new LinkedHashMap<>(p);
            a.remove("uid");
            a.put("id", id());
            a.put("addressid", a.get("id"));
            a.putIfAbsent("circleid", p.get("sqid"));
            addresses.add(a);
            return ok(a);
        } else if (path.endsWith("/getJobWorkAddress")) {
            // the publish page's address list: page (from 1) of pagesize, newest first
            return ok(page(usable(addresses, p), p, "list"));
        } else if (path.endsWith("/job.getworkaddress")) {
            // the older publish page's address list: the same addresses, the one it holds (addressid) selected as a flag
            Map<String, Object> out = page(usable(addresses, p), p, "list");
            for (Object row : (List<?>) out.get("list")) {
                ((Map<String, Object>) row).put("selected", "1".equals(((Map<?, ?>) row).get("selected")));
            }
            return ok(out);
        } else if (path.endsWith("/job.getarealist")) {
            // the map page's district sheet: a city's districts (cityid a city of CITIES), or a district's business
            // circles (cityid a district, its id made as the map picker's save reads it)
            return ok(areas(str(p.get("cityid")), "districtid", "districtname"));
        } else if (path.endsWith("/job.addworkaddress")) {
            // the map page's save of a new work address: the map picker's save (its rules, no floor number asked),
            // answered as the older requests are, with the new address's id
            Map<String, Object> q = new LinkedHashMap<>(p);
            q.put("forceCheck", "false");
            q.remove("workAddressId");
            Map<String, Object> saved = (Map<String, Object>) saveWorkAddress(q).get("result");
            return num(saved.get("code"), 0) != 0 ? fail(num(saved.get("code"), 0), str(saved.get("bizMsg")))
                    : ok(map("addressid", num(saved.get("workAddressId"), 0)));
        } else if (path.endsWith("/deliverlist")) {
            List<Map<String, Object>> list = filter(deliveries.values(), "readflag",
                    "1".equals(str(p.get("unReadFlag"))) ? "0" : null);
            list = filter(list, "receivedStatus", p.get("receivedFlag"));
            list = filter(list, "groupId", p.get("groupType"));
            int unread = filter(deliveries.values(), "readflag", "0").size();
            Map<String, Object> page = page(list, p, "data");
            page.put("unReadCount", unread);
            page.put("fontData", font(p));
            page.put("groupGray", true);
            return ok(page);
        } else if (path.endsWith("/deliverdownloadlist")) {
            // one job's received resumes (pid), page p of ps rows, with the page's font
            Map<String, Object> page = page(filter(deliveries.values(), "infoId", p.get("pid")), map("page", p.get("p"), "pageSize", p.get("ps")), "data");
            page.put("fontData", map("fontUrl", "", "fontKey", ""));
            return ok(page);
        } else if (path.endsWith("/downloadlist")) {
            // the received resumes, each with its button (2 call where the resume holds a phone, 1 chat otherwise), the
            // avatar picture, the time it was received (linkType 1: 下载时间) and its candidate's id (as the search rows')
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : downloads) {
                Map<String, Object> row = new LinkedHashMap<>(d);
                row.put("btnConfig", List.of(map("btnType", str(resumes.get(str(d.get("resumeid"))).get("phone")).isEmpty() ? "1" : "2")));
                row.put("headImg", getUrl() + Art.PATH + "avatar.png");
                row.put("linkType", 1);
                row.put("addtime", d.get("receivedTime"));
                rows.add(row);
            }
            Map<String, Object> page = page(rows, p, "data");
            page.put("fontData", font(p));
            return ok(page);
        } else if (path.endsWith("/deliver/read") || path.endsWith("/deliver/received")) {
            Map<String, Object> d = deliveries.get(str(p.get("bizId")));
            if (d == null) {
                return fail(1, "简历不存在");
            }
            if (op.equals("read")) {
                d.put("readflag", 1);
                return ok("");
            }
            d.put("readflag", 1);
            d.put("receivedStatus", 1);
            if (!downloads.contains(d)) {
                d.put("receivedTime", System.currentTimeMillis());
                downloads.add(d);
            }
            return ok(map("receivedStatus", 1, "phone", str(resumes.get(str(d.get("resumeid"))).get("phone")), "toast", "已接收"));
        } else if (path.endsWith("/wbpro/infolist/common") || path.endsWith("/zcm/infolist/common")) {
            // the jobs a recruiter can find talent for: those on shelf
            List<Object> infos = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                infos.add(map("infoId", job.get("infoId"), "infoName", job.get("title"), "infoStatus", "1",
                        "infoStatusText", "招聘中", "infoSalary", job.get("salary"), "cityName", job.get("city")));
            }
            if (infos.isEmpty()) {
                // none on shelf (a new recruiter): the hot-talent tab, id 0
                infos.add(map("infoId", "0", "infoName", "热门人才推荐"));
            }
            return ok(map("infoList", infos));
        } else if (path.endsWith("/wbpro/resumelist/recommend")) {
            // talent for a job: the held resumes whose wanted position matches the job's title
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            String title = job == null ? "" : str(job.get("title"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : resumes.values()) {
                String wanted = str(r.get("resumePosition"));
                if (title.isEmpty() || wanted.contains(title) || (!wanted.isEmpty() && title.contains(wanted))) {
                    found.add(map("resumeId", r.get("resumeid"), "name", r.get("name"), "targetCate", wanted,
                            "targetArea", r.get("targetLocal"), "targetSalary", r.get("targetSalary")));
                }
            }
            Map<String, Object> out = page(found, map("page", p.get("pageIndex")), "resumeList");
            out.put("fontData", font(p));
            return ok(out);
        } else if (path.endsWith("/near/resumeList")) {
            // the talent tab: the held resumes wanting the chosen job's position (cateid, the job id), of the
            // sex (gender: 1, 0; -1 any), experience and education picked (ids of the filter lists; -1 and 0 any)
            Map<String, Object> job = jobs.get(str(p.get("cateid")));
            String title = job == null ? "" : str(job.get("title"));
            int sex = num(p.get("gender"), -1);
            int exp = num(p.get("experience"), -1) - 1;
            int edu = num(p.get("educational"), 0) - 1;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : resumes.values()) {
                String wanted = str(r.get("resumePosition"));
                if ((title.isEmpty() || wanted.contains(title) || (!wanted.isEmpty() && title.contains(wanted)))
                        && (sex < 0 || sex == sex(r)) && (exp < 1 || exp >= EXPERIENCES.length || EXPERIENCES[exp].equals(r.get("experience")))
                        && (edu < 1 || edu >= EDUCATIONS.length || EDUCATIONS[edu].equals(r.get("educational")))) {
                    found.add(map("resumeid", r.get("resumeid"), "name", r.get("name"), "applyjob", wanted,
                            "cityName", r.get("targetLocal"), "idsal", r.get("targetSalary"), "sex", String.valueOf(sex(r)),
                            "experience", str(r.get("experience")), "educational", str(r.get("educational")),
                            "detailNewUrl", WEB + "/resume/detail?resumeid=" + r.get("resumeid"),
                            "userid", "u" + r.get("resumeid"), "applyjobid", job == null ? 0 : Long.parseLong(str(job.get("infoId")))));
                }
            }
            Map<String, Object> out = page(found, map("page", p.get("pageNum")), "data");
            out.put("fontData", map("fontUrl", "", "fontKey", ""));
            return ok(out);
        } else if (path.endsWith("/resumesearch/search")) {
            // the resumes holding the words and wanting the picked city (localid: a city, or localId: the district picked: resumes
            // naming it or only its city) with the education and experience picked (edu, exp: ids of the filter lists, 1 any), each
            // card opening its resume; an empty answer tells why (guideMsg)
            String word = str(p.get("keyWord"));
            Map<?, ?> keys = p.get("queryKeys") instanceof Map ? (Map<?, ?>) p.get("queryKeys") : Map.of();
            String localid = str(keys.containsKey("localId") ? keys.get("localId") : keys.get("localid"));
            int edu = num(keys.get("edu"), 1) - 1;
            int exp = num(keys.get("exp"), 1) - 1;
            String[] place = {"", ""};
            for (Object[] c : CITIES) {
                String[] districts = (String[]) c[4];
                for (int i = 0; i <= districts.length; i++) {
                    place = localid.equals(i == 0 ? String.valueOf(c[0]) : c[0] + "0" + i) ? new String[] {(String) c[1], i == 0 ? "" : districts[i - 1]} : place;
                }
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : resumes.values()) {
                String local = str(r.get("targetLocal"));
                if ((word.isEmpty() || str(r.get("name")).contains(word) || str(r.get("resumePosition")).contains(word) || local.contains(word))
                        && (localid.isEmpty() || !place[0].isEmpty() && local.contains(place[0]) && (place[1].isEmpty() || local.equals(place[0]) || local.contains(place[1])))
                        && (edu < 1 || edu >= EDUCATIONS.length || EDUCATIONS[edu].equals(r.get("educational")))
                        && (exp < 1 || exp >= EXPERIENCES.length || EXPERIENCES[exp].equals(r.get("experience")))) {
                    found.add(map("resumeId", r.get("resumeid"), "name", r.get("name"), "targetCate", r.get("resumePosition"),
                            "targetArea", local, "targetSalary", r.get("targetSalary"), "sex", rowSex(r), "confuseUserId", "u" + r.get("resumeid"),
                            "actionUrl", "open_resume_desc", "url", WEB + "/resume/detail?resumeid=" + r.get("resumeid"),
                            "experience", str(r.get("experience")), "educational", str(r.get("educational"))));
                }
            }
            p.putIfAbsent("page", p.get("pageNum"));
            Map<String, Object> out = page(found, p, "resumeList");
            if (found.isEmpty()) {
                String where = place[0] + (place[1].isEmpty() ? "" : "·" + place[1]);
                out.put("guideMsg", map("title", word.isEmpty() ? "暂无符合条件的人才" : "没有找到「" + word + "」相关的人才",
                        "content", (where.isEmpty() ? "" : where + "暂无符合条件的求职者，") + "换个关键词或城市试试"));
            }
            return ok(out);
        } else if (path.contains("invitetalentsbyresume") || path.endsWith("/invite/cardoperation")) {
            if (!resumes.containsKey(str(p.get("resumeId"))) || !jobs.containsKey(str(p.get("infoId")))) {
                return fail(1, "简历或职位不存在");
            }
            Map<String, Object> inv = map("id", id(), "resumeId", p.get("resumeId"), "infoId", p.get("infoId"));
            invitations.add(inv);
            return ok(inv);
        } else if (path.endsWith("sendinterviewinvitation")) {
            Map<String, Object> iv = new LinkedHashMap<>(p);
            iv.put("interviewId", id());
            iv.put("state", "invited");
            interviews.put(str(iv.get("interviewId")), iv);
            return ok(iv);
        } else if (path.endsWith("/interview/gettypes") || path.endsWith("/mes/getiminvitejoblist") || path.endsWith("/mes/sendinterviewcard")
                || path.endsWith("/mes/getimjoblist") || path.endsWith("/mes/sendjobcard")) {
            return chatInterview(path, p);
        } else if (path.endsWith("/zcmim/weixin/exchange")) {
            return wechatExchange(p);
        } else if (path.endsWith("/zcmim/weixin/agree") || path.endsWith("/zcmim/weixin/reject")) {
            return wechatAnswer(p, path.endsWith("/agree"));
        } else if (path.endsWith("/interview/cancel")) {
            Map<String, Object> iv = interviews.get(str(p.get("interviewId")));
            if (iv == null) {
                return fail(1, "面试不存在");
            }
            iv.put("state", "canceled");
            return ok(map("code", 1, "interviewId", iv.get("interviewId")));
        } else if (path.endsWith("/interview/feedbacktype") || path.endsWith("/interview/feedback")) {
            // the detail's feedback: the choices, the interview's own checked; the one picked is kept as its marker
            Map<String, Object> iv = interviews.get(str(p.get("interviewId")));
            if (iv == null) {
                return fail(1, "面试不存在");
            } else if (path.endsWith("/interview/feedback")) {
                iv.put("marker", str(p.get("feedBackId")));
                return ok(map());
            }
            List<Object> choices = new ArrayList<>();
            for (String[] c : new String[][] {{"1", "合适"}, {"2", "不合适"}, {"3", "未确认"}}) {
                choices.add(map("feedBackId", c[0], "text", c[1], "isCheck", c[0].equals(iv.get("marker"))));
            }
            return ok(map("feedBackList", choices));
        } else if (path.endsWith("/interview/beforelist") || path.endsWith("/interview/endlist")) {
            return ok(interviewList(path.endsWith("/interview/endlist"), p));
        } else if (path.endsWith("/mes/getimtoken")) {
            // the IM server accepts the token the backend issued to the signed-in user
            return str(p.get("ppu")).isEmpty() ? fail(1, "未登录") : ok(map("token", imToken(str(p.get("ppu")))));
        } else if (path.endsWith("/im/list/bInfo")) {
            // with an IM server to read, the quick handling lists the talks waiting for a reply (grayUser); else the app's own unread talks
            return ok(map("grayUser", im != null));
        } else if (path.endsWith("/im/detail/checkVideo") || path.endsWith("/im/detail/yc/checkVideo")) {
            // a video call from the chat: to a job seeker of a held resume whom the recruiter has not blacked
            boolean blacked = false;
            for (String token : im == null ? List.<String>of() : imTokens.values()) {
                for (String key : im.blacked(token)) {
                    blacked |= key.startsWith(str(p.get("ruid")) + ":");
                }
            }
            return resumeOfChat(str(p.get("ruid"))) == null || blacked ? fail(1, "对方暂不能视频面试") : ok(map("ruid", p.get("ruid")));
        } else if (path.endsWith("/interview/detail")) {
            Map<String, Object> iv = interviews.get(str(p.get("interviewId")));
            return iv == null ? fail(1, "面试不存在") : ok(interviewDetail(iv));
        } else if (path.endsWith("/mes/getquickmsg") || path.endsWith("/mes/setquickmsg")) {
            return quickMsg(path.endsWith("/mes/setquickmsg"), p);
        } else if (path.contains("/fastReply/")) {
            return fastReply(op, p);
        } else if (path.contains("/greet/")) {
            return greet(op, p);
        } else if (path.endsWith("/industry/app/searchList")) {
            return ok(filterName(industries, str(p.get("keyword"))));
        } else if (path.endsWith("/v1/config/list") || path.endsWith("/v1/config")) {
            return config(p);
        } else if (path.endsWith("/startup/recordstartup")) {
            Map<String, Object> start = new LinkedHashMap<>(p);
            start.remove("uid");
            startups.add(start);
            return ok("");
        } else if (path.endsWith("/online/projects")) {
            // the offline web packages the server offers (offerPackage)
            return map("data", map("cycle", 60, "packages", new ArrayList<>(offlinePackages.values())));
        } else if (path.endsWith("/zcm/publish/preCheck")) {
            // nothing the server keeps stops a publish (302302 would)
            return ok("");
        } else if (path.endsWith("/multiPagePost/pageList")) {
            // no step pages are configured: the app publishes on the single publish page
            return ok(map("pageList", List.of()));
        } else if (path.endsWith("/lbs/isNeedCollect")) {
            return locationCheck(p);
        } else if (path.endsWith("/lbs/report")) {
            Map<String, Object> check = lbsChecks.get(str(p.get("lbsToken")));
            if (check == null) {
                return fail(1, "lbsToken无效");
            }
            for (String k : new String[] {"longitude", "latitude", "eventType"}) {
                check.put(k, str(p.get(k)));
            }
            return ok("");
        } else if ("uidtransform.configlist".equals(p.get("cmd"))) {
            // the addresses and commands that need the uid: the server reads none by uid
            return ok(map("urls", List.of(), "cmds", List.of()));
        } else if ("job.navigation".equals(p.get("cmd"))) {
            // the management header: the server holds no compete analysis page, promotion or AI refresh alert
            return ok(map());
        } else if ("businessaggreation.topaggreation".equals(p.get("cmd"))) {
            // the promotion products, the first one chosen
            return ok(map("selectTab", PRODUCTS[0][0], "tabList", List.of(map("tabId", PRODUCTS[0][0], "tabName", PRODUCTS[0][1]),
                    map("tabId", PRODUCTS[1][0], "tabName", PRODUCTS[1][1]))));
        } else if ("businessaggreation.joblist".equals(p.get("cmd"))) {
            return ok(promotionJobs(p));
        } else if ("job.getairefreshjoblist".equals(p.get("cmd"))) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String infoId : smartRefresh) {
                Map<String, Object> job = jobs.get(infoId);
                rows.add(map("jobId", infoId, "jobName", job.get("title"), "seeNum", "浏览 " + num(job.get("views"), 0),
                        "deliverNum", "投递 " + filter(deliveries.values(), "infoId", infoId).size()));
            }
            return ok(map("list", page(rows, p, "list").get("list")));
        } else if ("aihr.competivejobsv2".equals(p.get("cmd"))) {
            // the jobs in recruitment, with their views, deliveries and a suggestion from them (refresh); status 0: none to analyse
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                int delivered = filter(deliveries.values(), "infoId", job.get("infoId")).size();
                String suggestion = delivered == 0 ? "浏览 " + num(job.get("views"), 0) + " 次，暂无投递，建议刷新职位" : "已收到 " + delivered + " 份投递，刷新职位获得更多曝光";
                rows.add(map("jobid", Long.parseLong(str(job.get("infoId"))), "title", job.get("title"), "browsecnt", num(job.get("views"), 0),
                        "delivercnt", delivered, "jobstate", 1, "jobstateinfo", map("info", "招聘中", "style", 0), "suggestion", suggestion,
                        "guideaction", map("actionid", "refresh", "actionname", "去刷新", "actionurl", "bangjob://zcmclient/bjob:jobRefresh?data="
                                + URLEncoder.encode(Json.write(map("infoId", Long.parseLong(str(job.get("infoId"))))), StandardCharsets.UTF_8))));
            }
            Map<String, Object> out = page(rows, p, "list");
            out.put("status", rows.isEmpty() ? 0 : 2);
            return ok(out);
        } else if (path.endsWith("/bangbang/postedulist")) {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < EDUCATIONS.length; i++) {
                rows.add(map("eduid", i + 1, "eduname", EDUCATIONS[i]));
            }
            return ok(rows);
        } else if (path.endsWith("/bangbang/postwordexperlist")) {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < EXPERIENCES.length; i++) {
                rows.add(map("experid", i + 1, "expername", EXPERIENCES[i]));
            }
            return ok(rows);
        } else if ("androidupdate.checkversion".equals(p.get("cmd"))) {
            // the newest release, when it is newer than the asking one; else no version
            Map<String, Object> last = releases.isEmpty() ? null : releases.get(releases.size() - 1);
            return ok(last != null && !str(last.get("targetVersion")).equals(str(p.get("version"))) ? last : map());
        } else if (path.endsWith("/submit/start")) {
            // the part-time push tool: the signed-in user opens a push session
            if (str(p.get("uid")).isEmpty()) {
                return fail(1, "请先登录");
            }
            pushers.add(str(p.get("uid")));
            return ok("");
        } else if (path.endsWith("/submit/message")) {
            // a push of the job with the given number (its infoId), in an opened session
            if (!pushers.contains(str(p.get("uid")))) {
                return fail(1, "请先开始推送");
            }
            if (!jobs.containsKey(str(p.get("code")))) {
                return fail(2, "编号不存在");
            }
            pushes.add(map("uid", str(p.get("uid")), "code", str(p.get("code"))));
            return ok("");
        } else if (path.endsWith("/workbench/replyTaskReward")) {
            // the reply task: reached once every received resume was handled (read)
            int unread = filter(deliveries.values(), "readflag", "0").size();
            boolean reached = !deliveries.isEmpty() && unread == 0;
            return ok(map("state", reached ? 1 : 2, "bgImgUrl", reached ? getUrl() + "/workbench/reward.png" : "",
                    "message", reached ? "" : deliveries.isEmpty() ? "暂无收到的简历" : "还有" + unread + "份简历未处理", "routeAction", ""));
        } else if (path.endsWith("/dynamicload/androidversion")) {
            // script bundles by app version and channel: the server offers none
            return ok("{}");
        } else if (path.endsWith("/user/api/downgrading")) {
            // no request is redirected to another domain or command
            return ok(map("zpbbRefers", map()));
        } else if ("androidupdate.oaidversion".equals(p.get("cmd")) || "appskin.getconfig".equals(p.get("cmd"))) {
            // no device-id certificate and no tab skin are published
            return ok(map());
        } else if (path.endsWith("/touch/needCollectPage")) {
            // no page asks for click collection
            return ok(map("collectType", 0, "collectItem", List.of()));
        } else if (path.endsWith("/im/filterconfig")) {
            // no IM message filter is configured
            return ok("");
        } else if (path.endsWith("/obtainPopupLayoutInfos") || path.endsWith("/template/layoutconfig")) {
            // the mini-card and popup templates the server holds: none
            return ok(map("version", "", "templates", List.of()));
        } else if (path.endsWith("/zcm/phone/virtualnumber/isoffline")) {
            // the virtual-number calls are in service
            return ok(map("stopDown", false));
        } else if (path.endsWith("/dev/isNeedCollect")) {
            return ok(map("collectType", 0, "collectItem", List.of()));
        } else if (path.endsWith("/zcm/resume/recommend/switch")) {
            // talent is recommended while a job is in recruitment
            return ok(map("status", filter(jobs.values(), "state", "1").isEmpty() ? 0 : 1));
        } else if (path.endsWith("/zcm/recommend/resumeList")) {
            return ok(recommended(p));
        } else if (path.endsWith("/device/upload/conf")) {
            // the device's push switch, kept by user
            pushSwitches.put(str(p.get("uid")), num(p.get("pushSwitch"), 0));
            return ok("");
        } else if (path.endsWith("/wbpro/resumesearch/suggest")) {
            // the wanted positions of the held resumes that contain the typed word
            String word = str(p.get("keyword")).trim();
            List<Object> found = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> r : resumes.values()) {
                String wanted = str(r.get("resumePosition"));
                if (!word.isEmpty() && wanted.contains(word) && !seen.contains(wanted)) {
                    seen.add(wanted);
                    found.add(map("keyword", wanted, "ln", wanted, "highlight", List.of(word)));
                }
            }
            return ok(found);
        } else if (path.endsWith("/authenticate/guideauth")) {
            // the verification guide before an action (type): shown until the company is verified
            return ok(map("guideauth", verified ? 0 : 1, "confirmauth", verified ? 0 : 1, "companyauth", verified ? 1 : 0,
                    "companyInfoFinished", company.isEmpty() ? 0 : 1, "type", str(p.get("type")), "title", "企业认证",
                    "content", "完成企业认证后才能继续", "confirmbutton", "去认证", "cancelbutton", "取消"));
        } else if ("invi.invitelistoption".equals(p.get("cmd"))) {
            // the talent list's filters: sort, sex, experience and education
            List<Object> exp = new ArrayList<>(List.of(map("id", "-1", "val", "经验不限")));
            List<Object> edu = new ArrayList<>(List.of(map("id", "0", "val", "学历不限")));
            for (int i = 1; i < EXPERIENCES.length; i++) {
                exp.add(map("id", String.valueOf(i + 1), "val", EXPERIENCES[i]));
            }
            for (int i = 1; i < EDUCATIONS.length; i++) {
                edu.add(map("id", String.valueOf(i + 1), "val", EDUCATIONS[i]));
            }
            return ok(map("sortlist", List.of(map("id", "0", "val", "默认排序"), map("id", "1", "val", "最新发布")),
                    "sexlist", List.of(map("id", "-1", "val", "性别不限"), map("id", "1", "val", "男"), map("id", "0", "val", "女")),
                    "explist", exp, "educationallist", edu));
        } else if (path.endsWith("/api/post_log/security")) {
            logUploads.add(readLogStr(str(p.get("upload"))));
            return ok("");
        } else if ("job.jobTabGuide".equals(p.get("cmd")) || path.endsWith("/zpeffect/window")) {
            // no business guide on the tabs and no effect window are offered
            return ok(map());
        } else if (path.endsWith("/task/encrypt/gettaskstate")) {
            // the task centre assigned the recruiter no task (state 0: not prepared)
            return ok(map("state", 0, "countDownTime", 60));
        } else if (path.contains("/adplace/zcm")) {
            // no campaign runs on any ad place
            return ok(map("activities", List.of()));
        } else if (path.endsWith("/popup/check")) {
            // no popup is queued for any page
            return ok(map("nextRequestInterval", 0));
        } else if (path.endsWith("/newcustomer/newcustomerGuideInfo")) {
            // no new-user guide is offered; the rights count as passed once verified
            return ok(map("authStatus", verified));
        } else if (path.endsWith("/medal/popupWithSecurity") || path.endsWith("/workbench/positionBgImg")) {
            // no medal was earned; no background picture is set
            return ok(map());
        } else if (path.endsWith("/assistant/tabTip")) {
            return assistantTip();
        } else if (path.endsWith("/template/styleconfig")) {
            return ok(map("version", "", "styles", ""));
        } else if (path.contains("/zplive/") || path.endsWith("/newConnection/homePage")) {
            return live(path.contains("/zplive/") ? path.substring(path.indexOf("/zplive/") + 8) : "homePage", p);
        } else if (path.endsWith("/workbench/get")) {
            return workbench(p);
        } else if (path.endsWith("/workbench/customer/workplatform")) {
            // the talent tab's guide: status 1 (business info in review) while a licence waits, else 0 (talent list)
            boolean review = !licences.isEmpty() && !verified;
            return ok(map("status", review ? 1 : 0, "title", review ? "企业信息审核中" : "", "content", review ? "审核通过后即可查看推荐人才" : "",
                    "buttonText", review ? "查看进度" : "", "routeUrl", ""));
        } else if (path.endsWith("/smartinvite/entrance")) {
            // the smart-invite entry among the talent rows (3rd row), while a job is in recruitment
            boolean recruiting = !filter(jobs.values(), "state", "1").isEmpty();
            return ok(map("listconfig", map("nums", recruiting ? List.of(3) : List.of(),
                    "detail", recruiting ? List.of(map("url", getUrl() + Art.PATH + "smartinvite_entry.png", "jump", "1")) : List.of()),
                    "cardconfig", map("isShow", recruiting, "nums", recruiting ? List.of(3) : List.of())));
        } else if (path.endsWith("/smartinvite/prejudgement")) {
            // the check before the smart-invite page: the recruiter may go on
            return ok(map());
        } else if (path.endsWith("/showbindenterprisecheck")) {
            // the account is asked to bind the enterprises of its submitted licences that its company profile does not name
            List<Object> unbound = new ArrayList<>();
            for (Map<String, Object> l : licences) {
                if (!str(l.get("company")).isEmpty() && !str(l.get("company")).equals(str(company.get("companyName")))) {
                    unbound.add(map("code", l.get("regnum"), "showEntId", true, "entId", l.get("id"), "entName", l.get("company")));
                }
            }
            return ok(map("showBind", unbound.isEmpty() ? 0 : 1, "canClose", 0, "bindList", unbound));
        } else if (path.endsWith("/common/renew-popup")) {
            // a renewal is offered only to a recruiter holding a paid package; else nothing (no popup)
            return ok(!paid ? null : map("title", "会员即将到期", "content", "续费后继续享受职位置顶和刷新", "buttonText", "立即续费",
                    "buttonJump", getUrl() + "/business/buy?tabId=" + PRODUCTS[0][0], "expireTimeMills", 3 * 24 * 3600, "pageId", "main"));
        } else if ("user.getuserconfig".equals(p.get("cmd"))) {
            // the certify SDK's app id, no chat function marks, the company entry once a company was set, the avatar guide
            return ok(map("authid", "zcm_certify", "marklist", List.of(), "comEnter", !company.isEmpty(),
                    "realiconguide", map("isshow", 1, "showcycle", 15)));
        } else if ("job.getState".equals(p.get("cmd"))) {
            // the catering state: a catering company (its profile names 餐饮) sees the catering switch, off until set
            boolean food = String.valueOf(company.values()).contains("餐饮");
            return ok(map("isFood", food, "displayState", food ? 1 : 0, "isFoodOpenState", 0));
        } else if ("resume.getremain".equals(p.get("cmd"))) {
            // the resume points left (as the invite's answer sends them), the resume page's chat and background check entrance
            int points = resumePoints();
            return ok(map("freeresume", 0, "resumeremain", String.valueOf(points), "balanceremain", "0", "forbidChatLine", false,
                    "backgroundSearch", map("isShow", true, "jumpUrl", WEB + BgSurvey.PAGE), "remainData", map("title", "剩余简历点" + points)));
        } else if (path.endsWith("/resume/detail/bottomBtn")) {
            return resumeBottomBar(p);
        } else if ("business.product.recommend.strategy.entrance".equals(p.get("cmd"))) {
            return promote(p);
        } else if (path.endsWith("/resumesearch/optionsV2")) {
            return ok(searchOptions());
        } else if (path.endsWith("/resumesearch/localList")) {
            // the districts of a city (localid), each under its city (level 2)
            List<Object> rows = new ArrayList<>();
            for (Object[] c : CITIES) {
                if (String.valueOf(c[0]).equals(str(p.get("localid")))) {
                    String[] districts = (String[]) c[4];
                    for (int i = 0; i < districts.length; i++) {
                        rows.add(map("id", c[0] + "0" + (i + 1), "name", districts[i], "level", "1", "pid", String.valueOf(c[0])));
                    }
                }
            }
            return ok(map("data", rows));
        } else if (path.endsWith("/resumesearch/pre")) {
            return ok(searchCities());
        } else if (path.endsWith("/authenticate/buslicauthocr")) {
            // a picture is recognised only as the licence submitted before with the same picture (code 1); else code 0
            byte[] shown = pictures.get(str(p.get("picUrl")));
            for (Map<String, Object> l : licences) {
                for (Map.Entry<String, byte[]> pic : pictures.entrySet()) {
                    if (shown != null && Arrays.equals(pic.getValue(), shown) && str(l.get("images")).endsWith(pic.getKey())) {
                        return map("resultcode", 1, "resultmsg", "", "result", l);
                    }
                }
            }
            return map("resultcode", 0, "resultmsg", "未能识别营业执照，请手动填写", "result", map());
        } else if (path.endsWith("/authenticate/submitbuslicauth") || path.endsWith("/publishlicence")) {
            return licence(p, path.endsWith("/publishlicence"));
        } else if (path.endsWith("/jobispassedv2")) {
            // the review state of a job: published jobs pass (0); an off-shelf one can't be promoted (3)
            Map<String, Object> job = jobs.get(str(p.get("jobid")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            boolean on = num(job.get("state"), 0) == 1;
            return ok(map("ispass", on ? 0 : 3, "title", on ? "" : "职位已下架，请先上架", "msg", "", "btnPost", "", "btnNegative", ""));
        } else if ("honourweek.userachievement".equals(p.get("cmd"))) {
            return honourWeek(str(p.get("uid")));
        } else if ("honourweek.usershare".equals(p.get("cmd"))) {
            honourShares.add(str(p.get("uid")) + " " + lastWeek());
            return ok("");
        } else if (path.endsWith("/api/report/performance/log.gif") || path.endsWith("/api/monitor/report")) {
            // the blank-screen monitor's page views and white-screen reports (the performance server)
            performanceReports.add(new LinkedHashMap<>(p));
            return ok("");
        }
        return null;
    }

    /** the blank-screen monitor's reports received (page views and white screens), oldest first */
    public synchronized List<Map<String, Object>> performanceReports() {
        return new ArrayList<>(performanceReports);
    }

    // Live streaming (/zplive/*): the recruiter's lives (booked, live, ended) with their jobs,
    // viewers and comments; a live's results count the deliveries to its jobs while it ran.
    private final Map<Integer, Map<String, Object>> lives = new LinkedHashMap<>();     // liveId -> live
    private String liveStartTime = "00:00";
    private String liveEndTime = "23:59";

    /** the hours (HH:mm) in which a live may start; all day until a test sets them */
    public synchronized void setLiveHours(String start, String end) {
        liveStartTime = start;
        liveEndTime = end;
    }

    /** a job seeker watched the live for some minutes: one of its viewers */
    @SuppressWarnings("unchecked")
    public synchronized void watchLive(int liveId, String name, int minutes) {
        ((List<Map<String, Object>>) lives.get(liveId).get("viewers")).add(map("name", name, "headPic", "", "content", "观看 " + minutes + " 分钟"));
    }

    /** a viewer's comment in the live room */
    @SuppressWarnings("unchecked")
    public synchronized void commentLive(int liveId, String name, String content) {
        ((List<Map<String, Object>>) lives.get(liveId).get("comments")).add(map("name", name, "headPic", "", "content", content));
    }

    /** the lives, oldest first: liveId, state (booked, live, ended), title, jobList, explaining, pushing */
    public synchronized List<Map<String, Object>> lives() {
        return new ArrayList<>(lives.values());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> live(String op, Map<String, Object> p) {
        int liveId = num(p.get("liveId"), 0);
        Map<String, Object> live = lives.get(liveId);
        List<String> liveJobs = live == null ? new ArrayList<>() : (List<String>) live.get("jobList");
        switch (op) {
            case "config":
                return ok(map("liveBackgroundABTest", "B", "maxPositionSelCount", 3, "liveStartTime", liveStartTime, "liveEndTime", liveEndTime));
            case "entrance":
                return ok(map("showLiveGift", 0, "giftStrategy", ""));
            case "checkbooking": {
                if (live != null && "ended".equals(live.get("state"))) {
                    return ok(map("status", -1, "liveId", 0, "msg", "该场直播已结束"));
                }
                for (Map<String, Object> l : lives.values()) {
                    if ("live".equals(l.get("state"))) {
                        return ok(map("status", 3, "liveId", l.get("liveId"), "msg", "你有未结束的直播，是否继续", "liveInfo", liveInfo(l)));
                    }
                }
                for (Map<String, Object> l : lives.values()) {
                    if ("booked".equals(l.get("state")) && (liveId == 0 || l == live)) {
                        return ok(map("status", 1, "liveId", l.get("liveId"), "msg", "你预约了直播「" + l.get("title") + "」，是否现在开播"));
                    }
                }
                return ok(map("status", 2, "liveId", 0));
            }
            case "joblist": {
                int type = num(p.get("type"), 1);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> job : jobs.values()) {
                    String infoId = str(job.get("infoId"));
                    boolean in = liveJobs.contains(infoId);
                    if (type == 2 ? in : num(job.get("state"), 0) == 1 && !(type == 3 && in)) {
                        int next = liveJobs.indexOf(infoId) + 1;
                        rows.add(map("infoId", infoId, "title", job.get("title"), "salary", str(job.get("salary")), "cityName", str(job.get("city")),
                                "explaining", live != null && infoId.equals(live.get("explaining")) ? 1 : 0,
                                "nextInfoId", in && next < liveJobs.size() ? liveJobs.get(next) : "", "resumeCount", in ? liveDeliveries(live, infoId) : 0));
                    }
                }
                return ok(map("jobList", page(rows, map("page", p.get("pageIndex"), "pageSize", p.get("pageSize")), "jobList").get("jobList")));
            }
            case "openlive":
            case "booking": {
                String title = str(p.get("title")).trim();
                List<String> chosen = list(p.get("jobList"));
                String wrong = title.isEmpty() ? "请输入直播标题" : chosen.isEmpty() ? "请选择直播讲解的职位" : null;
                for (String infoId : chosen) {
                    if (jobs.get(infoId) == null || num(jobs.get(infoId).get("state"), 0) != 1) {
                        wrong = "所选职位不在招聘中";
                    }
                }
                long start = "booking".equals(op) ? (long) Double.parseDouble(str(p.getOrDefault("startTime", "0"))) : System.currentTimeMillis();
                if (wrong == null && start < System.currentTimeMillis() - 60_000L) {
                    wrong = "开播时间需晚于当前时间";
                }
                if (wrong != null) {
                    return ok(map("status", "booking".equals(op) ? -1 : 1002, "msg", wrong));
                }
                if (live == null || !"booked".equals(live.get("state")) || "booking".equals(op)) {
                    live = map("liveId", Integer.parseInt(id()), "viewers", new ArrayList<>(), "comments", new ArrayList<>(), "pushing", 1);
                    lives.put((Integer) live.get("liveId"), live);
                }
                live.put("title", title);
                live.put("jobList", new ArrayList<>(chosen));
                live.put("explaining", chosen.get(0));
                live.put("startTime", start);
                live.put("state", "booking".equals(op) ? "booked" : "live");
                return "booking".equals(op) ? ok(map("status", 1, "msg", "预约成功", "liveId", live.get("liveId"))) : ok(liveInfo(live));
            }
            case "addjoblist":
            case "joblaunch": {
                if (live == null || !"live".equals(live.get("state"))) {
                    return ok(map("status", -1, "msg", "直播未在进行"));
                }
                List<String> chosen = "joblaunch".equals(op) ? List.of(str(p.get("infoId"))) : list(p.get("jobList"));
                for (String infoId : chosen) {
                    boolean recruiting = jobs.get(infoId) != null && num(jobs.get(infoId).get("state"), 0) == 1;
                    if ("joblaunch".equals(op) ? !liveJobs.contains(infoId) : !recruiting) {
                        return ok(map("status", -1, "msg", "joblaunch".equals(op) ? "该职位不在本场直播中" : "所选职位不在招聘中"));
                    }
                }
                if ("joblaunch".equals(op)) {
                    live.put("explaining", chosen.get(0));
                } else {
                    for (String infoId : chosen) {
                        if (!liveJobs.contains(infoId)) {
                            liveJobs.add(infoId);
                        }
                    }
                }
                return ok(map("status", 1, "msg", ""));
            }
            case "stream/status":
                return live == null ? fail(1, "直播不存在") : ok(map("status", live.get("pushing"), "showBtn", 1));
            case "stream/update":
                if (live != null) {
                    live.put("pushing", num(p.get("status"), 1));
                }
                return live == null ? fail(1, "直播不存在") : ok(map());
            case "message":
                return ok(map("filterWords", List.of()));
            case "checkviolation":
                return ok(map("status", 0, "msg", ""));
            case "report":
                if (live != null) {
                    live.put("guideReport", str(p.get("type")));
                }
                return ok("");
            case "share":
                return live == null ? fail(1, "直播不存在") : ok(map("title", live.get("title"), "text", anchorName() + "正在直播招聘",
                        "imageUrl", "", "url", "https://app.example/live?liveId=" + liveId));
            case "stopdata": {
                if (live == null || "booked".equals(live.get("state"))) {
                    return fail(1, "直播不存在");
                }
                if ("live".equals(live.get("state"))) {
                    live.put("state", "ended");
                    live.put("stopTime", System.currentTimeMillis());
                }
                return ok(liveResult(live));
            }
            case "mydata": {
                List<Object> recent = new ArrayList<>();
                int resumes = 0;
                int users = 0;
                int comments = 0;
                for (Map<String, Object> l : lives.values()) {
                    if ("ended".equals(l.get("state"))) {
                        Map<String, Object> r = liveResult(l);
                        recent.add(0, r);
                        resumes += (Integer) r.get("resumeCount");
                        users += (Integer) r.get("userCount");
                        comments += (Integer) r.get("commentCount");
                    }
                }
                return ok(map("anchorName", anchorName(), "anchorImage", "", "anchorType", 0, "liveTotalResumeCount", resumes,
                        "liveTotalUserCount", users, "liveTotalCommentCount", comments, "liveRecentInfoList", recent));
            }
            case "pushevent":
                pushEvent(p);
                return ok(map());
            case "audiencelist":
            case "commentlist":
                return live == null ? fail(1, "直播不存在") : ok(map("list", live.get("audiencelist".equals(op) ? "viewers" : "comments")));
            case "homePage":
            case "getcity":
            case "bookinginfo":
                // the stop page's promotion (/newConnection/homePage): none; the city list and booking info: empty
                return ok(map());
            default:
                return null;
        }
    }

    private String anchorName() {
        String name = str(company.get("contact"));
        return name.isEmpty() ? str(company.get("companyName")) : name;
    }

    /** the deliveries to the job (all the live's jobs for null) while the live ran */
    private int liveDeliveries(Map<String, Object> live, String infoId) {
        long from = (Long) live.get("startTime");
        long to = live.containsKey("stopTime") ? (Long) live.get("stopTime") : Long.MAX_VALUE;
        int n = 0;
        for (Map<String, Object> d : deliveries.values()) {
            long at = (Long) d.get("addtime");
            String job = str(d.get("infoId"));
            n += at >= from && at <= to && (infoId == null ? ((List<?>) live.get("jobList")).contains(job) : job.equals(infoId)) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> liveInfo(Map<String, Object> live) {
        Object liveId = live.get("liveId");
        return map("status", 1, "liveId", liveId, "channelId", "live" + liveId, "pushUrl", "rtmp://127.0.0.1/live/" + liveId,
                "token", "live-token-" + liveId, "appId", "bangjob-live", "biz", "zcm", "source", "1", "anchorName", anchorName(),
                "anchorImage", "", "channelTitle", live.get("title"), "deliverCount", String.valueOf(liveDeliveries(live, null)),
                "notice", "", "realViewer", 0);
    }

    /**
     * The live push server's report (event join, leave or comment in channel_id): a job seeker who
     * joins is one of the live's viewers (a leave gives the minutes watched), a comment one of its
     * comments; the anchor's own joins (biz zcm) count for nothing.
     */
    @SuppressWarnings("unchecked")
    private void pushEvent(Map<String, Object> p) {
        for (Map<String, Object> live : lives.values()) {
            if (!("live" + live.get("liveId")).equals(str(p.get("channel_id"))) || "zcm".equals(str(p.get("biz")))) {
                continue;
            }
            String name;
            try {
                name = str(((Map<?, ?>) Json.parse(str(p.get("ext_json")))).get("nickname"));
            } catch (RuntimeException noProfile) {
                name = "";
            }
            int liveId = num(live.get("liveId"), 0);
            List<Map<String, Object>> viewers = (List<Map<String, Object>>) live.get("viewers");
            Map<String, Object> viewer = null;
            for (Map<String, Object> v : viewers) {
                viewer = name.equals(v.get("name")) ? v : viewer;
            }
            if ("comment".equals(p.get("event"))) {
                commentLive(liveId, name, str(p.get("content")));
            } else if (viewer == null) {
                watchLive(liveId, name, num(p.get("minutes"), 0));
            } else if ("leave".equals(p.get("event"))) {
                viewer.put("content", "观看 " + num(p.get("minutes"), 0) + " 分钟");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> liveResult(Map<String, Object> live) {
        java.text.SimpleDateFormat hm = new java.text.SimpleDateFormat("HH:mm");
        long start = (Long) live.get("startTime");
        long stop = live.containsKey("stopTime") ? (Long) live.get("stopTime") : System.currentTimeMillis();
        long minutes = (stop - start) / 60_000L;
        List<Object> positions = new ArrayList<>();
        for (String infoId : (List<String>) live.get("jobList")) {
            Map<String, Object> job = jobs.get(infoId);
            positions.add(map("infoId", infoId, "title", job == null ? "" : job.get("title"), "resumeCount", liveDeliveries(live, infoId)));
        }
        return map("liveId", live.get("liveId"), "anchorType", 0, "liveTime", hm.format(new java.util.Date(start)) + "-"
                + hm.format(new java.util.Date(stop)) + "  直播时长：" + String.format("%02d:%02d", minutes / 60, minutes % 60),
                "resumeCount", liveDeliveries(live, null), "userCount", ((List<?>) live.get("viewers")).size(),
                "commentCount", ((List<?>) live.get("comments")).size(), "praiseCount", 0, "chatCount", 0, "positionList", positions);
    }

    /**
     * A publish or an edit. The publish pages read the result (as JSON text) by its pageType:
     * successPage (publish), modifySuccess (edit) or errorPage with errorData {errorCode, data}.
     */
    private Map<String, Object> publish(Map<String, Object> p, boolean edit) {
        String infoId = str(p.get("infoId"));
        Map<String, Object> job = jobs.get(infoId);
        String title = str(p.containsKey("title") ? p.get("title") : p.containsKey("jobName") ? p.get("jobName")
                : p.containsKey("jobname") ? p.get("jobname") : job == null ? "" : job.get("title"));
        if (title.trim().isEmpty() || (edit && job == null)) {
            String msg = title.trim().isEmpty() ? "请填写职位名称" : "职位不存在";
            return ok(map("pageType", "errorPage", "infoId", infoId, "errorData", map("errorCode", 1, "data", msg)));
        }
        if (job == null) {
            infoId = id();
            job = new LinkedHashMap<>();
            job.put("infoId", infoId);
            job.put("state", 1);
            job.put("postTime", System.currentTimeMillis());
            jobs.put(infoId, job);
        }
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (!e.getKey().equals("infoId") && !e.getKey().equals("uid") && !e.getKey().startsWith("ENCRYPT")) {
                job.put(e.getKey(), e.getValue());
            }
        }
        job.put("title", title.trim());
        if (p.containsKey("salarystring")) {
            // the older publish page names the salary so
            job.put("salary", p.get("salarystring"));
        }
        job.put("modifyTime", System.currentTimeMillis());
        return ok(map("pageType", edit ? "modifySuccess" : "successPage", "infoId", infoId));
    }

    /**
     * The publish form (pageType 1: the publish page, else the edit page): one module per field
     * the server keeps, each naming the parameter it is posted under; an edit is filled from the
     * stored job.
     */
    private Map<String, Object> template(Map<String, Object> job) {
        List<Object> modules = new ArrayList<>();
        for (String[] f : new String[][] {{"title", "职位名称"}, {"salary", "薪资"}, {"city", "工作城市"}}) {
            Map<String, Object> input = map("submitParam", f[0], "currValue", job == null ? "" : str(job.get(f[0])),
                    "placeholder", "请填写" + f[1], "unitTitle", f[1], "isMust", f[0].equals("title"));
            modules.add(map("moduleType", f[0].equals("title") ? "title_v3" : "input", "keyName", f[0], "moduleTitle", f[1],
                    "modulePlaceholder", "请填写" + f[1], "isMust", f[0].equals("title"), "formUnitMap", map("inputUnit", input)));
        }
        // the welfare, picked from the 福利 tags in a sheet: the picked tags' ids, joined by "|"
        List<Object> tags = new ArrayList<>();
        for (Object[] t : (Object[][]) TAG_GROUPS[0][1]) {
            tags.add(map("dataName", t[1], "dataValue", str(t[0])));
        }
        modules.add(map("moduleType", "checkbox", "keyName", "welfare", "moduleTitle", "职位福利", "modulePlaceholder", "请选择职位福利",
                "singleModuleEffectType", "halfPopupEffect", "formUnitMap", map("welfare", map("submitParam", "welfare",
                        "currValue", job == null ? "" : str(job.get("welfare")), "unitTitle", "职位福利", "maxSelectNum", tags.size(),
                        "upMaxSelectTip", "最多选择" + tags.size() + "项", "unitDataList", tags))));
        return map("pageType", job == null ? 1 : 2, "infoId", job == null ? "" : job.get("infoId"), "respNewData", modules);
    }

    /**
     * Recommended talent: the held resumes wanting the position of a job in recruitment (cateid:
     * one job, -1 all of them), with the jobs for the page's job filter; 20 a page (pageNum).
     */
    private Map<String, Object> recommended(Map<String, Object> p) {
        List<Object> jobRows = new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
            String infoId = str(job.get("infoId"));
            jobRows.add(map("id", infoId, "name", job.get("title")));
            if (!"-1".equals(str(p.get("cateid"))) && !infoId.equals(str(p.get("cateid")))) {
                continue;
            }
            String title = str(job.get("title"));
            for (Map<String, Object> r : resumes.values()) {
                String wanted = str(r.get("resumePosition"));
                if (!wanted.isEmpty() && (wanted.contains(title) || title.contains(wanted))) {
                    found.add(map("resumeid", r.get("resumeid"), "name", r.get("name"), "applyposition", wanted,
                            "business", r.get("targetLocal"), "salary", r.get("targetSalary"), "infoId", Long.parseLong(infoId),
                            "detailNewUrl", WEB + "/resume/detail?resumeid=" + r.get("resumeid"),
                            "ruserid", "u" + r.get("resumeid"), "applyjobid", Long.parseLong(infoId)));
                }
            }
        }
        Map<String, Object> out = page(found, map("page", p.get("pageNum"), "pageSize", p.get("pageSize")), "resumeList");
        out.put("isEndPage", out.get("lastPage"));
        out.put("jobList", jobRows);
        out.put("fontData", map("fontUrl", "", "fontKey", ""));
        return out;
    }

    /** the cities the search knows: id, name, pinyin, initials, districts */
    /** a city's districts (id a city of CITIES), or a district's business circles (id a district, made as city + 0 + place) */
    private static List<Object> areas(String id, String idKey, String nameKey) {
        List<Object> rows = new ArrayList<>();
        for (Object[] c : CITIES) {
            String[] districts = (String[]) c[4];
            for (int i = 0; i < districts.length; i++) {
                String district = c[0] + "0" + (i + 1);
                if (String.valueOf(c[0]).equals(id)) {
                    rows.add(map(idKey, num(district, 0), nameKey, districts[i], "cityId", c[0]));
                }
                for (Object[] pl : PLACES) {
                    if (district.equals(id) && pl[0].equals(c[0]) && pl[1].equals(districts[i])) {
                        rows.add(map(idKey, pl[2], nameKey, pl[3], "cityId", c[0], "latitude", pl[6], "longitude", pl[7]));
                    }
                }
            }
        }
        return rows;
    }

    private static final Object[][] CITIES = {
            {1, "北京", "beijing", "bj", new String[] {"朝阳", "海淀", "东城", "西城", "丰台"}},
            {2, "上海", "shanghai", "sh", new String[] {"浦东", "徐汇", "静安", "黄浦"}},
            {3, "广州", "guangzhou", "gz", new String[] {"天河", "越秀", "海珠"}},
            {4, "深圳", "shenzhen", "sz", new String[] {"南山", "福田", "罗湖"}}};

    /**
     * The workbench over a list: scene haveChat (the talk list) gets a card of the received resumes
     * still unread, none when all were read; the talent tab (findTalents) gets the new-user tasks
     * (publish, verify, a job on shelf: a done one disabled) until all are done, then the old-user header.
     */
    private Map<String, Object> workbench(Map<String, Object> p) {
        int unread = filter(deliveries.values(), "readflag", "0").size();
        if ("haveChat".equals(str(p.get("scene")))) {
            Map<String, Object> card = unread == 0 ? null : map("id", "unread", "title", "您有<font color='#FF552E'>" + unread + "</font>份简历待处理",
                    "subTitle", "及时处理可提升招聘效率", "action", "bjob:main_msg_210", "logParams", map("unread", unread),
                    "rightButton", map("type", 1, "text", "去处理", "url", "bjob:main_msg_210"));
            return ok(map("gray", "0", "status", "3", "oldWorkbenchNew", card));
        }
        boolean posted = !jobs.isEmpty();
        Map<String, Object> job = jobs.get(str(p.get("infoId")));
        boolean shelf = job != null ? num(job.get("state"), 0) == 1 : !filter(jobs.values(), "state", "1").isEmpty();
        if (posted && verified && shelf) {
            return ok(map("gray", "0", "status", "1", "oldWorkbench", map("leftTopText", "招聘工作台", "actionType", "old")));
        }
        String next = !posted ? "发布职位" : !verified ? "去认证" : "上架职位";
        String nextAction = !posted ? "bjob:publish_animation_page" : !verified ? "bjob:authbusinesslicense" : "bjob:main_msg_210";
        return ok(map("gray", "0", "status", "0", "newWorkbench", map("title", "新手任务", "desc", "完成以下任务，开始招聘",
                "publish", task(posted, "发布职位", "bjob:publish_animation_page"), "auth", task(verified, "企业认证", "bjob:authbusinesslicense"),
                "shelf", task(shelf, "职位上架", "bjob:main_msg_210"), "button", next, "buttonAction", nextAction, "buttonPointType", next)));
    }

    /**
     * The main screen's assistant: a recruiter with one job on the shelf is asked to publish another (the publish route on
     * its button and its icon); otherwise no tip (showTip 0).
     */
    private Map<String, Object> assistantTip() {
        if (filter(jobs.values(), "state", "1").size() != 1) {
            return ok(map("showTip", "0"));
        }
        return ok(map("showTip", "1", "tipText", "再发布一个职位，收到更多简历", "taskName", "publish_second",
                "taskJumpUrl", "bjob:publish_animation_page", "tipButtonText", "去发布", "tipJumpUrl", "bjob:publish_animation_page",
                "tipIcon", getUrl() + Art.PATH + "assistant.png", "duration", 5, "logParam", Json.write(map("task", "publish_second"))));
    }

    private static Map<String, Object> task(boolean done, String title, String action) {
        return map("status", done ? 1 : 0, "equityStatus", done ? 1 : 0, "equityMsg", done ? "已完成" : "未完成",
                "title", title, "subtitle", done ? "" : "去完成", "action", action, "actionType", "");
    }

    /**
     * The product the business recommends on a page (entranceTypeList: C the bottom float, D the
     * empty page, E the list end, Z the job overview's bar): promotion of jobs in recruitment (置顶,
     * bought on the promotion page); with none in recruitment, publishing one.
     */
    private Map<String, Object> promote(Map<String, Object> p) {
        boolean recruiting = !filter(jobs.values(), "state", "1").isEmpty();
        String title = recruiting ? "职位置顶，获得更多曝光" : "发布职位，收到更多简历";
        String button = recruiting ? "去置顶" : "去发布";
        String url = recruiting ? "https://cube.example/cube/m/pm/3/" + str(p.get("infoId")) : "bjob:publish_animation_page";
        Map<String, Object> template = map("iconUrl", "", "title", title, "subtitle", title, "buttonName", button, "buttonJumpUrl", url);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : list(p.get("entranceTypeList"))) {
            if (type.equals("C")) {
                out.put("bottomFloatData", map("bsType", 1, "triggerEntity", map("trigger1", 2, "trigger2", 1),
                        "guideStrategyTemplate", template));
            } else if (type.equals("D")) {
                out.put("emptyViewData", map("bsType", 1, "guideStrategyTemplate", template));
            } else if (type.equals("E")) {
                out.put("listBottomItem", map("bsType", 1, "guideStrategyTemplate", template));
            } else if (type.equals("Z") && jobs.containsKey(str(p.get("infoId")))) {
                out.put("isNewStyle", "1");
                out.put("bottomContainer", map("bsType", 1, "guideStrategyTemplate", template));
            }
        }
        return ok(out);
    }

    /** the search filters: city, its districts, and the education and experience of the pickers */
    private static Map<String, Object> searchOptions() {
        List<Object> edu = new ArrayList<>();
        List<Object> exp = new ArrayList<>();
        for (int i = 0; i < EDUCATIONS.length; i++) {
            edu.add(map("id", String.valueOf(i + 1), "name", EDUCATIONS[i]));
        }
        for (int i = 0; i < EXPERIENCES.length; i++) {
            exp.add(map("id", String.valueOf(i + 1), "name", EXPERIENCES[i]));
        }
        return map("selectTag", List.of(map("name", "城市", "type", "city", "queryKey", "cityId"),
                map("name", "区域", "type", "area", "queryKey", "localId"),
                map("name", "筛选", "type", "groupfilter", "queryKey", "filter", "childOption", List.of(
                        map("name", "学历", "type", "filter", "queryKey", "edu", "selectItem", edu),
                        map("name", "经验", "type", "filter", "queryKey", "exp", "selectItem", exp)))));
    }

    /** where the recruiter may search: the cities of its jobs in recruitment, else every city known */
    private Map<String, Object> searchCities() {
        List<Object> cities = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Object[] c : CITIES) {
            Map<String, Object> city = map("cityid", c[0], "cityname", c[1], "py", c[2], "pyjx", c[3]);
            all.add(city);
            if (!filter(filter(jobs.values(), "state", "1"), "city", c[1]).isEmpty()) {
                cities.add(city);
            }
        }
        return map("searchWithInfo", 0, "cityMsg", cities.size() == 1 ? "仅支持在职位所在城市搜索" : "",
                "cities", cities.isEmpty() ? all : cities);
    }

    /**
     * A business licence from the licence page (submitbuslicauth: the verify form, names of the
     * API; publishlicence: the publish form): kept for review, verification stays pending.
     */
    private Map<String, Object> licence(Map<String, Object> p, boolean publish) {
        Map<String, Object> l = publish
                ? map("regnum", str(p.get("regnum")), "company", str(p.get("company")), "othername", str(p.get("othername")),
                        "legal", str(p.get("legal")), "city", str(p.get("city")), "endtime", str(p.get("endtime")), "images", str(p.get("images")))
                : map("regnum", str(p.get("registeNum")), "company", str(p.get("corpName")), "othername", str(p.get("corpaliasname")),
                        "legal", str(p.get("legalPerson")), "city", str(p.get("cityid")), "endtime", str(p.get("endDateTime")), "images", str(p.get("picurl")));
        if (str(l.get("regnum")).trim().isEmpty() || str(l.get("company")).trim().isEmpty()) {
            return map("resultcode", 1, "resultmsg", "请填写注册号和企业名称", "result", map());
        }
        // the form sends the city's id; the read-back names it (unknown: no name)
        l.put("cityId", l.get("city"));
        l.put("city", "");
        for (Object[] c : CITIES) {
            l.put("city", String.valueOf(c[0]).equals(l.get("cityId")) ? c[1] : l.get("city"));
        }
        l.put("id", id());
        l.put("uid", str(p.get("uid")));
        licences.add(l);
        return map("resultcode", 0, "resultmsg", "营业执照已提交，等待审核", "result", map());
    }

    /** the start (millis) of the week that ended last, Monday 0:00 */
    private static long lastWeek() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        c.add(java.util.Calendar.DAY_OF_MONTH, -7);
        return c.getTimeInMillis();
    }

    /**
     * Last week's honour: a badge (icon 1) for a verified recruiter who handled (read) received
     * resumes; asked again next week (timeStamp).
     */
    private Map<String, Object> honourWeek(String uid) {
        int handled = filter(deliveries.values(), "readflag", "1").size();
        long next = lastWeek() + 14L * 24 * 3600 * 1000;
        if (handled == 0) {
            return ok(map("icon", 0, "authState", verified, "timeStamp", next));
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(lastWeek());
        boolean shared = honourShares.contains(uid + " " + lastWeek());
        return ok(map("icon", 1, "authState", verified, "timeStamp", next, "title", "招聘达人", "subTitle", "上周处理简历" + handled + "份",
                "name", str(company.get("contact")), "company", str(company.get("companyName")),
                "yearStamp", String.valueOf(c.get(java.util.Calendar.YEAR)), "weekStamp", "第" + c.get(java.util.Calendar.WEEK_OF_YEAR) + "周",
                "buttonTitle", "分享荣誉", "prize", shared ? "" : "分享得积分", "shareState", shared, "shareTitle", "我获得了招聘达人称号",
                "shareUrl", getUrl() + "/honourweek/share?uid=" + uid + "&week=" + lastWeek(), "shareDesc", "上周处理简历" + handled + "份",
                "shareSuccessTips", "分享成功", "iconAppUrl", getUrl() + "/honourweek/badge.png"));
    }

    /** the promotion products (tabId, name) */
    private static final Object[][] PRODUCTS = {{3, "置顶"}, {7, "刷新"}};
    private static final String[] EDUCATIONS = {"不限", "高中", "技校", "中专", "大专", "本科", "硕士", "博士"};
    private static final String[] EXPERIENCES = {"不限", "1年以下", "1-2年", "3-5年", "6-7年", "8-10年", "10年以上"};

    /**
     * A promotion product's jobs: those in recruitment, newest first, each with its views and
     * deliveries and a link to buy the product for it; selectListId carries the next page.
     */
    private Map<String, Object> promotionJobs(Map<String, Object> p) {
        String tab = str(p.get("tabId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
            String infoId = str(job.get("infoId"));
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis((long) Double.parseDouble(str(job.get("modifyTime"))));
            rows.add(map("jobName", job.get("title"), "rightBtn", "开启", "buyUrl", getUrl() + "/business/buy?tabId=" + tab + "&infoId=" + infoId,
                    "updateTime", c.get(java.util.Calendar.YEAR) + "." + (c.get(java.util.Calendar.MONTH) + 1) + "." + c.get(java.util.Calendar.DAY_OF_MONTH) + "更新",
                    "browseNumber", "7日浏览 " + num(job.get("views"), 0),
                    "deliverNumber", "7日投递 " + filter(deliveries.values(), "infoId", infoId).size()));
        }
        int pageNo = Math.max(1, num(p.get("page"), 1));
        Map<String, Object> out = page(rows, map("page", pageNo, "pageSize", p.get("pageSize")), "jobList");
        out.put("selectListId", String.valueOf(pageNo + 1));
        out.put("toptips", "7".equals(tab) ? "审核通过的职位才能刷新" : "置顶后职位排在前面");
        out.put("noDataTips", "您还没有招聘中的职位");
        out.put("noDataBtn", "管理职位");
        return out;
    }

    private static Map<String, Object> option(int id, String name, int count) {
        return map("selectId", String.valueOf(id), "selectName", name + "(" + count + ")");
    }

    /**
     * the management list: recruitmentstate 0 (on shelf), 1 (off shelf), 2 (failed review: none
     * here) or -1 for all; jobstate -1 for all; page p (from 1) of ps rows, newest first
     */
    private Map<String, Object> jobList(Map<String, Object> p) {
        int state = num(p.get("jobstate"), -1);
        int recruiting = num(p.get("recruitmentstate"), -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> job : jobs.values()) {
            int jobState = num(job.get("state"), 0);
            if ((state != -1 && jobState != state) || (recruiting != -1 && recruiting != 1 - jobState)) {
                continue;
            }
            String infoId = str(job.get("infoId"));
            List<Map<String, Object>> got = filter(deliveries.values(), "infoId", infoId);
            Map<String, Object> row = map("jobId", infoId, "jobTitle", job.get("title"), "jobState", job.get("state"),
                    "totalResume", got.size(), "unreadNum", filter(got, "readflag", "0").size(),
                    "modifyTime", str(job.get("modifyTime")), "isShelf", job.get("state"));
            // the row's buttons: 6 edits; 1 refreshes (a purchase), offered while on shelf
            List<Object> buttons = new ArrayList<>(List.of(map("type", 6, "name", "修改")));
            if (jobState == 1) {
                buttons.add(map("type", 1, "name", "刷新"));
            }
            row.put("button", buttons);
            for (String[] k : new String[][] {{"sal", "salary"}, {"workPlace", "city"}}) {
                if (job.get(k[1]) != null) {
                    row.put(k[0], job.get(k[1]));
                }
            }
            rows.add(row);
        }
        Map<String, Object> q = map("page", p.get("p"), "pageSize", p.get("ps"));
        Map<String, Object> out = page(rows, q, "list");
        out.put("authState", verified ? 1 : 0);
        return out;
    }

    /**
     * The location check of a scene: each check hands out its own token (the app sends it on with
     * what it does next). A scene a test set asks for a location until a report with a fix
     * (eventType 0) came for it; the others need none (collectType 0).
     */
    private Map<String, Object> locationCheck(Map<String, Object> p) {
        String scene = str(p.get("sceneId"));
        String token = "lbs" + id();
        lbsChecks.put(token, map("sceneId", scene, "lbsToken", token));
        int type = locationScenes.getOrDefault(scene, 0);
        for (Map<String, Object> check : lbsChecks.values()) {
            type = scene.equals(check.get("sceneId")) && "0".equals(str(check.get("eventType"))) ? 0 : type;
        }
        if (type == 0) {
            return ok(map("collectType", 0, "lbsToken", token));
        }
        return ok(map("collectType", type, "lbsToken", token, "authorizationTitle", "位置校验",
                "authorizationContent", "需要获取您的位置，用于核实招聘地点", "msgConfig", map("1", "定位失败，请开启定位后重试",
                        "2", "您已拒绝获取位置")));
    }

    /** a stored settings document; with none stored, an empty one of its kind (nothing set) */
    private String document(String name) {
        String text = documents.get(name);
        if (text == null && name.startsWith("jarverFile")) {
            // the hot-fix patch config: no patch is published
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><patch><enable>0</enable></patch>";
        }
        return text != null ? text : name.endsWith(".xml") ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?><config></config>" : "{}";
    }

    /** the push categories 消息提醒 lists, each on until switched off */
    private static final String[][] PUSH_CATEGORIES = {{"1", "简历投递"}, {"2", "聊天消息"}, {"3", "面试提醒"}, {"4", "活动通知"}};
    /** the WeChat push row's page (its wxUrl) */
    private static final String WX_PUSH = "/wxpush/index.html";

    /** 消息提醒: the WeChat push state and its page, the push categories with the switches kept */
    private Map<String, Object> pushSettings(Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        if (cmd.equals("zcmmsg.openConfig")) {
            return ok(map("wxState", wxPush, "wxUrl", WEB + WX_PUSH));
        } else if (cmd.equals("zcmmsg.pushCategoryList")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : PUSH_CATEGORIES) {
                list.add(map("categoryId", c[0], "categoryName", c[1], "state", pushStates.getOrDefault(c[0], 1)));
            }
            return ok(map("list", list));
        } else if (cmd.equals("zcmmsg.updatePushCategory")) {
            pushStates.put(str(p.get("categoryId")), num(p.get("state"), 0) == 1 ? 1 : 0);
            return ok(map());
        }
        return null;
    }

    /** the WeChat push page: its 开启微信推送 turns the push on */
    private String wxPushPage(Map<String, Object> p) {
        wxPush = p.containsKey("open") ? 1 : wxPush;
        return "<html><head><meta charset=\"utf-8\"><title>微信推送</title></head><body><h3>微信推送</h3><p>"
                + (wxPush == 1 ? "已开启，新消息将推送到您的微信" : "未开启") + "</p>"
                + (wxPush == 1 ? "" : "<a href=\"index.html?open=1\">开启微信推送</a>") + "</body></html>";
    }

    /**
     * The job management page that the main screen's management tab shows (and the job overview
     * opens, its #/jobDetail?id= naming the job's row): the posted jobs, newest first, each with
     * its state, views and received resumes, linking to the received list and to the app's routes
     * that open its overview, edit it, refresh it and put it back on the shelf; the page's own
     * link (offshelf) takes it off the shelf.
     */
    private String managementPage(Map<String, Object> p) {
        Map<String, Object> closed = jobs.get(str(p.get("offshelf")));
        if (closed != null) {
            closed.put("state", 0);
        }
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul class=\"jobs\">");
        List<Map<String, Object>> newest = new ArrayList<>(jobs.values());
        java.util.Collections.reverse(newest);
        for (Map<String, Object> job : newest) {
            String infoId = str(job.get("infoId"));
            boolean on = num(job.get("state"), 0) == 1;
            List<Map<String, Object>> got = filter(deliveries.values(), "infoId", job.get("infoId"));
            b.append("<li id=\"/jobDetail?id=").append(esc(infoId)).append("\" data-infoid=\"").append(esc(infoId)).append("\"><p class=\"title\">").append(esc(job.get("title")))
                    .append("</p><p class=\"info\">").append(esc(job.get("salary"))).append(" ").append(esc(job.get("city")))
                    .append(" ").append(on ? "招聘中" : "已下架").append(" 浏览 ").append(num(job.get("views"), 0))
                    .append("</p><a class=\"resumes\" href=\"bjob:main_msg_210\">收到简历 ").append(got.size())
                    .append("（未读 ").append(filter(got, "readflag", "0").size()).append("）</a>")
                    .append(routeLink("overview", "bjob:jobOverview", map("jobid", Long.parseLong(infoId)), "概览"))
                    .append(routeLink("edit", "bjob:modifyJobView", map("jobId", infoId), "修改"))
                    .append(on ? routeLink("refresh", "bjob:jobRefresh", map("infoId", Long.parseLong(infoId)), "刷新")
                            + "<a class=\"shelf\" href=\"index.html?offshelf=" + esc(infoId) + "\">下架</a>"
                            : routeLink("shelf", "bjob:job_on_shelves", map("jobid", Long.parseLong(infoId)), "上架"))
                    .append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    /** a page's link to an app route, its data as the router reads it (the data parameter) */
    private static String routeLink(String type, String key, Map<String, Object> data, String text) {
        return "<a class=\"" + type + "\" href=\"" + key + "?data=" + URLEncoder.encode(Json.write(data), StandardCharsets.UTF_8) + "\">" + text + "</a>";
    }

    private static String esc(Object v) {
        return str(v).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // phone leads, visitors, job tags, insurance notes, the settle city list and the points tasks (s13-b29c)
    private static final Object[][] TAG_GROUPS = {{"福利", new Object[][] {{11, "包吃"}, {12, "包住"}, {13, "五险一金"}, {14, "加班补助"}}},
            {"要求", new Object[][] {{21, "无需经验"}, {22, "男女不限"}, {23, "接受学生"}}}};
    private final List<Map<String, Object>> leads = new ArrayList<>();                  // phone leads (effective data orders)
    private final List<Map<String, Object>> visitors = new ArrayList<>();
    private final Map<String, Map<String, Object>> insuranceNotes = new LinkedHashMap<>(); // type -> popup
    private final Map<String, Map<String, Object>> missions = new LinkedHashMap<>();     // taskId -> task of the points page
    private int missionScore;
    private final List<Map<String, Object>> scoreDetails = new ArrayList<>();            // the points each task done earned, oldest first

    /** a phone lead bought for the job: the resume's candidate, not called yet; the call tab shows from now on */
    public synchronized String addPhoneLead(String resumeId, String infoId) {
        Map<String, Object> r = resumes.get(resumeId);
        String id = id();
        leads.add(map("effectiveDataOrderId", id, "resumeId", resumeId, "infoId", infoId, "resumeName", r.get("name"),
                "targetCateName", r.get("resumePosition"), "targetAreaName", r.get("targetLocal"), "salary", r.get("targetSalary"),
                "phoneBtnFlag", 1, "resumeHide", 0, "callStatus", 1, "type", 1,
                "url", WEB + "/resume/detail?resumeid=" + resumeId));
        return id;
    }

    /** the job seeker of the resume looks at the job: a view of the job and a visitor of the recruiter */
    public synchronized void visit(String resumeId, String infoId) {
        view(infoId);
        Map<String, Object> r = resumes.get(resumeId);
        visitors.add(map("confusedResumeId", resumeId, "encryptUserId", "u" + resumeId, "infoId", Long.parseLong(infoId), "uname", r.get("name"),
                "targetCate", r.get("resumePosition"), "targetLocal", r.get("targetLocal"), "targetSalary", r.get("targetSalary"),
                "jobName", jobs.get(infoId).get("title"), "time", System.currentTimeMillis(), "isRead", 0, "visitCount", "1",
                "resumeDetailUrl", WEB + "/resume/detail?resumeid=" + resumeId, "seriesId", resumeId, "sex", rowSex(r),
                "experience", str(r.get("experience")), "educational", str(r.get("educational"))));
    }

    /** the phone the job seeker left on the resume; the recruiter reaches it once the resume was received (or a lead bought) */
    public synchronized void setResumePhone(String resumeId, String phone) {
        resumes.get(resumeId).put("phone", phone);
    }

    /** the insurance notes the popup of this type shows (the insurance service's documents) */
    public synchronized void putInsuranceNotes(String type, String title, String... notes) {
        List<Object> rows = new ArrayList<>();
        for (String n : notes) {
            rows.add(map("content", n));
        }
        insuranceNotes.put(type, map("title", title, "subTitle", "", "contentList", rows));
    }

    /** a task of the points page, worth points each time, to be done the given times (0: an operation task, any number of times) */
    public synchronized void addMission(String taskId, String name, int worth, int times, String appRouter) {
        missions.put(taskId, map("id", taskId, "name", name, "worth", String.valueOf(worth), "intWorth", worth, "totalNum", times,
                "completedNum", 0, "availableNum", times, "status", "2", "des", "完成可得" + worth + "积分", "appRouter", appRouter));
    }

    private Map<String, Object> leadsAndTasks(String path, Map<String, Object> p) {
        if (path.endsWith("/ordereffective/tabcontrol")) {
            return ok(map("show", leads.isEmpty() ? 0 : 1, "tabName", "拨打电话"));
        } else if (path.endsWith("/ordereffective/infos")) {
            List<Object> infos = new ArrayList<>();
            for (Map<String, Object> job : jobs.values()) {
                if (!filter(leads, "infoId", str(job.get("infoId"))).isEmpty()) {
                    infos.add(map("infoId", str(job.get("infoId")), "infoName", job.get("title")));
                }
            }
            return ok(map("infos", infos));
        } else if (path.endsWith("/ordereffective/list")) {
            List<Map<String, Object>> ofJob = filter(leads, "infoId", p.get("infoId"));
            Map<String, Object> page = page(filter(ofJob, "callStatus", p.get("callType")), p, "resumeList");
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            page.put("infoName", job == null ? "" : job.get("title"));
            page.put("total", String.valueOf(page.get("total")));
            page.put("fontData", font(p));
            page.put("callInfo", map("unDialedNums", filter(ofJob, "callStatus", 1).size(),
                    "unAnswerCalls", filter(ofJob, "callStatus", 2).size(), "connectCalls", filter(ofJob, "callStatus", 3).size()));
            return ok(page);
        } else if (path.endsWith("/zcm/phone/virtualnumber")) {
            // the resume page's call: the number the recruiter holds, dialled as it is (type 0)
            String phone = resumes.containsKey(str(p.get("resumeId"))) ? heldPhone(str(p.get("resumeId"))) : "";
            return phone.isEmpty() ? fail(2, "请先接收简历") : ok(map("type", 0, "havephone", 1, "secretphone", phone));
        } else if (path.endsWith("/phone/virtualnumber")) {
            return ok(call(p));
        } else if (path.endsWith("/visitor/list")) {
            Map<String, Object> page = page(visitors, p, "list");
            page.put("fontData", font(p));
            return ok(page);
        } else if (path.endsWith("/visitor/read")) {
            for (Map<String, Object> v : visitors) {
                v.put("isRead", 1);
            }
            return ok("");
        } else if (path.endsWith("/app/jobtag/info")) {
            // the job's tags by group, those it holds (or the page passed) checked; -2 for a job no longer there
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            if (job == null) {
                return map("code", -2, "message", "职位已删除", "data", null);
            }
            List<String> held = List.of((str(p.get("tagIds")).isEmpty() ? str(job.get("tagIds")) : str(p.get("tagIds"))).split(","));
            List<Object> groups = new ArrayList<>();
            for (Object[] g : TAG_GROUPS) {
                List<Object> tags = new ArrayList<>();
                for (Object[] t : (Object[][]) g[1]) {
                    tags.add(map("tagId", t[0], "tagName", t[1], "checked", held.contains(str(t[0]))));
                }
                groups.add(map("tagGroupName", g[0], "tagList", tags));
            }
            return ok(map("title", job.get("title"), "salary", str(job.get("salary")), "cityName", str(job.get("city")),
                    "btnName", "保存", "infoId", job.get("infoId"), "jobTagGroups", groups));
        } else if (path.endsWith("/app/jobtag/submit")) {
            int saved = 0;
            for (String infoId : str(p.get("infoIds")).split(",")) {
                Map<String, Object> job = jobs.get(infoId.trim());
                if (job != null) {
                    job.put("tagIds", str(p.get("tagIds")));
                    saved++;
                }
            }
            return saved == 0 ? map("code", -2, "message", "职位已删除", "data", null)
                    : ok(map("refresh", true, "hintContent", "职位标签已保存", "nextPage", false));
        } else if (path.endsWith("/insuranceKnowledgePopup")) {
            Map<String, Object> notes = insuranceNotes.get(str(p.get("type")));
            return notes == null ? fail(1, "暂无保险知识") : ok(notes);
        } else if (path.endsWith("/address/city/list")) {
            List<Object> cities = new ArrayList<>();
            for (Object[] c : CITIES) {
                cities.add(map("id", str(c[0]), "name", c[1], "pinyinName", c[2], "shortName", c[3]));
            }
            return ok(cities);
        } else if (path.endsWith("/mission/getmissionlist")) {
            return ok(map("tasks", new ArrayList<>(missions.values())));
        } else if (path.endsWith("/mission/operationmission")) {
            List<Object> white = new ArrayList<>();
            for (Map<String, Object> m : filter(missions.values(), "totalNum", 0)) {
                white.add(map("taskId", m.get("id"), "taskName", m.get("name")));
            }
            return ok(map("whiteList", white));
        } else if (path.endsWith("/mission/getmissionstatus")) {
            // a task done: its points once more while it has times left (an operation task always)
            Map<String, Object> m = missions.get(str(p.get("taskid")));
            if (m == null || (num(m.get("totalNum"), 0) > 0 && num(m.get("availableNum"), 0) <= 0)) {
                return ok(map("isSuccess", "1", "tip", "任务已完成", "worth", 0, "leftWorth", 0));
            }
            int done = num(m.get("completedNum"), 0) + 1;
            m.put("completedNum", done);
            if (num(m.get("totalNum"), 0) > 0) {
                m.put("availableNum", num(m.get("totalNum"), 0) - done);
                m.put("status", done >= num(m.get("totalNum"), 0) ? "1" : "2");
            }
            missionScore += num(m.get("intWorth"), 0);
            scoreDetails.add(map("id", id(), "des", m.get("name"), "changedValue", "+" + m.get("intWorth"),
                    "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            return ok(map("isSuccess", "0", "tip", "完成任务，获得" + m.get("intWorth") + "积分", "worth", m.get("intWorth"), "leftWorth", missionScore));
        } else if (path.endsWith("/mission/header")) {
            return ok(map("availableNum", missionScore));
        } else if (path.endsWith("/score/getscoredetails")) {
            // the tasks done, newest first, by page from 1
            return ok(page(scoreDetails, map("page", p.get("pageNo"), "pageSize", p.get("pageSize")), "scoreList"));
        } else if (path.endsWith("/mission/getlotterystatus")) {
            // the score and the tasks left; no lottery
            int rest = 0;
            for (Map<String, Object> m : missions.values()) {
                rest += "2".equals(m.get("status")) && num(m.get("totalNum"), 0) > 0 ? 1 : 0;
            }
            return ok(map("score", String.valueOf(missionScore), "lotteryOn", "2", "taskCount", missions.size(), "restTaskCount", rest,
                    "elementWorth", 10, "upperLimit", 1000, "lotteryUrl", ""));
        }
        return null;
    }

    /**
     * A call to a received resume's or a lead's job seeker (linkId: the delivery or the lead): first
     * the confirmation with the number masked (code 3), then, confirmed (deliveryGetFrom 2), the route
     * that dials it (code 1);
     * an unreceived resume or one with no phone gets a notice (code 2).
     */
    private Map<String, Object> call(Map<String, Object> p) {
        Map<String, Object> link = deliveries.get(str(p.get("linkId")));
        for (Map<String, Object> lead : leads) {
            link = str(p.get("linkId")).equals(lead.get("effectiveDataOrderId")) ? lead : link;
        }
        Map<String, Object> r = link == null ? null : resumes.get(str(link.containsKey("resumeid") ? link.get("resumeid") : link.get("resumeId")));
        if (r == null) {
            return map("code", 2, "content", "简历不存在");
        } else if (link.containsKey("receivedStatus") && num(link.get("receivedStatus"), 0) == 0) {
            return map("code", 2, "content", "请先接收简历");
        }
        String phone = str(r.get("phone"));
        if (phone.isEmpty()) {
            return map("code", 2, "content", "求职者未留下电话");
        } else if (num(p.get("deliveryGetFrom"), 0) != 2) {
            String masked = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            return map("code", 3, "riskyCPopData", map("title", "联系" + str(r.get("name")), "subTitle", "号码受隐私保护", "phone", masked,
                    "phoneType", 1, "descContent", "", "leftBtn", "取消", "rightBtn", "拨打"));
        }
        try {
            return map("code", 1, "url", "zpb://client/dialPhoneNum?data=" + java.net.URLEncoder.encode(Json.write(map("tel", phone)), "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The resume page's bottom bar, from the stored resume and what the recruiter did with it: 打招呼 (value 0) for a resume
     * not invited yet, 继续聊 (value 1) once invited; 打电话 once the recruiter holds its phone, the phone then in the
     * resume's values (relateType 1: its delivery received); the words in the list's font.
     */
    private Map<String, Object> resumeBottomBar(Map<String, Object> p) {
        Map<String, Object> r = resumes.get(str(p.get("resumeId")));
        if (r == null) {
            return fail(1, "简历不存在");
        }
        String rid = str(r.get("resumeid")), phone = heldPhone(rid);
        boolean invited = false, received = false;
        for (Map<String, Object> inv : invitations) {
            invited |= rid.equals(str(inv.get("resumeId")));
        }
        for (Map<String, Object> d : downloads) {
            received |= rid.equals(str(d.get("resumeid")));
        }
        List<Object> buttons = new ArrayList<>();
        buttons.add(map("id", "invite", "content", invited ? "继续聊" : "打招呼", "style", 0, "value", invited ? "1" : "0"));
        if (!phone.isEmpty()) {
            buttons.add(map("id", "call", "content", "打电话", "style", 1));
        }
        return ok(map("btnList", buttons, "fontData", font(p), "param", map("resumeId", rid,
                "rUserId", r.containsKey("chatId") ? r.get("chatId") : "u" + rid, "phone", phone, "relateType", received ? "1" : "0",
                "idsal", str(r.get("targetSalary")), "business", str(r.get("targetLocal")))));
    }

    /** the phone of the resume that the recruiter holds: its delivery received, or a lead bought for it; else none */
    private String heldPhone(String resumeId) {
        boolean held = false;
        for (Map<String, Object> d : downloads) {
            held |= resumeId.equals(str(d.get("resumeid")));
        }
        for (Map<String, Object> l : leads) {
            held |= resumeId.equals(str(l.get("resumeId")));
        }
        return held ? str(resumes.get(resumeId).get("phone")) : "";
    }

    /** the resume lists' font (the app shows their rows once it is loaded), under the key the app sent, else "resume" */
    private Map<String, Object> font(Map<String, Object> p) {
        String key = str(p.get("fontKey")).replaceAll("[^0-9A-Za-z]", "");
        key = key.isEmpty() ? "resume" : key;
        return map("fontKey", key, "fontUrl", getUrl() + "/font/" + key + ".ttf");
    }

    /** whether the signed-in session (its PPU) has a phone bound on the passport, which the app reaches through loginsdk.passport.url */
    private static boolean boundPhone(Object ppu) {
        if (str(ppu).isEmpty()) {
            return false;
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    System.getProperty("loginsdk.passport.url", "http://127.0.0.1:8710/passport") + "/ppu/check").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("ppu=" + java.net.URLEncoder.encode(str(ppu), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> reply = Json.object(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            return num(reply.get("code"), 1) == 0 && reply.get("data") instanceof Map && !str(((Map<?, ?>) reply.get("data")).get("mobile")).isEmpty();
        } catch (IOException e) {
            return false;
        }
    }

    /** the file storage: a file put under /wos/<bucket>/<name> is kept and served back */
    private final Map<String, byte[]> wosFiles = new LinkedHashMap<>();

    private void wos(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out = null;
        if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                wosFiles.put(path, body);
            }
            out = new byte[0];
        } else {
            synchronized (this) {
                out = wosFiles.get(path);
            }
        }
        String name = path.toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
        if (out != null && out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    /** the outside pages the app opens, each a plain page by its title (their hosts on WHITE_DOMAINS; the points mall's home is the root) */
    private static final Map<String, String> PLAIN = Map.of("/recruit-helper/index.html", "AI招聘助手", "/static/serviceAgreement.html", "直播服务协议",
            "/publish-agreement", "职位信息发布规则", "/feedback", "意见反馈", "/my/app-export-personal-info/index.html", "个人信息下载",
            "/zcm/v4/mall/index", "积分说明", "/", "积分商城", "/resources/html/contract.html", "中国移动认证服务条款",
            "/sdk/agreement/detail.do", "中国电信认证服务条款", "/html/oauth/protocol2.html", "中国联通认证服务条款");

    /** the chat's report page (its 举报 menu item) */
    private static final String REPORT = "/vote/weiliao/app";

    /** the report page: the person reported (accusedid of the page's bizjson), by the name of the resume they chat under */
    private String reportPage(String bizjson) {
        String accused = bizjson.trim().startsWith("{") ? str(Json.object(bizjson).get("accusedid")) : "";
        Map<String, Object> r = resumeOfChat(accused);
        return "<html><head><meta charset=\"utf-8\"><title>举报</title></head><body><p class=\"accused\">举报对象："
                + esc(r == null ? accused : r.get("name")) + "</p></body></html>";
    }

    /** the resume detail page that the received list links to */
    private String resumePage(String resumeId) {
        Map<String, Object> r = resumes.get(resumeId);
        if (r == null) {
            return "<html><body>简历不存在</body></html>";
        }
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (String k : new String[] {"name", "resumePosition", "targetLocal", "targetSalary"}) {
            b.append("<p class=\"").append(k).append("\">").append(esc(r.get(k))).append("</p>");
        }
        // each delivery of it: the job, and once received the call link (the app's encrypted call route)
        for (Map<String, Object> d : filter(deliveries.values(), "resumeid", resumeId)) {
            Map<String, Object> job = jobs.get(str(d.get("infoId")));
            b.append("<p class=\"delivery\">").append(esc(job == null ? "" : job.get("title")));
            if (num(d.get("receivedStatus"), 0) == 0) {
                b.append(" 未接收</p>");
                continue;
            }
            try {
                b.append(" <a class=\"call\" href=\"zpb://client/jobBEncryptCallV2?data=").append(java.net.URLEncoder.encode(Json.write(map(
                        "resumeId", resumeId, "infoId", str(d.get("infoId")), "linkId", d.get("id"), "type", 1, "from", "resumeDetail")), "UTF-8"))
                        .append("\">电话联系</a></p>");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return b.append("</body></html>").toString();
    }

    /** a job's text: the older form keeps it as jobcontent, the number form as content */
    private static String jobText(Map<String, Object> job) {
        return str(job.containsKey("jobcontent") ? job.get("jobcontent") : job.get("content"));
    }

    /** the name of the list's entry that a job's id names (the older form posts 1-based ids), 不限 where it names none */
    private static String named(String[] names, Object id) {
        int i = num(id, 1);
        return i >= 1 && i <= names.length ? names[i - 1] : "不限";
    }

    /** a job's head count, 若干 where it states none (the form's default) */
    private static String heads(Map<String, Object> job) {
        return str(job.get("personnumber")).isEmpty() ? "若干" : str(job.get("personnumber"));
    }

    /** a posted job as the job detail page reads it: job data, delivered count and the company */
    private Map<String, Object> jobDetail(String infoId) {
        Map<String, Object> job = jobs.get(infoId);
        if (job == null) {
            return fail(1, "职位不存在");
        }
        int delivered = 0;
        for (Map<String, Object> d : deliveries.values()) {
            delivered += infoId.equals(str(d.get("infoId"))) ? 1 : 0;
        }
        Map<String, Object> jobdata = map("jobid", Long.parseLong(infoId), "jobname", job.get("title"),
                "salary", job.get("salary"), "jobaddress", job.containsKey("address") ? job.get("address") : job.get("city"),
                "diliver", delivered, "updatetime", day(job.containsKey("modifyTime") ? job.get("modifyTime") : job.get("postTime")),
                "scan", num(job.get("views"), 0), "positiondesc", jobText(job), "jobwubastate", job.get("state"), "isdel", 1,
                "jobgjstate", num(job.get("state"), 0) == 1 ? 1 : 0,
                "experience", named(EXPERIENCES, job.get("experienceid")), "education", named(EDUCATIONS, job.get("eduid")),
                "personnumber", "招" + heads(job) + "人");
        return ok(map("jobdata", jobdata, "companydata", map("companyname", company.get("companyName"),
                "contact", company.get("contact"), "authstate", verified ? "1" : "0")));
    }

    /**
     * Quick replies: get (with the limits the page keeps: at most 20 of at most 200 characters,
     * and bSyncStatus 0 until the device's own list was synced up once), add, update, delete,
     * sort (msgIds in their new order) and sync (msg: the device's list, added).
     */
    private Map<String, Object> fastReply(String op, Map<String, Object> p) {
        String id = str(p.get("messageId"));
        String content = str(p.get("content")).trim();
        if ((op.equals("add") || op.equals("update")) && (content.isEmpty() || content.length() > 200)) {
            return fail(1, content.isEmpty() ? "内容不能为空" : "内容不能超过200字");
        }
        if ((op.equals("update") || op.equals("delete")) && !replies.containsKey(id)) {
            return fail(1, "快捷回复不存在");
        }
        List<String> added = op.equals("add") ? List.of(content) : op.equals("sync") ? list(p.get("msg")) : List.of();
        if (replies.size() + added.size() > 20) {
            return fail(1, "最多20条");
        }
        for (String text : added) {
            id = id();
            replies.put(id, map("messageId", Integer.parseInt(id), "content", text));
        }
        if (op.equals("update")) {
            replies.get(id).put("content", content);
        } else if (op.equals("delete")) {
            replies.remove(id);
        } else if (op.equals("sort")) {
            Map<String, Map<String, Object>> sorted = new LinkedHashMap<>();
            for (String m : list(p.get("msgIds"))) {
                if (replies.containsKey(m)) {
                    sorted.put(m, replies.remove(m));
                }
            }
            sorted.putAll(replies);
            replies.clear();
            replies.putAll(sorted);
        } else if (op.equals("get")) {
            return ok(map("list", new ArrayList<>(replies.values()), "maxSize", 20, "maxLength", 200,
                    "bSyncStatus", repliesSynced ? 1 : 0));
        }
        repliesSynced |= op.equals("sync");
        return ok(op.equals("add") ? id : "");
    }

    /** the chat's quick replies under their older names: the same list as fastReply's; set replaces it whole */
    private Map<String, Object> quickMsg(boolean set, Map<String, Object> p) {
        if (!set) {
            List<Object> texts = new ArrayList<>();
            for (Map<String, Object> r : replies.values()) {
                texts.add(r.get("content"));
            }
            return ok(map("msglist", texts));
        }
        List<String> texts = list(p.get("msglist"));
        if (texts.size() > 20) {
            return fail(1, "最多20条");
        }
        replies.clear();
        for (String text : texts) {
            addQuickReply(text);
        }
        repliesSynced = true;
        return ok("");
    }

    /** a quick reply the recruiter keeps on the server */
    public synchronized String addQuickReply(String content) {
        String id = id();
        replies.put(id, map("messageId", Integer.parseInt(id), "content", content));
        return id;
    }

    /**
     * Greetings: getAllTemplate (by greetingType, with the random-greeting and send-card switches),
     * getCustomTemplate (the recruiter's own), updateTemplate (writes the own one), updateChecked
     * (the one in use), updateRandom, updateSendCard.
     */
    private Map<String, Object> greet(String op, Map<String, Object> p) {
        Map<String, Object> own = null;
        for (Map<String, Object> g : greetings.values()) {
            own = num(g.get("greetingType"), 0) == 3 ? g : own;
            g.put("randomGreeting", randomGreeting);
            g.put("sendcard", sendCard);
        }
        if (op.equals("getAllTemplate")) {
            // the own group (3) comes even when empty: the page then offers to write one
            List<Object> templates = new ArrayList<>();
            for (int type : new int[] {1, 3}) {
                List<Map<String, Object>> subs = filter(greetings.values(), "greetingType", type);
                if (!subs.isEmpty() || type == 3) {
                    templates.add(map("greetingType", type, "greetingTypeName", type == 1 ? "推荐" : "自定义", "subTemplates", subs));
                }
            }
            return ok(map("randomGreeting", randomGreeting, "sendCard", sendCard, "templates", templates,
                    "randomConfigText", "随机发送招呼语", "sendCardText", "打招呼时同时发送职位卡片"));
        } else if (op.equals("getCustomTemplate")) {
            return ok(map("tip", "", "customTemplate", own));
        } else if (op.equals("updateTemplate")) {
            String content = str(p.get("content")).trim();
            if (content.isEmpty()) {
                return fail(1, "内容不能为空");
            }
            if (own == null) {
                String id = id();
                own = map("id", Integer.parseInt(id), "greetingType", 3, "type", 3, "checked", 0);
                greetings.put(id, own);
            }
            own.put("template", content);
        } else if (op.equals("updateChecked")) {
            Map<String, Object> chosen = greetings.get(str(p.get("templateId")));
            if (chosen == null) {
                return fail(1, "招呼语不存在");
            }
            for (Map<String, Object> g : greetings.values()) {
                g.put("checked", g == chosen ? 1 : 0);
            }
        } else if (op.equals("updateRandom")) {
            randomGreeting = num(p.get("randomGreeting"), 0);
        } else if (op.equals("updateSendCard")) {
            sendCard = num(p.get("sendCard"), 0);
        } else {
            return null;
        }
        return ok(true);
    }

    /**
     * The greeting to a candidate an invitation opens the talk with (chatId), sent from the recruiter's IM session (the PPU's):
     * the greeting ticked (with randomGreeting on, any one offered; none ticked, none), then with sendCard on the job's card.
     */
    synchronized void greetInvited(String ppu, String chatId, Map<String, Object> job) {
        List<Object> offered = new ArrayList<>();
        for (Map<String, Object> g : greetings.values()) {
            if (!str(g.get("template")).isEmpty() && (randomGreeting == 1 || num(g.get("checked"), 0) == 1)) {
                offered.add(g.get("template"));
            }
        }
        if (im == null || !imTokens.containsKey(ppu) || chatId.isEmpty()) {
            return;
        }
        try {
            if (!offered.isEmpty()) {
                im.sendAs(imTokens.get(ppu), chatId, 2, "text",
                        Json.write(map("type", "text", "msg", offered.get(new java.util.Random().nextInt(offered.size())))));
            }
            if (sendCard == 1 && job != null) {
                im.sendAs(imTokens.get(ppu), chatId, 2, "job_card_9", jobCard(job));
            }
        } catch (Exception e) {
            System.err.println("backend: no greeting to " + chatId + ": " + e);
        }
    }

    /** a job's card (job_card_9), as the chat shows it */
    private String jobCard(Map<String, Object> job) {
        return Json.write(map("type", "job_card_9", "title", job.get("title"), "sub_title", str(job.get("city")), "salary", str(job.get("salary")),
                "company", str(company.get("companyName")), "infoId", job.get("infoId"), "bizID", job.get("infoId")));
    }

    /** a list parameter: a JSON array (from a JSON body) or its text ("[a, b]") from a form */
    private static List<String> list(Object v) {
        List<String> out = new ArrayList<>();
        Object parsed = v;
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            try {
                parsed = Json.parse((String) v);
            } catch (RuntimeException e) {
                String inner = ((String) v).trim();
                parsed = List.of(inner.substring(1, inner.length() - (inner.endsWith("]") ? 1 : 0)).split(",\\s*"));
            }
        }
        if (parsed instanceof List) {
            for (Object o : (List<?>) parsed) {
                out.add(str(o));
            }
        } else if (parsed != null && !str(parsed).isEmpty()) {
            out.add(str(parsed));
        }
        return out;
    }

    private Map<String, Object> config(Map<String, Object> p) {
        Map<String, String> known = configs.getOrDefault(str(p.get("appid")), new LinkedHashMap<>());
        Map<String, Object> out = new LinkedHashMap<>();
        Object asked = p.get("configs");
        if (asked instanceof List) {
            for (Object c : (List<?>) asked) {
                String key = c instanceof Map ? str(((Map<?, ?>) c).get("key")) : "";
                if (known.containsKey(key)) {
                    out.put(key, Json.parse(known.get(key)));
                }
            }
        }
        return map("code", 0, "data", map("configs", out));
    }

    private static List<Map<String, Object>> filter(Collection<Map<String, Object>> all, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (value == null || str(value).isEmpty() || str(m.get(field)).equals(str(value))) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> filterName(List<Map<String, Object>> all, String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (str(m.get("name")).contains(word)) {
                out.add(m);
            }
        }
        return out;
    }

    /** an interview booked with a candidate: type "1" at the store, "2" by video; state "invited", "ended" or "canceled" */
    public synchronized String addInterview(String position, String name, long time, String type, String state) {
        String interviewId = id();
        interviews.put(interviewId, map("interviewId", interviewId, "jname", position, "name", name,
                "datetime", String.valueOf(time), "type", type, "state", state, "marker", "3"));
        return interviewId;
    }

    /** the interview tab's lists (page from 0): booked interviews still invited, or the ended and canceled ones */
    private Map<String, Object> interviewList(boolean ended, Map<String, Object> p) {
        String type = str(p.get("interviewType"));
        String marker = str(p.get("interviewMarker"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> iv : interviews.values()) {
            if ("invited".equals(iv.get("state")) == ended || !(type.isEmpty() || "0".equals(type) || type.equals(iv.get("type")))
                    || ended && !(marker.isEmpty() || "-1".equals(marker) || marker.equals(iv.get("marker")))) {
                continue;
            }
            long time;
            try {
                time = Long.parseLong(str(iv.get("datetime")));
            } catch (NumberFormatException e) {
                time = 0;
            }
            found.add(map("interviewId", iv.get("interviewId"), "positionName", iv.get("jname"), "name", iv.get("name"),
                    "interviewTime", time, "interviewType", "2".equals(iv.get("type")) ? "视频面试" : "到店面试", "peopleNum", 1,
                    "interviewState", "canceled".equals(iv.get("state")) ? "已取消" : "已面试",
                    "interviewMarker", new String[] {"", "合适", "不合适", "未确认"}[Math.max(0, Math.min(3, num(iv.get("marker"), 0)))]));
        }
        Map<String, Object> out = page(found, map("page", num(p.get("page"), 0) + 1, "pageSize", p.get("pageSize")), ended ? "resumeList" : "interviewList");
        if (ended) {
            out.put("fontData", map("fontUrl", "", "fontKey", ""));
        }
        return out;
    }

    /**
     * An interview booked from the chat: whether the candidate (cuid) may be invited (code 1) or already is (code 3, the
     * interview); the jobs in recruitment to invite to, with the job's address and contact; the invitation, kept with the
     * interview lists and sent as its card (wuba_card) from the recruiter's IM session into the talk with the candidate.
     */
    private Map<String, Object> chatInterview(String path, Map<String, Object> p) {
        if (path.endsWith("/interview/gettypes")) {
            for (Map<String, Object> iv : interviews.values()) {
                if ("invited".equals(iv.get("state")) && !str(p.get("cuid")).isEmpty() && str(p.get("cuid")).equals(iv.get("chatId"))) {
                    return ok(map("interviewCode", "3", "interviewId", iv.get("interviewId")));
                }
            }
            return ok(map("interviewCode", "1"));
        } else if (path.endsWith("/mes/getiminvitejoblist")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                rows.add(map("postId", job.get("infoId"), "title", job.get("title"), "zpWorkAddress", job.get("address"),
                        "cityId", num(job.get("cityid"), 0), "areaId", num(job.get("localid"), 0), "latitude", job.get("latitude"),
                        "longitude", job.get("longitude"), "nickName", job.containsKey("contact") ? job.get("contact") : company.get("contact"),
                        "phone", job.get("phone")));
            }
            return ok(rows);
        } else if (path.endsWith("/mes/getimjoblist")) {
            // the chat's job list: the jobs on the shelf, a page (pageIndex from 1) of pageSize
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                rows.add(map("postId", str(job.get("infoId")), "title", job.get("title"), "salary", str(job.get("salary")),
                        "time", job.get("postTime"), "state", 1, "cate_id", num(job.get("cateid"), 0)));
            }
            return ok(page(rows, map("page", p.get("pageIndex"), "pageSize", p.get("pageSize")), "rows").get("rows"));
        }
        String chatId = str(p.get("sessionInfo")).replaceAll("(?s).*\"toChatId\":\"([^\"]*)\".*", "$1");
        int source = num(str(p.get("sessionInfo")).replaceAll("(?s).*\"toSource\":(\\d+).*", "$1"), 0);
        if (path.endsWith("/mes/sendjobcard")) {
            // a job picked in the chat: its card (as after an invitation) from the recruiter's IM session into the talk
            Map<String, Object> job = jobs.get(str(p.get("infoid")));
            if (job == null) {
                return fail(1, "职位不存在");
            }
            String card = jobCard(job);
            if (im != null && imTokens.containsKey(str(p.get("ppu"))) && str(p.get("sessionInfo")).contains("toChatId")) {
                try {
                    im.sendAs(imTokens.get(str(p.get("ppu"))), chatId, source, "job_card_9", card);
                } catch (Exception e) {
                    return fail(1, "发送失败");
                }
            }
            return ok(map("textmsg", "", "cardmsg", card, "jobstate", num(job.get("state"), 0), "isSendCard", 1));
        }
        if (str(p.get("jobid")).isEmpty() || chatId.isEmpty() || !str(p.get("sessionInfo")).contains("toChatId")) {
            return fail(1, "邀请信息不全");
        }
        Map<String, Object> r = resumeOfChat(chatId);
        Map<String, Object> iv = map("interviewId", id(), "jname", p.get("jobname"), "jid", p.get("jobid"),
                "name", r == null ? chatId : r.get("name"), "chatId", chatId, "datetime", str(p.get("time")), "type", "1",
                "state", "invited", "marker", "3", "contact", p.get("contact"), "phone", p.get("phone"), "address", p.get("address"));
        interviews.put(str(iv.get("interviewId")), iv);
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(lnum(p.get("time"))));
        String xml = "<msg><interview/><content c=\"" + xml(p.get("jobname")) + "\" catename=\"" + xml(p.get("jobname")) + "\" id=\"" + xml(p.get("jobid")) + "\" dis=\""
                + xml(p.get("address")) + "\" p=\"" + xml(p.get("phone")) + "\" user=\"" + xml(p.get("contact")) + "\" time=\""
                + time + "\" cardtitle=\"面试邀请\"/></msg>";
        if (im != null && imTokens.containsKey(str(p.get("ppu")))) {
            try {
                im.sendAs(imTokens.get(str(p.get("ppu"))), chatId, source, "wuba_card",
                        Json.write(map("type", "wuba_card", "xml_data", xml)));
            } catch (Exception e) {
                return fail(1, "发送失败");
            }
        }
        return ok(map("textmsg", "", "cardmsg", xml, "isSendCard", 1));
    }

    /**
     * 换微信 from the chat with the candidate of the session (sessionInfo's toChatId): a WeChat id posted (填写微信号) is kept as
     * the recruiter's; with none kept the app asks for one (code 20), with one kept and not yet confirmed (ack) it shows it to
     * confirm (code 50); confirmed, the request is kept and its card (zp_wechat_card) sent from the recruiter's IM session into
     * the talk with the candidate (code 0). With a request of that candidate waiting, 换微信 agrees to it: the agree's first answer
     * (code 20 to fill the id in, else 60 to confirm it) with that request's recordId and exchangeRole 1, so the app posts agree;
     * no request of the recruiter's own is made.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> wechatExchange(Map<String, Object> p) {
        String chatId = str(p.get("sessionInfo")).replaceAll("(?s).*\"toChatId\":\"([^\"]*)\".*", "$1");
        int source = num(str(p.get("sessionInfo")).replaceAll("(?s).*\"toSource\":(\\d+).*", "$1"), 0);
        if (!str(p.get("sessionInfo")).contains("toChatId") || chatId.isEmpty()) {
            return ok(map("code", 1, "msg", "会话不存在"));
        }
        if (!str(p.get("weiXinId")).trim().isEmpty()) {
            wechatId = str(p.get("weiXinId")).trim();
        }
        for (Map<String, Object> asked : filter(wechatExchanges.values(), "candidateId", chatId)) {
            if ("asked".equals(asked.get("state"))) {
                Map<String, Object> agree = (Map<String, Object>) wechatAnswer(map("recordId", asked.get("recordId")), true).get("result");
                agree.put("recordId", asked.get("recordId"));
                agree.put("exchangeRole", 1);
                return ok(agree);
            }
        }
        if (wechatId.isEmpty()) {
            return ok(map("code", 20, "tips", "填写后对方同意交换，即可看到您的微信号"));
        } else if (num(p.get("ack"), 0) != 1) {
            return ok(map("code", 50, "bweChat", wechatId, "title1", "与对方交换微信", "title2", "对方同意后，双方可看到彼此的微信号",
                    "text", "将发送给对方的微信号", "leftBtnText", "取消", "rightBtnText", "确认交换"));
        }
        Map<String, Object> record = map("recordId", id(), "chatId", chatId, "source", source, "wechatId", wechatId, "state", "applied");
        wechatExchanges.put(str(record.get("recordId")), record);
        if (im != null && imTokens.containsKey(str(p.get("ppu")))) {
            try {
                im.sendAs(imTokens.get(str(p.get("ppu"))), chatId, source, "zp_wechat_card", Json.write(map("type", "zp_wechat_card",
                        "title", "交换微信", "desc", "请求与您交换微信，同意后双方可看到彼此的微信号", "recordId", record.get("recordId"),
                        "buttons", List.of())));
            } catch (Exception e) {
                return ok(map("code", 1, "msg", "发送失败"));
            }
        }
        return ok(map("code", 0, "recordId", record.get("recordId")));
    }

    /**
     * A candidate (the holder of this IM token, with its id and source) asks the recruiter to exchange WeChat, as the candidate's
     * app does through this server: the request is kept with the candidate's WeChat id and its card (同意 | 拒绝) sent from the
     * candidate's IM session to the recruiter; returns the request's recordId.
     */
    public synchronized String askWechat(String token, String candidateId, int source, String recruiterId, String candidateWechat)
            throws Exception {
        Map<String, Object> record = map("recordId", id(), "candidateId", candidateId, "source", source, "token", token,
                "recruiterId", recruiterId, "candidateWechat", candidateWechat, "state", "asked");
        wechatExchanges.put(str(record.get("recordId")), record);
        im.sendAs(token, recruiterId, source, "zp_wechat_card", Json.write(map("type", "zp_wechat_card", "title", "交换微信",
                "desc", "对方请求与您交换微信，同意后双方可看到彼此的微信号", "recordId", record.get("recordId"), "wechatID", candidateWechat,
                "buttons", List.of(map("text", "同意", "bizID", "agreeWeChatID"), map("text", "拒绝", "bizID", "refuseWeChatID")))));
        return str(record.get("recordId"));
    }

    /**
     * The recruiter's answer to a candidate's request kept (the card's 同意 | 拒绝, by its recordId). Agreed with no WeChat id kept,
     * the app asks for one (code 20); with one kept and not yet confirmed (ack), it shows it to confirm (code 60); confirmed, the
     * recruiter's id goes to the candidate and the candidate's to the recruiter, each as a card to copy from the other's IM session.
     * Refused, the refusal goes to the candidate as a card from the recruiter's IM session. Answered once (code 0).
     */
    private Map<String, Object> wechatAnswer(Map<String, Object> p, boolean agree) {
        Map<String, Object> record = wechatExchanges.get(str(p.get("recordId")));
        if (record == null || !"asked".equals(record.get("state"))) {
            return ok(map("code", 1, "msg", record == null ? "交换请求不存在" : "已处理过该请求"));
        }
        if (agree && num(p.get("ack"), 0) == 1 && !str(p.get("weiXinId")).trim().isEmpty()) {
            wechatId = str(p.get("weiXinId")).trim();
        }
        if (agree && wechatId.isEmpty()) {
            return ok(map("code", 20, "tips", "填写后即可与对方交换微信"));
        } else if (agree && num(p.get("ack"), 0) != 1) {
            return ok(map("code", 60, "recordId", record.get("recordId"), "bweChat", wechatId, "title1", "同意交换微信",
                    "title2", "同意后，双方可看到彼此的微信号", "text", "将发送给对方的微信号", "leftBtnText", "取消", "rightBtnText", "确认交换"));
        }
        String chatId = str(record.get("candidateId"));
        int source = num(record.get("source"), 0);
        if (im != null && imTokens.containsKey(str(p.get("ppu")))) {
            try {
                List<Object> copy = List.of(map("text", "复制微信号", "bizID", "copyWeChatID"));
                im.sendAs(imTokens.get(str(p.get("ppu"))), chatId, source, "zp_wechat_card", Json.write(agree
                        ? map("type", "zp_wechat_card", "title", "交换微信", "desc", "我的微信号：" + wechatId, "recordId", record.get("recordId"),
                                "wechatID", wechatId, "buttons", copy)
                        : map("type", "zp_wechat_card", "title", "交换微信", "desc", "已拒绝交换微信", "recordId", record.get("recordId"),
                                "hasSend", true, "isAgree", false, "buttons", List.of())));
                if (agree) {
                    im.sendAs(str(record.get("token")), str(record.get("recruiterId")), source, "zp_wechat_card", Json.write(map(
                            "type", "zp_wechat_card", "title", "交换微信", "desc", "我的微信号：" + record.get("candidateWechat"),
                            "recordId", record.get("recordId"), "wechatID", record.get("candidateWechat"), "buttons", copy)));
                }
            } catch (Exception e) {
                return ok(map("code", 1, "msg", "发送失败"));
            }
        }
        record.put("state", agree ? "agreed" : "refused");
        record.put("wechatId", wechatId);
        return ok(map("code", 0, "recordId", record.get("recordId")));
    }

    /** the jobs on the shelf as the job choice before an invitation lists them */
    private static List<Object> matchJobs(List<Map<String, Object>> shelf) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> job : shelf) {
            rows.add(map("jobid", Long.parseLong(str(job.get("infoId"))), "jobname", job.get("title"), "jobstate", 1, "shelvesstate", 1,
                    "date", day(job.get("postTime")), "jobtimetype", "1", "jobaddress", job.get("city"), "jobsalary", job.get("salary")));
        }
        return rows;
    }

    private static String xml(Object value) {
        return str(value).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** whether the account may use the AI interview room (its tab on the interview page); not until a test sets it */
    public synchronized void setAiInterview(boolean open) {
        aiInterview = open;
    }

    synchronized boolean paid() {
        return paid;
    }

    /** the resume points left: a paid package's less the resumes downloaded; unpaid, none */
    synchronized int resumePoints() {
        return Math.max(0, (paid ? RESUME_POINTS : 0) - downloads.size());
    }

    synchronized boolean verified() {
        return verified;
    }

    synchronized boolean aiInterview() {
        return aiInterview;
    }

    /** the IM token issued to the signed-in session (its PPU; made on first use); the IM server is to accept it for that user */
    public synchronized String imToken(String ppu) {
        return imTokens.computeIfAbsent(ppu, u -> "im-" + id());
    }

    /** one stored interview as the detail page reads it (state 0 invited, 1 ended, 2 canceled) */
    private static Map<String, Object> interviewDetail(Map<String, Object> iv) {
        long time;
        try {
            time = Long.parseLong(str(iv.get("datetime")));
        } catch (NumberFormatException e) {
            time = 0;
        }
        String type = "2".equals(iv.get("type")) ? "视频面试" : "到店面试";
        return map("interviewId", iv.get("interviewId"), "interviewState", "invited".equals(iv.get("state")) ? 0 : "ended".equals(iv.get("state")) ? 1 : 2,
                "interviewTitle", iv.get("name"), "interviewType", type, "interviewPosition", iv.get("jname"), "positionId", iv.get("jid"),
                "interviewContactPerson", iv.get("contact"), "interviewContactPhone", iv.get("phone"), "interviewAddress", iv.get("address"),
                "interviewRemark", iv.get("remark"), "beginTime", time, "endTime", time,
                "interviewComment", "ended".equals(iv.get("state")) ? new String[] {"", "合适", "不合适", "未确认"}[Math.max(0, Math.min(3, num(iv.get("marker"), 0)))] : "",
                "interviewResumeList", List.of(map("interviewId", iv.get("interviewId"), "name", iv.get("name"), "interviewPosition", iv.get("jname"), "beginTime", time)));
    }

    /** one page (page from 1, pageSize default 20) of the list, newest first */
    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, Object> p, String name) {
        List<Map<String, Object>> newest = new ArrayList<>(list);
        java.util.Collections.reverse(newest);
        int page = Math.max(1, num(p.get("page"), num(p.get("pagenum"), 1)));
        int size = Math.max(1, num(p.get("pageSize"), num(p.get("pagesize"), 20)));
        int from = Math.min(newest.size(), (page - 1) * size);
        int to = Math.min(newest.size(), from + size);
        return map(name, new ArrayList<>(newest.subList(from, to)), "total", newest.size(), "lastPage", to >= newest.size());
    }

    static int num(Object o, int fallback) {
        try {
            return o == null ? fallback : (int) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Wrapper02: what both the RxJava 1 tasks and the ZpBaseTask family read */
    static Map<String, Object> ok(Object result) {
        return map("resultcode", 0, "resultmsg", "", "result", result);
    }

    static Map<String, Object> fail(int code, String msg) {
        return map("resultcode", code, "resultmsg", msg, "result", null);
    }

    /** Wrapper01: the Wrapper02 reply again, as JSON text in respData */
    private static Map<String, Object> wrapper01(Map<String, Object> reply) {
        return map("respCode", 0, "respData", Json.write(reply));
    }

    // The publish form's work address, employment and contact rows (s10-pub): the form holds a
    // work-address module, the charge choice and the contact phone (filled from the job on an
    // edit); the publish page's address list, before the page uses the chosen address, checks it
    // (a changed text on the old point asks first, see s12-addr); the contact list, and binding a new
    // contact's phone with the SMS code sent to it; the AI title and rewrite streams.

    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private final Map<String, Map<String, Object>> smsCodes = new LinkedHashMap<>();

    /** the code of the last SMS the contact binding sent to the phone (null: none pending) */
    public synchronized String contactSmsCode(String phone) {
        Map<String, Object> sent = smsCodes.get(phone);
        return sent == null ? null : str(sent.get("code"));
    }

    /** a saved work address of the company, as the address pages list it; returns its id */
    public synchronized String addAddress(String city, String area, String address) {
        Map<String, Object> a = map("cityid", "1", "cityname", city, "localid", "2", "localname", area,
                "circleid", "", "circlename", "", "address", address, "selected", "0");
        a.put("id", id());
        a.put("addressid", a.get("id"));
        addresses.add(a);
        return str(a.get("id"));
    }

    /**
     * The AI title and the AI rewrite, as server-sent events like the description: the title is
     * the category the page sent (cateidtext) with the city (localcityidtext) before it; a rewrite
     * (location 1 the title, else the content) answers the text the page sent, one event a line;
     * then {code -3}, or {code -1} when there is nothing to write from.
     */
    private static boolean aiStream(HttpExchange exchange, String path, Map<String, Object> p) throws IOException {
        String text;
        if (path.endsWith("/multiPagePost/aiTitle")) {
            text = (str(p.get("localcityidtext")).isEmpty() ? "" : str(p.get("localcityidtext")) + " ") + str(p.get("cateidtext"));
        } else if (path.endsWith("/multiPagePostAI/getAIRewriteResp")) {
            text = "1".equals(str(p.get("location"))) ? str(p.get("title")) : str(p.get("content"));
        } else {
            return false;
        }
        StringBuilder events = new StringBuilder();
        String[] lines = text.trim().split("\n");
        for (int i = 0; i < lines.length && !text.trim().isEmpty(); i++) {
            Map<String, Object> line = map("content", (i == 0 ? "" : "\n") + lines[i]);
            events.append("data: ").append(Json.write(map("code", 0, "data", line))).append("\n\n");
        }
        sendEvents(exchange, events);
        return true;
    }

    private Map<String, Object> workAddress(String path, Map<String, Object> p) {
        if (path.endsWith("/zcm/getTemplateByCate")) {
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            Map<String, Object> form = template(job);
            Map<String, Object> units = new LinkedHashMap<>();
            for (String key : new String[] {"localcityid", "localareaid", "localdiduanid", "addressid", "address"}) {
                units.put(key, map("submitParam", key, "currValue", job == null ? "" : str(job.get(key)), "currValueName", ""));
            }
            ((List<Object>) form.get("respNewData")).add(map("moduleType", "work_address", "keyName", "workaddress",
                    "moduleTitle", "工作地址", "modulePlaceholder", "请选择工作地址", "formUnitMap", units));
            // the employment row: whether job seekers are charged (one option a choice)
            form.put("specialComponentData", map("chargeFeeModule", map("title", "是否对求职者收费", "isMust", false, "options", List.of(
                    map("optionId", "1", "optionName", "不收费", "submitParam", "chargejobseekers"),
                    map("optionId", "2", "optionName", "收费", "submitParam", "chargejobseekers", "warningText", "收费职位需审核")))));
            ((List<Object>) form.get("respNewData")).add(map("moduleType", "employmenttype", "keyName", "employmenttype",
                    "moduleTitle", "是否对求职者收费", "modulePlaceholder", "请选择", "formUnitMap", map("chargejobseekers",
                            map("submitParam", "chargejobseekers", "currValue", job == null ? "" : str(job.get("chargejobseekers"))))));
            ((List<Object>) form.get("respNewData")).add(map("moduleType", "app_phone_contactBind", "keyName", "phone",
                    "moduleTitle", "联系电话", "modulePlaceholder", "请选择联系人", "formUnitMap", map(
                            "phone", map("submitParam", "phone", "currValue", job == null ? "" : str(job.get("phone"))),
                            "showphone", map("submitParam", "showphone", "currValue", "1"))));
            return ok(form);
        } else if (path.endsWith("/zcm/contact/v2/getpublishlist")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : contacts) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("selected", str(c.get("phone")).equals(str(p.get("phone"))) ? "1" : "0");
                list.add(row);
            }
            return ok(map("list", list, "pageIndex", num(p.get("pageIndex"), 1), "pageSize", 20, "registerPhone", ""));
        } else if (path.endsWith("/zcm/contact/sendsms")) {
            // the code goes by SMS to the phone (a test reads it with contactSmsCode)
            String phone = str(p.get("phone"));
            if (!phone.matches("1\\d{10}")) {
                return ok(map("pass", false, "failMsg", "手机号无效"));
            }
            String responseId = id();
            smsCodes.put(phone, map("code", String.format("%06d", new java.util.Random().nextInt(1000000)), "responseId", responseId));
            return ok(map("pass", true, "skipSms", false, "responseId", responseId));
        } else if (path.endsWith("/zcm/contact/bind")) {
            Map<String, Object> sent = smsCodes.get(str(p.get("phone")));
            if (sent == null || !sent.get("code").equals(str(p.get("smsCode"))) || !sent.get("responseId").equals(str(p.get("responseId")))) {
                return fail(1, "验证码错误");
            }
            smsCodes.remove(str(p.get("phone")));
            Map<String, Object> contact = map("contactId", contacts.size() + 1, "name", str(p.get("name")), "gender", num(p.get("gender"), 0),
                    "phone", str(p.get("phone")), "state", 1, "publishItemType", 2);
            contacts.add(contact);
            return ok(contact);
        } else if (path.endsWith("/zcm/ajax/common-gray")) {
            return ok(map("isAuditAddressGray", addressGray));
        } else if (path.endsWith("/zcm/ajax/checkAddressByLocal")) {
            return checkAddress(p);
        }
        return mapPicker(path, p);
    }

    // A new work address through the map picker (s11-pub): the places the map service knows and
    // the company's saved addresses are found near a point or by a keyword in a city; a point is
    // told its city, district and business circle from the nearest known place; the address rules
    // (floor number, text filtered out), the risk check (no contact numbers in an address) and the
    // save, which stores the address under the names the city data gives its ids.

    /** the company's saved work addresses, oldest first */
    public synchronized List<Map<String, Object>> addresses() {
        return new ArrayList<>(addresses);
    }

    /** city id, district, circle id, circle, place, its address, latitude, longitude */
    private static final Object[][] PLACES = {
            {1, "东城", 10301, "安定门", "安定门地铁站", "北京市东城区安定门内大街", 39.9490, 116.4085},
            {1, "东城", 10302, "雍和宫", "雍和宫", "北京市东城区雍和宫大街12号", 39.9471, 116.4173},
            {1, "西城", 10401, "德胜门", "德胜门", "北京市西城区德胜门外大街", 39.9478, 116.3808},
            {1, "朝阳", 10101, "望京", "望京SOHO", "北京市朝阳区望京街10号", 39.9965, 116.4806},
            {1, "朝阳", 10102, "国贸", "国贸大厦", "北京市朝阳区建国门外大街1号", 39.9087, 116.4597},
            {1, "海淀", 10201, "中关村", "中关村大厦", "北京市海淀区中关村大街27号", 39.9837, 116.3163},
            {2, "浦东", 20101, "陆家嘴", "陆家嘴中心", "上海市浦东新区陆家嘴环路1000号", 31.2397, 121.4998},
            {2, "徐汇", 20201, "徐家汇", "徐家汇商城", "上海市徐汇区肇嘉浜路1111号", 31.1950, 121.4365},
            {3, "天河", 30101, "天河路", "天河城", "广州市天河区天河路208号", 23.1325, 113.3226},
            {4, "南山", 40101, "科技园", "深圳湾科技园", "深圳市南山区科苑南路", 22.5405, 113.9345}};

    /** the centre of each city of CITIES, by its index there */
    private static final double[][] CITY_CENTRES = {{39.9042, 116.4074}, {31.2304, 121.4737}, {23.1291, 113.2644}, {22.5431, 114.0579}};

    private static final String FLOOR_RULE = "\\d";
    private static final String CONTACT_NUMBER = "\\d{7,}";

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    /** the known places and the saved addresses, each as name, address, city, lat, lng */
    private List<Map<String, Object>> places() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] pl : PLACES) {
            out.add(map("name", pl[4], "address", pl[5], "city", CITIES[(Integer) pl[0] - 1][1], "lat", pl[6], "lng", pl[7]));
        }
        for (Map<String, Object> a : addresses) {
            String name = str(a.get("workAddress")).isEmpty() ? str(a.get("address")) : str(a.get("workAddress"));
            if (!a.containsKey("latitude") || out.stream().anyMatch(o -> o.get("name").equals(name))) {
                continue;
            }
            out.add(map("name", name, "address", str(a.get("addressDesc")).isEmpty() ? a.get("address") : a.get("addressDesc"),
                    "city", a.get("cityname"), "lat", dbl(a.get("latitude")), "lng", dbl(a.get("longitude"))));
        }
        return out;
    }

    private static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** where a point lies: city (within 60 km of its centre), district (nearest place within 30 km), circle (within 1.5 km) */
    private static Map<String, Object> locate(double lat, double lng) {
        Object[] near = null;
        double best = Double.MAX_VALUE;
        for (Object[] pl : PLACES) {
            double d = km(lat, lng, (Double) pl[6], (Double) pl[7]);
            if (d < best) {
                best = d;
                near = pl;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < CITIES.length; i++) {
            if (km(lat, lng, CITY_CENTRES[i][0], CITY_CENTRES[i][1]) <= 60) {
                out.put("city", map("dislocalid", CITIES[i][0], "listname", CITIES[i][3], "localname", CITIES[i][1]));
            }
        }
        if (near != null && best <= 30 && out.containsKey("city")
                && ((Map<?, ?>) out.get("city")).get("dislocalid").equals(near[0])) {
            String[] districts = (String[]) CITIES[(Integer) near[0] - 1][4];
            int index = Arrays.asList(districts).indexOf(near[1]);
            out.put("area", map("dislocalid", Integer.parseInt(near[0] + "0" + (index + 1)), "listname", "", "localname", near[1]));
            if (best <= 1.5) {
                out.put("buss", map("dislocalid", near[2], "listname", "", "localname", near[3]));
            }
        }
        return out;
    }

    private Map<String, Object> mapPicker(String path, Map<String, Object> p) {
        if (path.endsWith("/zcm/ajax/address/searchByLocation")) {
            // the places within 3 km of the point, nearest first, and the city it lies in
            String[] at = str(p.get("location")).split(",");
            if (at.length != 2) {
                return fail(1, "location无效");
            }
            double lat = dbl(at[0]);
            double lng = dbl(at[1]);
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> pl : places()) {
                if (km(lat, lng, (Double) pl.get("lat"), (Double) pl.get("lng")) <= 3) {
                    near.add(pl);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(pl -> km(lat, lng, (Double) pl.get("lat"), (Double) pl.get("lng"))));
            List<Object> pois = new ArrayList<>();
            for (Map<String, Object> pl : near) {
                pois.add(map("name", pl.get("name"), "addr", pl.get("address"), "point", map("lat", pl.get("lat"), "lng", pl.get("lng"))));
            }
            Map<?, ?> city = (Map<?, ?>) locate(lat, lng).get("city");
            return ok(map("dataResult", map("pois", pois, "location", map("lat", lat, "lng", lng),
                    "addressComponent", map("city", city == null ? "" : city.get("localname")))));
        } else if (path.endsWith("/zcm/ajax/address/search")) {
            // the places of the city (region) whose name or address holds the keyword (query)
            String query = str(p.get("query"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> pl : places()) {
                if (pl.get("city").equals(str(p.get("region"))) && !query.isEmpty()
                        && (str(pl.get("name")).contains(query) || str(pl.get("address")).contains(query))) {
                    found.add(map("name", pl.get("name"), "city", pl.get("city"), "address", pl.get("address"),
                            "location", map("lat", pl.get("lat"), "lng", pl.get("lng"))));
                }
            }
            return ok(map("dataResult", found));
        } else if (path.endsWith("/zcm/ajax/mapzbforbang")) {
            return ok(locate(dbl(p.get("latId")), dbl(p.get("lotId"))));
        } else if (path.endsWith("/zcm/ajax/allcities") || path.endsWith("/zcm/cmcs/getallcities")) {
            List<Object> cities = new ArrayList<>();
            for (int i = 0; i < CITIES.length; i++) {
                cities.add(map("cityid", CITIES[i][0], "cityname", CITIES[i][1], "py", CITIES[i][2], "pyjx", CITIES[i][3],
                        "lat", CITY_CENTRES[i][0], "lon", CITY_CENTRES[i][1]));
            }
            return ok(cities);
        } else if (path.endsWith("/zcm/ajax/targetarea")) {
            // the work-area sheet: a city's districts (localCityId a city of CITIES), or a district's business circles
            // (localCityId a district, as its id is made above), as the text of their JSON
            return ok(Json.write(areas(str(p.get("localCityId")), "districtId", "districtName")));
        } else if (path.endsWith("/zcm/ajax/work-address/check-rule")) {
            return ok(map("addressFilterRegex", CONTACT_NUMBER, "floorNumberRegex", FLOOR_RULE,
                    "floorNumberTip", "楼层门牌号需填写数字，如3层302室"));
        } else if (path.endsWith("/zcm/ajax/risk-work-address")) {
            for (String key : new String[] {"workAddress", "floorNumber", "addressDesc"}) {
                if (java.util.regex.Pattern.compile(CONTACT_NUMBER).matcher(str(p.get(key))).find()) {
                    return ok(map("riskMsg", "工作地址中不能填写电话号码等联系方式"));
                }
            }
            return ok(map("riskMsg", ""));
        } else if (path.endsWith("/zcm/ajax/save-work-address")) {
            return saveWorkAddress(p);
        } else if (path.endsWith("/zcm/ajax/searchTrustedAddress")) {
            // the company's trusted addresses in the city (dispCityId, 0: all) holding the keyword, by page from 0
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : trusted) {
                String city = str(p.get("dispCityId"));
                if ((city.isEmpty() || "0".equals(city) || city.equals(t.get("cityid"))) && str(t.get("address")).contains(str(p.get("addressKeyWord")))) {
                    found.add(map("id", t.get("id"), "address", t.get("address"), "cityName", t.get("cityName"), "localName", t.get("localName"),
                            "circleName", t.get("circleName"), "latitude", t.get("latitude"), "longitude", t.get("longitude")));
                }
            }
            int size = Math.max(1, num(p.get("pageSize"), 10));
            int from = Math.min(found.size(), num(p.get("pageNo"), 0) * size);
            return ok(map("trustedAddressList", found.subList(from, Math.min(found.size(), from + size)), "totalCount", found.size(),
                    "maxImportCount", 10));
        } else if (path.endsWith("/zcm/ajax/importTrustedAddress")) {
            return importTrusted(p);
        }
        return addressSync(path, p);
    }

    /** the company's trusted addresses (a verified business's own), which the address pages may import */
    private final List<Map<String, Object>> trusted = new ArrayList<>();

    /** a trusted address of the company in a district of CITIES; returns its id */
    public synchronized String addTrustedAddress(String city, String district, String address, double lat, double lng) {
        for (Object[] c : CITIES) {
            int index = Arrays.asList((String[]) c[4]).indexOf(district);
            if (c[1].equals(city) && index >= 0) {
                Map<String, Object> t = map("id", id(), "cityid", str(c[0]), "cityName", city, "localid", c[0] + "0" + (index + 1),
                        "localName", district, "circleName", "", "address", address, "latitude", lat, "longitude", lng);
                trusted.add(t);
                return str(t.get("id"));
            }
        }
        throw new IllegalArgumentException(city + " " + district);
    }

    /**
     * Imports trusted addresses (trustIDs) as work addresses, each once: resultType 1 all, 2 some,
     * 3 none (already imported); with addressDetailFlag the one address imported comes back whole.
     */
    private Map<String, Object> importTrusted(Map<String, Object> p) {
        List<Object> ids = new ArrayList<>();
        Map<String, Object> last = null;
        String[] wanted = str(p.get("trustIDs")).split(",");
        for (String trustId : wanted) {
            for (Map<String, Object> t : trusted) {
                if (t.get("id").equals(trustId) && addresses.stream().noneMatch(a -> trustId.equals(a.get("trustId")))) {
                    last = map("id", id(), "trustId", trustId, "selected", "0", "cityid", t.get("cityid"), "cityname", t.get("cityName"),
                            "localid", t.get("localid"), "localname", t.get("localName"), "circleid", "", "circlename", "",
                            "address", t.get("address"), "latitude", str(t.get("latitude")), "longitude", str(t.get("longitude")));
                    last.put("addressid", last.get("id"));
                    addresses.add(last);
                    ids.add(last.get("id"));
                }
            }
        }
        int type = ids.isEmpty() ? 3 : ids.size() < wanted.length ? 2 : 1;
        return ok(map("resultType", type, "resultMsg", type == 1 ? "导入成功" : type == 2 ? "部分地址已导入过" : "地址已导入，请勿重复导入",
                "addressIdList", ids, "zpWorkAddress", "true".equals(str(p.get("addressDetailFlag"))) && ids.size() == 1 ? last : null));
    }

    /**
     * Saves a work address: the district must be one of the city's (code -10), an address without
     * a floor number asks first (code -11, unless forceCheck is false); a workAddressId edits that
     * address, else a new one is added.
     */
    private Map<String, Object> saveWorkAddress(Map<String, Object> p) {
        Object[] city = null;
        for (Object[] c : CITIES) {
            if (String.valueOf(c[0]).equals(str(p.get("cityid")))) {
                city = c;
            }
        }
        String local = str(p.get("localid"));
        String[] districts = city == null ? new String[0] : (String[]) city[4];
        int index = city == null || !local.startsWith(city[0] + "0") ? -1 : num(local.substring(str(city[0]).length() + 1), 0) - 1;
        if (str(p.get("address")).isEmpty() || index < 0 || index >= districts.length) {
            return ok(map("code", -10, "bizMsg", "请选择工作地址所在的城市和区域"));
        }
        if (!"false".equals(str(p.get("forceCheck"))) && str(p.get("floorNumber")).isEmpty()) {
            return ok(map("code", -11, "bizMsg", "地址未填写楼层门牌号，求职者可能找不到，确定保存吗？"));
        }
        String circle = "";
        for (Object[] pl : PLACES) {
            if (String.valueOf(pl[2]).equals(str(p.get("circleid")))) {
                circle = str(pl[3]);
            }
        }
        Map<String, Object> a = null;
        for (Map<String, Object> saved : addresses) {
            if (saved.get("id").equals(str(p.get("workAddressId")))) {
                a = saved;
            }
        }
        if (a == null && !str(p.get("workAddressId")).isEmpty()) {
            return ok(map("code", -10, "bizMsg", "地址不存在"));
        } else if (a == null) {
            a = map("id", id(), "selected", "0");
            a.put("addressid", a.get("id"));
            addresses.add(a);
        }
        Map<String, Object> before = new LinkedHashMap<>(a);
        a.putAll(map("cityid", str(city[0]), "cityname", city[1], "localid", local, "localname", districts[index],
                "circleid", circle.isEmpty() ? "" : str(p.get("circleid")), "circlename", circle, "address", p.get("address"),
                "workAddress", str(p.get("workAddress")), "floorNumber", str(p.get("floorNumber")),
                "addressDesc", str(p.get("addressDesc")), "longitude", str(p.get("longitude")), "latitude", str(p.get("latitude"))));
        edited(before, a);
        return ok(map("code", 0, "workAddressId", a.get("id")));
    }

    /** the picture server: each posted picture by the path it was stored under, oldest first */
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();

    public synchronized Map<String, byte[]> pictures() {
        return new LinkedHashMap<>(pictures);
    }

    /**
     * A picture upload (the company and audit photos): the body is the picture itself, the header
     * Pic-Path names the folder; the answer is the name it is kept under in that folder.
     */
    private void picture(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String folder = exchange.getRequestHeaders().getFirst("Pic-Path");
        String ext = exchange.getRequestHeaders().getFirst("File-Extensions");
        byte[] out = new byte[0];
        if (body.length > 0) {
            synchronized (this) {
                String name = "n_v" + id() + "." + (ext == null || ext.isEmpty() ? "jpg" : ext);
                pictures.put(folder + name, body);
                out = name.getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(out.length == 0 ? 400 : 200, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    // the boss circle (招聘圈): posts, comments on the recruiter's own posts, business cards
    private final List<Map<String, Object>> circleFeeds = new ArrayList<>();
    private final List<Map<String, Object>> circleComments = new ArrayList<>();
    private final Map<String, Map<String, Object>> circleCards = new LinkedHashMap<>();

    /** a recruiter posted in the circle (it shows in the daily picks); their card: name, company, intro */
    public synchronized String addCirclePost(String uid, String uname, String company, String intro, String content) {
        circleCards.put(uid, map("uname", uname, "uicon", "", "identify", "HR", "company", company, "perdesc", intro, "ipAddress", "北京"));
        String infoid = String.valueOf(id());
        circleFeeds.add(0, map("infoid", infoid, "uid", uid, "content", content));
        return infoid;
    }

    /** someone commented on (comtype 0) or replied to (1) the signed-in recruiter's post */
    public synchronized void commentMyPost(String uid, String uname, String content, int comtype) {
        circleComments.add(0, map("uid", uid, "uname", uname, "uicon", "", "content", content,
                "time", String.valueOf(System.currentTimeMillis()), "comtype", String.valueOf(comtype)));
    }

    private Map<String, Object> circle(Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        if (cmd.equals("news.chosenlist")) {
            return ok(map("pagetitle", "每日精选", "pagedesc", str(p.get("day")), "list", new ArrayList<>(circleFeeds)));
        } else if (cmd.equals("news.chosenindex")) {
            // the past picks: the last five days (the page shows no more), newest first, each opening its day's picks
            List<Object> days = new ArrayList<>();
            for (int i = 1; i <= 5; i++) {
                days.add(map("day", java.time.LocalDate.now().minusDays(i).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE),
                        "cateid", "1", "bannerurl", getUrl() + Art.PATH + "circle_banner.png"));
            }
            return ok(map("list", days));
        } else if (cmd.equals("msg.commentlist")) {
            // pageindex counts from 0
            int size = Math.max(1, num(p.get("pagesize"), 20));
            int from = Math.min(circleComments.size(), num(p.get("pageindex"), 0) * size);
            return ok(map("list", new ArrayList<>(circleComments.subList(from, Math.min(circleComments.size(), from + size)))));
        } else if (cmd.equals("user.getbusinesscard")) {
            Map<String, Object> card = circleCards.get(str(p.get("targetuid")));
            return card == null ? fail(1, "用户不存在") : ok(card);
        } else if (cmd.equals("news.recommendlist")) {
            // the circle's posts, newest first; later pages count from the newest post of the first (its readtag)
            int size = Math.max(1, num(p.get("pagesize"), 30));
            int top = 0;
            for (int i = 0; i < circleFeeds.size() && p.containsKey("readtag"); i++) {
                top = str(p.get("readtag")).equals(circleFeeds.get(i).get("infoid")) ? i : top;
            }
            int from = Math.min(circleFeeds.size(), top + num(p.get("pageindex"), 0) * size);
            return ok(map("readtag", circleFeeds.isEmpty() ? "" : circleFeeds.get(top).get("infoid"),
                    "list", new ArrayList<>(circleFeeds.subList(from, Math.min(circleFeeds.size(), from + size)))));
        } else if (cmd.equals("news.publish")) {
            if (str(p.get("content")).trim().isEmpty()) {
                return fail(1, "请输入动态内容");
            }
            Map<String, Object> feed = map("infoid", id(), "uid", str(p.get("uid")), "content", str(p.get("content")).trim());
            circleFeeds.add(0, feed);
            return ok(feed);
        }
        return poster(p);
    }

    /** the job poster: two templates (each its placeholder picture), the jobs in recruitment to put on it (the one it was opened for chosen), no award, each job's QR code */
    private Map<String, Object> poster(Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        if (cmd.equals("jobposter.getmodelinfo")) {
            Map<String, Object> setting = map("titlecolor", "#333333", "salarycolor", "#FF552E", "contentcolor", "#666666",
                    "bordercolor", "#EEEEEE", "fillcolor", "#FFFFFF");
            return ok(map("list", List.of(map("id", 1, "imageurl", getUrl() + Art.PATH + Art.POSTER_TEMPLATES[0] + ".png", "setting", setting),
                    map("id", 2, "imageurl", getUrl() + Art.PATH + Art.POSTER_TEMPLATES[1] + ".png", "setting", setting))));
        } else if (cmd.equals("jobposter.getjoblist")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                // what the job states (the older form posts ids of the education and experience lists, the head count
                // and the category, its text as jobcontent, the number form's as content); a requirement it does not
                // state is 不限, a head count 若干 (the form's defaults)
                String type = "";
                for (String[] c : CATEGORIES) {
                    type = c[0].equals(str(job.get("cateid"))) || c[0].equals(str(job.get("jobtypeid"))) ? c[1] : type;
                }
                rows.add(map("infoid", num(job.get("infoId"), 0), "title", job.get("title"), "salary", job.get("salary"),
                        "workaddress", str(job.containsKey("address") ? job.get("address") : job.get("city")), "isshow", 1, "selected", str(job.get("infoId")).equals(str(p.get("infoid"))) ? 1 : 0,
                        "hirenum", heads(job), "degree", named(EDUCATIONS, job.get("eduid")),
                        "experience", named(EXPERIENCES, job.get("experienceid")), "jobtype", type,
                        "viewnum", num(job.get("views"), 0), "delivernum", filter(deliveries.values(), "infoId", str(job.get("infoId"))).size(),
                        "welfare", str(job.get("welfarestring")), "content", jobText(job)));
            }
            // the chosen job leads the page (which lists the newest first), as the editor ticks only a chosen first row
            rows.sort(java.util.Comparator.comparingInt(r -> num(r.get("selected"), 0)));
            return ok(page(rows, p, "list"));
        } else if (cmd.equals("jobposter.getawardinfo")) {
            return ok(map());
        } else if (cmd.equals("jobposter.getqrcodev2")) {
            // each posted job asked for: its QR image, served below
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : str(p.get("infoids")).split(",")) {
                if (jobs.containsKey(id.trim())) {
                    rows.add(map("infoId", id.trim(), "url", getUrl() + "/jobposter/qr/" + id.trim() + ".png", "icon", ""));
                }
            }
            return ok(map("qrcodeResult", rows));
        } else if (cmd.equals("jobposter.shareposter")) {
            // a shared poster earns no award
            return ok(map());
        }
        return null;
    }

    /** a job's share card (title, desc, link; no share mission), -1 for an unknown job */
    private Map<String, Object> jobShare(String infoId) {
        Map<String, Object> job = jobs.get(infoId);
        return job == null ? fail(-1, "职位不存在") : ok(map("title", job.get("title"), "desc", str(job.get("city")) + " " + str(job.get("salary")),
                "shareUrl", jobLink(infoId), "picUrl", "", "coincode", 0, "missiontitle", "", "missionmsg", ""));
    }

    /** the link a job's poster QR code holds */
    public static String jobLink(String infoId) {
        return "https://app.example/job?infoId=" + infoId;
    }

    private final Map<String, Map<String, Object>> offlinePackages = new LinkedHashMap<>();  // projectId -> package offered
    private final Map<String, byte[]> offlineZips = new LinkedHashMap<>();                     // projectId -> its zip

    /** from now on the server offers the offline web package (its files under projectPath in the zip) */
    public synchronized void offerPackage(String projectId, String projectPath, String version, byte[] zip) throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(zip)) {
            md5.append(String.format("%02x", b));
        }
        offlinePackages.put(projectId, map("projectId", projectId, "type", "2", "projectPath", projectPath, "latestPack", map("version", version,
                "packSize", zip.length / 1024 + 1, "packUrl", getUrl() + "/offline/pack/" + projectId + ".zip", "md5", md5.toString())));
        offlineZips.put(projectId, zip);
    }

    /** /offline/pack/<projectId>.zip: an offered package's zip, 404 for another */
    private void offlinePack(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/offline/pack/".length());
        byte[] zip;
        synchronized (this) {
            zip = offlineZips.get(name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name);
        }
        exchange.sendResponseHeaders(zip == null ? 404 : 200, zip == null ? -1 : zip.length);
        if (zip != null) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(zip);
            }
        }
        exchange.close();
    }

    /** /jobposter/qr/<infoId>.png: a PNG of the QR code of the job's link (zxing), 404 for an unknown job */
    private void posterQr(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/jobposter/qr/".length());
        String infoId = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
        byte[] out = new byte[0];
        boolean known;
        synchronized (this) {
            known = jobs.containsKey(infoId);
        }
        if (known) {
            try {
                com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                        .encode(jobLink(infoId), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < m.getHeight(); y++) {
                    for (int x = 0; x < m.getWidth(); x++) {
                        img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                out = Art.png(img);
            } catch (com.google.zxing.WriterException e) {
                throw new IOException(e);
            }
        }
        Art.send(exchange, out);
    }

    // The step publish, the title page's check and editing one field (s11-pub2). The step pages a
    // test names (stepPages) make the publish entry open the step publish: the description page's
    // limits and its check, which refuses a phone number in the title or description, as the title
    // and description pages' check does. The job categories to pick from. A posted job's edit form
    // and its delete. The template asked for one module (templateSource singleFieldUpdate) answers
    // that module of the job's form.
    private final List<String> stepPages = new ArrayList<>();
    /** the job categories: id, name, parent id ("" at the top) */
    private static final String[][] CATEGORIES = {{"1", "餐饮", ""}, {"2001", "厨师", "1"}, {"2002", "服务员", "1"},
            {"2", "销售", ""}, {"2101", "销售代表", "2"}};

    /** the step pages (pageName) the publish entry opens, in order; none: the single publish page */
    public synchronized void stepPages(String... names) {
        stepPages.clear();
        stepPages.addAll(List.of(names));
    }

    private Map<String, Object> publishSteps(String path, Map<String, Object> p) {
        if (path.endsWith("/multiPagePost/pageList") && !stepPages.isEmpty()) {
            List<Object> pages = new ArrayList<>();
            for (String name : stepPages) {
                pages.add(map("pageName", name, "desc", name));
            }
            return ok(map("pageList", pages));
        } else if (path.endsWith("/multiPagePost/data/content")) {
            return ok(map("titleMinSize", 2, "titleMaxSize", 20, "contentMinSize", 10, "contentMaxSize", 1000,
                    "infoTip", "填写职位名称和职位描述", "titleHint", "请填写职位名称", "jdHint", "请填写职位描述"));
        } else if (path.endsWith("/multiPagePost/check/content")) {
            boolean phone = (str(p.get("title")) + " " + str(p.get("content"))).matches("(?s).*1\\d{10}.*");
            return ok(phone ? map("state", "1", "tipDesc", "职位信息中不能填写联系方式") : map("state", "0"));
        } else if (path.endsWith("/zcm/ajax/postFormCheckCommon")) {
            String field = str(p.get("title")).matches("(?s).*1\\d{10}.*") ? "职位名称" : str(p.get("content")).matches("(?s).*1\\d{10}.*") ? "职位描述" : "";
            return ok(field.isEmpty() ? map("state", 0) : map("state", 1, "tipDesc", field + "中不能填写联系方式"));
        } else if (path.endsWith("/zcm/getModifyModel")) {
            return jobs.containsKey(str(p.get("infoId"))) ? publishSteps("/zcm/getTemplateByCate", p) : fail(1, "职位不存在");
        } else if (path.endsWith("/app/zcmSdk/getDelButton")) {
            return jobs.containsKey(str(p.get("infoid"))) ? ok(map("buttonText", "删除", "confirmText", "删除后职位无法恢复，确定删除？")) : fail(1, "职位不存在");
        } else if (path.endsWith("/app/zcmSdk/deleteInfo")) {
            boolean deleted = jobs.remove(str(p.get("infoid"))) != null;
            return ok(map("delRes", deleted, "reason", deleted ? "删除成功" : "职位不存在"));
        } else if (path.endsWith("/newcategory/getAllCateNew")) {
            List<Object> tree = new ArrayList<>();
            for (String[] top : CATEGORIES) {
                if (top[2].isEmpty()) {
                    List<Object> subs = new ArrayList<>();
                    for (String[] c : CATEGORIES) {
                        if (c[2].equals(top[0])) {
                            subs.add(map("cateId", c[0], "cateName", c[1], "cateShowName", c[1], "parentCateId", top[0], "fullPath", top[1]));
                        }
                    }
                    tree.add(map("cateId", top[0], "cateName", top[1], "cateShowName", top[1], "subCates", subs));
                }
            }
            return ok(map("list", tree));
        } else if (!path.endsWith("/zcm/getTemplateByCate")) {
            return null;
        } else if (!"singleFieldUpdate".equals(str(p.get("templateSource")))) {
            // the form leads with the job's category: the one picked (cateId), else the job's;
            Map<String, Object> form = workAddress(path, p);
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            String cateId = str(p.get("cateId")).isEmpty() && job != null ? str(job.get("cateid")) : str(p.get("cateId"));
            String cateName = "";
            for (String[] c : CATEGORIES) {
                cateName = c[0].equals(cateId) ? c[1] : cateName;
            }
            ((List<Object>) ((Map<String, Object>) form.get("result")).get("respNewData")).add(0, map("moduleType", "job_category",
                    "keyName", "cateid", "moduleTitle", "职位类别", "modulePlaceholder", "请选择职位类别", "formUnitMap",
                    map("cateid", map("submitParam", "cateid", "currValue", cateName.isEmpty() ? "" : cateId, "currValueName", cateName))));
            // and closes with the job's description and key skills (at most two)
            ((List<Object>) ((Map<String, Object>) form.get("result")).get("respNewData")).add(map("moduleType", "job_description",
                    "keyName", "content", "moduleTitle", "职位描述", "modulePlaceholder", "请填写职位描述", "formUnitMap", map("content",
                            map("submitParam", "content", "currValue", job == null ? "" : str(job.get("content")), "ajaxRuleFunction", "checkContent"))));
            List<Object> skills = new ArrayList<>();
            for (String[] skill : new String[][] {{"1", "川菜"}, {"2", "粤菜"}, {"3", "面点"}}) {
                skills.add(map("dataName", skill[1], "dataValue", skill[0]));
            }
            ((List<Object>) ((Map<String, Object>) form.get("result")).get("respNewData")).add(map("moduleType", "category_rel_tag",
                    "keyName", "jobtag", "moduleTitle", "职位关键词", "modulePlaceholder", "请选择职位关键词", "formUnitMap", map(
                            "checkboxA", map("submitParam", "jobtag", "currValue", job == null ? "" : str(job.get("jobtag")),
                                    "unitDataList", List.of(map("dynamicName", "技能", "maxLimit", 2, "dynamicValue", skills))),
                            "checkboxB", map("submitParam", "customtag", "currValue", job == null ? "" : str(job.get("customtag"))))));
            return form;
        }
        Map<String, Object> job = jobs.get(str(p.get("infoId")));
        if (job == null) {
            return ok(map("singleModuleMsg", "职位不存在"));
        }
        for (Object module : (List<Object>) template(job).get("respNewData")) {
            if (str(p.get("moduleKey")).equals(str(((Map<String, Object>) module).get("keyName")))) {
                return ok(map("singleModule", module));
            }
        }
        return ok(map("singleModuleMsg", "该字段不支持修改"));
    }

    // quick handling of unread candidates (s11-im2): the IM id a resume's job seeker talks under,
    // each talk's card from the resume and the job it was delivered to, and the chat marks
    /** the job seeker of the resume talks in IM under this user id */
    public synchronized void chatsAs(String resumeId, String chatId) {
        resumes.get(resumeId).put("chatId", chatId);
    }

    private imserver.ImServer im;

    /** the IM server whose black lists the business side reads (the recruiter's: the tokens issued here) */
    public synchronized void im(imserver.ImServer im) {
        this.im = im;
    }

    /** an event command (event_type, event_info) to the IM user of the session's PPU, as the business server sends one */
    synchronized void imEvent(String ppu, String eventType, Map<String, Object> eventInfo) {
        if (im != null && imTokens.containsKey(ppu)) {
            try {
                im.command(imTokens.get(ppu), Json.write(map("name", "UPDATEEVENT",
                        "data", map("event_type", eventType, "event_info", Json.write(eventInfo)))));
            } catch (Exception e) {
                System.err.println("backend: no IM event " + eventType + ": " + e);
            }
        }
    }

    private Map<String, Object> resumeOfChat(String chatId) {
        for (Map<String, Object> r : resumes.values()) {
            if (!chatId.isEmpty() && chatId.equals(str(r.get("chatId")))) {
                return r;
            }
        }
        return null;
    }

    private Map<String, Object> quickHandling(String path, Map<String, Object> p) {
        if (path.endsWith("/mesflow/fastdeal")) {
            List<Object> cards = new ArrayList<>();
            java.util.regex.Matcher ids = java.util.regex.Pattern.compile("\"cChatId\":\"([^\"]*)\"")
                    .matcher(str(p.get("fastDealUserInfos")));
            while (ids.find()) {
                Map<String, Object> r = resumeOfChat(ids.group(1));
                if (r == null) {
                    continue;
                }
                Map<String, Object> card = map("cChatId", ids.group(1), "name", r.get("name"), "salary", r.get("targetSalary"),
                        "resumeUrl", WEB + "/resume/detail?resumeid=" + r.get("resumeid"), "resumeConfusedId", r.get("resumeid"));
                for (Map<String, Object> d : deliveries.values()) {
                    Map<String, Object> job = str(d.get("resumeid")).equals(r.get("resumeid")) ? jobs.get(str(d.get("infoId"))) : null;
                    if (job != null) {
                        card.put("infoId", str(d.get("infoId")));
                        card.put("infoName", job.get("title"));
                    }
                }
                cards.add(card);
            }
            return ok(map("fastDealCUserInfos", cards));
        } else if (path.endsWith("/mesflow/fastdetail")) {
            // the talk's resume card: whether its delivery was received, then the number to call
            Map<String, Object> r = resumeOfChat(str(p.get("sessionInfo")).replaceAll("(?s).*\"toChatId\":\"([^\"]*)\".*", "$1"));
            if (r == null) {
                return fail(1, "会话不存在");
            }
            String received = "0";
            for (Map<String, Object> d : deliveries.values()) {
                received = str(d.get("resumeid")).equals(r.get("resumeid")) && num(d.get("receivedStatus"), 0) == 1 ? "1" : received;
            }
            return ok(map("deliveryReceivedStatus", received, "phoneNumber", received.equals("1") ? str(r.get("phone")) : ""));
        } else if (path.endsWith("/mesflow/cinfos/v2")) {
            // the IM users (cuid) that are job seekers of held resumes: their names and wanted positions
            List<Object> rows = new ArrayList<>();
            for (Object u : p.get("uids") instanceof List ? (List<?>) p.get("uids") : List.of()) {
                Map<String, Object> r = u instanceof Map ? resumeOfChat(str(((Map<?, ?>) u).get("cuid"))) : null;
                if (r != null) {
                    rows.add(map("uid", str(((Map<?, ?>) u).get("cuid")), "source", num(((Map<?, ?>) u).get("source"), 0),
                            "name", r.get("name"), "icon", "", "targetPosition", r.get("resumePosition")));
                }
            }
            return ok(rows);
        } else if (path.endsWith("/im/list/userReply/list")) {
            // the talks where the candidate spoke last, as the IM server keeps them for the recruiter
            List<Object> rows = new ArrayList<>();
            for (String token : im == null ? List.<String>of() : imTokens.values()) {
                for (String key : im.awaitingReply(token)) {
                    rows.add(map("cChatId", key.substring(0, key.lastIndexOf(':')), "cSource", num(key.substring(key.lastIndexOf(':') + 1), 0)));
                }
            }
            return ok(map("replySessionList", rows, "replySessionCount", rows.size()));
        } else if (path.endsWith("/im/blackList")) {
            // the candidates the recruiter blacked in the chat, with their resumes; one page
            List<Object> rows = new ArrayList<>();
            for (String token : im == null ? List.<String>of() : imTokens.values()) {
                for (String key : im.blacked(token)) {
                    String chatId = key.substring(0, key.lastIndexOf(':'));
                    Map<String, Object> r = resumeOfChat(chatId);
                    rows.add(map("cChatId", chatId, "cSource", num(key.substring(key.lastIndexOf(':') + 1), 0),
                            "name", r == null ? "" : r.get("name"), "targetCity", r == null ? "" : r.get("targetLocal"),
                            "targetSalary", r == null ? "" : r.get("targetSalary")));
                }
            }
            return ok(map("blackUserInfo", rows, "hasNextPage", false, "lastVersion", rows.size()));
        } else if (path.endsWith("/feedback/zcm/update")) {
            // a chat marked (tag 1 可面试, 3 不合适): kept with the marks, as the chat's settings read them
            Map<String, Object> r = resumeOfChat(str(p.get("cUserId")));
            marks.add(map("cUserId", str(p.get("cUserId")), "groupId", num(p.get("tag"), 0),
                    "resumeId", r == null ? "" : r.get("resumeid")));
            return ok(map("updateFlag", true));
        }
        return null;
    }

    // company videos (s12-video): the upload token of the file storage (picture 1, video 2) and
    // the company's published videos, the first one first
    private final List<Map<String, Object>> companyVideos = new ArrayList<>();

    /** the company's published videos (videoId, videoUrl, preview), the first one first */
    public synchronized List<Map<String, Object>> companyVideos() {
        return new ArrayList<>(companyVideos);
    }

    /** a reply {code 0, data}; the app's request signer (a request with hbody) decrypts the data: Base64 of its JSON */
    private static Map<String, Object> signed(Map<String, Object> p, Map<String, Object> data) {
        return map("code", 0, "msg", "", "data", p.containsKey("hbody")
                ? Base64.getEncoder().encodeToString(Json.write(data).getBytes(StandardCharsets.UTF_8)) : data);
    }

    private Map<String, Object> companyVideo(String path, Map<String, Object> p) {
        if (path.endsWith("/multimedia/app/getTokenInfo")) {
            boolean video = "2".equals(str(p.get("multiMediaType")));
            return signed(p, map("appid", "zpb", "bucket", video ? "video" : "picture",
                    "fileName", (video ? "v" : "p") + id() + (video ? ".mp4" : ".jpg"), "token", "t" + id(),
                    "wosHost", getUrl() + "/wos", "creator", str(p.get("sourceFrom"))));
        }
        String op = path.substring(path.lastIndexOf('/') + 1);
        String videoId = str(p.get("video_id"));
        Map<String, Object> found = null;
        for (Map<String, Object> v : companyVideos) {
            found = videoId.equals(v.get("videoId")) ? v : found;
        }
        if (op.equals("entvideo.getvideolist")) {
            return signed(p, map("videoList", new ArrayList<>(companyVideos)));
        } else if (op.equals("entvideo.addvideo")) {
            if (str(p.get("videoUrl")).isEmpty()) {
                return map("code", 1, "msg", "视频地址为空", "data", "");
            }
            companyVideos.add(map("videoId", id(), "videoUrl", str(p.get("videoUrl")), "preview", str(p.get("preview"))));
            return map("code", 0, "msg", "", "data", "");
        } else if (op.equals("entvideo.delvideo") || op.equals("entvideo.setfirstvideo")) {
            if (found == null) {
                return map("code", 1, "msg", "视频不存在", "data", "");
            }
            companyVideos.remove(found);
            if (op.equals("entvideo.setfirstvideo")) {
                companyVideos.add(0, found);
            }
            return map("code", 0, "msg", "", "data", "");
        }
        return null;
    }

    // multi-person video interviews (s12-vinter): the rooms made, each for a job in recruitment at
    // a time that meets no other waiting room's, with at most three people picked from those talked
    // to (a resume with a chat id), downloaded or delivered; a room is cancelled before it starts.
    private final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();   // roomId -> room
    private static final int ROOM_LIMIT = 3;

    /** a room for the job at start..end (epoch seconds) with the resumes' people, as made in the app */
    public synchronized String openRoom(String infoId, long start, long end, String... resumeIds) {
        List<Object> users = new ArrayList<>();
        for (String r : resumeIds) {
            users.add(map("uid", r, "source", "td"));
        }
        Map<String, Object> reply = multiInterview(map("cmd", "multiinter.newroom", "infoId", infoId,
                "startTime", start, "endTime", end, "userList", Json.write(users)));
        return String.valueOf(((Map<?, ?>) reply.get("result")).get("roomId"));
    }

    public synchronized List<Map<String, Object>> rooms() {
        return new ArrayList<>(rooms.values());
    }

    private Map<String, Object> multiInterview(Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        long now = System.currentTimeMillis() / 1000;
        if (cmd.equals("multiinter.videopages")) {
            int waiting = roomsOf(0, now).size();
            return ok(map("title", "视频面试", "subTitle", "线上面试，省时省力", "list", List.of(
                    map("name", "多人视频面试", "desc", waiting == 0 ? "暂无待面试" : "待面试 " + waiting + " 场",
                            "icon", "", "actionUrl", "bjob:multiInterMgrList"),
                    map("name", "创建多人面试", "desc", "最多邀请" + ROOM_LIMIT + "人同时面试", "icon", "", "actionUrl", "bjob:multiInterCreate"))));
        } else if (cmd.equals("multiinter.roomlist")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : roomsOf(num(p.get("listType"), 0), now)) {
                list.add(roomView(room, now));
            }
            return ok(page(list, p, "list"));
        } else if (cmd.equals("multiinter.roomusers")) {
            Map<String, Object> room = rooms.get(str(p.get("roomId")));
            if (room == null) {
                return fail(1, "房间不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : users(room)) {
                list.add(map("ruserid", u.get("uid"), "name", u.get("name"), "icon", "", "inviteSource", u.get("source"),
                        "position", room.get("position"), "isClose", 0, "sex", -1));
            }
            return ok(page(list, p, "list"));
        } else if (cmd.equals("multiinter.joblist")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
                list.add(map("infoId", str(job.get("infoId")), "title", job.get("title")));
            }
            return ok(page(list, p, "list"));
        } else if (cmd.equals("interview.resumelistv2")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : candidates(str(p.get("sourceType")))) {
                list.add(map("ruserid", c.get("uid"), "name", c.get("name"), "icon", "", "position", c.get("position"),
                        "inviteSource", c.get("source"), "exp", c.get("exp")));
            }
            return ok(page(list, p, "list"));
        } else if (cmd.equals("multiinter.prenewroom")) {
            String clash = clash(lnum(p.get("startTime")), lnum(p.get("endTime")), now);
            return ok(clash == null ? map("code", 0, "tip", "") : map("code", 1, "tip", clash));
        } else if (cmd.equals("multiinter.newroom")) {
            Map<String, Object> job = jobs.get(str(p.get("infoId")));
            long start = lnum(p.get("startTime"));
            long end = lnum(p.get("endTime"));
            List<Map<String, Object>> people = people(str(p.get("userList")));
            String clash = clash(start, end, now);
            if (job == null || !"1".equals(str(job.get("state")))) {
                return fail(1, "请选择招聘中的职位");
            } else if (people.isEmpty() || people.size() > ROOM_LIMIT) {
                return fail(1, "请选择1-" + ROOM_LIMIT + "位面试人");
            } else if (clash != null) {
                return fail(1, clash);
            }
            String roomId = id();
            rooms.put(roomId, map("roomId", roomId, "infoId", str(job.get("infoId")), "position", job.get("title"),
                    "startTime", start, "endTime", end, "canceled", false, "users", people));
            return ok(map("roomId", roomId, "time", roomTime(start, end)));
        } else if (cmd.equals("multiinter.invite")) {
            Map<String, Object> room = rooms.get(str(p.get("roomId")));
            if (room == null || (Boolean) room.get("canceled") || lnum(room.get("endTime")) <= now) {
                return fail(1, "面试已结束或已取消");
            }
            List<Map<String, Object>> people = users(room);
            for (Map<String, Object> u : people(str(p.get("userList")))) {
                if (filter(people, "uid", u.get("uid")).isEmpty()) {
                    people.add(u);
                }
            }
            if (people.size() > ROOM_LIMIT) {
                return fail(1, "每场面试最多" + ROOM_LIMIT + "人");
            }
            room.put("users", people);
            return ok("邀请成功");
        } else if (cmd.equals("multiinter.cancelroom")) {
            Map<String, Object> room = rooms.get(str(p.get("roomId")));
            if (room == null) {
                return ok(map("code", 0, "codeMsg", "房间不存在"));
            } else if (lnum(room.get("startTime")) <= now) {
                return ok(map("code", 0, "codeMsg", "面试已开始，无法取消"));
            }
            room.put("canceled", true);
            return ok(map("code", 1, "codeMsg", ""));
        } else if (cmd.equals("multiinter.auth")) {
            Map<String, Object> room = rooms.get(str(p.get("roomId")));
            if (room == null || (Boolean) room.get("canceled") || lnum(room.get("endTime")) <= now) {
                return fail(1, "房间不存在或已结束");
            }
            return ok(map("roomId", room.get("roomId"), "userId", "recruiter", "token", "room-" + room.get("roomId")));
        }
        return null;
    }

    /** listType 0: waiting (not cancelled, not over), 1: done (cancelled or over) */
    private List<Map<String, Object>> roomsOf(int listType, long now) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : rooms.values()) {
            boolean done = (Boolean) room.get("canceled") || lnum(room.get("endTime")) <= now;
            if (done == (listType == 1)) {
                list.add(room);
            }
        }
        return list;
    }

    private Map<String, Object> roomView(Map<String, Object> room, long now) {
        long start = lnum(room.get("startTime"));
        long end = lnum(room.get("endTime"));
        int state = (Boolean) room.get("canceled") ? 4 : now < start ? 1 : now < end ? 3 : 2;
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> u : users(room)) {
            users.add(map("name", u.get("name"), "roomId", room.get("roomId"), "icon", ""));
        }
        return map("roomId", room.get("roomId"), "position", room.get("position"), "state", state,
                "stateStr", new String[]{"", "待开始", "已结束", "进行中", "已取消"}[state], "time", roomTime(start, end), "users", users);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> users(Map<String, Object> room) {
        return new ArrayList<>((List<Map<String, Object>>) room.get("users"));
    }

    /** why start..end can't be had (over, backwards, meets a waiting room), or null */
    private String clash(long start, long end, long now) {
        if (end <= start || end <= now) {
            return "请选择有效的面试时间";
        }
        for (Map<String, Object> room : roomsOf(0, now)) {
            if (start < lnum(room.get("endTime")) && lnum(room.get("startTime")) < end) {
                return "该时间段已有面试，请选择其他时间";
            }
        }
        return null;
    }

    /** the people a userList names ([{uid, source}]) who are among the recruiter's candidates */
    private List<Map<String, Object>> people(String userList) {
        List<Map<String, Object>> people = new ArrayList<>();
        Object parsed = userList.isEmpty() ? null : Json.parse(userList);
        for (Object o : parsed instanceof List ? (List<?>) parsed : List.of()) {
            Map<?, ?> u = (Map<?, ?>) o;
            for (String source : str(u.get("uid")).isEmpty() ? new String[0] : new String[]{str(u.get("source")), "gt", "xz", "td"}) {
                List<Map<String, Object>> found = filter(candidates(source), "uid", str(u.get("uid")));
                if (!found.isEmpty()) {
                    people.add(map("uid", str(u.get("uid")), "name", found.get(0).get("name"), "source", source));
                    break;
                }
            }
        }
        return people;
    }

    /** gt: resumes whose seeker talks in IM; xz: received deliveries; td: deliveries; one per resume */
    private List<Map<String, Object>> candidates(String source) {
        Collection<Map<String, Object>> from = source.equals("xz") ? downloads : source.equals("td") ? deliveries.values() : List.of();
        if (source.equals("gt")) {
            from = new ArrayList<>();
            for (Map<String, Object> r : resumes.values()) {
                if (!str(r.get("chatId")).isEmpty()) {
                    from.add(r);
                }
            }
        }
        Map<String, Map<String, Object>> byResume = new LinkedHashMap<>();
        for (Map<String, Object> r : from) {
            Map<String, Object> job = jobs.get(str(r.get("infoId")));
            byResume.put(str(r.get("resumeid")), map("uid", str(r.get("resumeid")), "name", r.get("name"), "source", source,
                    "position", job == null ? "" : job.get("title"), "exp", r.get("resumePosition")));
        }
        return new ArrayList<>(byResume.values());
    }

    private static long lnum(Object o) {
        try {
            return o == null ? 0 : (long) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "12-16 | 周三 | 10:30-12:00" */
    private static String roomTime(long start, long end) {
        java.time.ZonedDateTime s = java.time.Instant.ofEpochSecond(start).atZone(java.time.ZoneId.systemDefault());
        java.time.ZonedDateTime e = java.time.Instant.ofEpochSecond(end).atZone(java.time.ZoneId.systemDefault());
        String week = "一二三四五六日".substring(s.getDayOfWeek().getValue() - 1, s.getDayOfWeek().getValue());
        return String.format("%d-%d | 周%s | %d:%02d-%d:%02d", s.getMonthValue(), s.getDayOfMonth(), week,
                s.getHour(), s.getMinute(), e.getHour(), e.getMinute());
    }

    // Changing a work address (s12-addr): before the address page opens, the notice that jobs
    // using the company's addresses follow the change (none when no job uses one); a saved edit
    // carries the new address to those jobs, and an edit that changes the text but keeps the old
    // point is marked (lngLatUpdateTag 1) until the recruiter, asked before using it, confirms it
    // (which clears the mark). The gray release of the list with tabs: trusted addresses (imported
    // from the company's trusted ones) and those still to be verified, a page each. Editing a job,
    // the addresses in other cities than the job's are listed but cannot be chosen. The address
    // manager: the recruiter's own company, and deleting an address.

    private boolean addressGray;

    /** whether the address pages use the list with tabs (the gray release) */
    public synchronized void setAddressGray(boolean gray) {
        addressGray = gray;
    }

    /** a saved work address at a known place (PLACES, by name) with its floor, as the map picker saves one; returns its id */
    public synchronized String addAddress(String place, String floor) {
        for (Object[] pl : PLACES) {
            if (pl[4].equals(place)) {
                Object[] city = CITIES[(Integer) pl[0] - 1];
                int index = Arrays.asList((String[]) city[4]).indexOf(pl[1]);
                Map<String, Object> a = map("id", id(), "selected", "0", "cityid", str(pl[0]), "cityname", city[1],
                        "localid", pl[0] + "0" + (index + 1), "localname", pl[1], "circleid", str(pl[2]), "circlename", pl[3],
                        "address", "" + city[1] + pl[1] + place + floor, "workAddress", place, "floorNumber", floor,
                        "addressDesc", pl[5], "longitude", str(pl[7]), "latitude", str(pl[6]), "lngLatUpdateTag", "0");
                a.put("addressid", a.get("id"));
                addresses.add(a);
                return str(a.get("id"));
            }
        }
        throw new IllegalArgumentException(place);
    }

    private Map<String, Object> savedAddress(Object id) {
        for (Map<String, Object> a : addresses) {
            if (a.get("id").equals(str(id))) {
                return a;
            }
        }
        return null;
    }

    private void edited(Map<String, Object> before, Map<String, Object> a) {
        if (!before.containsKey("address")) {
            return;
        }
        boolean samePoint = Math.abs(dbl(before.get("latitude")) - dbl(a.get("latitude"))) < 1e-6
                && Math.abs(dbl(before.get("longitude")) - dbl(a.get("longitude"))) < 1e-6;
        if (!samePoint) {
            a.put("lngLatUpdateTag", "0");
        } else if (!str(before.get("address")).equals(str(a.get("address")))) {
            a.put("lngLatUpdateTag", "1");
        }
        for (Map<String, Object> job : jobs.values()) {
            if (str(a.get("id")).equals(str(job.get("addressid")))) {
                job.putAll(map("address", a.get("address"), "localcityid", a.get("cityid"), "localareaid", a.get("localid"),
                        "localdiduanid", a.get("circleid"), "latitude", a.get("latitude"), "longitude", a.get("longitude")));
            }
        }
    }

    /** the addresses as a list shows them: the one the page holds (addressid) marked; editing a job (infoId) with a city, those of other cities cannot be chosen */
    private List<Map<String, Object>> usable(List<Map<String, Object>> list, Map<String, Object> p) {
        Map<String, Object> job = jobs.get(str(p.get("infoId")));
        String city = job == null ? "" : str(job.get("localcityid"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.put("sameCityFlag", city.isEmpty() || city.equals(str(a.get("cityid"))));
            row.put("selected", str(a.get("id")).equals(str(p.get("addressid"))) ? "1" : "0");
            out.add(row);
        }
        return out;
    }

    private Map<String, Object> checkAddress(Map<String, Object> p) {
        Map<String, Object> a = savedAddress(p.get("workAddressId"));
        if (a == null || !"1".equals(a.get("lngLatUpdateTag"))) {
            return ok(map("lbsAddressWarningText", ""));
        }
        return ok(map("lbsAddressWarningText", "", "lngLatUpdateAlert", map("title", "提示",
                "content", "地址已修改，地图定位仍是修改前的位置，求职者会按原位置找到你，确定使用该地址吗？")));
    }

    private Map<String, Object> addressSync(String path, Map<String, Object> p) {
        if (path.endsWith("/zcm/ajax/updateAddressSyncPopup")) {
            int using = 0;
            for (Map<String, Object> job : jobs.values()) {
                using += savedAddress(job.get("addressid")) != null ? 1 : 0;
            }
            return ok(using == 0 ? map() : map("content", using + "个职位正在使用公司的工作地址，修改后使用该地址的职位将同步更新",
                    "cancel", "取消", "confirm", "确认修改"));
        } else if (path.endsWith("/zcm/ajax/update/addrlnglattag")) {
            Map<String, Object> a = savedAddress(p.get("workAddressId"));
            if (a == null) {
                return fail(1, "地址不存在");
            }
            a.put("lngLatUpdateTag", "0");
            return ok("");
        } else if (path.endsWith("/zcm/ajax/work-address-page-list")) {
            // checkbox 1: the trusted addresses, 2: the others; pages from 1, newest first
            List<Map<String, Object>> kind = new ArrayList<>();
            for (Map<String, Object> a : addresses) {
                if (a.containsKey("trustId") == "1".equals(str(p.get("checkbox")))) {
                    kind.add(a);
                }
            }
            Map<String, Object> page = page(usable(kind, p), map("page", p.get("pageIndex"), "pageSize", p.get("pageSize")), "addressList");
            page.put("checkbox", num(p.get("checkbox"), 2));
            page.put("modifyCityCheck", false);
            return ok(page);
        } else if (path.endsWith("/zcm/ajax/work-address-hr-enterprise")) {
            // the companies whose addresses the recruiter manages: its own
            return ok(map("hrEntList", List.of(map("hrEntId", "0", "entName", str(company.get("companyName")), "tip", ""))));
        } else if (path.endsWith("/zcm/ajax/delete-work-address")) {
            Map<String, Object> a = savedAddress(p.get("workAddressId"));
            if (a == null) {
                return ok(map("code", -1, "bizMsg", "地址不存在"));
            }
            addresses.remove(a);
            return ok(map("code", 0, "bizMsg", "删除成功"));
        }
        return stepCategory(path, p);
    }

    /**
     * The step publish's category page (s12-addr): the categories offered at its top (every
     * category under a top one), and what the picked one asks of the later pages (no company,
     * store or identity rows, no tag page).
     */
    private Map<String, Object> stepCategory(String path, Map<String, Object> p) {
        if (path.endsWith("/multiPagePost/data/hotcate")) {
            List<Object> offered = new ArrayList<>();
            for (String[] c : CATEGORIES) {
                if (!c[2].isEmpty()) {
                    offered.add(map("cateId", Integer.parseInt(c[0]), "cateName", c[1], "freeChannelFlag", 0));
                }
            }
            return ok(map("cateTitle", "热门职位", "buryingPointKey", "", "cateList", offered));
        } else if (path.endsWith("/multiPagePost/data/cate")) {
            for (String[] c : CATEGORIES) {
                if (c[0].equals(str(p.get("cateId")))) {
                    return ok(map("jobtag", false));
                }
            }
            return fail(1, "类目不存在");
        }
        return null;
    }

    /**
     * Publishing, the job overview and detail, the position share (s13-b29b): the publish button's
     * guide (the number publish page)
     */
    private Map<String, Object> posting(String path, Map<String, Object> p) {
        Map<String, Object> job = jobs.get(str(p.containsKey("infoId") ? p.get("infoId") : p.get("infoid")));
        if ("job.postPositionGuideRouter".equals(p.get("cmd"))) {
            return ok(map("router", "bjob:publish_animation_page"));
        } else if (path.endsWith("/zcmcate/getJobModeByCate")) {
            // the description templates of a category: the recruiter's earlier descriptions of its jobs
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> j : filter(jobs.values(), "cateid", str(p.get("cateId")))) {
                if (!str(p.get("cateId")).isEmpty() && !str(j.get("content")).trim().isEmpty()) {
                    models.add(map("modelId", str(j.get("infoId")), "modelName", j.get("title"), "modelContents", List.of(str(j.get("content")).trim())));
                }
            }
            return ok(map("jobmodel", models));
        } else if (path.endsWith("/multiPagePost/getConfig")) {
            // the step publish's settings by key (a test puts them under appid multiPagePost); none set: empty
            String config = configs.getOrDefault("multiPagePost", Map.of()).get(str(p.get("key")));
            return ok(config == null ? map() : Json.parse(config));
        } else if (path.endsWith("/forwarding/getsalarylevels")) {
            List<Object> levels = new ArrayList<>();
            for (String[] level : SALARY_LEVELS) {
                levels.add(map("salid", level[0], "salstring", level[1]));
            }
            return wrapper01(ok(levels));
        } else if (path.endsWith("/zcm/ajax/recommendJobtitle")) {
            return ok(recommendTitles(str(p.get("queryText")).trim()));
        } else if (path.endsWith("/getDetailsPageGuide")) {
            // promotion is suggested for a job on the shelf three days or more that no one applied to
            boolean idle = job != null && num(job.get("state"), 0) == 1 && filter(deliveries.values(), "infoId", job.get("infoId")).isEmpty()
                    && System.currentTimeMillis() - ((Number) job.get("postTime")).longValue() >= 3 * 86400000L;
            return ok(map("isShow", idle, "title", idle ? "「" + job.get("title") + "」暂无投递" : "", "btnTitle", idle ? "去置顶" : "",
                    "businessType", idle ? "zd" : "", "firstContent", idle ? "职位置顶，获得更多曝光" : ""));
        } else if (path.endsWith("/addPuGuangClick")) {
            if (job == null) {
                return fail(1, "职位不存在");
            }
            job.put("exposureShown", num(job.get("exposureShown"), 0) + 1);
            return ok("");
        } else if (path.endsWith("/share/app/info")) {
            return job == null ? fail(1, "职位不存在") : positionShare(job);
        } else if (path.endsWith("/shareinfo/getdata")) {
            // the AI interview share of a job: only where the account may use the AI interview
            return job == null ? fail(1, "职位不存在") : map("code", 0, "msg", "", "data", !aiInterview ? null
                    : map("cardTitle", "AI面试 " + job.get("title"), "cardSal", str(job.get("salary")), "cardAddr", str(job.get("city")),
                    "tips", "扫码参加AI面试", "cardBtnText", "分享", "xcxShare", map("title", "AI面试 " + job.get("title"),
                    "path", "/pages/aiinterview?infoId=" + job.get("infoId"), "webpageUrl", jobLink(str(job.get("infoId")))),
                    "linkShare", map("title", "AI面试 " + job.get("title"), "description", str(job.get("salary")), "actionUrl", jobLink(str(job.get("infoId"))))));
        }
        return null;
    }

    /**
     * The success page of a published job (the jump of /app/zcmSdk/success), and the refresh page
     * (bjob:jobRefresh), or the top page (/cube/m/pm/3/[source/]infoId): the job, the refresh or top product and its pay
     * button, which hands the order to the app's pay command through the page's bridge (zcmMApplication.executeCmd).
     */
    private String publishPage(String path, Map<String, Object> job) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (job == null) {
            return b.append("<p class=\"empty\">职位不存在</p></body></html>").toString();
        }
        b.append("<p class=\"title\">").append(esc(job.get("title"))).append("</p><p class=\"info\">").append(esc(job.get("salary")))
                .append(" ").append(esc(job.get("city"))).append("</p>");
        if (path.endsWith("/zcm/publish/success")) {
            return b.append("<p class=\"result\">职位发布成功</p><a href=\"bjob:manager\">管理职位</a></body></html>").toString();
        }
        boolean top = path.contains("/cube/m/pm/3/");
        Object product = PRODUCTS[top ? 0 : 1][1];
        String price = top ? TOP_PRICE : REFRESH_PRICE;
        String order = Json.write(map("sessionId", "pay" + job.get("infoId"), "cmd", "zcm_pay", "args", map("productName", product,
                "productDesc", "「" + job.get("title") + "」" + product + "1次", "orderMoney", price, "extendsInfo", "infoId=" + job.get("infoId"))));
        return b.append("<p class=\"product\">").append(product).append(" 1次 ").append(price).append("元</p>")
                .append("<button class=\"pay\" onclick=\"zcmMApplication.executeCmd('").append(esc(order)).append("')\">立即支付</button></body></html>").toString();
    }

    private static final String REFRESH_PRICE = "10";
    private static final String TOP_PRICE = "30";

    /** the competitiveness page (bjob:aihr_job_analysis): each job in recruitment with its views and deliveries, or why there is none */
    private String analysisPage() {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul class=\"jobs\">");
        for (Map<String, Object> job : filter(jobs.values(), "state", "1")) {
            b.append("<li data-infoid=\"").append(esc(job.get("infoId"))).append("\"><p class=\"title\">").append(esc(job.get("title")))
                    .append("</p><p class=\"count\">浏览 ").append(num(job.get("views"), 0)).append(" 投递 ")
                    .append(filter(deliveries.values(), "infoId", job.get("infoId")).size()).append("</p></li>");
        }
        b.append("</ul>");
        if (filter(jobs.values(), "state", "1").isEmpty()) {
            b.append("<p class=\"empty\">暂无在招职位，发布职位后可查看竞争力分析</p><a href=\"bjob:pub_check\">发布职位</a>");
        }
        return b.append("</body></html>").toString();
    }

    /** the salary levels a job may name (salid, salstring) */
    private static final String[][] SALARY_LEVELS = {{"1", "面议"}, {"2", "1000-2000"}, {"3", "2000-3000"}, {"4", "3000-5000"},
            {"5", "5000-8000"}, {"6", "8000-12000"}, {"7", "12000以上"}};

    private final Map<String, List<Long>> viewTimes = new LinkedHashMap<>();          // infoId -> when each view came

    /** the category leaves and the recruiter's job titles holding the words typed; the one named exactly is offered as such */
    private Map<String, Object> recommendTitles(String query) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            List<String> titles = new ArrayList<>();
            titles.add(c[1]);
            for (Map<String, Object> j : filter(jobs.values(), "cateid", c[0])) {
                titles.add(str(j.get("title")));
            }
            for (String t : titles) {
                Map<String, Object> item = map("titleName", t, "cateName", c[1], "cateId", c[0], "parentCateId", c[2], "parentId", c[2], "freeChannelFlag", 0);
                if (!c[2].isEmpty() && !query.isEmpty() && t.contains(query) && !found.contains(item)) {
                    found.add(item);
                }
            }
        }
        Map<String, Object> exact = null;
        for (Map<String, Object> item : found) {
            exact = exact == null && query.equals(item.get("titleName")) ? item : exact;
        }
        return map("list", found, "exactMatchRecommendTitle", exact, "tips", found.isEmpty() && !query.isEmpty() ? "没有找到「" + query + "」相关的职位" : "");
    }

    /** the overview's effect data: views, deliveries and chats (invitations), in all and yesterday against the day before */
    private Map<String, Object> effect(Map<String, Object> job) {
        String infoId = str(job.get("infoId"));
        List<Long> views = viewTimes.getOrDefault(infoId, List.of());
        List<Long> delivered = new ArrayList<>();
        for (Map<String, Object> d : filter(deliveries.values(), "infoId", infoId)) {
            delivered.add(((Number) d.get("addtime")).longValue());
        }
        List<Map<String, Object>> chats = filter(invitations, "infoId", infoId);
        long now = System.currentTimeMillis();
        Map<String, Object> scan = yesterday(views, now);
        scan.put("wubascan", scan.get("count"));
        Map<String, Object> deliver = yesterday(delivered, now);
        deliver.put("wubadeliver", deliver.get("count"));
        Map<String, Object> communicate = map("count", 0, "percent", 0, "risestate", 0, "wubaCommunicate", 0);
        return map("totalscan", num(job.get("views"), 0), "totaldiliver", delivered.size(), "totalCommunicate", chats.size(),
                "yesterscan", scan, "yesterdeliver", deliver, "yesCommunicate", communicate);
    }

    /** how many of the times fell on yesterday, and the change against the day before (risestate 1 up, 2 down) */
    private static Map<String, Object> yesterday(List<Long> times, long now) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        int y = 0;
        int before = 0;
        for (long t : times) {
            java.time.LocalDate d = java.time.Instant.ofEpochMilli(t).atZone(zone).toLocalDate();
            y += d.equals(today.minusDays(1)) ? 1 : 0;
            before += d.equals(today.minusDays(2)) ? 1 : 0;
        }
        return map("count", y, "percent", before == 0 ? 0 : Math.abs(y - before) * 100 / before, "risestate", y > before ? 1 : y < before ? 2 : 0);
    }

    /** a time in milliseconds as the day it fell on (yyyy-MM-dd) */
    private static String day(Object millis) {
        return millis == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(((Number) millis).longValue()));
    }

    /** the position share: the link, and the poster of the job (its tags the welfare, its code the job's QR image, its covers
     *  the backend's placeholder pictures, each with its line: the company's, the city's) */
    private Map<String, Object> positionShare(Map<String, Object> job) {
        String infoId = str(job.get("infoId"));
        List<String> tags = new ArrayList<>();
        for (String t : str(job.get("welfarestring")).split("[,，|]")) {
            if (!t.trim().isEmpty()) {
                tags.add(t.trim());
            }
        }
        String qr = getUrl() + "/jobposter/qr/" + infoId + ".png";
        return map("code", 0, "msg", "", "data", map("appKey", "", "linkShare", map("title", job.get("title"),
                "description", str(job.get("city")) + " " + str(job.get("salary")), "infoId", Long.parseLong(infoId), "actionUrl", jobLink(infoId)),
                "picShare", map("title", job.get("title"), "salary", str(job.get("salary")), "tags", tags, "infoId", Long.parseLong(infoId),
                        "contacts", str(company.get("contact")), "companyName", str(company.get("companyName")), "miniProgramsCode", qr,
                        "styleType", 1, "brandLogo", getUrl() + Art.PATH + "brand_logo.png", "newCoverImages", List.of(
                                map("id", "1", "imgUrl", getUrl() + Art.PATH + Art.POSTER_COVERS[0] + ".png", "imgDesc", str(company.get("companyName")) + "诚聘"),
                                map("id", "2", "imgUrl", getUrl() + Art.PATH + Art.POSTER_COVERS[1] + ".png", "imgDesc", str(job.get("city")) + "好工作")))));
    }
}
