/*
 * Runs seven independent device checks (adb, root, debugger, monkey, frida, hook frameworks and
 * accessibility) and reports each one as an int in a single JSON object. Each check has its own
 * try, so a check that throws leaves its value at -1 without stopping the others. Root and hook
 * detection each combine several methods with short-circuit OR, so a later method runs only when
 * the earlier ones find nothing.
 */
package com.dortefen.hrg.envcheck.task

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.dortefen.hrg.envcheck.tools.CheckFridaTool
import io.reactivex.Observable
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader

class DebugEnvTask : EnvBaseTask("debug") {
    /**
     * Checks that need no instance state live in the companion; only the accessibility check is an
     * instance method.
     */
    companion object {
        private fun checkAdbEnabled(context: Context): Boolean {
            // Any value above zero counts as enabled, and 0 is the default when the setting is
            // missing.
            return Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
        }

        private fun checkRootMethod1(): Boolean {
            val buildTags = Build.TAGS
            // Flags builds whose tags contain test-keys; null tags count as not rooted.
            return buildTags != null && buildTags.contains("test-keys")
        }

        private fun checkRootMethod2(): Boolean {
            val paths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
            )
            // Returns on the first path that exists, so the remaining paths are not checked.
            for (path in paths) {
                if (File(path).exists()) return true
            }
            return false
        }

        private fun checkRootMethod3(): Boolean {
            var process: Process? = null
            var br: BufferedReader? = null
            var isRoot = false
            try {
                // Runs which for su; any line of output counts as su being found.
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                br = BufferedReader(InputStreamReader(process!!.inputStream))
                // Only the first line is read; empty output gives null and leaves isRoot false.
                isRoot = br.readLine() != null
            } catch (e: Throwable) {
            } finally {
                // The process is destroyed and the reader closed whether or not exec or reading
                // failed; any Throwable from exec leaves isRoot false.
                process?.destroy()
                try {
                    br?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return isRoot
        }

        private fun isDeviceRooted(): Boolean {
            // The cheap build-tag check runs first, and the process spawn runs last and only when
            // the others found nothing.
            return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
        }

        private fun isDebuggerConnected() = Debug.isDebuggerConnected()
        private fun isUserAMonkey() = ActivityManager.isUserAMonkey()

        // Throws to obtain the current call stack and looks for hook framework frames in it.
        private fun isXposedHookByStack(): Boolean {
            try {
                // The exception is thrown only to capture the current call stack; its message
                // plays no part.
                throw Exception("blah")
            } catch (e: Exception) {
                var zygoteInitCallCount = 0
                var xposedHook = false
                for (stackTraceElement in e.stackTrace) {
                    if (stackTraceElement.className == "com.android.internal.os.ZygoteInit") {
                        // One ZygoteInit frame is expected, and a second occurrence is treated as
                        // a hook; further occurrences change nothing.
                        zygoteInitCallCount++
                        if (zygoteInitCallCount == 2) {
                            xposedHook = true
                        }
                    }
                    // Any of the listed class and method pairs anywhere in the stack also sets the
                    // flag, and scanning continues to the end either way.
                    if (stackTraceElement.className == "com.saurik.substrate.MS\$2" && stackTraceElement.methodName == "invoked") {
                        xposedHook = true
                    }
                    if (stackTraceElement.className == "de.robv.android.xposed.XposedBridge" && stackTraceElement.methodName == "main") {
                        xposedHook = true
                    }
                    if (stackTraceElement.className == "de.robv.android.xposed.XposedBridge" && stackTraceElement.methodName == "handleHookedMethod") {
                        xposedHook = true
                    }
                }
                return xposedHook
            }
        }

        // Scans the libraries mapped into this process for hook framework files.
        private fun isXposedHookByJar(): Boolean {
            var br: BufferedReader? = null
            try {
                var line: String? = null
                val modules = ArrayList<String>()
                // Each line of this process's memory map ends with the path of the mapped file, if
                // there is one.
                br = BufferedReader(FileReader("/proc/${android.os.Process.myPid()}/maps"))
                while (br.readLine().also { line = it } != null) {
                    val current = line!!
                    // Only lines ending in .so or .jar are kept, so mappings without such a file
                    // are skipped.
                    if (current.endsWith(".so") || current.endsWith(".jar")) {
                        // Takes the text after the last space as the path: "... 00:05 123
                        // /system/lib/libc.so" gives "/system/lib/libc.so".
                        val m = current.substring(current.lastIndexOf(" ") + 1)
                        modules.add(m)
                    }
                }
                var xposedHook = false
                for (k in modules) {
                    if (k.contains("com.saurik.substrate")) {
                        xposedHook = true
                    }
                    if (k.contains("XposedBridge.jar")) {
                        xposedHook = true
                    }
                }
                return xposedHook
            } catch (e: Exception) {
                // A failure to open or read the maps file is caught here and reported as no hook,
                // so doCollect records 0 rather than -1.
                return false
            } finally {
                try {
                    br?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        private fun isXposedHooked(): Boolean {
            // The stack check runs first, and the maps scan runs only when the stack shows
            // nothing.
            return isXposedHookByStack() || isXposedHookByJar()
        }
    }


    private fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServices: List<AccessibilityServiceInfo>? =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
        // A null list gives false; otherwise any non-null entry gives true, meaning at least one
        // service of any feedback type is enabled.
        enabledServices?.run {
            for (i in this) {
                if (i != null) {
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun doCollect(context: Context): Observable<JSONObject> {
        return Observable.create<JSONObject> {
            // -1 means the check failed, otherwise 1 = detected, 0 = not detected
            var adb = -1
            var root = -1
            var debugger = -1
            var monkey = -1
            var frida = -1
            var xposed = -1
            var accessibility = -1
            try {
                adb = if (checkAdbEnabled(context)) 1 else 0
            } catch (e: Exception) {
            }
            try {
                root = if (isDeviceRooted()) 1 else 0
            } catch (e: Exception) {
            }
            try {
                debugger = if (isDebuggerConnected()) 1 else 0
            } catch (e: Exception) {
            }
            try {
                monkey = if (isUserAMonkey()) 1 else 0
            } catch (e: Exception) {
            }
            try {
                // The value from checkFrida is stored as returned, without the 1/0 mapping used
                // for the other checks.
                frida = CheckFridaTool.checkFrida()
            } catch (e: Exception) {
            }
            try {
                xposed = if (isXposedHooked()) 1 else 0
            } catch (e: Exception) {
            }
            try {
                accessibility = if (isAccessibilityServiceEnabled(context)) 1 else 0
            } catch (e: Exception) {
            }
            try {
                // Building the JSON is the only step that reports failure through onError, and
                // collect turns that error into a code-1 result.
                val json = JSONObject()
                json.put("adb", adb)
                json.put("root", root)
                json.put("debug", debugger)
                json.put("monkey", monkey)
                json.put("frida", frida)
                json.put("xposed", xposed)
                json.put("accessibility", accessibility)
                it.onNext(json)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    }
}
