package app.ads.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import app.ads.TopicsRepository

/** Holds a topics repository on the platform TopicsManager. */
class TopicsProvider(context: Context) {
    internal val topicsRepository: TopicsRepository =
        object : TopicsRepository(TopicsManager.get(context)) {}
}
