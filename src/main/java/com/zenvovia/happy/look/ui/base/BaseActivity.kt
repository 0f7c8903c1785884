package com.zenvovia.happy.look.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's own activities. AppForegroundTracker treats activities of this type as the
 * app's screens (splash ad on return to the foreground, the first screen's app-open event).
 */
abstract class BaseActivity : AppCompatActivity()
