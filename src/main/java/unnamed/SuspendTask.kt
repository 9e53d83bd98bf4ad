/*
 * Both handlers ignore their other arguments and forward to a static reader or session call.
 */
package unnamed

class SuspendTask(private val reader: FlowReader) {
    suspend fun handle(collector: FlowCollector3, error: Throwable) {
        FlowReader.reload(reader)
    }

    suspend fun handle(session: ReaderSession, flag: Boolean): Any? = ReaderSession.sync(session)
}
