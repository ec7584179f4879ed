// Stand-in for the backend's background check service (part of backend.BackendServer, which routes
// the "survey." commands and the entrance page to it): the chat tip's entrance (a web page linking
// the app's check form), the ID card check, the prices of the three checks of the card
// last checked, an order per check asked for (unpaid: the pay centre's stand-in answers unpaid)
// and the record list of those orders; all in memory.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class BgSurvey {
    static final String PAGE = "/bgsurvey/index.html";
    /** per type (1 identity, 2 negative records, 3 drug records): name, original price, price */
    private static final Object[][] CHECKS = {{"身份核验", 10.0, 6.0}, {"负面信息查询", 30.0, 20.0}, {"涉毒信息查询", 30.0, 20.0}};
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private String identity = "";                                       // the ID card last checked
    private final List<Map<String, Object>> orders = new ArrayList<>(); // newest first
    private int nextOrder = 9001;
    private final BackendServer server;

    BgSurvey(BackendServer server) {
        this.server = server;
    }

    /** the entrance page: a link to the app's check form */
    static String page() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>查员工背景</title></head><body>"
                + "<a href=\"zcmnative://jump/jobbgsurvey/main_activity\">发起背景调查</a></body></html>";
    }

    Map<String, Object> route(Map<String, Object> p) {
        String cmd = str(p.get("cmd"));
        if (cmd.equals("survey.jumpurl")) {
            // a web page (isNative 0), not a route key: no key of the app's router names the check form
            return ok(map("isNative", "0", "url", BackendServer.WEB + PAGE));
        } else if (cmd.equals("survey.checkidcard")) {
            boolean valid = valid(str(p.get("identity")).trim());
            identity = valid ? str(p.get("identity")).trim() : identity;
            return ok(map("isValuable", valid));
        } else if (cmd.equals("survey.getbgsurveyinfo")) {
            return info(str(p.get("orderId")));
        } else if (cmd.equals("survey.pay")) {
            return pay(p);
        } else if (cmd.equals("survey.getrecordlist")) {
            // page counts from 1
            int size = Math.max(1, num(p.get("pageSize"), 20));
            int from = Math.min(orders.size(), (Math.max(1, num(p.get("page"), 1)) - 1) * size);
            int to = Math.min(orders.size(), from + size);
            return ok(map("list", new ArrayList<>(orders.subList(from, to)), "hasNext", to < orders.size()));
        } else if (cmd.equals("survey.noblealert")) {
            return ok(map("alertmsg", ""));
        }
        return null;
    }

    /** an 18-character ID card whose last character is the check digit of the others */
    private static boolean valid(String card) {
        if (!card.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }

    /** without an order: the three checks of the card last checked, with their prices; with one: its state */
    private Map<String, Object> info(String orderId) {
        if (!orderId.isEmpty()) {
            Map<String, Object> order = order(orderId);
            return order == null ? fail(1, "订单不存在") : ok(map("issuccess", false, "callmsg", "订单未支付",
                    "name", order.get("name"), "id_num", order.get("id_num")));
        }
        double original = 0;
        double discount = 0;
        List<Map<String, Object>> checks = new ArrayList<>();
        for (Object[] c : CHECKS) {
            original += (Double) c[1];
            discount += (Double) c[2];
            checks.add(map("original_price", c[1], "discount_price", c[2], "tips", "", "ischecked", false));
        }
        return ok(map("issuccess", true, "id_num", identity, "all_info", map("original_price", original, "discount_price", discount, "tips", ""),
                "identity", checks.get(0), "negative_info", checks.get(1), "drug_info", checks.get(2)));
    }

    /** an order for the checks asked for (type 0: all three), or the order given again; its pay info while unpaid */
    private Map<String, Object> pay(Map<String, Object> p) {
        Map<String, Object> order = order(str(p.get("orderId")));
        if (order == null) {
            int type = Math.max(0, num(p.get("type"), 0));
            if (type > CHECKS.length || str(p.get("identity")).isEmpty() || str(p.get("name")).isEmpty()) {
                return fail(1, "参数错误");
            }
            double price = 0;
            for (int i = 0; i < CHECKS.length; i++) {
                price += type == 0 || type == i + 1 ? (Double) CHECKS[i][2] : 0;
            }
            order = map("orderId", String.valueOf(nextOrder++), "name", str(p.get("name")), "id_num", str(p.get("identity")),
                    "type", type, "query_name", type == 0 ? "全部查询" : CHECKS[type - 1][0], "state", 0, "callmsg", "",
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "price", price);
            orders.add(0, order);
        }
        return ok(map("orderid", order.get("orderId"), "payInfo", map("orderId", order.get("orderId"),
                "orderMoney", String.format("%.2f", (Double) order.get("price")), "productName", order.get("query_name"))));
    }

    private Map<String, Object> order(String orderId) {
        for (Map<String, Object> o : orders) {
            if (o.get("orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }
}
