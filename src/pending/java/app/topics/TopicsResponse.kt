/*
 * Holds a topic list alongside an encrypted list that is always empty, and compares responses by
 * contents regardless of order. hashCode uses the same element sets, so equal responses hash
 * alike.
 */
package app.topics

import com.google.android.gms.internal.ads.zzgtd

import java.util.Objects

class TopicsResponse(topics: zzgtd<*>) {
    @JvmField
    val topicList: List<*> = topics

    @JvmField
    val encryptedTopicList: List<*> = emptyList<Any>()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TopicsResponse) return false
        // Sizes plus sets decide equality, so [a, a, b] and [a, b, b] count as equal.
        return this.topicList.size == o.topicList.size && this.encryptedTopicList.size == o.encryptedTopicList.size && HashSet<Any?>(this.topicList) == HashSet<Any?>(o.topicList) && HashSet<Any?>(
            this.encryptedTopicList
        ) == HashSet<Any?>(o.encryptedTopicList)
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet<Any?>(topicList), HashSet<Any?>(encryptedTopicList))
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=" + topicList + ", EncryptedTopics=" + encryptedTopicList
    }
}
