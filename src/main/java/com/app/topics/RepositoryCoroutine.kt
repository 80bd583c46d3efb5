package com.app.topics

import com.a.a.W7.w
import com.a.a.topics.TopicsRequest

/**
 * Suspending call that passes the request to observeDeletionsMs on the repository's api
 * and returns its result.
 */
class RepositoryCoroutine(
    val repository: TopicsRepository,
    val query: TopicsRequest
) : suspend (w) -> Any? {

    override suspend fun invoke(scope: w): Any? {
        // The query is fixed at construction; the api result is returned unchanged.
        return repository.api.observeDeletionsMs(query)
    }
}
