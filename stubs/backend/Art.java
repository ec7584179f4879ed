// Stand-in for the backend's picture host (part of backend.BackendServer, which routes /art/ to it): the
// placeholder pictures its answers name by address (the AI interview page's pictures, the main screen
// assistant's icon, the resume rows' avatar, the job poster's templates, the position share poster's covers and
// brand logo, the circle's past picks' banner, the talent rows' smart-invite entry), each a small PNG of one plain
// solid shape in a colour of its own, drawn on request.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

final class Art {
    /** the folder of the pictures: <base URL>/art/<name>.png */
    static final String PATH = "/art/";
    /** the AI interview page's pictures, top to bottom: what the room is, how an interview goes, the videos received */
    static final String[] AI_INTERVIEW = {"ai_interview_intro", "ai_interview_steps", "ai_interview_videos"};
    /** the job poster's templates, in the poster's proportions (1125 x 2733) */
    static final String[] POSTER_TEMPLATES = {"poster_template_1", "poster_template_2"};
    /** the position share poster's covers, in the proportions of its picture (300 x 160) */
    static final String[] POSTER_COVERS = {"poster_cover_1", "poster_cover_2"};

    /** name -> {width, height, colour, shape (1: a circle, 2: the whole picture, else a rounded rectangle)} */
    private static final Map<String, int[]> PICTURES = new java.util.HashMap<>(Map.of(
            "ai_interview_intro", new int[] {360, 180, 0x4A7BF7, 0},
            "ai_interview_steps", new int[] {360, 140, 0x2EC4A5, 0},
            "ai_interview_videos", new int[] {360, 140, 0xFFA24A, 0},
            "assistant", new int[] {88, 88, 0x4A7BF7, 1},
            "avatar", new int[] {88, 88, 0x9AA5B8, 1},
            // a poster is saved as a JPEG, where a clear corner turns black: its templates fill the picture
            "poster_template_1", new int[] {375, 911, 0xFF8A65, 2},
            "poster_template_2", new int[] {375, 911, 0x4DB6AC, 2},
            "poster_cover_1", new int[] {600, 320, 0xC5CAE9, 2},
            "poster_cover_2", new int[] {600, 320, 0xF8BBD0, 2},
            "brand_logo", new int[] {80, 80, 0xFFB300, 0}));

    static {
        PICTURES.put("circle_banner", new int[] {720, 300, 0x7986CB, 2});
        PICTURES.put("smartinvite_entry", new int[] {686, 160, 0x26A69A, 0});
    }

    private Art() {
    }

    /** GET /art/<name>.png: the picture of that name, 404 for another */
    static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length()).replaceAll("\\.png$", "");
        int[] art = PICTURES.get(name);
        send(exchange, art == null ? new byte[0] : png(shape(art[0], art[1], art[2], art[3])));
    }

    /** a PNG answer (the poster QR codes' too): 404 with no body when there is none */
    static void send(HttpExchange exchange, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** one solid shape filling the picture: a rounded rectangle or a circle on a clear ground, or the whole picture */
    private static BufferedImage shape(int width, int height, int rgb, int kind) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(rgb));
        if (kind == 1) {
            g.fillOval(0, 0, width, height);
        } else if (kind == 2) {
            g.fillRect(0, 0, width, height);
        } else {
            g.fillRoundRect(12, 8, width - 24, height - 16, 24, 24);
        }
        g.dispose();
        return img;
    }
}
