/*
 * Judges whether the device appears rooted by combining independent probes: file-existence checks
 * on fixed paths, installed-package lookups, the app's own permission grants, an attempt to launch
 * su, and getprop reads. isDeviceRooted is the only public entry point and ORs the probes
 * together. The probes share no state. Every property read goes through getSystemProperty, which
 * turns any failure into an empty string, so a missing property never counts as rooted.
 */
package com.obvomex.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object AMSRootChecker {

    // Function to check if the device is rooted
    fun isDeviceRooted(context: Context): Boolean {
        // The || chain stops at the first true result, so a hit on the first path list starts no
        // process. On a device where nothing matches, every probe runs, launching su once and
        // getprop five times: once each for the two version properties and three times in
        // checkSystemProperties.
        return isSuperUserBinaryPresent() ||
                isRootManagementAppPresent(context) ||
                isDangerousPermissionGranted(context) ||
                canExecuteSuCommand() ||
                isUnsafeFilesOrDirectoriesPresent() ||
                isMagiskInstalled() ||
                isXposedInstalled() ||
                checkSystemProperties()
    }

    private fun isSuperUserBinaryPresent(): Boolean {
        val paths = arrayOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/system/app/Superuser.apk",
            "/data/local/bin/su",
            "/data/local/xbin/su"
        )
        // any() returns on the first path that exists, so one file is enough to flag the device.
        return paths.any { File(it).exists() }
    }

    private fun isRootManagementAppPresent(context: Context): Boolean {
        val packageNames = arrayOf(
            "eu.chainfire.supersu",
            "com.topjohnwu.magisk"
        )

        //using these packages only
        for (pkg in packageNames) {
            try {
                CommonUtils.showLogsError("-----------trying to find package name: $pkg --------------------")
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, so reaching the next line means it is present. A miss is logged and
                // the loop moves on to the next name.
                val pInfo = context.packageManager.getApplicationInfo(pkg, 0)

                if (pInfo != null) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                CommonUtils.showLogsError("-----------unable to find package name: $pkg --------------------")
            }
        }
        return false
    }

    private fun isDangerousPermissionGranted(context: Context): Boolean {
        val permissions = arrayOf(
            "android.permission.ACCESS_SUPERUSER",
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
        )

        for (permission in permissions) {
            // checkSelfPermission reports this app's own grants, so true here means the calling
            // app itself holds one of these permissions.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    private fun canExecuteSuCommand(): Boolean {
        try {
            // Returns true whenever exec and waitFor finish without throwing. Closing stdin gives
            // the started shell end of input so waitFor can return, and the exit code is never
            // examined.
            val process = Runtime.getRuntime().exec("su")
            process.outputStream.close()
            process.waitFor()
            return true // `su` command executed successfully
        } catch (e: Exception) {
            // Ignore this exception as the `su` command may not be available or restricted
        }
        return false
    }

    @SuppressLint("SdCardPath")
    private fun isUnsafeFilesOrDirectoriesPresent(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/data/data/com.superuser",
            "/data/local/bin/su"
        )
        return paths.any { File(it).exists() }
    }

    private fun isMagiskInstalled(): Boolean {
        val paths = arrayOf(
            "/system/xbin/magisk",
            "/data/adb/magisk",
            "/sbin/.magisk/",
            "/data/adb/modules/"
        )
        // A non-empty version property counts as a hit even when none of the paths exist.
        return paths.any { File(it).exists() } || getSystemProperty("ro.magisk.version").isNotEmpty()
    }

    @SuppressLint("SdCardPath")
    private fun isXposedInstalled(): Boolean {
        val paths = arrayOf(
            "/data/data/de.robv.android.xposed.installer/",
            "/system/framework/XposedBridge.jar",
            "/system/xposed/"
        )
        return paths.any { File(it).exists() } || getSystemProperty("ro.xposed.version.sdk").isNotEmpty()
    }

    private fun checkSystemProperties(): Boolean {
        val buildTags = getSystemProperty("ro.build.tags")
        val debuggable = getSystemProperty("ro.debuggable")
        val secure = getSystemProperty("ro.secure")

        // Any one of three values flags the device: build tags containing test-keys, ro.debuggable
        // equal to 1, or ro.secure equal to 0. An empty string matches none of them.
        return buildTags.contains("test-keys") || debuggable == "1" || secure == "0"
    }

    private fun getSystemProperty(property: String): String {
        var value = ""
        try {
            // Only the first output line is read. If the command fails or prints nothing, the
            // exception is swallowed and the empty default is returned.
            val process = Runtime.getRuntime().exec("getprop $property")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            value = reader.readLine().trim()
        } catch (ignored: Exception) {
        }
        return value
    }
}
