/*
 * Turns template attribute maps, keyed by Android XML attribute names such as layout_width or
 * layout_constraintTop_toTopOf, into real layout parameter objects and pixel values at runtime.
 * initLayoutParametersProperty picks the parameter class from the parent's type name. Each
 * per-parent builder first runs the shared margin step, which itself first applies width and
 * height, and then adds its own attributes. Dimension strings go through getPxNumber, which reads
 * either an @ resource reference or a number with a unit suffix. View references lose their id
 * prefix in getStringIdByString and are resolved against the template view list. Resources and
 * screen density come from the context held by ProtocolManager, so that context must be available
 * before any of these calls.
 */
package com.dortefen.job.dynamicupdate.view.proxy;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutUtils;
import com.dortefen.job.dynamicupdate.utils.DUDensityUtil;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:  此类将所有的布局属性设置 替换函数
 */
public class BaseProperty {
    /**
     * Unit suffixes recognised by getPxNumber and setTextSize; dip and dp are both treated as
     * density-independent pixels.
     */
    public static final String COMPLEX_UNIT_DIP = "dip";
    public static final String COMPLEX_UNIT_DP = "dp";
    public static final String COMPLEX_UNIT_PX = "px";
    public static final String COMPLEX_UNIT_SP = "sp";

    /**
     * Resolves resources from the context held by ProtocolManager rather than from a caller's
     * context, so static helpers that receive no context can still use it.
     */
    public static Resources getResources() {
        return ProtocolManager.getInstance().getContext().getResources();
    }

    /**
     * 将尺寸字符串转为像素值
     *
     * @param s 147dp 或者 147px 或者@dimen/xxx
     */
    public static int getPxNumber(String s) {
        // Stays 0 when the string is empty, carries an unknown unit, or fails to parse, so each of
        // those cases yields a size of 0 pixels.
        float f = 0.0f;
        if (DUStringUtils.isNotEmpty(s)) {
            try {
                // An @ reference such as @dimen/card_gap is resolved through the app resources;
                // getDimensionPixelOffset truncates the dimension to whole pixels instead of
                // rounding it.
                if (isResId(s)) {
                    f = getResources().getDimensionPixelOffset(getResIdByString(s));
                } else {
                    String unit;
                    // Suffixes are tested on the last two or three characters in the order dp,
                    // dip, px, sp. Example: "147dp" matches at once, so "147" is parsed and
                    // converted with the screen density. "12dip" fails the two-character test on
                    // "ip" and matches the three-character test instead.
                    if ((unit = s.substring(s.length() - 2)).equals(COMPLEX_UNIT_DP)) {
                        f = Float.parseFloat(s.substring(0, s.length() - unit.length()));
                        f = DUDensityUtil.dip2px(ProtocolManager.getInstance().getContext(), f);
                    } else if ((unit = s.substring(s.length() - 3)).equals(COMPLEX_UNIT_DIP)) {
                        f = Float.parseFloat(s.substring(0, s.length() - unit.length()));
                        f = DUDensityUtil.dip2px(ProtocolManager.getInstance().getContext(), f);
                    } else if ((unit = s.substring(s.length() - 2)).equals(COMPLEX_UNIT_PX)) {
                        // Reached for a value such as "8px": the number is taken as raw pixels,
                        // with no density scaling.
                        f = Float.parseFloat(s.substring(0, s.length() - unit.length()));
                    } else if ((unit = s.substring(s.length() - 2)).equals(COMPLEX_UNIT_SP)) {
                        f = Float.parseFloat(s.substring(0, s.length() - unit.length()));
                        // sp values are converted by DUDensityUtil.sp2px instead of dip2px,
                        // keeping them separate from dp values.
                        f = DUDensityUtil.sp2px(ProtocolManager.getInstance().getContext(), f);
                    }
                }
            } catch (NumberFormatException ne) {
                Logger.d("devlog", ne.toString());
            }
        }
        // The cast truncates toward zero, so 10.7 pixels becomes 10.
        return (int) f;
    }

