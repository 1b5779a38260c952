/*
 * Loads Pangle feed ads for a placement and hands them out one at a time. Loaded ads build up in a
 * list, so isReady holds while any remain. setCallback takes the oldest ad at once or waits with a
 * one-shot listener for the next load result. A null or empty batch is reported to listeners as
 * the error "NO FILL".
 */
package app.ads.pangle

import android.content.Context
import app.ads.placement.AdListener
import app.ads.placement.GenericAdPlacement
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd

class PangleNativeAd(context: Context, placementId: String): GenericAdPlacement<TTFeedAd>(context, placementId) {
    /**
     * A first-in, first-out queue: each load appends its whole batch, and each setCallback takes
     * from the front.
     */
    private val ads: MutableList<TTFeedAd> = mutableListOf()

    override fun isReady(): Boolean {
        return ads.isNotEmpty()
    }

    override fun onLoad() {
        val mAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .build()
        mAdNative.loadFeedAd(adSlot, object: TTAdNative.FeedAdListener {

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                // A null or empty batch is reported as an error rather than a load, so waiters get
                // null through onAdError and isReady stays false.
                if (ads.isNullOrEmpty()) {
                    android.util.Log.d("pangle", "Native onError NO FILL")
                    for (l in listeners) {
                        l.onAdError("NO FILL")
                    }
                } else {
                    this@PangleNativeAd.ads.addAll(ads)
                    android.util.Log.d("pangle", "Native onLoaded")
                    for (l in listeners) {
                        l.onAdLoaded()
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                android.util.Log.d("pangle", "Native onError $message")
                for (l in listeners) {
                    l.onAdError("$code:$message")
                }
            }

        })
    }

    /**
     * For example, with three queued ads the first three calls return at once, and a fourth waits
     * for the next load result.
     */
    override fun setCallback(callback: (TTFeedAd?) -> Unit) {
        if (isReady()) {
            callback(ads.removeAt(0))
            return
        }
        val listener = object: AdListener {

            // When another waiter took the last ad in the same onAdLoaded dispatch, this one
            // gets null.
            override fun onAdLoaded() {
                removeListener(this)
                callback(ads.removeFirstOrNull())
            }

            override fun onAdError(error: Any) {
                callback(null)
                // A load failure answers the waiter with null and then removes it.
                removeListener(this)
            }

        }
        addListener(listener)
    }

    /**
     * show discards every queued ad, not just one; it only clears the queue.
     */
    override fun show() {
        ads.clear()
    }
}
