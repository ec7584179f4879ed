// Stand-in for the backend's company page, self-audit, enterprise verification state, AI remote
// audit room and AI interview services (part of backend.BackendServer, which routes to it): the
// company's page data and its edits (kept in the server's company), the company address checks,
// the self-audit form and its submission, the AI audit room's configs and tasks, the AI interview
// switch, video resumes and their phones, the AI interviewer's voice rooms, the company album and its
// web page, the company page's preview page; all in memory.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompanyAndAi {
    private static final String[] SCALES = {"民营", "国企", "外资", "合资", "个体"};
    private static final String[] STAFF = {"1-49人", "50-99人", "100-499人", "500人以上"};
    private static final String[] WELFARE = {"五险一金", "包吃", "包住", "年底双薪", "周末双休"};
    /** the company album's web page */
    static final String PHOTOS = "/company/photos";
    /** the company page's preview */
    static final String PREVIEW = "/company/preview";

    private final BackendServer server;
    private final Map<String, Object> company;
    private final Map<String, Map<String, Object>> resumes;
    private Map<String, Object> audit;                                                  // the self audit submitted, null: none
    private final Map<String, Map<String, Object>> aiVideos = new LinkedHashMap<>();    // deliverid -> AI video resume
    private final Map<String, Map<String, Object>> aiTasks = new LinkedHashMap<>();     // id -> AI audit room task
    private final Map<String, Map<String, Object>> aiRooms = new LinkedHashMap<>();     // roomId -> AI interviewer's voice room

    CompanyAndAi(BackendServer server, Map<String, Object> company, Map<String, Map<String, Object>> resumes) {
        this.server = server;
        this.company = company;
        this.resumes = resumes;
    }

    /** the company's name, as the company create page keeps it */
    public void setCompanyName(String name) {
        synchronized (server) {
            company.put("companyName", name);
        }
    }

    /** the company page's fields saved (companyScale, companyWelfare, companySummary, addressInfo, companyLogo ...) */
    public Map<String, Object> companyPage() {
        synchronized (server) {
            return new LinkedHashMap<>(company);
        }
    }

    /** the self audit submitted (surveyAddress, contentGroupList, auditState), null: none */
    public Map<String, Object> audit() {
        synchronized (server) {
            return audit == null ? null : new LinkedHashMap<>(audit);
        }
    }

    /** the review of the submitted audit: passed (4), or not passed (5) for the reason given */
    public void reviewAudit(boolean pass, String reason) {
        synchronized (server) {
            audit.put("auditState", pass ? 4 : 5);
            audit.put("rejectReason", pass ? "" : reason);
        }
    }

    /** a candidate's AI interview video for the recruiter's job (the resume as addResume made it); returns its deliverid */
    public String addAiVideoResume(String resumeId, String infoId, String phone) {
        synchronized (server) {
            Map<String, Object> r = resumes.get(resumeId);
            String id = String.valueOf(aiVideos.size() + 7001);
            aiVideos.put(id, map("deliverid", id, "infoid", infoId, "name", r.get("name"), "position", r.get("resumePosition"),
                    "sex", BackendServer.sex(r), "experience", str(r.get("experience")), "degree", str(r.get("educational")),
                    "phone", phone, "agreed", false, "suitablestate", 0, "readstate", 0, "addtime", System.currentTimeMillis()));
            return id;
        }
    }

    /** the last AI interviewer's voice room the app opened for the delivery (roomId, infoId, state open or ended), null: none */
    public Map<String, Object> aiRoom(String deliverId) {
        synchronized (server) {
            Map<String, Object> last = null;
            for (Map.Entry<String, Map<String, Object>> room : aiRooms.entrySet()) {
                if (deliverId.equals(room.getValue().get("deliverId"))) {
                    last = new LinkedHashMap<>(room.getValue());
                    last.put("roomId", room.getKey());
                }
            }
            return last;
        }
    }

    /**
     * The company album's web page (the entrance's link): the photos saved, and a button whose command
     * (data-cmd, run through the app's bridge zcmMApplication.handleJS) opens the app's upload page
     * (upload_img) with them; the app's answer (ZCMAPP.onNativeCallBack: Base64 of {state, urls}) is
     * saved as the company's album (ent.setcominfov3, companyImage) and the page shown again.
     */
    String photosPage() {
        synchronized (server) {
            List<Object> selected = new ArrayList<>();
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>公司相册</title></head><body>");
            for (Object photo : list(json(company.get("companyImage")).get("common"))) {
                Object url = ((Map<?, ?>) photo).get("url");
                selected.add(map("url", url));
                b.append("<img class=\"photo\" src=\"").append(attr(url)).append("\">");
            }
            String cmd = Json.write(map("sessionId", "photos", "cmd", "upload_img", "args", map("max_count", 9, "selected", selected)));
            return b.append("<p class=\"count\">已上传").append(selected.size()).append("张</p><button id=\"upload\" data-cmd=\"")
                    .append(attr(cmd)).append("\" onclick=\"zcmMApplication.handleJS(this.dataset.cmd)\">上传照片</button><script>"
                    + "window.ZCMAPP = {onNativeErrorCallBack: function () {}, onNativeCallBack: function (session, data) {"
                    + "var r = JSON.parse(decodeURIComponent(escape(atob(decodeURIComponent(data)))));"
                    + "if (r.state !== 0) return;"
                    + "var x = new XMLHttpRequest(); x.open('POST', '/zcm/user/api/security?cmd=ent.setcominfov3');"
                    + "x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
                    + "x.onload = function () { location.reload(); };"
                    + "x.send('companyImage=' + encodeURIComponent(JSON.stringify({common: r.urls.map(function (u) { return {url: u.url}; })})));"
                    + "}};</script></body></html>").toString();
        }
    }

    /** the company as job seekers see it: its name and the fields saved on the company page */
    String previewPage() {
        synchronized (server) {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>公司主页预览</title></head><body><h1>")
                    .append(attr(company.get("companyName"))).append("</h1>");
            for (String[] row : new String[][]{{"companyScale", "scale"}, {"staffScale", "scale"}, {"companySummary", "custom"}, {"addressInfo", "address"}}) {
                b.append("<p class=\"").append(row[0]).append("\">").append(attr(json(company.get(row[0])).get(row[1]))).append("</p>");
            }
            return b.append("</body></html>").toString();
        }
    }

    private static String attr(Object v) {
        return str(v).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** the answer to a request of these services, null when it is none of theirs */
    Map<String, Object> route(String path, Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        if (path.contains("/api/security/") && cmd.startsWith("ent.")) {
            return company(cmd, p);
        } else if (path.endsWith("/getAppEntranceData")) {
            // the company album's entrance: its first photo, the count, the album page (photosPage)
            List<Object> photos = list(json(company.get("companyImage")).get("common"));
            return ok(p, map("title", "公司相册", "subTitle", photos.isEmpty() ? "上传公司照片，吸引求职者" : "已上传" + photos.size() + "张公司照片",
                    "btnTitle", "去上传", "btnAction", BackendServer.WEB + PHOTOS,
                    "companyImageUrl", photos.isEmpty() ? null : ((Map<?, ?>) photos.get(0)).get("url")));
        } else if (path.contains("/api/security/") && cmd.startsWith("selfaudit.")) {
            return selfAudit(cmd, p);
        } else if (path.endsWith("/aiRemoteAuth/getMeetingConfig")) {
            // the room of the survey type asked for, naming the company
            return ok(p, map("biz", "zcm_audit", "cateId", str(p.get("surveyTypeId")), "scene", "ai_audit",
                    "rtcAppId", "zcm", "roomExt", Json.write(map("company", str(company.get("companyName"))))));
        } else if (path.endsWith("/aiRemoteAuth/getMaterialConfig")) {
            // the materials the room asks for: the picture items of the self-audit form
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> g : form(null)) {
                items.addAll((List<?>) g.get("contentList"));
            }
            return ok(p, map("contentList", items, "supportContentList", List.of()));
        } else if (path.endsWith("/aiRemoteAuth/getPhotoSdkConfig")) {
            // the camera settings of the material asked for: its name and its group's hint, no frame
            for (Map<String, Object> g : form(null)) {
                for (Object item : (List<?>) g.get("contentList")) {
                    if (str(((Map<?, ?>) item).get("contentTypeId")).equals(str(p.get("contentId")))) {
                        return ok(p, map("title", ((Map<?, ?>) item).get("contentName"), "frameTip", g.get("contentGroupDesc"), "hasFrame", 0));
                    }
                }
            }
            return fail("素材不存在");
        } else if (path.endsWith("/aiRemoteAuth/submitRoomId")) {
            // the room joined: an audit task for it, where the recruiter stands
            if (str(p.get("videoRoomId")).isEmpty()) {
                return fail("房间号为空");
            }
            String id = String.valueOf(aiTasks.size() + 9001);
            aiTasks.put(id, map("id", id, "videoRoomId", p.get("videoRoomId"), "curLat", p.get("curLat"), "curLon", p.get("curLon")));
            // the room's AI party tells the recruiter over IM that its greeting played and, hearing no voice here, takes
            // the recruiter as ready
            for (String event : new String[] {"prologuePlayComplete", "ready"}) {
                server.imEvent(str(p.get("ppu")), "airemote", map("roomid", p.get("videoRoomId"), "eventtype", event));
            }
            return ok(p, map("id", id));
        } else if (path.endsWith("/aiRemoteAuth/getTaskNextStep")) {
            // the room's steps are the form's necessary materials: next is the first neither submitted nor skipped (after
            // the skipped one), back the one before the current, a jump the one named; none left ends the audit
            Map<String, Object> task = aiTasks.get(str(p.get("surveyTaskId")));
            if (task == null) {
                return fail("任务不存在");
            }
            List<String> steps = necessaryMaterials();
            Map<String, Object> submitted = (Map<String, Object>) task.computeIfAbsent("materials", k -> new LinkedHashMap<>());
            List<String> skipped = (List<String>) task.computeIfAbsent("skipped", k -> new ArrayList<>());
            String skip = str(p.get("skipStepContentId")), back = str(p.get("currentStepContentId")), jump = str(p.get("nextStepContentId"));
            int next = steps.indexOf(jump);
            if (!skip.isEmpty()) {
                skipped.add(skip);
            }
            if (!back.isEmpty()) {
                next = Math.max(0, steps.indexOf(back) - 1);
            }
            for (int i = Math.max(0, steps.indexOf(skip) + 1); next < 0 && i < steps.size(); i++) {
                next = submitted.containsKey(steps.get(i)) || skipped.contains(steps.get(i)) ? -1 : i;
            }
            return ok(p, map("totalStep", steps.size(), "nextStepContentId", next < 0 ? null : Integer.valueOf(steps.get(next)),
                    "nextStepNum", next < 0 ? steps.size() : next + 1));
        } else if (path.endsWith("/aiRemoteAuth/submitAudit") || path.endsWith("/aiRemoteAuth/submitMaterial")) {
            // a picture check passes when the picture is one uploaded here (else up to 3 tries); a submitted material
            // keeps its pictures on the task
            Map<String, Object> task = aiTasks.get(str(p.get("surveyTaskId")));
            Map<String, Object> content = json(p.get("contentInfo"));
            List<Object> pictures = list(content.get("coordinateContentList"));
            if (task == null || pictures.isEmpty()) {
                return fail(task == null ? "任务不存在" : "没有图片");
            }
            if (path.endsWith("/submitMaterial")) {
                ((Map<String, Object>) task.computeIfAbsent("materials", k -> new LinkedHashMap<>())).put(str(content.get("contentId")), pictures);
                return ok(p, true);
            }
            boolean held = true;
            for (Object picture : pictures) {
                String url = str(((Map<?, ?>) picture).get("content"));
                held &= server.pictures().keySet().stream().anyMatch(k -> !url.isEmpty() && url.endsWith(k.substring(k.lastIndexOf('/') + 1)));
            }
            int failed = num(task.get("failedTimes"), 0) + (held ? 0 : 1);
            task.put("failedTimes", failed);
            return ok(p, map("auditResult", held ? 1 : 0, "auditResultText", held ? "识别通过" : "没有识别到图片，请重新拍摄",
                    "failedTimes", failed, "allowMaxFailedTimes", 3));
        } else if (path.endsWith("/aiRemoteAuth/isMaterialAllSubmitted")) {
            // whether the task holds every necessary material of the form; else the recruiter is asked to stay
            Map<String, Object> task = aiTasks.get(str(p.get("surveyTaskId")));
            if (task == null) {
                return fail("任务不存在");
            }
            int missing = 0;
            for (String id : necessaryMaterials()) {
                missing += json(task.get("materials")).containsKey(id) ? 0 : 1;
            }
            return ok(p, missing == 0 ? map("isAllSubmitted", true) : map("isAllSubmitted", false, "detainData",
                    map("showTitle", "验真还没完成", "showText", "还有" + missing + "项材料未拍摄，退出后需重新验真")));
        } else if (path.contains("/aiinter/client/")) {
            return aiInterview(path.substring(path.lastIndexOf('/') + 1), p);
        } else if (path.endsWith("/auth/app/enterpriseAuthStatus")) {
            // verified (1) once verified or the self audit passed; until one is submitted, the next step is the enterprise's verification
            int state = audit == null ? 0 : num(audit.get("auditState"), 3);
            boolean passed = server.verified() || state == 4;
            return map("resultcode", 0, "resultmsg", "", "result", map("authStatus", passed ? 1 : 0,
                    "authStatusName", passed ? "已认证" : state == 3 ? "审核中" : "未认证",
                    "redirectUrl", passed || state == 3 ? "" : "bjob:authbusinesslicense"));
        } else if ("applyaudit.auditresult".equals(cmd)) {
            // a passed self audit names the company address (fieldType 2): changing it asks for the audit again
            boolean passed = audit != null && num(audit.get("auditState"), 3) == 4;
            return ok(p, map("isAuditSuccess", passed && "2".equals(str(p.get("fieldType"))), "promptTitle", "修改公司地址",
                    "promptDesc", "公司地址已通过验真，修改后需重新验真", "leftButtonDesc", "取消", "rightButtonDesc", "确认修改"));
        } else if (path.endsWith("/zcm/ajax/checkWorkAddressByKeyword")) {
            // a work address names its house number: one without a digit is flagged (the form may still be saved)
            boolean numbered = str(p.get("addrtext")).matches(".*[0-9０-９].*");
            return ok(p, map("checkType", numbered ? 1 : 2, "code", numbered ? 0 : 1, "bizMsg", numbered ? "" : "请填写门牌号等详细地址"));
        }
        return null;
    }

    private Map<String, Object> company(String cmd, Map<String, Object> p) {
        switch (cmd) {
            case "ent.getcominfov3":
                String name = str(company.get("companyName"));
                Map<String, Object> summary = json(company.get("companySummary"));
                if (summary.isEmpty()) {
                    summary = map("selected", "custom", "common", "", "custom", "");
                }
                summary.put("common", name.isEmpty() ? "" : name + "诚邀您的加入");
                Map<String, Object> out = map("companyInfo", map("name", name, "anotherName", company.get("anotherName")),
                        "companyScale", json(company.get("companyScale")), "staffScale", json(company.get("staffScale")),
                        "companyWelfare", json(company.get("companyWelfare")), "companySummary", summary,
                        "addressInfo", json(company.get("addressInfo")), "companyLogo", json(company.get("companyLogo")),
                        "companyBrand", json(company.get("companyBrand")), "userIndustryList", list(company.get("industryInfo")), "authDesc", "",
                        "companyImage", json(company.get("companyImage")),
                        "shopScale", json(company.get("shopScale")), "restaurantType", json(company.get("restaurantType")));
                // the first field not yet filled, under the key of its row, whose 去添加 opens it; the head bar's 预览 opens previewPage
                for (String[] tip : new String[][]{{"companyScale", "企业性质"}, {"staffScale", "企业规模"}, {"industryInfo", "所属行业"},
                        {"companyWelfare", "公司福利"}, {"companySummary", "公司介绍"}, {"addressInfo", "公司地址"}}) {
                    if (json(company.get(tip[0])).isEmpty() && list(company.get(tip[0])).isEmpty()) {
                        out.put("guideInfo", map("key", tip[0], "info", "完善" + tip[1] + "，让求职者更了解公司"));
                        break;
                    }
                }
                out.put("previewUrl", BackendServer.WEB + PREVIEW);
                return ok(p, out);
            case "ent.setcominfov2":
                // the company page before publishing: the company's name and address
                company.put("companyName", str(p.get("enterprisename")));
                company.put("addressInfo", map("address", str(p.get("address"))));
                return ok(p, "{}");
            case "ent.setcominfov3":
                // each field comes as the JSON text of its value; a refused save answers its errorMessage
                Map<String, Object> address = json(p.get("addressInfo"));
                if (p.containsKey("addressInfo") && str(address.get("address")).isEmpty()) {
                    return ok(p, Json.write(map("errorMessage", "请填写公司地址")));
                }
                // a scale must be one of those offered (ids 1..n)
                for (String[] scale : new String[][]{{"companyScale", String.valueOf(SCALES.length)}, {"staffScale", String.valueOf(STAFF.length)}}) {
                    int id = num(json(p.get(scale[0])).get("scaleId"), 0);
                    if (p.containsKey(scale[0]) && (id < 1 || id > Integer.parseInt(scale[1]))) {
                        return ok(p, Json.write(map("errorMessage", "请选择列表中的规模")));
                    }
                }
                for (String field : new String[]{"companyScale", "staffScale", "companyWelfare", "companySummary", "addressInfo",
                        "companyLogo", "companyBrand", "industryInfo", "shopScale", "restaurantType", "companyImage"}) {
                    if (p.containsKey(field)) {
                        company.put(field, field.equals("industryInfo") ? list(p.get(field)) : json(p.get(field)));
                    }
                }
                return ok(p, "{}");
            case "ent.getcomscale":
            case "ent.getcompanysize":
                List<Object> options = new ArrayList<>();
                String[] names = cmd.equals("ent.getcomscale") ? SCALES : STAFF;
                for (int i = 0; i < names.length; i++) {
                    options.add(map("id", String.valueOf(i + 1), "name", names[i]));
                }
                return ok(p, options);
            case "ent.getfeatureandwelfare":
                List<Object> tags = new ArrayList<>();
                for (int i = 0; i < WELFARE.length; i++) {
                    tags.add(map("id", String.valueOf(i + 1), "name", WELFARE[i]));
                }
                return ok(p, map("tagList", tags));
            default:
                return null;
        }
    }

    /** the form's groups; with the submitted audit, its pictures filled in */
    private List<Map<String, Object>> form(Map<String, Object> submitted) {
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(map("contentGroupName", "门头", "contentGroupKey", "door", "contentGroupDesc", "拍摄公司门头", "contentList",
                new ArrayList<>(List.of(map("contentTypeId", 1, "contentName", "门头照", "type", 12, "maxSize", 1, "isAllowAlbum", 0,
                        "isNecessary", true, "contentList", new ArrayList<>())))));
        groups.add(map("contentGroupName", "办公环境", "contentGroupKey", "office", "contentGroupDesc", "拍摄办公区域", "contentList",
                new ArrayList<>(List.of(map("contentTypeId", 2, "contentName", "办公环境照", "type", 12, "maxSize", 3, "isAllowAlbum", 1,
                        "isNecessary", false, "contentList", new ArrayList<>())))));
        if (submitted != null) {
            for (Object g : list(submitted.get("contentGroupList"))) {
                for (Object item : list(((Map<?, ?>) g).get("contentList"))) {
                    Map<?, ?> sent = (Map<?, ?>) item;
                    for (Map<String, Object> group : groups) {
                        for (Object field : (List<?>) group.get("contentList")) {
                            if (str(((Map<?, ?>) field).get("contentTypeId")).equals(str(sent.get("contentId")))) {
                                ((Map<String, Object>) field).put("contentList", list(sent.get("coordinateContentList")));
                            }
                        }
                    }
                }
            }
        }
        return groups;
    }

    /** the ids of the form's necessary materials, in the form's order */
    private List<String> necessaryMaterials() {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> g : form(null)) {
            for (Object item : (List<?>) g.get("contentList")) {
                if (Boolean.TRUE.equals(((Map<?, ?>) item).get("isNecessary"))) {
                    ids.add(str(((Map<?, ?>) item).get("contentTypeId")));
                }
            }
        }
        return ids;
    }

    private Map<String, Object> selfAudit(String cmd, Map<String, Object> p) {
        switch (cmd) {
            case "selfaudit.getSelfAiSurveyTask":
                // operateCode 0: a new audit, 1: the submitted one's preview, 2: modify the submitted one
                int operate = num(p.get("operateCode"), 0);
                boolean preview = operate == 1 && audit != null;
                Map<String, Object> out = map("isPreview", preview, "contentGroupList", form(operate == 0 ? null : audit));
                if (audit != null && operate != 0) {
                    int state = num(audit.get("auditState"), 3);
                    out.putAll(map("surveyAddress", audit.get("surveyAddress"), "auditState", state,
                            "auditStateDesc", state == 3 ? "审核中" : state == 4 ? "审核通过" : "审核未通过",
                            "rejectReason", audit.get("rejectReason"), "isShowModifyButton", state == 5));
                }
                Map<String, Object> address = json(company.get("addressInfo"));
                if (!out.containsKey("surveyAddress") && !address.isEmpty()) {
                    // a new audit starts from the company's address
                    out.put("surveyAddress", map("cityId", address.get("cityId"), "cityName", address.get("cityName"),
                            "localId", address.get("plocalid"), "localName", address.get("localName"), "circleId", address.get("sqId"),
                            "circleName", address.get("sqName"), "detailAddress", address.get("address"), "workAddress", address.get("address"),
                            "latitude", address.get("lat"), "longitude", address.get("lon")));
                }
                return ok(p, out);
            case "selfaudit.checkSelfAiTaskContent":
                // a necessary picture left out is reported (type 3: fix it); otherwise the step passes (0)
                List<Object> missing = new ArrayList<>();
                Map<String, Object> sent = json(p.get("contentGroup"));
                for (Map<String, Object> g : form(map("contentGroupList", List.of(sent)))) {
                    if (g.get("contentGroupKey").equals(sent.get("contentGroupKey"))) {
                        for (Object f : (List<?>) g.get("contentList")) {
                            Map<?, ?> field = (Map<?, ?>) f;
                            if (Boolean.TRUE.equals(field.get("isNecessary")) && list(field.get("contentList")).isEmpty()) {
                                missing.add(map("contentId", field.get("contentTypeId"), "reason", "请上传" + field.get("contentName")));
                            }
                        }
                    }
                }
                return ok(p, missing.isEmpty() ? map("type", 0) : map("type", 3, "title", "信息不完整", "desc", "请补充后再提交",
                        "checkDetailList", missing));
            case "selfaudit.submitSelfAiSurveyTask":
                if (json(p.get("surveyAddress")).isEmpty() || list(p.get("contentGroupList")).isEmpty()) {
                    return fail("请完善验真信息");
                }
                audit = map("surveyAddress", json(p.get("surveyAddress")), "contentGroupList", list(p.get("contentGroupList")),
                        "auditState", 3, "rejectReason", "");
                return map("code", 0, "msg", "提交成功，请等待审核", "data", "");
            case "selfaudit.getphotoconfiginfo":
                return ok(p, map("contentTypeId", str(p.get("contentTypeId")), "isAllowAlbum", 1));
            case "selfaudit.submitExampleShowTimes":
                return ok(p, "");
            default:
                return null;
        }
    }

    private Map<String, Object> aiInterview(String op, Map<String, Object> p) {
        Map<String, Object> video = aiVideos.get(str(p.containsKey("deliverid") ? p.get("deliverid") : p.get("deliverId")));
        switch (op) {
            case "canShowAiEntrance":
                return ok(p, map("show", server.aiInterview() ? 1 : 0));
            case "getaiinterinfo":
            case "setaiinterinfo":
                if (op.equals("setaiinterinfo")) {
                    server.setAiInterview(num(p.get("toggle"), 0) == 1);
                }
                // the page's pictures, as the picture host serves them from this backend
                List<String> pictures = new ArrayList<>();
                for (String name : Art.AI_INTERVIEW) {
                    pictures.add(server.getUrl() + Art.PATH + name + ".png");
                }
                return ok(p, map("success", 1, "toggle_status", server.aiInterview() ? 1 : 0, "imgurllist", pictures,
                        "msg", server.aiInterview() ? "AI面试已开启" : "AI面试已关闭"));
            case "getAiSwitchPopWindow":
                // no promise to confirm first (popWindowFlag 0): the switch changes at once
                return ok(p, map("popWindowFlag", 0));
            case "precheck":
                // the AI interviewer's room for the delivery's job
                if (video == null) {
                    return fail("面试不存在");
                }
                // the call's parameters as the room reads them (invitation.ai_scence_transfer_info); interviewType 2: the applicant's
                return ok(p, map("title", "AI面试官", "questionTip", "请" + video.get("name") + "介绍一下自己",
                        "videoCallParams", Json.write(map("invitation", map("scene", "ai_scence_transfer", "ai_scence_transfer_info",
                                map("infoid", video.get("infoid"), "deliverId", video.get("deliverid"), "sex", video.get("sex"),
                                        "interviewType", 2, "voiceType", ""))))));
            case "openairoom":
            case "submitairoom":
                // the room joined for the delivery of its call parameters; hung up, the delivery's own room ends
                Map<String, Object> call = json(json(json(p.get("videoCallParams")).get("invitation")).get("ai_scence_transfer_info"));
                Map<String, Object> room = aiRooms.get(str(p.get("roomId")));
                if (op.equals("openairoom") ? !aiVideos.containsKey(str(call.get("deliverId")))
                        : room == null || !str(room.get("deliverId")).equals(str(p.get("deliverId")))) {
                    return fail("房间不存在");
                }
                if (op.equals("openairoom")) {
                    aiRooms.put(str(p.get("roomId")), map("deliverId", str(call.get("deliverId")), "infoId", str(call.get("infoid")), "state", "open"));
                } else {
                    room.put("state", "ended");
                }
                return ok(p, "");
            case "getvideo":
                if (video == null) {
                    return fail("视频不存在");
                }
                video.put("readstate", 1);
                Map<String, Object> out = new LinkedHashMap<>(video);
                out.remove("phone");
                out.putAll(map("videourl", server.getUrl() + "/aiinter/video/" + video.get("deliverid") + ".mp4", "imageurl", "",
                        "width", 360, "height", 640, "suitTagList", List.of("经验匹配"), "unsuitTagList", List.of("经验不匹配")));
                return ok(p, out);
            case "getFilterItemV2":
                return ok(p, map("fixeds", List.of(), "groups", List.of(
                        filterGroup("查看状态", "readstate", "未读", "已读"), filterGroup("标记状态", "suitablestate", "未标记", "合适"))));
            case "banner":
                // the list's operation banner: no operation runs, so it is hidden (-1)
                return ok(p, map("state", -1, "actionUrl", "", "bannerImg", ""));
            case "getAutoCloseInfo":
                int unread = 0;
                for (Map<String, Object> v : aiVideos.values()) {
                    unread += num(v.get("readstate"), 0) == 0 ? 1 : 0;
                }
                return ok(p, map("autoCloseStatus", 0, "unReadCount", unread));
            case "deliverlist":
                // filterParams: {group key: the item ids chosen, comma separated}
                Map<String, Object> filters = json(p.get("filterParams"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> v : aiVideos.values()) {
                    Map<String, Object> row = new LinkedHashMap<>(v);
                    row.remove("phone");
                    boolean shown = true;
                    for (Map.Entry<String, Object> f : filters.entrySet()) {
                        shown &= List.of(str(f.getValue()).split(",")).contains(str(v.get(f.getKey())));
                    }
                    if (shown) {
                        rows.add(row);
                    }
                }
                // newest first, page (from 1) of pagesize
                java.util.Collections.reverse(rows);
                int size = Math.max(1, num(p.get("pagesize"), 10));
                int from = Math.min(rows.size(), (Math.max(1, num(p.get("page"), 1)) - 1) * size);
                return ok(p, map("list", rows.subList(from, Math.min(rows.size(), from + size)), "fontKey", "", "fontUrl", "",
                        "interviewstate", server.aiInterview() ? 1 : 0));
            case "getMobile":
            case "agreeMobile":
                if (video == null) {
                    return fail("简历不存在");
                }
                if (op.equals("agreeMobile")) {
                    video.put("agreed", true);
                    return ok(p, "");
                }
                boolean agreed = Boolean.TRUE.equals(video.get("agreed"));
                return ok(p, agreed ? map("state", 1, "mobile", video.get("phone"), "title", "已接听", "btnTitle", "拨打电话")
                        : map("state", 0, "title", "接听简历", "subTitle", "同意后可查看" + video.get("name") + "的电话", "btnTitle", "同意接听"));
            default:
                return null;
        }
    }

    /** a filter group of the video-resume list: all (-1), then the values 0 and 1 */
    private static Map<String, Object> filterGroup(String name, String key, String zero, String one) {
        return map("groupName", name, "groupKey", key, "itemList", List.of(
                map("itemKey", key, "itemId", "-1", "itemName", "全部", "isSelected", true, "groupKey", key),
                map("itemKey", key, "itemId", "0", "itemName", zero, "isSelected", false, "groupKey", key),
                map("itemKey", key, "itemId", "1", "itemName", one, "isSelected", false, "groupKey", key)));
    }

    /** the reply the request family reads: to a signed request (an hbody), the data is Base64 of its JSON */
    private static Map<String, Object> ok(Map<String, Object> p, Object data) {
        String text = data instanceof String ? (String) data : Json.write(data);
        return map("code", 0, "msg", "", "data", p.containsKey("hbody")
                ? java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)) : data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg, "data", null);
    }

    /** a value the app sent as JSON text or as an object; empty when none */
    private static Map<String, Object> json(Object v) {
        if (v instanceof Map) {
            return new LinkedHashMap<>((Map<String, Object>) v);
        }
        String text = str(v).trim();
        return text.startsWith("{") ? Json.object(text) : new LinkedHashMap<>();
    }

    private static List<Object> list(Object v) {
        if (v instanceof List) {
            return (List<Object>) v;
        }
        String text = str(v).trim();
        return text.startsWith("[") ? (List<Object>) Json.parse(text) : new ArrayList<>();
    }
}
