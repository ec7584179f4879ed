/*
 * Maps Android permission names to beans holding a title and a user-facing explanation, built once
 * in the static initializer. Callers pass requested permission names to getShowPermission, which
 * returns the distinct explanations to show, or look up a single one with getSingleShowPermission,
 * which throws when the name was never registered. Returned beans are the same instances stored in
 * the map, so calling their setters changes what every later lookup returns.
 */
package com.dortefen.client.framework.utils;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionExplainUtils {

  /**
   * Keyed by the Manifest.permission string. Because this is a ConcurrentHashMap, looking up a
   * null name throws NullPointerException instead of returning null.
   */
  private static ConcurrentHashMap<String, PermissionExplainBean> stringMap;

  public static class PermissionExplainBean {
    /**
     * 标题
     */
    private String title;
    /**
     * 权限名称
     */
    private String mPermission;

    /**
     * 描述
     */
    private String content;

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getPermission() {
      return mPermission;
    }

    public void setPermission(String permission) {
      this.mPermission = permission;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public PermissionExplainBean(String mPermission, String title, String content) {
      this.mPermission = mPermission;
      this.title = title;
      this.content = content;
    }

    /**
     * Equality ignores mPermission, so beans for different permissions that share a title and
     * content compare equal. getShowPermission relies on this to merge the read/write storage,
     * location and calendar pairs into one entry each.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      PermissionExplainBean that = (PermissionExplainBean) o;
      return Objects.equals(title, that.title) &&
          Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
      return Objects.hash(title, content);
    }
  }


  public static final String CAMERA__PERMISSION = "用于聊天中发送照片、直播及直播前预览、设置个人头像、公司logo/图片/视频拍摄及上传、门店logo/图片/视频拍摄及上传、营业执照认证、人脸认证、扫描二维码，如果您拒绝该权限，将影响以上列举功能的使用，但除此之外的其他功能不受影响。";

  public static final String STORAGE_PERMISSION = "用于聊天中发送照片、直播及直播前预览、设置个人头像、公司logo/图片/视频拍摄及上传、新建/修改门店照片、意见反馈/智能助手发送图片、营业执照认证，如果您拒绝该权限，将影响以上列举功能的使用，但除此之外的其他功能不受影响。";

  public static final String MIKE_PERMISSION = "用于聊天中发送语音消息、直播及直播前预览、公司视频拍摄，如果您拒绝该权限，将影响以上列举功能的使用，但除此之外的其他功能不受影响。";

  public static final String LOCATION_PERMISSION = "为快速精准定位当前工作地点、定位公司地址/门店地址、基于位置信息的安全风控，赶集直招商家版和百度地图SDK会申请您的位置权限";

  public static final String PHONE_PERMISSION = "开启电话权限，为账号安全登录保驾护航~";

  public static final String CALENDAR_PERMISSION = "用于面试日程提醒、招聘活动上线提醒，如果您拒绝该权限，将影响以上列举的功能服务，但除此以外的其他功能不受影响";


  static {
    stringMap = new ConcurrentHashMap<>();
    stringMap.put(Manifest.permission.CAMERA, new PermissionExplainBean(Manifest.permission.CAMERA, "相机权限", CAMERA__PERMISSION));
    stringMap.put(Manifest.permission.RECORD_AUDIO, new PermissionExplainBean(Manifest.permission.RECORD_AUDIO, "麦克风权限", MIKE_PERMISSION));
    // Read and write storage share the same title and text, so their two beans are equal and
    // appear only once in getShowPermission's result.
    stringMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionExplainBean(Manifest.permission.READ_EXTERNAL_STORAGE, "文件存储权限", STORAGE_PERMISSION));
    stringMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionExplainBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, "文件存储权限", STORAGE_PERMISSION));
    stringMap.put(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionExplainBean(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限", LOCATION_PERMISSION));
    stringMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionExplainBean(Manifest.permission.ACCESS_COARSE_LOCATION, "位置权限", LOCATION_PERMISSION));
    stringMap.put(Manifest.permission.WRITE_CALENDAR, new PermissionExplainBean(Manifest.permission.WRITE_CALENDAR, "日历权限", CALENDAR_PERMISSION));
    stringMap.put(Manifest.permission.READ_CALENDAR, new PermissionExplainBean(Manifest.permission.READ_CALENDAR, "日历权限", CALENDAR_PERMISSION));
  }

  /**
   * Collects the explanations of the registered permissions, skipping unknown ones and duplicates.
   */
  public static List<PermissionExplainBean> getShowPermission(List<String> mPermissions) {
    List<PermissionExplainBean> mShowMessageList = new ArrayList<>();
    // A null list throws NullPointerException here, and an empty list yields an empty result.
    for (String permission : mPermissions) {
      PermissionExplainBean permissionExplainBean = stringMap.get(permission);

      // Unregistered names are skipped. contains uses equals, so the first occurrence wins and
      // input order is kept: [WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE] yields the
      // storage bean keyed by WRITE, then camera.
      if (stringMap.get(permission) != null && !mShowMessageList.contains(permissionExplainBean)) {
        mShowMessageList.add(permissionExplainBean);
      }
    }
    return mShowMessageList;
  }

  public static PermissionExplainBean getSingleShowPermission(String permission) {
    PermissionExplainBean permissionExplainBean = stringMap.get(permission);
    if (permissionExplainBean != null) {
      return permissionExplainBean;
    } else {
      // An unregistered name fails with an unchecked exception rather than returning null.
      throw new RuntimeException("mPermissions 必须在只能使用stringMap中注册过的");
    }
  }
}
