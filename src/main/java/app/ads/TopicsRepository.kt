/*
 * Wraps the Android Topics API in one suspend call: getTopics builds a platform request from the
 * app request, waits for the manager's callback, then maps each returned topic into the app's
 * Topic type.
 */
package app.ads

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsRepository(
    private val mTopicsManager: TopicsManager,
) {
    open suspend fun getTopics(request: TopicsRequest): TopicsResponse {
        val response = fetchTopics(buildRequest(request))
        val topics = convertToTopics(response)
        return TopicsResponse(topics = topics)
    }

    /**
     * Copies only the SDK name from the app request; a subclass can override this to set further
     * options.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    // Runs the platform call on the calling thread and resumes with its result or error
    private suspend fun fetchTopics(request: GetTopicsRequest): GetTopicsResponse =
        suspendCancellableCoroutine { continuation ->
            mTopicsManager.getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
        }

    /**
     * Keeps list order and copies just the topic id and the two version numbers of each entry.
     */
    private fun convertToTopics(response: GetTopicsResponse) = response.topics.map { topic ->
        Topic(
            topicId = topic.topicId,
            taxonomyVersion = topic.taxonomyVersion,
            modelVersion = topic.modelVersion
        )
    }
}
