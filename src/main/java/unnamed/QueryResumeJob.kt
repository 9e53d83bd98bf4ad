/*
 * Runs one stored query against a given service name through the QueryClient held by input,
 * choosing the call by kind.
 */
package unnamed

class QueryResumeJob(val input: ClientHolder, val query: String, val kind: Int) : suspend (String) -> Any? {
    override suspend operator fun invoke(service: String): Any? {
        val client = input.client as QueryClient
        return when (kind) {
            0 -> client.lookup(service, query)
            1 -> client.resolve(service, query)
            2 -> client.search(service, query)
            3 -> client.load(service, query)
            // Any kind other than 0 to 4 falls through to submit.
            4 -> client.fetchWithOptions(service, query, RequestOptions(0))
            else -> client.submit(service, query)
        }
    }
}
