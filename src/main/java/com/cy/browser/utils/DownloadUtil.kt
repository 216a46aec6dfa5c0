/*
 * Migrates cached downloads into the database on a background thread, so the call returns at once.
 * Each subdirectory of the download manager's cache path may hold a video.config JSON, which is
 * parsed into a VideoDownloadEntity. An entity with status -1 has its whole directory removed. Any
 * other entity is converted and saved through the given database. The config is then deleted, so a
 * processed directory is not picked up again.
 */
package com.cy.browser.utils

import app.download.storage.DownloadDatabase
import com.cy.browser.entity.VideoDownloadEntity
import com.google.gson.GsonBuilder
import com.media.cache.VideoDownloadManager
import java.io.File
import kotlin.concurrent.thread

fun editDownloadVideoList(downloadDao:DownloadDatabase){
    val gson = GsonBuilder().create()
    thread {
        try {
            val file = File(VideoDownloadManager.getInstance().cachePath)
            // If the cache path is missing or cannot be listed, listFiles() returns null and
            // nothing happens. Sorting by path makes tasks save in name order.
            file.listFiles()?.let {
                it.sort()
                for (f in it) {
                    // This per-directory catch lets one unreadable or malformed config skip only
                    // its own directory.
                    try {
                    val config = File(f, "video.config")
                    if (config.exists()) {
                        val jsonStr = config.readText()
                        if (jsonStr.isNotEmpty()) {
                            val entity = gson.fromJson(jsonStr, VideoDownloadEntity::class.java)
                            entity?.let {
                                // 状态为 -1 时删除整个缓存目录
                                if (it.status == -1) {
                                    f.deleteRecursively()
                                } else {
                                    val saveEntity = it.toTaskItem()
                                    downloadDao.saveVideoTask(saveEntity)
                                }
                            }
                        }
                        // This is reached only if reading, parsing and saving did not throw. A
                        // failed entry therefore keeps its config and is retried on a later call.
                        config.deleteRecursively()
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
