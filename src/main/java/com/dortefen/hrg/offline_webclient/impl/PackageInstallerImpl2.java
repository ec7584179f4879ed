/*
 * Installs a downloaded offline package and reads its resource index. install takes the downloaded
 * archive, and if it is a patch it merges it with bspatch against the previous version's archive
 * and checks the MD5 of the result. It then copies the archive to its update path, unzips it into
 * the work directory, and deletes other version entries under the package root. The previous
 * version comes from the package index file through getLastVersion. installResInfo parses a
 * package's ipack JSON into a resource map. offlineParam supplies the disk-space minimum and can
 * be swapped through updateOfflineParam.
 */
package com.dortefen.hrg.offline_webclient.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.hrg.client.bsdifflib.BSDiffUtils;
import com.dortefen.hrg.offline_webclient.IOfflineParam;
import com.dortefen.hrg.offline_webclient.PackageManager;
import com.dortefen.hrg.offline_webclient.core.PackageInstaller;
import com.dortefen.hrg.offline_webclient.core.model.PackageEntityModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoItemModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;
import com.dortefen.hrg.offline_webclient.core.model.ResInfoModel;
import com.dortefen.hrg.offline_webclient.utils.FileUtils;
import com.dortefen.hrg.offline_webclient.utils.GsonUtils;
import com.dortefen.hrg.offline_webclient.utils.Logger;
import com.dortefen.hrg.offline_webclient.utils.MD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 离线包安装类
 */
public class PackageInstallerImpl2 implements PackageInstaller {


    /**
     * It supplies the minimum free disk size in KB that is checked before unzipping.
     */
    public IOfflineParam offlineParam;

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 构造
     */
    public PackageInstallerImpl2(Context context, IOfflineParam offlineParam) {
        this.context = context;
        this.offlineParam = offlineParam;
    }


    /**
     * 删除老文件
     */
    private void cleanOldFileIfNeed(String packageId, String newVersion, String lastVersion) {
        String packageRoot = FileUtils.getPackageRootByPackageId(context, packageId);
        File file = new File(packageRoot);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        ArrayList<File> oldFiles = new ArrayList<>();
        for (File oneFile : files) {
            if (!TextUtils.equals(newVersion, oneFile.getName())) {
                oldFiles.add(oneFile);
            }
        }

        for (File oldFile : oldFiles) {
            FileUtils.deleteDir(oldFile);
        }
    }

