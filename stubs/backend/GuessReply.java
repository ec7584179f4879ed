// Stand-in for the backend's chat reply suggestion (part of backend.BackendServer, which routes
// /mes/recommendreply to it and puts its switch in the chat settings): the suggestion is the recruiter's
// own quick reply that shares the most characters with the candidate's latest messages posted; the
// switch is on while the recruiter keeps quick replies.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GuessReply {
    /** seconds the chat waits after a text before asking again */
    private static final int INTERVAL = 15;
    private final Map<String, Map<String, Object>> replies;

    GuessReply(Map<String, Map<String, Object>> replies) {
        this.replies = replies;
    }

    /** the chat settings' recommendReply block */
    Map<String, Object> setting() {
        return map("replySwitch", replies.isEmpty() ? 0 : 1, "intervalTime", INTERVAL);
    }

    /** msgList: the candidate's latest texts, newest first */
    Map<String, Object> route(String path, Map<String, Object> p) {
        if (!path.endsWith("/mes/recommendreply")) {
            return null;
        }
        Object posted = p.get("msgList") instanceof String ? Json.parse((String) p.get("msgList")) : p.get("msgList");
        StringBuilder asked = new StringBuilder();
        String intention = "";
        if (posted instanceof List) {
            for (Object m : (List<?>) posted) {
                String text = m instanceof Map ? String.valueOf(((Map<?, ?>) m).get("msgContent")) : "";
                intention = intention.isEmpty() ? text : intention;
                asked.append(text);
            }
        }
        String best = "";
        int bestScore = 0;
        for (Map<String, Object> r : replies.values()) {
            String content = String.valueOf(r.get("content"));
            int score = (int) content.chars().distinct().filter(c -> Character.isLetterOrDigit(c) && asked.indexOf(String.valueOf((char) c)) >= 0).count();
            if (score > bestScore) {
                best = content;
                bestScore = score;
            }
        }
        return map("resultcode", 0, "resultmsg", "", "result", map("recommendReplyText", best, "intention", best.isEmpty() ? "" : intention));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
