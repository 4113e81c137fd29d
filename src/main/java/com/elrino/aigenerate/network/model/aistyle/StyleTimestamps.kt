package com.elrino.aigenerate.network.model.aistyle

import java.util.Date

/**
 * Thời gian cập nhật và publish
 */
data class StyleTimestamps(
    val created: Date,
    val updated: Date,
    val published: Date?
) {
    /**
     * Kiểm tra style đã được publish hay chưa
     */
    val isPublished: Boolean
        get() = published != null

    /**
     * Kiểm tra style có được cập nhật so với lần tạo đầu tiên hay không
     */
    val wasUpdated: Boolean
        get() = updated.after(created)

    /**
     * Tính thời gian từ lần cập nhật gần nhất đến hiện tại (milliseconds)
     */
    val timeSinceUpdate: Long
        get() = System.currentTimeMillis() - updated.time
}
