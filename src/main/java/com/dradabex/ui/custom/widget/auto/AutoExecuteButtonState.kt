package com.dradabex.ui.custom.widget.auto

/**
 * AutoExecuteButton的状态枚举
 * 定义按钮在自动执行功能中的不同状态
 */
enum class AutoExecuteButtonState {
    /**
     * Only the shown values exist; any handling of this state must cover all three.
     */
    READY,        // 准备状态，等待用户点击
    COUNTING_DOWN, // 倒计时状态，正在倒计时
    EXECUTING     // 执行状态，执行实际操作
}
