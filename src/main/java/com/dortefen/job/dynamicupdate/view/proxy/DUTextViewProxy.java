/*
 * Applies a map of string properties to a TextView, as parsed layout attributes that arrive as
 * text. The proxy's initProperty hands the view and map to one shared Property object. That object
 * first runs the parent view-property handling, then works through the text keys in a fixed order:
 * appearance style, gravity, text, colors, size, typeface flags, line and input limits, hint,
 * spacing, ellipsizing and compound drawables. Each value is read as a literal or, where isResId
 * accepts it, as a resource reference resolved through getResIdByString and getResources.
 */
package com.dortefen.job.dynamicupdate.view.proxy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.resources.drawable.DrawableGenerator;
import com.dortefen.job.dynamicupdate.view.DUViewInterface;

import java.util.Map;

public class DUTextViewProxy extends BaseProxy<TextView> {

    public DUTextViewProxy(){

    }

    public DUTextViewProxy(TextView view) {
        super(view);
    }

    @Override
    public void initProperty(Context context, View view, Map<String, String> properties) {
        // The view and map passed in are what get styled; all proxies share the single Property
        // instance.
        Property.getInstance().initProperty(context, view, properties);
    }

    public static class Property extends DUViewProxy.Property implements DUViewInterface {

        /**
         * Created on the first getInstance call and reused after that; the object holds no
         * per-view state, so sharing it only shares behaviour.
         */
        private static Property instance;

        public static Property getInstance() {
            if (instance == null) {
                instance = new Property();
            }
            return instance;
        }