    /**
     * 将 @dimen/xxxheight 转为id
     */
    public static int getResIdByString(String string) {
        // @null maps to resource id 0, the platform value for no resource.
        if (string.equals("@null")) {
            return 0;
        }
        // Drops the leading @ and splits type from name: "@dimen/item_height" gives type "dimen"
        // and name "item_height", looked up in the app's own package. getIdentifier returns 0 when
        // no such resource exists.
        String[] res = string.substring(1).split("/");
        return ProtocolManager.getInstance().getContext().getResources().getIdentifier(res[1], res[0], ProtocolManager.getInstance().getContext().getPackageName());
    }

    /**
     * 判断 是否是@  资源
     */
    public static Boolean isResId(String s) {
        // Only the first character is checked, so "@null", "@dimen/x" and "@+id/x" all count as
        // resource strings.
        if (s != null && s.length() > 0 && s.substring(0, 1).equals("@")) {
            return true;
        }
        return false;
    }

    /**
     * 将 @+id/xxxx 转为 匹配id
     */
    public static String getStringIdByString(String string) {
        // Example: "@+id/title" loses five characters and "@id/title" loses four, both giving
        // "title", the key passed to LayoutUtils.getViewIdByString.
        if (string.startsWith("@+id/")) {
            return string.substring(5);
        } else {
            return string.substring(4);
        }
    }

    /**
     * Entry point: chooses the LayoutParams subclass that matches the parent container, so the
     * child's attributes become parameters that parent reads. Each starts at MATCH_PARENT width
     * (-1) and WRAP_CONTENT height (-2), which layout_width and layout_height can override. The
     * name comparison is exact and case-sensitive. Any other parent type gets plain
     * ViewGroup.LayoutParams, which carry only width and height and no margins.
     */
    public static ViewGroup.LayoutParams initLayoutParametersProperty(LinkedHashMap<String, String> properties, String parentType, ArrayList<TemplateViewVo> viewVos, Context context) {
        if (parentType.equals("ConstraintLayout")) {
            return initConstraintLayoutLayoutParametersProperty(new ConstraintLayout.LayoutParams(-1, -2), properties, viewVos, context);
        } else if (parentType.equals("LinearLayout")) {
            return initLinearLayoutParametersProperty(new LinearLayout.LayoutParams(-1, -2), properties, context);
        } else if (parentType.equals("RelativeLayout")) {
            return initRelativeLayoutParametersProperty(new RelativeLayout.LayoutParams(-1, -2), properties, viewVos, context);
        } else if (parentType.equals("FrameLayout")) {
            return initFrameLayoutParametersProperty(new FrameLayout.LayoutParams(-1, -2), properties, context);
        } else {
            return initViewLayoutParametersProperty(new ViewGroup.LayoutParams(-1, -2), properties, context);
        }
    }

    private static FrameLayout.LayoutParams initFrameLayoutParametersProperty(FrameLayout.LayoutParams frame, LinkedHashMap<String, String> properties, Context context) {
        // Margins, width and height come first. layout_gravity is then parsed by
        // DUViewProxy.getGravity into the child's gravity inside the frame.
        initMarginLayoutParametersProperty(frame, properties, context);
        if (properties.containsKey("layout_gravity")) {
            frame.gravity = DUViewProxy.getGravity(properties.get("layout_gravity"));
        }
        return frame;
    }

