package com.elrino.aigenerate.utils

import android.util.Log

/**
 * Centralized logging for AI services.
 * Provides consistent logging format across all services.
 */
object AiServiceLogger {
    
    /**
     * Log a debug message
     */

    @JvmStatic
    fun d(tag:String,message: String) {
        // Every tag gets the "AIService_" prefix, so all these logs can be filtered by that
        // prefix.
        Log.d("AIService_$tag", message)
    }
    
    /**
     * Log an error
     */
    @JvmStatic
    fun e(tag: String,message: String) {
        Log.e("AIService_$tag", message)
    }
    
    /**
     * Log an info message
     */
    @JvmStatic
    fun i(tag: String,message: String) {
        Log.i("AIService_$tag", message)
    }
}