        @Override
        public void initProperty(Context context, View v, Map<String, String> properties) {
            // Generic view keys are applied before the text keys below. The cast throws
            // ClassCastException if a view that is not a TextView is passed.
            super.initProperty(context, v, properties);
            final TextView view = (TextView) v;

            // 注意:
            // 1.style应该设置在最前面[不然textColor类属性会被覆盖]

            int resId = -1;

            // resId is reused below when textColor names a resource.
            if (properties.containsKey("style")) {
                resId = getResIdByString(properties.get("style"));
                view.setTextAppearance(context, resId);
            }

            // gravity:
            if (properties.containsKey("gravity")) {
                view.setGravity(DUViewProxy.getGravity(properties.get("gravity")));
            }

            // text:
            if (properties.containsKey("text")) {
                String tempText = properties.get("text");
                // A resource reference is looked up as a string resource. A literal value has each
                // two-character sequence backslash-n turned into a real line break, so "a\nb"
                // typed in the layout shows as two lines.
                if (isResId(tempText)) {
                    view.setText(getResources().getString(getResIdByString(tempText)));
                } else if (tempText != null) {
                    // 支持换行
                    tempText = DUStringUtils.replace(tempText, "\\n", "\n");
                    view.setText(tempText);
                }
            }

            // textColor:
            if (properties.containsKey("textColor")) {
                String tempColor = properties.get("textColor");
                if (isResId(tempColor)) {
                    // 资源引用
                    resId = getResIdByString(tempColor);
                    // The sign of the resolved int picks the branch. An ARGB color with alpha 0x80
                    // or more, such as 0xFF000000, is negative as a Java int and goes to the
                    // ColorStateList branch; 0x00FFFFFF is positive and is set as a plain color.
                    if (getResources().getColor(resId) >= 0) {
                        view.setTextColor(getResources().getColor(resId));
                    } else {
                        ColorStateList colorStateList = getResources().getColorStateList(resId);
                        view.setTextColor(colorStateList);
                    }
                } else {
                    // 颜色值
                    view.setTextColor(Color.parseColor("" + tempColor));
                }
            }

            // textSize:
            if (properties.containsKey("textSize")) {
                String tempTextSize = properties.get("textSize");
                if (isResId(tempTextSize)) {
                    // getDimension already returns pixels scaled from the resource's own unit, so
                    // the size is passed in COMPLEX_UNIT_PX so that it is not scaled twice.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getResIdByString(tempTextSize)));
                } else {
                    setTextSize(view, tempTextSize);
                }
            }

            // textStyle
            if (properties.containsKey("textStyle")) {
                // The value is split on '|', so "bold|italic" applies both. The loop stops at the
                // first empty piece, so "|bold" applies nothing.
                String styles[] = properties.get("textStyle").split("\\|");
                for (final String style : styles) {
                    if (TextUtils.isEmpty(style)) {
                        break;
                    }

                    final TextPaint textPaint = view.getPaint();
                    if ("bold".equalsIgnoreCase(style)) {
                        // Bold and italic are drawn by the paint (fake bold, and a -0.5 horizontal
                        // skew) rather than by changing the typeface.
                        textPaint.setFakeBoldText(true);
                    } else if ("italic".equalsIgnoreCase(style)) {
                        textPaint.setTextSkewX(-0.5f);
                    }
                }
            }

            // maxLines:
            if (properties.containsKey("maxLines")) {
                // A value that is not an integer makes Integer.parseInt throw
                // NumberFormatException, which ends the whole property pass.
                int maxLines = Integer.parseInt(properties.get("maxLines"));
                view.setMaxLines(maxLines);
            }

            // singleLine:
            if (properties.containsKey("singleLine")) {
                // Only "true", in any case, has an effect; any other value leaves the view's
                // current line mode as it is.
                if (properties.get("singleLine").equalsIgnoreCase("true")) {
                    view.setSingleLine(true);
                }
            }

            // inputType
            if (properties.containsKey("inputType")) {
                String inputType = properties.get("inputType");
                // Names are matched case-insensitively. An unrecognised name leaves the input type
                // unchanged. The password and decimal variants OR their flag onto
                // TYPE_CLASS_NUMBER.
                if (inputType.equalsIgnoreCase("number")) {
                    view.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (inputType.equalsIgnoreCase("numberDecimal")) {
                    view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (inputType.equalsIgnoreCase("numberPassword")) {
                    view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else if (inputType.equalsIgnoreCase("phone")) {
                    view.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (inputType.equalsIgnoreCase("numberSigned")) {
                    view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
            }

            // hint
            if (properties.containsKey("hint")) {
                String hint = properties.get("hint");
                view.setHint(hint);
            }

            // textColorHint
            if (properties.containsKey("textColorHint")) {
                String color = properties.get("textColorHint");
                // Only literal colors are accepted here; a resource reference string makes
                // parseColor throw.
                view.setHintTextColor(Color.parseColor(color));
            }

            if (properties.containsKey("maxLength")) {
                String maxLength = properties.get("maxLength");
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));

                // The length filter is added after any existing filters rather than replacing
                // them. For example, one existing filter gives a new array of two, with the length
                // filter last.
                InputFilter[] filters = view.getFilters();
                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 0, filters.length);
                newFilters[newFilters.length - 1] = lengthFilter;

                view.setFilters(newFilters);
            }

            // The defaults 0 and 1 are TextView's normal spacing. setLineSpacing runs even when
            // neither key is present, and a multiplier that fails to parse stays at 1.
            float lineSpaceExtra = 0;
            if (properties.containsKey("lineSpacingExtra")) {
                String value = properties.get("lineSpacingExtra");
                //这里是使用px的单位
                lineSpaceExtra = getPxNumber(value);
            }

            float lineSpacingMultiplier = 1f;
            if (properties.containsKey("lineSpacingMultiplier")) {
                String value = properties.get("lineSpacingMultiplier");
                try {
                    lineSpacingMultiplier = Float.parseFloat(value);
                } catch (NumberFormatException ignored) {
                }
            }
            view.setLineSpacing(lineSpaceExtra, lineSpacingMultiplier);

            // Matching is case-sensitive ("End" is ignored). Each branch passes the exact
            // TruncateAt constant name to valueOf.
            if (properties.containsKey("ellipsize")) {
                String value = properties.get("ellipsize");
                if (value.equals("end")) {
                    view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                } else if (value.equals("start")) {
                    view.setEllipsize(TextUtils.TruncateAt.valueOf("START"));
                } else if (value.equals("middle")) {
                    view.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                } else if (value.equals("marquee")) {
                    view.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
                }
            }

            // A side with no key yields null, and setCompoundDrawables leaves a null side without
            // a drawable.
            String leftTag = properties.get("drawableLeft");
            String topTag = properties.get("drawableTop");
            String rightTag = properties.get("drawableRight");
            String bottomTag = properties.get("drawableBottom");

            view.setCompoundDrawables(getCompoundDrawable(leftTag, context), getCompoundDrawable(topTag, context),
                    getCompoundDrawable(rightTag, context), getCompoundDrawable(bottomTag, context));
            if (properties.containsKey("drawablePadding")) {
                int padding = getPxNumber(properties.get("drawablePadding"));
                view.setCompoundDrawablePadding(padding);
            }
        }

        /**
         * setCompoundDrawables draws each drawable with the bounds it already has, so bounds are
         * set here to the drawable's minimum size; otherwise it could be laid out with empty
         * bounds.
         */
        private Drawable getCompoundDrawable(String tag, Context mContext) {
            Drawable drawable = null;
            if (tag != null) {
                drawable = DrawableGenerator.getDrawable(tag);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
            }
            return drawable;
        }
    }
}
