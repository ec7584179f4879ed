// Stand-in for the backend's answers to an invitation to chat (part of backend.BackendServer, which
// routes to it): the invitation kept with its resume, job and candidate (one, or one per resume the
// batch page names), the invitations left of the allowance, the resume points left, the talk with
// the invited candidate (the recruiter's greeting sent into it), and the resumes recommended after it:
// those wanting the job that are not invited to it yet.
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Invites {
    /** the invitations a paid package allows (the service package page's invitenum); unpaid, none */
    static final int ALLOWANCE = 20;

    private final BackendServer server;
    private final Map<String, Map<String, Object>> jobs;
    private final Map<String, Map<String, Object>> resumes;
    private final List<Map<String, Object>> invitations;

    Invites(BackendServer server, Map<String, Map<String, Object>> jobs, Map<String, Map<String, Object>> resumes,
            List<Map<String, Object>> invitations) {
        this.server = server;
        this.jobs = jobs;
        this.resumes = resumes;
        this.invitations = invitations;
    }

    /** the invitations left: the allowance less the invitations made */
    int left() {
        return Math.max(0, (server.paid() ? ALLOWANCE : 0) - invitations.size());
    }

    Map<String, Object> route(String path, Map<String, Object> p) {
        if (path.endsWith("/rec/afterinvite")) {
            // the job invited to (infoid; none named: the one the resume was invited to last)
            String infoId = jobs.containsKey(str(p.get("infoid"))) ? str(p.get("infoid")) : lastJob(str(p.get("resumeid")));
            String title = jobs.containsKey(infoId) ? str(jobs.get(infoId).get("title")) : "";
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : jobs.containsKey(infoId) ? resumes.values() : List.<Map<String, Object>>of()) {
                String wanted = str(r.get("resumePosition")), rid = str(r.get("resumeid"));
                boolean invited = false;
                for (Map<String, Object> inv : invitations) {
                    invited |= rid.equals(str(inv.get("resumeId"))) && infoId.equals(str(inv.get("infoId")));
                }
                if (!invited && !wanted.isEmpty() && (wanted.contains(title) || title.contains(wanted))) {
                    rows.add(BackendServer.map("uid", "u" + rid, "rid", rid, "applyjob", infoId, "name", r.get("name"),
                            "sex", str(r.get("gender")), "edu", str(r.get("educational")), "experience", str(r.get("experience")),
                            "area", r.get("targetLocal"), "jobName", wanted, "url", BackendServer.WEB + "/resume/detail?resumeid=" + rid,
                            "icon", server.getUrl() + Art.PATH + "avatar.png"));
                }
            }
            return ok(BackendServer.map("recResumes", rows, "recommendData", "", "fontKey", ""));
        }
        // one invitation to the job named (applyjobid), or one per resume (rid, ruserid: lists) the batch page names, to the
        // job of the invitation it followed; the candidate's talk goes on under its IM id, else opens under its user id
        String[] rids = str(p.get("rid")).split(","), uids = str(p.get("ruserid")).split(",");
        String infoId = path.endsWith("/invite/batchinvite") ? lastJob("") : str(p.get("applyjobid"));
        Map<String, Object> job = jobs.get(infoId);
        List<String> names = new ArrayList<>();
        String chatId = "";
        for (int i = 0; i < rids.length; i++) {
            Map<String, Object> r = resumes.get(rids[i]);
            String uid = i < uids.length ? uids[i] : "";
            invitations.add(BackendServer.map("id", server.id(), "resumeId", rids[i], "infoId", infoId, "ruserid", uid));
            if (r != null && !uid.isEmpty()) {
                r.putIfAbsent("chatId", uid);
            }
            names.add(r == null ? "" : str(r.get("name")));
            chatId = r == null ? uid : str(r.get("chatId"));
            server.greetInvited(str(p.get("ppu")), chatId, job);
        }
        Map<String, Object> data = BackendServer.map("leftnum", String.valueOf(left()), "resumePoint", String.valueOf(server.resumePoints()),
                "title", "邀约成功", "content", "已邀请" + String.join("、", names) + "沟通「" + (job == null ? "" : str(job.get("title"))) + "」");
        // the talk's session as an object: the invite's answer is read into a check object holding it as one (text: no answer)
        if (!chatId.isEmpty()) {
            data.put("sessionInfo", BackendServer.map("toChatId", chatId, "toSource", 2, "senderSource", 2));
        }
        return ok(BackendServer.map("code", 1, "data", data));
    }

    /** the job of the last invitation (of the resume named; with none named, of any) */
    private String lastJob(String resumeId) {
        String infoId = "";
        for (Map<String, Object> inv : invitations) {
            infoId = resumeId.isEmpty() || resumeId.equals(str(inv.get("resumeId"))) ? str(inv.get("infoId")) : infoId;
        }
        return infoId;
    }
}
