package com.dortefen.bangbang.uicomponents.imselectpicture;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {

    private static LocalImage image(String path) {
        LocalImage image = new LocalImage();
        image.path = path;
        return image;
    }

    @Test
    public void imagesAreGroupedByFolderWithAllImagesListedFirst() {
        ImageGallery gallery = new ImageGallery();
        LocalImage a = image("/sdcard/DCIM/a.jpg");
        LocalImage b = image("/sdcard/Download/b.jpg");
        LocalImage c = image("/sdcard/DCIM/c.jpg");
        gallery.put(a);
        gallery.put(b);
        gallery.put(c);
        gallery.add(ImageGallery.ALL_IMAGES_FOLDER, new ArrayList<>(Arrays.asList(a, b, c)));

        List<String> folders = gallery.getAllFoldersPath();
        assertEquals(Arrays.asList(ImageGallery.ALL_IMAGES_FOLDER, "/sdcard/DCIM", "/sdcard/Download"), folders);
        assertEquals(Arrays.asList(a, c), gallery.getImagesByFolderPath("/sdcard/DCIM"));
        assertEquals(3, gallery.getImagesByFolderPath(ImageGallery.ALL_IMAGES_FOLDER).size());
        assertEquals("DCIM", ImageGallery.getFolderNameByPath(RuntimeEnvironment.getApplication(), "/sdcard/DCIM"));
    }
}