    /**
     * 根据packageId获取上个版本号
     */
    private String getLastVersion(String packageId) {
        String path = FileUtils.getPackageIndexFileName(context);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
        }
        // The swallowed FileNotFoundException leaves inputStream null, which means there is no
        // index and so no previous version.
        if (inputStream == null) {
            return "";
        }
        PackageEntityModel json = GsonUtils.fromJsonIgnoreException(inputStream, PackageEntityModel.class);
        if (json != null && json.getItems() != null) {
            List<PackageInfoModel> items = json.getItems();
            PackageInfoModel listItem = (new PackageInfoModel());
            listItem.setProjectId(packageId);
            // indexOf searches with a probe that carries only the project id, so whether it
            // matches depends on PackageInfoModel.equals.
            int position = items.indexOf(listItem);
            if (position >= 0) {
                if (items.get(position).latestPack != null) {
                    return items.get(position).latestPack.getVersion();
                }
            }
        }
        return "";
    }

    /**
     * Each failed step logs and returns false. Old versions are cleaned up only after the unzip
     * succeeds.
     */
    @Override
    public boolean install(PackageInfoItemModel willInstallPackageInfo) {

        /**
         * 下载的压缩包
         */
        String tmpUnZipFile = FileUtils.getPackageDownloadName(context,
                willInstallPackageInfo.getProjectId(),
                willInstallPackageInfo.getVersion()
        );

        /**
         * 重命名之前的文件名称
         */
        String tmpWillCopyFile = FileUtils.getPackageUpdateName(context,
                willInstallPackageInfo.getProjectId(),
                willInstallPackageInfo.getVersion()
        );

        String lastVersion = getLastVersion(willInstallPackageInfo.getProjectId());

        // A patch needs the previous version's archive as its base. Without a recorded last
        // version there is nothing to apply it to.
        if (willInstallPackageInfo.isPatch() && TextUtils.isEmpty(lastVersion)) {
            Logger.e("资源为patch ,但是上个版本信息没有数据，无法patch!");
            return false;
        }
        /**
         * 是patch包
         */
        if (willInstallPackageInfo.isPatch()) {
            Logger.d("下载的项目" + willInstallPackageInfo.getProjectId() + "为patch包，准备merge");
            // The base is the archive that an earlier install copied to the update path for
            // lastVersion.
            String packageLastVersionPath = FileUtils.getPackageUpdateName(context, willInstallPackageInfo.getProjectId(), lastVersion);
            String packageWillMergePath = FileUtils.getPackageMergePatch(context, willInstallPackageInfo.getProjectId(), willInstallPackageInfo.getVersion());
            // The code stays -1 if bspatch throws, so an exception counts as a failed merge; only
            // 0 means success.
            int mergeCode = -1;
            try {
                mergeCode = BSDiffUtils.bspatch(packageLastVersionPath, tmpUnZipFile, packageWillMergePath);
            } catch (Exception e) {
                Logger.e("patch error " + e.getMessage());
            }
            boolean mergeResult = mergeCode == 0;
            // The MD5 is checked even when the merge failed. The two failures are traced
            // separately, with codes -5 and -6.
            boolean mergeMd5 = MD5Utils.checkMD5(willInstallPackageInfo.getMergedFileMd5(), new File(packageWillMergePath));
            if (!mergeResult) {
                PackageManager.getInstance().tracePackageLoadResult(willInstallPackageInfo.getProjectId(), willInstallPackageInfo.getVersion(), false, -5, "patch包合并失败");
            }
            if (!mergeMd5) {
                PackageManager.getInstance().tracePackageLoadResult(willInstallPackageInfo.getProjectId(), willInstallPackageInfo.getVersion(), false, -6, "patch包检验失败");
            }
            // On success the downloaded patch is deleted and the merged file becomes the input for
            // the following steps. Otherwise null forces the failure return below.
            if (mergeResult && mergeMd5) {
                FileUtils.deleteFile(tmpUnZipFile);
                tmpUnZipFile = packageWillMergePath;
            } else {
                tmpUnZipFile = null;
            }
            if (tmpUnZipFile != null) {
                Logger.d("下载的项目" + willInstallPackageInfo.getProjectId() + "的patch包merge成功");
            }
        }
        // Only a failed patch merge gets here; a full package keeps its download path.
        if (tmpUnZipFile == null) {
            Logger.e("资源patch merge 失败！");
            return false;
        }
        // The copy at the update path is what a later patch install uses as its base. A failure of
        // the copy or of the delete aborts the install.
        if (!FileUtils.copyFileCover(tmpUnZipFile, tmpWillCopyFile)) {
            Logger.e("[" + willInstallPackageInfo.getProjectId() + "] : copy file error ");
            return false;
        }
        if (!FileUtils.delFile(tmpUnZipFile)) {
            Logger.e("[" + willInstallPackageInfo.getProjectId() + "] : delete will copy file error ");
            return false;
        }
        /**
         * 解压后的文件名
         */
        String tmpCopiedFile = FileUtils.getPackageWorkName(context,
                willInstallPackageInfo.getProjectId(),
                willInstallPackageInfo.getVersion()
        );

        boolean unZipState = false;
        try {
            // Unzipping runs only when isPackageRootStorageFull returns true for the configured
            // minimum. Otherwise it traces -8 and unZipState stays false. An exception also leaves
            // it false.
            if (FileUtils.isPackageRootStorageFull(context, offlineParam.minDiskAvailableSizeKb())) {
                unZipState = FileUtils.unZipFolder(tmpWillCopyFile, tmpCopiedFile);
            } else {
                PackageManager.getInstance().tracePackageLoadResult(willInstallPackageInfo.getProjectId(), willInstallPackageInfo.getVersion(), false, -8, "磁盘空间不足");
                Logger.e("[" + willInstallPackageInfo.getProjectId() + "] : unZipFolder error because storage not full");
            }
        } catch (Exception e) {
            Logger.e("[" + willInstallPackageInfo.getProjectId() + "] : unZipFolder exception " + e.getMessage());
        }
        if (!unZipState) {
            Logger.e("[" + willInstallPackageInfo.getProjectId() + "] : unZipFolder error ");
            return false;
        }
        FileUtils.deleteFile(tmpUnZipFile);
        // Runs only after a successful unzip, so any earlier failure leaves the previously
        // installed directories in place.
        cleanOldFileIfNeed(willInstallPackageInfo.getProjectId(), willInstallPackageInfo.getVersion(), lastVersion);
        return true;
    }

    /**
     * Builds the ipack JSON path from the project id, the version and tmpIPackFile. It returns
     * null when that file can't be opened; otherwise it returns the map from json2ResInfoModelMap.
     */
    @Override
    public HashMap<String, ResInfoModel> installResInfo(String tmpIPackFile, PackageInfoItemModel packageInfoItem) {
        /**
         * json 文件名称
         */
        String memoryPackageJson = FileUtils.getIPackFileName(
                context,
                packageInfoItem.getProjectId(),
                packageInfoItem.getVersion(),
                tmpIPackFile);

        File file = new File(memoryPackageJson);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
        }
        if (inputStream == null) {
            Logger.w("离线包里没有ipack.json文件..");
            return null;
        }
        return PackageInfoModel.json2ResInfoModelMap(inputStream);
    }

    @Override
    public void updateOfflineParam(IOfflineParam offlineParam) {
        // The new value is read at the next install's disk-space check.
        this.offlineParam = offlineParam;
    }
}
