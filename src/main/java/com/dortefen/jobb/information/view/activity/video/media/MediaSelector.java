/*
 * Lists local videos, images and MP3 audio from the device MediaStore as FileInfoVo entries for a
 * media picker. A single shared instance holds the ContentResolver, so init must run before
 * getFileInfoList, which dispatches on loadType to one of three loaders. Each loader builds a MIME
 * filter, adds paging by loadNumber and loadOffset, walks the cursor and drops unreadable, empty
 * or wrongly suffixed files. Paging goes through Bundle query arguments on Android R and later,
 * and through LIMIT/OFFSET text in the sort order before that. A failure partway through still
 * returns the entries collected so far.
 */
package com.dortefen.jobb.information.view.activity.video.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;

import java.io.File;
import java.util.ArrayList;

public class MediaSelector {

    private static final String TAG = "Selector";

    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * so every caller shares the resolver set by init.
     */
    private static MediaSelector instance = new MediaSelector();

    /**
     * Stays null until init runs. getFileInfoList checks it and returns an empty list while it is
     * null.
     */
    private ContentResolver mContentResolver;

    /**
     * Projection for video queries. Every column the video loop reads must be listed here, or
     * getColumnIndexOrThrow throws and the catch ends the scan.
     */
    private String[] mediaVideoColumns = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
    };

    /**
     * Image projection. The image loop reads DATA, DATE_MODIFIED, SIZE and DISPLAY_NAME from it.
     */
    private String[] mediaImagesColumns = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            "bucket_id",
            "bucket_display_name",
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
    };

    /**
     * Audio projection. Every column read in getAudioFileInfoList comes from this list.
     */
    private String[] mediaAudioColumns = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.SIZE
    };

    /**
     * Takes two placeholders, the MIME type and then a minimum duration. The audio loader binds
     * "audio/mpeg" and "0". Rows with a null duration fail the comparison and are left out.
     */
    private static final String SELECTION_AUDIO_SIZE
            = MediaStore.Files.FileColumns.MIME_TYPE + "=? and " + MediaStore.Audio.Media.DURATION + ">=?";

    /**
     * Same shape for video, bound to "video/mp4" and "1000". MediaStore durations are in
     * milliseconds, so an 800 ms clip is filtered out and a 1000 ms clip passes.
     */
    private static final String SELECTION_VIDEO_SIZE
            = MediaStore.Files.FileColumns.MIME_TYPE + "=? and " + MediaStore.Video.Media.DURATION + ">=?";

    /**
     * Matches either of two MIME types. It is wrapped in parentheses when combined with the size
     * filter, because SQL binds "and" tighter than "or". Unwrapped, the filter would read jpeg OR
     * (png AND size) OR null-size.
     */
    private static final String SELECTION_IMAGE_TYPE = MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
    /**
     * Keeps rows whose size is above the bound or not recorded at all. The "is null" branch stops
     * rows without a stored size from being dropped.
     */
    private static final String SELECTION_IMAGE_SIZE = MediaStore.Images.Media.SIZE + " > ? or " + MediaStore.Images.Media.SIZE + " is null";

    public static MediaSelector getInstance() {
        return instance;
    }

    private MediaSelector() {

    }

    /**
     * Takes the resolver from the application context, so the stored resolver does not depend on
     * the caller's context. This must run before getFileInfoList.
     */
    public void init(Context context) {
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * Never returns null. A null parameter, a missing resolver, or a loadType other than 0, 1 or 2
     * each yield an empty list.
     */
    public ArrayList<FileInfoVo> getFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfoVo> fileInfoVoList = new ArrayList<>();
        if (null == parameter) {
            Logger.e(TAG, "传递参数为null");
            return fileInfoVoList;
        }

        if (mContentResolver == null) {
            Logger.e(TAG, "读取本地文件失败，ContentResolver为null");
            return fileInfoVoList;
        }

        // 0 视频，1 图片，2 语音
        int loadType = parameter.loadType;
        if (loadType == 0) {
            fileInfoVoList = getVideoFileInfoList(parameter);
        } else if (loadType == 1) {
            fileInfoVoList = getImageFileInfoList(parameter);
        } else if (loadType == 2) {
            fileInfoVoList = getAudioFileInfoList(parameter);
        }

        return fileInfoVoList;
    }


    /**
     * 获取语音文件
     */
    private ArrayList<FileInfoVo> getAudioFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfoVo> fileInfoVoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Example: with loadNumber 20 and loadOffset 40, the pre-R sort order becomes
            // "date_modified  desc LIMIT  20 OFFSET 40", which returns the third page of 20. With
            // loadNumber 0 or less, no limit is added and loadOffset is unused on that path.
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            String sortOrder = "date_modified" + "  desc";
            if (loadNumber > 0) {
                sortOrder = "date_modified" + "  desc LIMIT  " + loadNumber + " OFFSET " + loadOffset;
            }

            String[] selectionArgs = new String[]{"audio/mpeg", "0"};
            // From Android R, the filter, ordering and paging go into a Bundle. The offset is set
            // even when no limit is given, and rows are ordered by DATE_TAKEN descending.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        SELECTION_AUDIO_SIZE);
                queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        selectionArgs);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{
                                MediaStore.Files.FileColumns.DATE_TAKEN
                        });
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                if (loadNumber > 0) {
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, loadNumber);
                }
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, loadOffset);
                cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        mediaAudioColumns, queryArgs, null);
            } else {
                cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        mediaAudioColumns, SELECTION_AUDIO_SIZE, selectionArgs, sortOrder);
            }

            // A null cursor leaves the returned list empty.
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        FileInfoVo audioFileInfo = new FileInfoVo();
                        audioFileInfo.filePath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // new File throws on a null DATA value. The outer catch then ends the
                        // scan, and the entries gathered so far are still returned.
                        File file = new File(audioFileInfo.filePath);
                        boolean canRead = file.canRead();
                        long length = file.length();
                        // Inside a do-while, continue jumps to the moveToNext condition, so a
                        // skipped row still advances the cursor.
                        if (!canRead || length == 0) {
                            continue;
                        }
                        audioFileInfo.fileName = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));

                        long duration = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        // A negative stored duration is recorded as 0.
                        audioFileInfo.duration = duration >= 0 ? duration : 0;

                        audioFileInfo.type = parameter.loadType;
                        audioFileInfo.modifyDate = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                        audioFileInfo.fileSize = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                        // Keeps only names ending in lowercase ".mp3". A null name or "SONG.MP3"
                        // is dropped even though the row passed the MIME filter. The debug log
                        // below still prints dropped rows.
                        if (!TextUtils.isEmpty(audioFileInfo.fileName) && audioFileInfo.fileName.endsWith(".mp3")) {
                            fileInfoVoList.add(audioFileInfo);
                        }

                        Logger.d(TAG, "audioFileInfo = " + audioFileInfo.toString());
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing column, ends the loop. The method still returns the
            // partial list.
            Logger.e(TAG, "读取音频文件失败：" + e.toString());
        } finally {
            // Closing in finally releases the cursor on both the normal and the failing path.
            if (cursor != null) {
                cursor.close();
            }

        }

        return fileInfoVoList;
    }

    /**
     * 获取视频文件
     */
    private ArrayList<FileInfoVo> getVideoFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfoVo> fileInfoVoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Paging and ordering follow the same scheme as the audio loader: LIMIT/OFFSET text
            // before R, Bundle arguments from R on.
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            String sortOrder = "date_modified" + "  desc";
            if (loadNumber > 0) {
                sortOrder = "date_modified" + "  desc LIMIT  " + loadNumber + " OFFSET " + loadOffset;
            }

            String[] selectionArgs = new String[]{"video/mp4", "1000"};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        SELECTION_VIDEO_SIZE);
                queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        selectionArgs);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{
                                MediaStore.Files.FileColumns.DATE_TAKEN
                        });
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                if (loadNumber > 0) {
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, loadNumber);
                }
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, loadOffset);
                cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        mediaVideoColumns, queryArgs, null);
            } else {
                cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        mediaVideoColumns, SELECTION_VIDEO_SIZE, selectionArgs, sortOrder);
            }

            MediaMetadataRetriever retriever = null;
            if (null != cursor) {
                retriever = new MediaMetadataRetriever();
                if (cursor.moveToFirst()) {
                    do {
                        FileInfoVo videoFileInfo = new FileInfoVo();
                        videoFileInfo.filePath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        File file = new File(videoFileInfo.filePath);
                        boolean canRead = file.canRead();
                        long length = file.length();
                        if (!canRead || length == 0) {
                            continue;
                        }
                        videoFileInfo.fileName = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        // DURATION is read as text and parsed. A null or non-numeric value throws
                        // NumberFormatException, which the outer catch turns into an early end of
                        // the scan.
                        long duration = Long.parseLong(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        videoFileInfo.duration = duration >= 0 ? duration : 0;

                        videoFileInfo.type = parameter.loadType;
                        videoFileInfo.modifyDate = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                        videoFileInfo.fileSize = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        // The video's pixel WIDTH and HEIGHT are stored in the audioWidth and
                        // audioHeight fields.
                        videoFileInfo.audioWidth = cursor.getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                        videoFileInfo.audioHeight = cursor.getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                        // Accepts only a lowercase ".mp4" suffix. Unlike the audio and image
                        // loops, this loop writes no per-row debug log.
                        if (!TextUtils.isEmpty(videoFileInfo.fileName) && videoFileInfo.fileName.endsWith(".mp4")) {
                            fileInfoVoList.add(videoFileInfo);
                        }
                    } while (cursor.moveToNext());
                }
                if (null != retriever) {
                    retriever.release();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "读取视频文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileInfoVoList;
    }

    /**
     * 获取图片资源
     */
    private ArrayList<FileInfoVo> getImageFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfoVo> fileInfoVoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            // A minSize of 0 or less keeps the plain two-type filter. A positive value adds the
            // size clause and binds a third argument.
            int minSize = parameter.minSize;
            String sortOrder = "date_modified" + "  desc";
            if (loadNumber > 0) {
                sortOrder = "date_modified" + "  desc LIMIT  " + loadNumber + " OFFSET " + loadOffset;
            }

            String selection = SELECTION_IMAGE_TYPE;
            String[] selectionArgs = new String[]{"image/jpeg", "image/png"};
            if (minSize > 0) {
                // Example: with minSize 1024, this selects JPEG or PNG rows whose SIZE is over
                // 1024 bytes or unknown. A 512-byte PNG is dropped, and a row with a null size
                // stays.
                selection = "(" + SELECTION_IMAGE_TYPE + ")" + " and " + "(" + SELECTION_IMAGE_SIZE + ")";
                selectionArgs = new String[]{"image/jpeg", "image/png", String.valueOf(minSize)};
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        selection);
                queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        selectionArgs);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{
                                MediaStore.Files.FileColumns.DATE_TAKEN
                        });
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                if (loadNumber > 0) {
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, loadNumber);
                }
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, loadOffset);
                cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        mediaImagesColumns, queryArgs, null);
            } else {
                cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        mediaImagesColumns, selection, selectionArgs, sortOrder);
            }


            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        FileInfoVo imageFileInfo = new FileInfoVo();
                        imageFileInfo.filePath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        File file = new File(imageFileInfo.filePath);
                        boolean canRead = file.canRead();
                        long length = file.length();
                        if (!canRead || length == 0) {
                            continue;
                        }
                        // These fields are read only after the readable, non-empty file check, so
                        // skipped rows cost no further column reads.
                        imageFileInfo.modifyDate = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                        imageFileInfo.fileSize = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                        imageFileInfo.type = parameter.loadType;
                        imageFileInfo.fileName = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        // Accepts lowercase ".jpg", ".jpeg" and ".png" names. Other extensions,
                        // upper-case suffixes and null names are dropped, and the log line still
                        // prints them.
                        if (!TextUtils.isEmpty(imageFileInfo.fileName) && (imageFileInfo.fileName.endsWith(".jpg")
                                || imageFileInfo.fileName.endsWith(".jpeg")
                                || imageFileInfo.fileName.endsWith(".png"))) {
                            fileInfoVoList.add(imageFileInfo);
                        }

                        Logger.d(TAG, "imageFileInfo = " + imageFileInfo.toString());
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            // Ends the scan on any error and keeps the images already added.
            Logger.e(TAG, "读取图片文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return fileInfoVoList;
    }

    /**
     * 获取视频时长
     */
    private long getVideoDuration(MediaMetadataRetriever retriever, String path) {
        // Returns 0 for a null retriever, an empty path or any error. extractMetadata gives null
        // when no duration is stored, and parsing that null throws, which also ends in 0.
        long duration = 0;
        if (null != retriever) {
            if (!TextUtils.isEmpty(path)) {
                try {
                    retriever.setDataSource(path);
                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    Logger.e(TAG, "读取视频时长错误: " + e.toString());
                    duration = 0;
                }
            }
        }
        return duration;
    }

}
