package com.dradabex.ui.custom.widget.auto

/**
 * 自动执行监听器接口
 */
interface OnAutoExecuteListener {
    /**
     * 手动执行操作
     */
    fun onManualExecute()
    
    /**
     * 自动执行操作
     */
    fun onAutoExecute()
    
    /**
     * 倒计时过程中进度更新
     * @param progress 进度
     * @param remainingTimeMs 剩余时间 (毫秒)
     */
    fun onCountdownProgress(progress: Int, remainingTimeMs: Long)
    
    /**
     * 倒计时被取消
     * @param reason 取消原因
     */
    fun onCountdownCancelled(reason: String)
}
