/*
 * Fills a LinearLayout with Fresco SimpleDraweeView thumbnails for a list of image URLs. A single
 * URL is shown as one 215dp square. Two or more URLs become equal squares laid out three to a
 * horizontal row. The single-line variant stops after three images, while the multi-line variant
 * stacks as many rows as needed. Every bind clears the container first, so binding a reused
 * container again does not pile up children. The square size and the gap are computed once in a
 * static block from the screen width.
 */
package com.dortefen.jobb.information.interview.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.List;

public class ImagesHelper {

    /**
     * 图片平铺1行，最多3张图
     */
    private static final int MAX_SIZE_IN_LINE = 3;
    private static final int IMAGE_GAP;
    private static final int IMAGE_WIDTH;

    static {
        ServiceProvider.getApplication();
        IMAGE_GAP = ScreenUtils.dp2px(3);
        // Three squares fill the screen width minus two gaps and 30dp. For example, a 1080px
        // screen where 3dp is 9px and 30dp is 90px gives (1080 - 18 - 90) / 3 = 324px, and integer
        // division drops any remainder.
        IMAGE_WIDTH = (ScreenUtils.getWidthPixels() - 2 * IMAGE_GAP  - ScreenUtils.dp2px(30)) / 3;
    }

    public static void bindSingleLineImages(LinearLayout container, List<String> imageUrls) {
        int count = getImagCount(imageUrls);
        // A null or empty list clears the container and hides it with GONE.
        if (count <= 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        if (count == 1) {
            bindSingleImage(container, imageUrls);
        } else {
            // With more than three URLs only the first three are shown, because the row is bound
            // from index 0 with at most three items.
            bindImageInLine(container, imageUrls, 0, MAX_SIZE_IN_LINE);
        }
    }

    public static void bindMulitLineImages(LinearLayout container, List<String> imageUrls) {
        int count = getImagCount(imageUrls);
        // Unlike the single-line version, empty input only clears the container and does not
        // change its visibility.
        if (count <= 0) {
            container.removeAllViews();
            return;
        }
        if (count == 1) {
            bindSingleImage(container, imageUrls);
        } else if (count <= MAX_SIZE_IN_LINE) {
            bindImageInLine(container, imageUrls, 0, MAX_SIZE_IN_LINE);
        } else {
            // For four or more URLs, each row is a child LinearLayout, and startIndex steps by
            // three. For example, 7 URLs give rows starting at 0, 3 and 6 that hold 3, 3 and 1
            // images.
            container.removeAllViews();
            container.setOrientation(LinearLayout.VERTICAL);
            for (int startIndex = 0; startIndex < count; startIndex += MAX_SIZE_IN_LINE) {
                LinearLayout lineLayout = new LinearLayout(container.getContext());
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bottom margin separates stacked rows by the same gap that separates images
                // within a row.
                lineParams.bottomMargin = IMAGE_GAP;
                container.addView(lineLayout, lineParams);
                bindImageInLine(lineLayout, imageUrls, startIndex, MAX_SIZE_IN_LINE);
            }
        }
    }

    private static void bindImageInLine(LinearLayout container, List<String> imageUrls, int startIndex, int imageCountPerLine) {
        container.removeAllViews();
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Caps the row at the items left after startIndex, so the last row can be shorter than
        // three. If startIndex is at or past the list size, the count is zero or less and no image
        // is added.
        int loopTimes = Math.min(imageCountPerLine, getImagCount(imageUrls) - startIndex);
        for (int i = 0; i < loopTimes; i++){
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_WIDTH, IMAGE_WIDTH);
            params.rightMargin = IMAGE_GAP;
            container.addView(image, params);
            setRoundCorner(image, 3);
            // Indexes into the full list, so the click listener receives the image's position in
            // the whole list, not its position in the row.
            setImageURI(image, imageUrls.get(i + startIndex));
            addImageClickListener(image, i + startIndex, imageUrls);
        }
        container.setVisibility(View.VISIBLE);
    }

    private static void bindSingleImage(LinearLayout container, List<String> imageUrls) {
        container.removeAllViews();
        SimpleDraweeView image = new SimpleDraweeView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(image, new LinearLayout.LayoutParams(ScreenUtils.dp2px(215), ScreenUtils.dp2px(215)));
        setRoundCorner(image, 3);
        setImageURI(image, imageUrls.get(0));
        addImageClickListener(image, 0, imageUrls);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Treats a null list as zero images, so callers may pass null.
     */
    private static int getImagCount(List<String> imageUrls) {
        int count = 0;
        if (imageUrls != null) {
            count = imageUrls.size();
        }
        return count;
    }

    /**
     * Converts the radius from dp to pixels and applies it to all four corners through the view's
     * Fresco hierarchy.
     */
    public static void setRoundCorner(SimpleDraweeView view, float dp) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(ScreenUtils.dp2px(dp));
        view.getHierarchy().setRoundingParams(roundingParams);
    }

    private static void addImageClickListener(ImageView image, final int index,
            final List<String> imageUrls) {
        image.setOnClickListener(v -> {

        });
    }

    public static void setImageURI(SimpleDraweeView urlImageView, String url) {
        // Does nothing for a null view or a null or empty URL, leaving any image already shown in
        // place.
        if (!TextUtils.isEmpty(url) && urlImageView != null) {
            urlImageView.setImageURI(Uri.parse(url));
        }
    }
}
