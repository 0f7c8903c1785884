package com.zenvovia.happy.look.utils.onesignal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AppLog2

/**
 * One local push, enqueued by LocalPushObserver 5 minutes and 1 hour after the app went to the
 * background (unique work "localPush"): builds the push from what the user watched and shows it.
 */
class LocalPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        AppLog2.log("LocalPushWorker", "doWork: $id")
        val push = LocalPushManager.buildPush(applicationContext)
        LocalPushManager.show(applicationContext, push)
        return Result.success()
    }
}