    private static ConstraintLayout.LayoutParams initConstraintLayoutLayoutParametersProperty(ConstraintLayout.LayoutParams constraint, LinkedHashMap<String, String> properties, ArrayList<TemplateViewVo> viewVos, Context context) {
        // Logs the whole attribute map under the js tag before anything is applied, which shows
        // the raw input when a constraint does not resolve.
        Logger.d("js", "relative:" + properties.toString());
        // Sizes and margins are set first on the same object; the constraint steps below only add
        // fields to it.
        initMarginLayoutParametersProperty(constraint, properties, context);
        // Every anchor attribute follows one pattern. The literal "parent" binds to the parent
        // through PARENT_ID; anything else is an id string such as "@+id/avatar", whose prefix is
        // stripped before it is looked up in viewVos. The referenced view must therefore be in the
        // same template list. Absent keys leave the field at its ConstraintLayout default.
        if (properties.containsKey("layout_constraintLeft_toRightOf")) {
            String value = properties.get("layout_constraintLeft_toRightOf");
            if (TextUtils.equals("parent", value)) {
                constraint.leftToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.leftToRight = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintRight_toLeftOf")) {
            String value = properties.get("layout_constraintRight_toLeftOf");
            if (TextUtils.equals("parent", value)) {
                constraint.rightToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.rightToLeft = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintLeft_toLeftOf")) {
            String value = properties.get("layout_constraintLeft_toLeftOf");
            if (TextUtils.equals("parent", value)) {
                constraint.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.leftToLeft = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintRight_toRightOf")) {
            String value = properties.get("layout_constraintRight_toRightOf");
            if (TextUtils.equals("parent", value)) {
                constraint.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.rightToRight = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintTop_toTopOf")) {
            String value = properties.get("layout_constraintTop_toTopOf");
            if (TextUtils.equals("parent", value)) {
                constraint.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.topToTop = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        // Top-to-bottom places this view below the anchor; with "parent" it binds to the parent's
        // bottom edge.
        if (properties.containsKey("layout_constraintTop_toBottomOf")) {
            String value = properties.get("layout_constraintTop_toBottomOf");
            if (TextUtils.equals("parent", value)) {
                constraint.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.topToBottom = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintBottom_toTopOf")) {
            String value = properties.get("layout_constraintBottom_toTopOf");
            if (TextUtils.equals("parent", value)) {
                constraint.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.bottomToTop = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }
        if (properties.containsKey("layout_constraintBottom_toBottomOf")) {
            String value = properties.get("layout_constraintBottom_toBottomOf");
            if (TextUtils.equals("parent", value)) {
                constraint.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.bottomToBottom = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        // Start and end anchors are stored in their own fields, independent of the left and right
        // anchors set above.
        if (properties.containsKey("layout_constraintStart_toStartOf")) {
            String value = properties.get("layout_constraintStart_toStartOf");
            if (TextUtils.equals("parent", value)) {
                constraint.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.startToStart = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintStart_toEndOf")) {
            String value = properties.get("layout_constraintStart_toEndOf");
            if (TextUtils.equals("parent", value)) {
                constraint.startToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.startToEnd = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        if (properties.containsKey("layout_constraintEnd_toEndOf")) {
            String value = properties.get("layout_constraintEnd_toEndOf");
            if (TextUtils.equals("parent", value)) {
                constraint.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.endToEnd = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }
        if (properties.containsKey("layout_constraintEnd_toStartOf")) {
            String value = properties.get("layout_constraintEnd_toStartOf");
            if (TextUtils.equals("parent", value)) {
                constraint.endToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                constraint.endToStart = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value));
            }
        }

        // Gone margins take effect only when the anchored view is GONE. Resource references go
        // through getDimensionPixelSize, which rounds, while plain values go through getPxNumber.
        if (properties.containsKey("layout_goneMarginLeft")) {
            String number = properties.get("layout_goneMarginLeft");
            if (isResId(number)) {
                constraint.goneLeftMargin = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.goneLeftMargin = getPxNumber(number);
            }
        }

        if (properties.containsKey("layout_goneMarginRight")) {
            String number = properties.get("layout_goneMarginRight");
            if (isResId(number)) {
                constraint.goneRightMargin = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.goneRightMargin = getPxNumber(number);
            }
        }
        if (properties.containsKey("layout_goneMarginTop")) {
            String number = properties.get("layout_goneMarginTop");
            if (isResId(number)) {
                constraint.goneTopMargin = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.goneTopMargin = getPxNumber(number);
            }
        }

        if (properties.containsKey("layout_goneMarginBottom")) {
            String number = properties.get("layout_goneMarginBottom");
            if (isResId(number)) {
                constraint.goneBottomMargin = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.goneBottomMargin = getPxNumber(number);
            }
        }


        // Bias, angle, percent and weight values are parsed as plain floats with no unit. A
        // malformed number throws NumberFormatException out of this method, unlike getPxNumber,
        // which catches it.
        if (properties.containsKey("layout_constraintHorizontal_bias")) {
            constraint.horizontalBias = Float.parseFloat(properties.get("layout_constraintHorizontal_bias"));
        }

        if (properties.containsKey("layout_constraintVertical_bias")) {
            constraint.verticalBias = Float.parseFloat(properties.get("layout_constraintVertical_bias"));
        }

        // The circle anchor has no "parent" case; its value is always resolved as a view id from
        // viewVos.
        if (properties.containsKey("layout_constraintCircle")) {
            constraint.circleConstraint = LayoutUtils.getViewIdByString(viewVos, getStringIdByString(properties.get("layout_constraintCircle")));
        }

        if (properties.containsKey("layout_constraintCircleAngle")) {
            constraint.circleAngle = Float.parseFloat(properties.get("layout_constraintCircleAngle"));
        }

        if (properties.containsKey("layout_constraintCircleRadius")) {
            String number = properties.get("layout_constraintCircleRadius");
            if (isResId(number)) {
                constraint.circleRadius = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.circleRadius = getPxNumber(number);
            }
        }

        // Guideline offsets from the start or end edge use the same reference-or-unit handling as
        // gone margins. guidePercent below is a fraction of the parent's size instead.
        if (properties.containsKey("layout_constraintGuide_begin")) {
            String number = properties.get("layout_constraintGuide_begin");
            if (isResId(number)) {
                constraint.guideBegin = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.guideBegin = getPxNumber(number);
            }
        }

        if (properties.containsKey("layout_constraintGuide_end")) {
            String number = properties.get("layout_constraintGuide_end");
            if (isResId(number)) {
                constraint.guideEnd = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                constraint.guideEnd = getPxNumber(number);
            }
        }

        if (properties.containsKey("layout_constraintGuide_percent")) {
            constraint.guidePercent = Float.parseFloat(properties.get("layout_constraintGuide_percent"));
        }

        // Weights share space among views in a chain whose size along that axis is
        // match-constraints.
        if (properties.containsKey("layout_constraintHorizontal_weight")) {
            constraint.horizontalWeight = Float.parseFloat(properties.get("layout_constraintHorizontal_weight"));
        }

        if (properties.containsKey("layout_constraintVertical_weight")) {
            constraint.verticalWeight = Float.parseFloat(properties.get("layout_constraintVertical_weight"));
        }

        // Chain style names map to 0, 1 and 2, the values of ConstraintLayout's CHAIN_SPREAD,
        // CHAIN_SPREAD_INSIDE and CHAIN_PACKED. An unrecognised name leaves the default.
        // ConstraintLayout reads this value from the head of the chain.
        if (properties.containsKey("layout_constraintHorizontal_chainStyle")) {
            switch (properties.get("layout_constraintHorizontal_chainStyle")) {
                case "spread":
                    constraint.horizontalChainStyle = 0;
                    break;
                case "spread_inside":
                    constraint.horizontalChainStyle = 1;
                    break;
                case "packed":
                    constraint.horizontalChainStyle = 2;
                    break;
            }
        }
        // Same name-to-value mapping as the horizontal style, applied to vertical chains.
        if (properties.containsKey("layout_constraintVertical_chainStyle")) {
            switch (properties.get("layout_constraintVertical_chainStyle")) {
                case "spread":
                    constraint.verticalChainStyle = 0;
                    break;
                case "spread_inside":
                    constraint.verticalChainStyle = 1;
                    break;
                case "packed":
                    constraint.verticalChainStyle = 2;
                    break;
            }
        }
        return constraint;
    }

    private static LinearLayout.LayoutParams initLinearLayoutParametersProperty(LinearLayout.LayoutParams linear, LinkedHashMap<java.lang.String, java.lang.String> properties, Context context) {
        // Sizes and margins come first. The weight is a unitless float that shares leftover space
        // along the parent's orientation; a malformed value throws NumberFormatException to the
        // caller.
        initMarginLayoutParametersProperty(linear, properties, context);
        if (properties.containsKey("layout_weight")) {
            linear.weight = Float.parseFloat(properties.get("layout_weight"));
        }
        if (properties.containsKey("layout_gravity")) {
            linear.gravity = DUViewProxy.getGravity(properties.get("layout_gravity"));
        }
        return linear;
    }

    private static RelativeLayout.LayoutParams initRelativeLayoutParametersProperty(RelativeLayout.LayoutParams relative, LinkedHashMap<java.lang.String, java.lang.String> properties, ArrayList<TemplateViewVo> viewVos, Context context) {
        Logger.d("js", "relative:" + properties.toString());
        // Margins and sizes come first, then RelativeLayout rules. Flag rules are added only when
        // the value is exactly the string "true"; any other value, including "false", adds
        // nothing.
        initMarginLayoutParametersProperty(relative, properties, context);
        if (properties.containsKey("layout_alignBaseline")) {
            String value = properties.get("layout_alignBaseline");
            if ("true".equals(value)) {
                relative.addRule(4, LayoutUtils.getViewIdByString(viewVos, value.substring(4)));
            }
        }

        if (properties.containsKey("layout_alignParentBottom")) {
            String value = properties.get("layout_alignParentBottom");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        if (properties.containsKey("layout_alignParentTop")) {
            String value = properties.get("layout_alignParentTop");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
        }
        if (properties.containsKey("layout_alignParentLeft")) {
            String value = properties.get("layout_alignParentLeft");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        if (properties.containsKey("layout_alignParentRight")) {
            String value = properties.get("layout_alignParentRight");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }

        if (properties.containsKey("layout_alignTop")) {
            String value = properties.get("layout_alignTop");
            // Relative anchors accept both the "@id/name" and "@+id/name" forms. This path uses
            // getStringIdByString as the ConstraintLayout path does.
            relative.addRule(RelativeLayout.ALIGN_TOP, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        // Anchored rules take the sibling's id resolved from viewVos. The value must be an @id/ or
        // @+id/ reference, because getStringIdByString removes a fixed prefix of four or five
        // characters.
        if (properties.containsKey("layout_alignBottom")) {
            String value = properties.get("layout_alignBottom");
            relative.addRule(RelativeLayout.ALIGN_BOTTOM, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }
        if (properties.containsKey("layout_alignLeft")) {
            String value = properties.get("layout_alignLeft");
            relative.addRule(RelativeLayout.ALIGN_LEFT, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }
        if (properties.containsKey("layout_alignRight")) {
            String value = properties.get("layout_alignRight");
            relative.addRule(RelativeLayout.ALIGN_RIGHT, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        // LEFT_OF, RIGHT_OF, ABOVE and BELOW place this view beside the anchored sibling, whereas
        // the align rules above line up its edges with it.
        if (properties.containsKey("layout_toLeftOf")) {
            String value = properties.get("layout_toLeftOf");
            relative.addRule(RelativeLayout.LEFT_OF, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        if (properties.containsKey("layout_toRightOf")) {
            String value = properties.get("layout_toRightOf");
            relative.addRule(RelativeLayout.RIGHT_OF, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        if (properties.containsKey("layout_above")) {
            String value = properties.get("layout_above");
            relative.addRule(RelativeLayout.ABOVE, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        if (properties.containsKey("layout_below")) {
            String value = properties.get("layout_below");
            relative.addRule(RelativeLayout.BELOW, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        // Runs whenever the key is present and adds ALIGN_BASELINE with a sibling id, using the
        // same prefix stripping and lookup as the edge alignments.
        if (properties.containsKey("layout_alignBaseline")) {
            String value = properties.get("layout_alignBaseline");
            relative.addRule(RelativeLayout.ALIGN_BASELINE, LayoutUtils.getViewIdByString(viewVos, getStringIdByString(value)));
        }

        // Centering rules use addRule with no anchor, which RelativeLayout records as a true flag.
        if (properties.containsKey("layout_centerInParent")) {
            String value = properties.get("layout_centerInParent");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
        if (properties.containsKey("layout_centerVertical")) {
            String value = properties.get("layout_centerVertical");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        }
        if (properties.containsKey("layout_centerHorizontal")) {
            String value = properties.get("layout_centerHorizontal");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        }
        if (properties.containsKey("layout_centerHorizontal")) {
            String value = properties.get("layout_centerHorizontal");
            if ("true".equals(value)) {
                relative.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        }
        return relative;
    }

    private static void initMarginLayoutParametersProperty(ViewGroup.MarginLayoutParams layoutParams, Map<java.lang.String, java.lang.String> properties, Context context) {
        // Width and height are applied here, so every margin-capable builder also gets its sizes
        // through this one call.
        initViewLayoutParametersProperty(layoutParams, properties, context);
        // The shorthand sets all four sides, and the per-side keys below run after it. So
        // "layout_margin"=8dp with "layout_marginTop"=2dp yields 8dp on three sides and 2dp on
        // top. getPxNumber is called once per side, and each call gives the same pixel count.
        if (properties.containsKey("layout_margin")) {
            String number = properties.get("layout_margin");
            layoutParams.setMargins(getPxNumber(number), getPxNumber(number), getPxNumber(number), getPxNumber(number));
        }

        if (properties.containsKey("layout_marginLeft")) {
            layoutParams.leftMargin = getPxNumber(properties.get("layout_marginLeft"));
        }
        // Start and end margins are kept apart from left and right and are resolved against the
        // layout direction by the platform.
        if (properties.containsKey("layout_marginStart")) {
            layoutParams.setMarginStart(getPxNumber(properties.get("layout_marginStart")));
        }
        if (properties.containsKey("layout_marginEnd")) {
            layoutParams.setMarginEnd(getPxNumber(properties.get("layout_marginEnd")));
        }
        if (properties.containsKey("layout_marginRight")) {
            layoutParams.rightMargin = getPxNumber(properties.get("layout_marginRight"));
        }

        if (properties.containsKey("layout_marginTop")) {
            layoutParams.topMargin = getPxNumber(properties.get("layout_marginTop"));
        }

        if (properties.containsKey("layout_marginBottom")) {
            layoutParams.bottomMargin = getPxNumber(properties.get("layout_marginBottom"));
        }

        if (properties.containsKey("layout_marginStart")) {
            layoutParams.setMarginStart(getPxNumber(properties.get("layout_marginStart")));
        }

        if (properties.containsKey("layout_marginEnd")) {
            layoutParams.setMarginEnd(getPxNumber(properties.get("layout_marginEnd")));
        }
    }

    private static ViewGroup.LayoutParams initViewLayoutParametersProperty(ViewGroup.LayoutParams layoutParams, Map<java.lang.String, java.lang.String> properties, Context context) {
        // Width accepts three forms. An @ reference is resolved with getDimensionPixelSize;
        // fill_parent or match_parent, in any letter case, gives MATCH_PARENT; the exact lowercase
        // wrap_content gives WRAP_CONTENT. Anything else goes to getPxNumber, so "120dp" becomes
        // density-scaled pixels and an unparseable value becomes 0.
        if (properties.containsKey("layout_width")) {
            String number = properties.get("layout_width");
            if (isResId(number)) {
                layoutParams.width = context.getResources().getDimensionPixelSize(getResIdByString(number));
            } else {
                if (number.equalsIgnoreCase("fill_parent") || number.equalsIgnoreCase("match_parent")) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (number.equals("wrap_content")) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.width = getPxNumber(number);
                }
            }

        }
        // Height follows the same rules as width.
        if (properties.containsKey("layout_height")) {
            String height = properties.get("layout_height");
            if (isResId(height)) {
                layoutParams.height = context.getResources().getDimensionPixelSize(getResIdByString(height));
            } else {
                if (height.equalsIgnoreCase("fill_parent") || height.equalsIgnoreCase("match_parent")) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (height.equals("wrap_content")) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.height = getPxNumber(height);
                }
            }
        }
        return layoutParams;
    }


    /**
     * Applies a size string such as "14sp" to a TextView, passing the matching TypedValue unit so
     * the platform does the scaling instead of getPxNumber. unit holds the suffix text to strip
     * and utype holds the platform unit; both start as px.
     */
    public static void setTextSize(TextView textView, String textSize) {
        String unit = COMPLEX_UNIT_PX;
        int utype = TypedValue.COMPLEX_UNIT_PX;
        if (textSize.endsWith("px")) {
            unit = COMPLEX_UNIT_PX;
            utype = TypedValue.COMPLEX_UNIT_PX;
        } else if (textSize.endsWith("dip")) {
            unit = COMPLEX_UNIT_DIP;
            utype = TypedValue.COMPLEX_UNIT_DIP;
        } else if (textSize.endsWith("dp")) {
            unit = COMPLEX_UNIT_DP;
            utype = TypedValue.COMPLEX_UNIT_DIP;
        } else if (textSize.endsWith("sp")) {
            unit = COMPLEX_UNIT_SP;
            utype = TypedValue.COMPLEX_UNIT_SP;
        }
        try {
            // Example: "14sp" loses "sp", 14 is parsed, and the view is set to 14 scaled pixels. A
            // failed parse is logged and leaves the text size unchanged.
            float fontSize = Float.parseFloat(textSize.substring(0, textSize.length() - unit.length()));
            textView.setTextSize(utype, fontSize);
        } catch (NumberFormatException e) {
            Logger.e("setTextSize", "NumberFormatException");
            e.printStackTrace();
        }
    }
}
