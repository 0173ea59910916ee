/*
 * Holds a provider and a request, so that invoking the object later runs the repository's topic
 * lookup.
 */
package app.ads.topics

import app.ads.TopicsRequest
import app.ads.TopicsResponse

class GetTopicsContinuation(private val provider: TopicsProvider, private val request: TopicsRequest) {

    suspend operator fun invoke(): TopicsResponse {
        return provider.topicsRepository.getTopics(request)
    }

}
