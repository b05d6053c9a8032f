/*
 * A BroadcastReceiver whose onReceive has an empty body, so any intent delivered to it starts no
 * work here.
 */
package com.privimex.beloved.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ActionSendBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
