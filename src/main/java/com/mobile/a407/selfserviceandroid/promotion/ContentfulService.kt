/*
 * Loads two promotion messages from Contentful, keeps them in public cache properties and turns
 * their rich-text descriptions into plain strings. fetchPromotionContents is the entry point. It
 * fetches the eligible entry first and starts the enrolled fetch only after that succeeds. Each
 * request runs on the io scheduler, and its result arrives on the Android main thread, where the
 * model is stored before the callback runs.
 */
package com.mobile.a407.selfserviceandroid.promotion

import com.contentful.java.cda.CDAClient
import com.mobile.a407.selfserviceandroid.BuildConfig
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** This class fetches promotion messages from Contentful CMS **/
object ContentfulService {
    /**
     * Stays null until its fetch succeeds. fetchPromotionContents treats the cache as complete
     * only when both properties are non-null.
     */
    var eligiblePromotionContent: PromotionContentfulModel? = null
    var enrolledPromotionContent: PromotionContentfulModel? = null
    private const val promotionEligibleNotificationID = "1P4sQApmHdr006Zucztmt7"
    private const val promotionEnrolledNotificationID = "7FXPmHUPhR52I9Gw0JPDvB"
    private var eligiblePromotionSubscriber: Disposable? = null
    private var enrolledPromotionSubscriber: Disposable? = null

    private const val spaceId = "YOUR_CONTENTFUL_SPACE_ID"
    private const val accessToken = "YOUR_CONTENTFUL_ACCESS_TOKEN"
    private const val environmentId = "Production"
    /**
     * Built once, when the object is first used. The endpoint is the build's server URL with a
     * trailing slash added.
     */
    private val client = CDAClient.builder()
        .setSpace(spaceId)
        .setToken(accessToken)
        .setEnvironment(environmentId)
        .setEndpoint(BuildConfig.SERVER_URL + "/")
        .build()

    /**
     * A missing title or link title becomes an empty string. The link text comes from the title
     * field of the linked entry.
     */
    private fun buildPromotionContentfulModel(entry: CDAEntry): PromotionContentfulModel {
        val title = entry.getField<String>("title") ?: ""
        // rich text describing part of the message
        val description = parseDescription(entry.getField<CDARichDocument>("description"))
        val linkDestination = entry.getField<CDAEntry>("link")
        // link name as part of the message
        val linkText = linkDestination?.getField<String>("title") ?: ""
        return PromotionContentfulModel(
            title = title,
            description = description,
            linkText = linkText
        )
    }

    private fun fetchPromotionEligibleContent(onSuccess: () -> Unit, onFailure: () -> Unit) {
        var subscriber: Disposable? = null
        eligiblePromotionSubscriber = client.observe(CDAEntry::class.java)
            .one(promotionEligibleNotificationID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ entry ->
                subscriber?.dispose()
                // The cache is written before onSuccess, so the callback can read the model.
                eligiblePromotionContent = buildPromotionContentfulModel(entry)
                onSuccess()
            }, { error ->
                subscriber?.dispose()
                "failed to fetch promotion notification: $error"
                onFailure()
            }).also { subscriber = it }
    }

    private fun fetchPromotionEnrolledContent(onSuccess: () -> Unit, onFailure: () -> Unit) {
        var subscriber: Disposable? = null
        enrolledPromotionSubscriber = client.observe(CDAEntry::class.java)
            .one(promotionEnrolledNotificationID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ entry ->
                subscriber?.dispose()
                enrolledPromotionContent = buildPromotionContentfulModel(entry)
                onSuccess()
            }, { error ->
                subscriber?.dispose()
                "failed to fetch promotion notification: $error"
                onFailure()
            }).also { subscriber = it }
    }

    /**
     * Reads only top-level paragraphs, including the text nested inside their hyperlinks, and ends
     * each paragraph with a blank line. For example, paragraphs "A" and "B" build "A\n\nB\n\n",
     * which becomes "A\n\nB".
     */
    private fun parseDescription(description: CDARichDocument?): String {
        var content = ""
        description ?: return content
        description.content.forEach {
            val paragraph = it as? CDARichParagraph ?: return@forEach
            paragraph.content.forEach {
                if (it is CDARichText) {
                    content += it.text
                } else if (it is CDARichHyperLink) {
                    it.content.forEach { node ->
                        if (node is CDARichText) {
                            content += node.text
                        }
                    }
                }
            }
            content += "\n\n"
        }
        // Any paragraph leaves a trailing "\n\n", so this removes the last separator. With no
        // paragraphs the content stays empty.
        content = if (content.contains("\n\n")) { content.dropLast(2) } else { content }
        return content
    }

     fun fetchPromotionContents(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // If only one cache is filled, both entries are fetched again.
        if (eligiblePromotionContent != null && enrolledPromotionContent != null) {
            onSuccess()
        } else {
            // Success reaches the caller only after both fetches succeed. A failure in the first
            // fetch calls onFailure and skips the second request.
            fetchPromotionEligibleContent({ fetchPromotionEnrolledContent({ onSuccess() }, { onFailure() }) }, { onFailure() })
        }
    }
}
