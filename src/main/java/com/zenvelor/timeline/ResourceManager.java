/*
 * Keeps one process-wide registry of editor resources keyed by resource id, split into five
 * insertion-ordered maps: video, audio, text, image and generic file. Each parse method reads one
 * JSON object and throws CodeMessageException 0x30301 when the id or path is empty, so the bad
 * entry is never stored. Video, audio and text entries go through putResource, which updates an
 * existing entry with the same id in place. Lookups are package-private reads of the maps. Only
 * getInstance is synchronized; the maps have no locking of their own.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ResourceManager {

  private static ResourceManager instance;

  // 视频素材列表
  private final LinkedHashMap<String, MediaResource> videoResources = new LinkedHashMap<>();

  // 图片素材列表
  private final LinkedHashMap<String, ImageResource> imageResources = new LinkedHashMap<>();

  // 通用素材列表
  private final LinkedHashMap<String, SizedResource> fileResources = new LinkedHashMap<>();

  // 音频素材列表
  private final LinkedHashMap<String, MediaResource> audioResources = new LinkedHashMap<>();

  private final LinkedHashMap<String, MediaResource> textResources = new LinkedHashMap<>();

  private ResourceManager() {
    super();
  }

  /**
   * Creating the instance lazily under the class lock means that two threads calling at the same
   * moment still get one shared instance.
   */
  public synchronized static ResourceManager getInstance() {
    if (instance == null) {
      instance = new ResourceManager();
    }
    return instance;
  }

  MediaResource getVideoResource(String id) {
    return videoResources.get(id);
  }

  MediaResource getAudioResource(String id) {
    return audioResources.get(id);
  }

  ImageResource getImageResource(String id) {
    return imageResources.get(id);
  }

  SizedResource getFileResource(String id) {
    return fileResources.get(id);
  }

  /**
   * 按id在视频、音频、图片、文件素材中查找，未找到返回null
   */
  ResourceItem getResource(String id) {
    // The lookup order decides the reported type when one id sits in several maps: video first,
    // then audio, image and file. Text entries are not searched, so an id registered only as text
    // returns null.
    MediaResource media = videoResources.get(id);
    if (media != null) {
      return new ResourceItem(id, "video", media.path);
    }
    media = audioResources.get(id);
    if (media != null) {
      return new ResourceItem(id, "audio", media.path);
    }
    media = imageResources.get(id);
    if (media != null) {
      return new ResourceItem(id, "image", media.path);
    }
    SizedResource file = fileResources.get(id);
    // A file entry reports filePath rather than path, because SizedResource stores its location
    // under that field.
    return file == null ? null : new ResourceItem(id, "file", file.filePath);
  }

  void parseVideoResource(JSONObject json) throws Exception {

    String id = JsonUtil.getParameterFromJson(json, "id", "");

    String name = JsonUtil.getParameterFromJson(json, "name", "");

    String path = JsonUtil.getParameterFromJson(json, "path", "");

    putResource(id, name, path, videoResources);
  }

  void parseAudioResource(JSONObject json) throws Exception {

    String id = JsonUtil.getParameterFromJson(json, "id", "");

    String name = JsonUtil.getParameterFromJson(json, "name", "");

    String path = JsonUtil.getParameterFromJson(json, "path", "");

    putResource(id, name, path, audioResources);
  }

  void parseImageResource(JSONObject json) throws Exception {

    ImageResource resource = new ImageResource(json);
    // Image and file entries are built straight from the JSON and checked afterwards. An entry
    // that fails the check is not stored, and any earlier entry with the same id stays as it was.
    if (TextUtils.isEmpty(resource.resourceId) || TextUtils.isEmpty(resource.path)) {
      throw new CodeMessageException(0x30301, "resourceId和path均不可为空");
    }

    if (TextUtils.isEmpty(resource.name)) {
      // TextUtils.isEmpty is true for both null and "", so a missing name is stored as "" and
      // never as null.
      resource.name = "";
    }

    // Unlike putResource, this stores the new ImageResource object and replaces any earlier object
    // for the same id instead of updating it.
    imageResources.put(resource.resourceId, resource);
  }

  void parseTextResource(JSONObject json) throws Exception {

    String id = JsonUtil.getParameterFromJson(json, "id", "");

    String name = JsonUtil.getParameterFromJson(json, "name", "");

    String path = JsonUtil.getParameterFromJson(json, "path", "");

    putResource(id, name, path, textResources);
  }

  void parseFileResource(JSONObject json) throws Exception {

    SizedResource resource = new SizedResource(json);
    // A size of 0 passes; only a negative size is rejected.
    if (TextUtils.isEmpty(resource.resourceId) || TextUtils.isEmpty(resource.filePath)
            || resource.size < 0) {
      throw new CodeMessageException(0x30301, "resourceId和path均不可为空，且size不可小于0");
    }

    fileResources.put(resource.resourceId, resource);
  }

  private void putResource(String id, String name, String path,
                           HashMap<String, MediaResource> map) throws Exception {
    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(path)) {
      throw new CodeMessageException(0x30301, "resourceId和path均不可为空");
    }

    if (TextUtils.isEmpty(name)) {
      name = "";
    }

    // Reusing the stored object means anyone already holding it sees the new name and path.
    // Putting an existing key again keeps its original position in the insertion order.
    MediaResource resource = map.get(id);
    if (resource == null) {
      resource = new MediaResource();
    }

    resource.resourceId = id;
    resource.name = name;
    resource.path = path;

    map.put(id, resource);
  }

  @Deprecated
  public void registerImage(String id, String imagePath) throws Exception {
  }

  @Deprecated
  public void unregisterImage(String id) {
  }

  @Deprecated
  public void registerAudio(String id, String audioPath) throws Exception {
  }

  @Deprecated
  public void unregisterAudio(String id) {
  }

  @Deprecated
  public void registerVideo(String id, String videoPath) throws Exception {
  }

  @Deprecated
  public void unregisterVideo(String id) {
  }

  @Deprecated
  public void unregisterText(String id) {
  }

  /**
   * Clears every map but keeps the singleton, so later parse calls fill the same maps again.
   */
  public void release() {
    videoResources.clear();
    imageResources.clear();
    fileResources.clear();
    audioResources.clear();
    textResources.clear();
  }
}
