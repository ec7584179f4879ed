/*
 * Builds a map from string keys to the int ids of Android color and mipmap resources and passes it
 * to ResourceUtil.setResourceMap. The puts are split into four try blocks. A Throwable thrown
 * inside one block ends only that block's puts and is recorded with its stack trace. The earlier
 * blocks and the later ones still add their entries, so the map that is handed over may be partial
 * or empty.
 */
package calvatra;

import android.util.Log;

import com.dtf.face.calvatra.R;
import com.dtf.face.log.RecordService;
import com.dtf.face.utils.ResourceUtil;

import java.util.HashMap;

public class ResourceMapBuilder {
    public static void buildResourceMap() {
        // Starts empty, and each group below adds its own entries, so a failed group simply leaves
        // its keys out.
        HashMap<String, Integer> toygerResourceMap = new HashMap<>();
        try{
            toygerResourceMap.put("toyger_circle_progress_foreground", R.color.toyger_circle_progress_foreground);
        } catch (Throwable e){
            // The stack trace goes to RecordService under "resourceEx" / "errMsg", and building
            // continues with the next group instead of rethrowing.
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg",  Log.getStackTraceString(e));
        }
        try{
            toygerResourceMap.put("dtf_audio_on", R.mipmap.dtf_audio_on);
        } catch (Throwable e){
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg",  Log.getStackTraceString(e));
        }

        // A throw partway through this six-entry group keeps the puts before it and skips the
        // rest. If the third put fails, for example, the first two entries stay and the last four
        // are missing.
        try{
            toygerResourceMap.put("comm_stage_icon", R.mipmap.comm_stage_icon);
            toygerResourceMap.put("comm_stage_finish_icon", R.mipmap.comm_stage_finish_icon);
            toygerResourceMap.put("dtf_ocr_icon_notice", R.mipmap.dtf_ocr_icon_notice);
            toygerResourceMap.put("ocr_take_photo_confirm", R.mipmap.ocr_take_photo_confirm);
            toygerResourceMap.put("dtf_ocr_theme", R.color.dtf_ocr_theme);
            toygerResourceMap.put("dtf_ocr_notice_bg", R.color.dtf_ocr_notice_bg);
        } catch (Throwable e){
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg",  Log.getStackTraceString(e));
        }
        try{
            // This nine-entry group follows the same partial rule. Its entries are independent of
            // the groups above.
            toygerResourceMap.put("dtf_color_signal", R.color.dtf_color_signal);
            toygerResourceMap.put("dtf_color_signal_gray", R.color.dtf_color_signal_gray);
            toygerResourceMap.put("dtf_color_reading_signal_gray", R.color.dtf_color_reading_signal_gray);
            toygerResourceMap.put("dtf_color_nfc_main_color", R.color.dtf_color_nfc_main_color);
            toygerResourceMap.put("dtf_read_success", R.mipmap.dtf_read_success);
            toygerResourceMap.put("dtf_read_error", R.mipmap.dtf_read_error);
            toygerResourceMap.put("dtf_finger", R.mipmap.dtf_finger);
            toygerResourceMap.put("dtf_idcard", R.mipmap.dtf_idcard);
            toygerResourceMap.put("dtf_nfc_reading_bg", R.mipmap.dtf_nfc_reading_bg);
        } catch (Throwable e){
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg",  Log.getStackTraceString(e));
        }
        // Reached after all four groups whatever failed, because every put sits inside a try that
        // catches Throwable.
        ResourceUtil.setResourceMap(toygerResourceMap);
    }
}
