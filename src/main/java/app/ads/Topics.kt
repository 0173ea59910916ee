/*
 * Gives shorter local names to the privacy sandbox topics request, response and topic types.
 */
package app.ads

typealias TopicsRequest = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
typealias TopicsResponse = androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
typealias Topic = androidx.privacysandbox.ads.adservices.topics.Topic
