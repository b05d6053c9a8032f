package scene

import app.scene.MessageWrapper

/**
 * 消息顺序回放队列：一次入队一组消息，之后每次 [emitNext] 取出一条交给 [onAppendMessage]，
 * 队列取空后调用一次 [onComplete] 并停止回放。
 *
 * onAppendMessage 的第二个参数为入队时传入的 appendMode。
 */
internal class ChunkQueue(
    private val onAppendMessage: (MessageWrapper, Boolean) -> Unit,
    private val onComplete: () -> Unit,
) {
    /**
     * Each batch replaces whatever was still pending, so only the most recent batch replays.
     */
    private val pending = ArrayList<MessageWrapper>()
    private var draining = false
    private var appendMode = false

    /**
     * 入队一组消息。先清空旧的待处理消息，再开始回放。
     *
     * @param groups 待回放的消息
     * @param isAppend 回放时传给 onAppendMessage 的模式标记
     */
    fun enqueue(groups: List<MessageWrapper>, isAppend: Boolean = false) {
        pending.clear()
        pending.addAll(groups)
        draining = true
        appendMode = isAppend
    }

    /**
     * 取出一条消息交给 onAppendMessage；队列已空时结束回放并调用 onComplete()。
     * 未处于回放状态时不做任何事。
     */
    fun emitNext() {
        if (!draining) return
        // Completion is noticed on the call after the last message. An empty batch completes on
        // its first emitNext, and onComplete fires only once per batch.
        if (pending.isEmpty()) {
            draining = false
            onComplete()
            return
        }
        val m = pending.removeAt(0)
        onAppendMessage(m, appendMode)
    }

    /**
     * 清空队列并停止回放，不调用 onComplete。
     */
    fun reset() {
        pending.clear()
        draining = false
    }
}
