package fp

object TimeUtils {

    /**
     * The time a completed item shows, in epoch seconds: the later of its last update and its
     * finish time (0 when neither is set).
     */
    fun getDuration(updateTime: Int, finishTime: Int): Long = maxOf(updateTime, finishTime).toLong()
}
