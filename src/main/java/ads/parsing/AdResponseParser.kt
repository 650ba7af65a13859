/*
 * Turns server ad-response JSON into typed SDK objects and supplies static helpers for JSON
 * condition matching, number and JSON formatting, ZIP trailer lookup, AES-CMAC creation and
 * thread-pool tuning. parseAdData walks every top-level key of a response, hands the "ad" entry to
 * parseAdResponse and one nested block to parseClickConfig, then assembles one h1_2. Both
 * parseAdData and parseClickConfig catch any exception, record it through ErrorLogger, and fall
 * back to null or to a default dx2. matchesCondition evaluates a wl1 against a JSON element,
 * recursing through findByPath for nested paths and using matchesBoolean and compareNumber for
 * typed comparisons. The only shared state is in the companion: the mutable level field and the
 * preset SwitchFunction and SwitchLambda instances.
 */
package ads.parsing

import ads_mobile_sdk.ag2
import ads_mobile_sdk.c41
import ads_mobile_sdk.cg2
import ads_mobile_sdk.cu0
import ads_mobile_sdk.d72
import ads_mobile_sdk.da1
import ads_mobile_sdk.dg2
import ads_mobile_sdk.du0
import ads_mobile_sdk.dx2
import ads_mobile_sdk.e72
import ads_mobile_sdk.eu0
import ads_mobile_sdk.fs2
import ads_mobile_sdk.fu0
import ads_mobile_sdk.gu0
import ads_mobile_sdk.hu0
import ads_mobile_sdk.ju0
import ads_mobile_sdk.ku0
import ads_mobile_sdk.lu0
import ads_mobile_sdk.mf2
import ads_mobile_sdk.om0
import ads_mobile_sdk.p12
import ads_mobile_sdk.p6_2
import ads_mobile_sdk.q12
import ads_mobile_sdk.r82
import ads_mobile_sdk.sb2
import ads_mobile_sdk.t22
import ads_mobile_sdk.tp
import ads_mobile_sdk.wl1
import ads_mobile_sdk.ww
import ads_mobile_sdk.xq0
import ads_mobile_sdk.y11
import ads_mobile_sdk.yg1
import ads_mobile_sdk.yn
import ads_mobile_sdk.zt0
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class AdResponseParser : CmacPrimitive {

    companion object {
        @JvmField
        var level = 2

        @JvmField
        val function17 = SwitchFunction(17)

        @JvmField
        val function18 = SwitchFunction(18)

        @JvmField
        val lambda13 = SwitchLambda(13)

        @JvmField
        val lambda14 = SwitchLambda(14)

        @JvmField
        val lambda15 = SwitchLambda(15)

        @JvmField
        val function19 = SwitchFunction(19)

        @JvmField
        val lambda16 = SwitchLambda(16)

        @JvmField
        val function20 = SwitchFunction(20)

        @JvmField
        val lambda17 = SwitchLambda(17)

        @JvmField
        val lambda18 = SwitchLambda(18)

        @JvmField
        val function21 = SwitchFunction(21)

        @JvmField
        val function22 = SwitchFunction(22)

        @JvmField
        val lambda19 = SwitchLambda(19)

        @JvmField
        val lambda0 = SwitchLambda(0)

        @JvmField
        val function0 = SwitchFunction(0)

        @JvmField
        val lambda1 = SwitchLambda(1)

        /**
         * Growth rule of half again plus one, never below 10. Size 4 gives 7, which is raised to
         * 10; size 9 gives 27/2 = 13 plus 1 = 14, because integer division drops the half.
         */
        @JvmStatic
        fun grownCapacity(size: Int): Int {
            return Math.max(size * 3 / 2 + 1, 10)
        }

        /**
         * Folds one string into a running hash with multiplier 31, so chained calls give an
         * order-sensitive result: hash 1 with "a" (hashCode 97) gives 31 + 97 = 128. Int
         * arithmetic wraps on overflow, which keeps the result in range.
         */
        @JvmStatic
        fun hashWith(value: String, hash: Int): Int {
            return hash * 31 + value.hashCode()
        }

        /**
         * Reads a nested ad payload into a c41 holding the raw HTML, the base URL, the ad_json
         * object and two values derived from ad_json. An absent key gives null through the safe
         * calls. A key present with the wrong JSON type makes asString or asJsonObject throw.
         * Nothing here catches, so the exception reaches parseAdData, which logs it and returns
         * null for the whole ad.
         */
        @JvmStatic
        fun parseAdResponse(json: JsonObject): c41 {
            val adHtml = json.get("ad_html")?.asString
            val adBaseUrl = json.get("ad_base_url")?.asString
            val adJson = json.get("ad_json")?.asJsonObject

            var adMid: String? = null
            // adMid comes from the "ad_mid" entry of the first element of ad_json's "ads" array,
            // read through yg1.a with "" as its third argument. When yg1.d or the first yg1.a
            // returns null, adMid stays null.
            val adsArray = yg1.d(json.get("ad_json")?.asJsonObject, "ads")
            if (adsArray != null) {
                val firstAd = yg1.a(adsArray, 0)
                if (firstAd != null) {
                    adMid = yg1.a(firstAd, "ad_mid", "")
                }
            }

            // True when the first ad of the first slot carries a non-blank ad_mid.
            val slots = json.get("ad_json")?.asJsonObject?.let { yg1.d(it, "slots") }
            val firstSlot = slots?.let { yg1.a(it, 0) }
            val ads = firstSlot?.let { yg1.d(it, "ads") }
            val firstAd = ads?.let { yg1.a(it, 0) }
            // Each let short-circuits on null, so a missing ad_json, slots array, first slot, ads
            // array or first ad yields null, and == true turns that null into false. A null or
            // blank ad_mid also gives false.
            val hasSlots = firstAd?.let {
                val mid = yg1.a(it, "ad_mid", "")
                mid != null && !mid.isBlank()
            } == true

            // Arguments are positional and must stay in the order of c41's constructor.
            return c41(adHtml, adBaseUrl, adJson, adMid, hasSlots)
        }

        @JvmStatic
        fun parseClickConfig(json: JsonObject): dx2 {
            // Every read sits in one try. If any field throws, none of the parsed values survive
            // and the caller gets a default dx2(), so a malformed block degrades to defaults
            // instead of making parseAdData fail.
            return try {
                val clickString = yg1.a(json, "click_string", "")
                val reportUrl = yg1.a(json, "report_url", "")
                val nonMaliciousReportingEnabled = yg1.a(json, "non_malicious_reporting_enabled", false)
                val protectionEnabled = yg1.a(json, "protection_enabled", false)

                // Headers keep array order and duplicates. An object element or a JSON null
                // element makes asString throw, which sends the whole method to the catch below.
                val allowedHeaders = mutableListOf<String>()
                val allowedHeadersArray = yg1.d(json, "allowed_headers")
                if (allowedHeadersArray != null) {
                    for (element in allowedHeadersArray) {
                        element.asString?.let { allowedHeaders.add(it) }
                    }
                }

                dx2(
                    clickString,
                    reportUrl,
                    nonMaliciousReportingEnabled,
                    protectionEnabled,
                    allowedHeaders
                )
            } catch (e: Exception) {
                // Records the exception through ErrorLogger, then appends its message to the
                // messages list of the returned record, or the class name when the message is
                // null.
                ErrorLogger.record(e, e).messages.add(e.message ?: e.javaClass.name)
                dx2()
            }
        }

        /**
         * Builds an h1_2 from one ad entry: each recognised key overwrites a default, list keys
         * append to their lists, and adErrors passes through unchanged. Keys absent from json keep
         * the defaults declared below, so an empty object yields an h1_2 made wholly of defaults.
         * Returns null only when some step throws.
         */
        @JvmStatic
        fun parseAdData(json: JsonObject, adErrors: Int): ads_mobile_sdk.h1_2? {
            // One try covers the whole parse. A single value of the wrong JSON type, such as a
            // string where asJsonObject is expected, therefore discards the entire ad rather than
            // just that field.
            try {
                val rendererKeys = mutableListOf<String>()
                val clickUrls = mutableListOf<Uri>()
                val presentationUrls = mutableListOf<Uri>()
                val impUrls = mutableListOf<Uri>()
                val adLoadUrls = mutableListOf<Uri>()
                val videoStartUrls = mutableListOf<Uri>()
                val videoRewardUrls = mutableListOf<Uri>()
                val manualTrackingUrls = mutableListOf<Uri>()
                val cacheHitUrls = mutableListOf<Uri>()
                val noFillUrls = mutableListOf<Uri>()
                val presentationErrorUrls = mutableListOf<Uri>()
                val adapters = mutableListOf<String>()
                val containerSizes = mutableListOf<ads_mobile_sdk.n1_2>()
                val adSizes = mutableListOf<ads_mobile_sdk.n1_2>()
                val fillUrls = mutableListOf<Uri>()
                val videoCompleteUrls = mutableListOf<Uri>()

                // Defaults for missing keys: empty JSON objects, Bundle.EMPTY, FIFO sorting and
                // zero durations.
                var data = JsonObject()
                var debugSignals = JsonObject()
                var adExtras = JsonObject()
                // Default OMID settings are UNKNOWN media type, NONE impression owner, session
                // service off, and empty partner name and HTML.
                var omidSettings = e72(
                    d72.UNKNOWN, r82.NONE, false, "", ""
                )
                var nativeRequiredAssets = JsonObject()
                var analyticsEventNameToParametersMap: Bundle = Bundle.EMPTY
                var safeBrowsingConfig: dx2 = dx2()
                var preloadSortType: mf2 = mf2.FIFO
                var recursiveRequestParameters = JsonObject()
                var presentationErrorTimeoutMs: Duration = Duration.ZERO
                var renderTimeoutMs: Duration = Duration.ZERO
                var postClickLifecycleMonitoringDurationMs: Duration = Duration.ZERO

                var activeView = ""
                var adSourceInstanceName = ""
                var adSourceName = ""
                var adSourceId = ""
                var adSourceInstanceId = ""
                var allocationId = ""
                var bidResponse = ""
                var debugDialogString = ""
                var id = ""
                var requestId = ""
                var qdata = ""
                var backendQueryId = ""
                var transactionId = ""
                var validFromTimestamp = ""
                var ruleLineExternalId = ""
                var watermark = ""
                // contentUrl and parallelKey stay null when absent, unlike the other string
                // fields.
                var contentUrl: String? = null
                var parallelKey: String? = null
                var adNetworkClassName = ""
                var adapterResponseInfoKey = ""
                var preloadSortValue = 0.0
                var allowPubOwnedAdView = false
                var allowPubRenderedAttribution = false
                var bufferClickUrlAsReadyToPing = false
                var nativeRequiredAssetViewability = false
                var forceDisableHardwareAcceleration = false
                var isClosableAreaDisabled = false
                var isCollapsible = false
                var isCustomCloseBlocked = false
                var enableOmid = false
                var isScrollAware = false
                var renderSerially = false
                var renderTestLabel = false
                var isAnalyticsLoggingEnabled = false
                var testModeEnabled = false
                var useThirdPartyContainerHeight = false
                var hasSlots = false
                var flowControl = false
                var adapterOnlyThirdPartyImpression = false

                // Stays -1 when orientation is absent or unrecognised; the "orientation" branch
                // below shows the other values.
                var orientation: Int = -1
                var adType: p6_2 = p6_2.UNKNOWN
                var impressionType: ads_mobile_sdk.d1_2 = ads_mobile_sdk.d1_2.FORMAT_DEFAULT
                var showableImpressionType: ads_mobile_sdk.g1_2 = ads_mobile_sdk.g1_2.FORMAT_DEFAULT
                var adEventValue: ads_mobile_sdk.j7_2? = null
                var rewards: fs2? = null
                var offlineAdConfig: t22? = null
                var playPrewarmOptions: sb2? = null
                var networkPingConfig: p12? = null
                var adContainer: c41? = null

                // Entries are visited in the object's order, but every branch only assigns or
                // appends, so the result does not depend on key order. The one value that depends
                // on two keys is resolved after the loop. Strings use asString except active_view,
                // whose value is kept as its JSON text through toString(), so an object there
                // survives as serialized JSON. Millisecond integers become Duration values.
                for ((key, value) in json.entrySet()) {
                    when (key) {
                        "data" -> data = value.asJsonObject
                        "debug_signals" -> debugSignals = value.asJsonObject
                        "extras" -> adExtras = value.asJsonObject
                        "omid_settings" -> {
                            // A missing media_type reads as -1, which maps to UNKNOWN like any
                            // code other than 0 or 1.
                            val os = value.asJsonObject
                            val mTypeVal = yg1.a(os, "media_type", -1)
                            val mType = when (mTypeVal) {
                                0 -> d72.DISPLAY
                                1 -> d72.VIDEO
                                else -> d72.UNKNOWN
                            }
                            // The impression owner is NONE only for DISPLAY. VIDEO and UNKNOWN
                            // both get JAVASCRIPT, so media_type 1 and an absent media_type give
                            // the same owner.
                            val impowner = if (mType == d72.DISPLAY) r82.NONE else r82.JAVASCRIPT
                            // This flag defaults to true when absent, unlike the other booleans in
                            // this method.
                            val javascriptSessionServiceEnabled = yg1.a(os, "javascript_session_service_enabled", true)
                            val partnerName = yg1.a(os, "omid_partner_name", "")
                            val omidHtml = yg1.a(os, "omid_html", "")
                            omidSettings = e72(mType, impowner, javascriptSessionServiceEnabled, partnerName, omidHtml)
                        }
                        "analytics_event_name_to_parameters_map" -> analyticsEventNameToParametersMap = yg1.b(value.asJsonObject)
                        "safe_browsing" -> safeBrowsingConfig = parseClickConfig(value.asJsonObject)
                        "offline_ad_config" -> offlineAdConfig = AdJsonParsers.parseOfflineAdConfig(value.asJsonObject)
                        "play_prewarm_options" -> {
                            // Without a play_prewarm_options key, playPrewarmOptions stays null.
                            // When the key is present, each missing field takes the default passed
                            // to yg1.a here: false, "" and false.
                            val prewarmOptions = value.asJsonObject
                            val enablePrewarming = yg1.a(prewarmOptions, "enable_prewarming", false)
                            val prefetchUrl = yg1.a(prewarmOptions, "prefetch_url", "")
                            val skipOfflineNotificationFlow = yg1.a(prewarmOptions, "skip_offline_notification_flow", false)
                            playPrewarmOptions = sb2(enablePrewarming, prefetchUrl, skipOfflineNotificationFlow)
                        }
                        "ad_source_instance_name" -> adSourceInstanceName = value.asString
                        "ad_source_name" -> adSourceName = value.asString
                        "ad_source_id" -> adSourceId = value.asString
                        "ad_source_instance_id" -> adSourceInstanceId = value.asString
                        "allocation_id" -> allocationId = value.asString
                        "bid_response" -> bidResponse = value.asString
                        "debug_dialog_string" -> debugDialogString = value.asString
                        "id" -> id = value.asString
                        "request_id" -> requestId = value.asString
                        "backend_query_id" -> backendQueryId = value.asString
                        "parallel_key" -> parallelKey = value.asString
                        "transaction_id" -> transactionId = value.asString
                        "adapter_response_info_key" -> adapterResponseInfoKey = value.asString
                        "rtb_native_required_assets" -> nativeRequiredAssets = value.asJsonObject
                        "rule_line_external_id" -> ruleLineExternalId = value.asString
                        "watermark" -> watermark = value.asString
                        "content_url" -> contentUrl = value.asString
                        "ad_network_class_name" -> adNetworkClassName = value.asString
                        "active_view" -> activeView = value.toString()
                        "valid_from_timestamp" -> validFromTimestamp = value.asString
                        "qdata" -> qdata = value.asString

                        "preload_sort_type" -> preloadSortType = mf2.a(value.asInt)
                        "preload_sort_value" -> preloadSortValue = value.asDouble

                        "presentation_error_timeout_ms" -> presentationErrorTimeoutMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)
                        "render_timeout_ms" -> renderTimeoutMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)
                        "post_click_lifecycle_monitoring_duration_ms" -> postClickLifecycleMonitoringDurationMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)

                        "allow_pub_owned_ad_view" -> allowPubOwnedAdView = value.asBoolean
                        "allow_pub_rendered_attribution" -> allowPubRenderedAttribution = value.asBoolean
                        "buffer_click_url_as_ready_to_ping" -> bufferClickUrlAsReadyToPing = value.asBoolean
                        "native_required_asset_viewability" -> nativeRequiredAssetViewability = value.asBoolean
                        "force_disable_hardware_acceleration" -> forceDisableHardwareAcceleration = value.asBoolean
                        "is_closable_area_disabled" -> isClosableAreaDisabled = value.asBoolean
                        "is_collapsible" -> isCollapsible = value.asBoolean
                        "is_custom_close_blocked" -> isCustomCloseBlocked = value.asBoolean
                        "enable_omid" -> enableOmid = value.asBoolean
                        "is_scroll_aware" -> isScrollAware = value.asBoolean
                        "render_serially" -> renderSerially = value.asBoolean
                        "render_test_label" -> renderTestLabel = value.asBoolean
                        "is_analytics_logging_enabled" -> isAnalyticsLoggingEnabled = value.asBoolean
                        "test_mode_enabled" -> testModeEnabled = value.asBoolean
                        "use_third_party_container_height" -> useThirdPartyContainerHeight = value.asBoolean
                        "flow_control" -> flowControl = value.asBoolean
                        "adapter_only_third_party_impression" -> adapterOnlyThirdPartyImpression = value.asBoolean

                        "orientation" -> {
                            // Only the exact lowercase strings map: "landscape" gives 6,
                            // "portrait" gives 7, and anything else, including "Landscape", gives
                            // -1.
                            orientation = when (value.asString) {
                                "landscape" -> 6
                                "portrait" -> 7
                                else -> -1
                            }
                        }
                        "ad_type" -> {
                            // Kotlin's uppercase() is locale-independent, so "native" reaches
                            // p6_2.a as "NATIVE" on every device locale.
                            adType = p6_2.a(value.asString.uppercase())
                        }
                        "impression_type" -> {
                            // impression_type and showable_impression_type arrive as integers and
                            // are mapped through each type's a lookup. showableImpressionType may
                            // still be overridden after the loop.
                            impressionType = ads_mobile_sdk.d1_2.a(value.asInt)
                        }
                        "showable_impression_type" -> {
                            showableImpressionType = ads_mobile_sdk.g1_2.a(value.asInt)
                        }
                        "ad_event_value" -> {
                            adEventValue = AdJsonParsers.parseAdEventValue(value.asJsonObject)
                        }
                        "rewards" -> {
                            // Unlike the other delegated parsers, parseRewards receives the raw
                            // element, so it decides how to treat a value that is not an object.
                            rewards = AdJsonParsers.parseRewards(value)
                        }
                        "network_ping_config" -> {
                            // The config is built only when the value is an object whose
                            // ping_strategy is itself an object; otherwise networkPingConfig is
                            // null. Missing fields take max_attempts 1, initial_backoff_ms 0 and
                            // buffer_after_max_attempts false. backoff_multiplier is read through
                            // yg1.c with no default argument.
                            if (value.isJsonObject && value.asJsonObject.has("ping_strategy")) {
                                val pingStrat = value.asJsonObject.get("ping_strategy")
                                if (pingStrat.isJsonObject) {
                                    val pingStratObj = pingStrat.asJsonObject
                                    val maxAttempts = yg1.a(pingStratObj, "max_attempts", 1)
                                    val initialBackoffMs = yg1.a(pingStratObj, "initial_backoff_ms", 0)
                                    val bufferAfterMaxAttempts = yg1.a(pingStratObj, "buffer_after_max_attempts", false)
                                    val backoffMultiplier = yg1.c(pingStratObj, "backoff_multiplier")
                                    val networkPingStrategy = q12(maxAttempts, initialBackoffMs, bufferAfterMaxAttempts, backoffMultiplier)
                                    networkPingConfig = p12(networkPingStrategy)
                                } else {
                                    networkPingConfig = null
                                }
                            } else {
                                networkPingConfig = null
                            }
                        }
                        "ad" -> {
                            // The ad-level hasSlots is recomputed here: it is true when the slots
                            // array read from adContainer.c exists and has at least one entry.
                            // This differs from the ad_mid test that parseAdResponse stores inside
                            // c41. Without an "ad" key, hasSlots stays false.
                            adContainer = parseAdResponse(value.asJsonObject)
                            val slots = adContainer.c?.let { yg1.d(it, "slots") }
                            hasSlots = slots != null && slots.size() > 0
                        }
                        "adapters" -> {
                            // Adapter and renderer names keep array order. An object element or a
                            // JSON null element throws and discards the whole ad.
                            value.asJsonArray.forEach { arrayElement ->
                                arrayElement.asString?.let { adapters.add(it) }
                            }
                        }
                        "container_sizes" -> {
                            // Entries for which parseAdSize returns null are skipped, so the list
                            // can be shorter than the JSON array. A non-object entry makes
                            // asJsonObject throw.
                            value.asJsonArray.forEach { arrayElement ->
                                AdJsonParsers.parseAdSize(arrayElement.asJsonObject)?.let {
                                    containerSizes.add(it)
                                }
                            }
                        }
                        "ad_sizes" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                AdJsonParsers.parseAdSize(arrayElement.asJsonObject)?.let {
                                    adSizes.add(it)
                                }
                            }
                        }
                        "renderers" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                arrayElement.asString?.let { rendererKeys.add(it) }
                            }
                        }
                        "click_urls" -> {
                            // Every URL array is parsed the same way: strings become Uri values in
                            // array order. Uri.parse does not validate, so a malformed URL is kept
                            // as an opaque Uri rather than rejected.
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { clickUrls.add(it) }
                            }
                        }
                        "presentation_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { presentationUrls.add(it) }
                            }
                        }
                        "imp_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { impUrls.add(it) }
                            }
                        }
                        "ad_load_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { adLoadUrls.add(it) }
                            }
                        }
                        "video_start_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { videoStartUrls.add(it) }
                            }
                        }
                        "video_reward_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { videoRewardUrls.add(it) }
                            }
                        }
                        "manual_tracking_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { manualTrackingUrls.add(it) }
                            }
                        }
                        "cache_hit_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { cacheHitUrls.add(it) }
                            }
                        }
                        "nofill_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { noFillUrls.add(it) }
                            }
                        }
                        "presentation_error_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { presentationErrorUrls.add(it) }
                            }
                        }
                        "fill_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { fillUrls.add(it) }
                            }
                        }
                        "video_complete_urls" -> {
                            value.asJsonArray.forEach { arrayElement ->
                                Uri.parse(arrayElement.asString)?.let { videoCompleteUrls.add(it) }
                            }
                        }
                        "recursive_request_parameters" -> recursiveRequestParameters = value.asJsonObject
                        // Unrecognized keys are reported.
                        else -> zt0.a(ads_mobile_sdk.a1_2(key))
                    }
                }

                // Runs after the loop so it sees the final values whatever the key order. Example:
                // ad_type "native" with adapter_only_third_party_impression true forces
                // THIRD_PARTY_SDK_CALLBACK, even if showable_impression_type mapped to something
                // else. A non-native ad with that flag keeps its parsed value.
                if (impressionType == ads_mobile_sdk.d1_2.THIRD_PARTY_SDK_CALLBACK ||
                    (adType == p6_2.NATIVE && adapterOnlyThirdPartyImpression)
                ) {
                    showableImpressionType = ads_mobile_sdk.g1_2.THIRD_PARTY_SDK_CALLBACK
                }

                // Arguments are positional and must follow h1_2's constructor exactly. Many
                // adjacent parameters share a type (lists of Uri, Strings, Booleans), so a swap
                // would still compile.
                return ads_mobile_sdk.h1_2(
                    activeView,
                    adapters,
                    data,
                    adapterResponseInfoKey,
                    adLoadUrls,
                    adNetworkClassName,
                    adSizes,
                    adSourceName,
                    adSourceId,
                    adSourceInstanceName,
                    adSourceInstanceId,
                    adType,
                    adEventValue,
                    allocationId,
                    allowPubOwnedAdView,
                    allowPubRenderedAttribution,
                    analyticsEventNameToParametersMap,
                    bidResponse,
                    bufferClickUrlAsReadyToPing,
                    cacheHitUrls,
                    nativeRequiredAssetViewability,
                    clickUrls,
                    adErrors,
                    contentUrl,
                    containerSizes,
                    debugDialogString,
                    debugSignals,
                    adExtras,
                    fillUrls,
                    forceDisableHardwareAcceleration,
                    id,
                    impressionType,
                    impUrls,
                    adContainer,
                    requestId,
                    orientation,
                    isClosableAreaDisabled,
                    isCollapsible,
                    isCustomCloseBlocked,
                    enableOmid,
                    isScrollAware,
                    manualTrackingUrls,
                    noFillUrls,
                    omidSettings,
                    parallelKey,
                    presentationUrls,
                    presentationErrorTimeoutMs,
                    presentationErrorUrls,
                    qdata,
                    recursiveRequestParameters,
                    rendererKeys,
                    renderSerially,
                    renderTestLabel,
                    renderTimeoutMs,
                    backendQueryId,
                    videoRewardUrls,
                    transactionId,
                    validFromTimestamp,
                    videoCompleteUrls,
                    videoStartUrls,
                    rewards,
                    nativeRequiredAssets,
                    ruleLineExternalId,
                    safeBrowsingConfig,
                    isAnalyticsLoggingEnabled,
                    showableImpressionType,
                    testModeEnabled,
                    useThirdPartyContainerHeight,
                    watermark,
                    offlineAdConfig,
                    playPrewarmOptions,
                    networkPingConfig,
                    preloadSortValue,
                    preloadSortType,
                    hasSlots,
                    flowControl,
                    postClickLifecycleMonitoringDurationMs
                )
            } catch (e: Exception) {
                // Callers must handle null, which here means the ad could not be parsed at all;
                // the exception has already been recorded.
                ErrorLogger.record(e, e).messages.add(e.message ?: e.javaClass.name)
                return null
            }
        }

        @JvmStatic
        fun createFromString(input: String?): tp {
            val builder = tp.q()
            val parts = input?.split(".") ?: emptyList()
            if (parts.size == 3) {
                val startTime = parts[0].toLongOrNull() ?: 0L
                // builder.b() runs before each write. The value read by tp.q is ORed with 1, 2 and
                // 4 in turn and written back through tp.r, so each field adds its own bit.
                builder.b()
                val chain1 = builder.b as tp
                tp.r(chain1, tp.q(chain1) or 1)
                tp.s(chain1, startTime)

                val endTime = parts[1].toLongOrNull() ?: 0L
                builder.b()
                val chain2 = builder.b as tp
                tp.r(chain2, tp.q(chain2) or 2)
                tp.u(chain2, endTime)

                val sessionId = parts[2].toLongOrNull() ?: 0L
                builder.b()
                val chain3 = builder.b as tp
                tp.r(chain3, tp.q(chain3) or 4)
                tp.t(chain3, sessionId)
            }
            return builder.a() as tp
        }

        /**
         * Locates the ZIP end of central directory record at the end of [file] and returns it
         * together with its offset in the file, or null when none is found.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            // maxCommentSize must fit the 16-bit comment-length field of the record, 0 to 65535.
            // Anything else throws IllegalArgumentException before the file is touched.
            require(maxCommentSize in 0..65535) { "maxCommentSize: $maxCommentSize" }

            val fileSize = file.length()
            // 22 bytes is the fixed size of the record with an empty comment, so a shorter file
            // cannot contain one.
            if (fileSize < 22) return null

            // Reads only the tail that could hold the record plus the longest allowed comment. A
            // 1,000-byte file with maxCommentSize 65535 gives maxCommentLen 978 and a 1,000-byte
            // buffer starting at 0. A 100,000-byte file gives a 65,557-byte buffer starting at
            // 34,443.
            val maxCommentLen = min(maxCommentSize.toLong(), fileSize - 22).toInt()
            val bufferSize = 22 + maxCommentLen
            val buffer = ByteBuffer.allocate(bufferSize)
            // ZIP fields are little-endian, and getInt and getShort below depend on this order.
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            val bufferStartPosition = fileSize - buffer.capacity()
            file.seek(bufferStartPosition)
            // readFully fills the whole buffer or throws; the seek above leaves exactly that many
            // bytes before the end.
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

            require(buffer.order() == ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
            var recordOffset = -1
            val size = buffer.capacity()

            // Scan backwards for the record signature whose comment length matches its distance from the end.
            if (size >= 22) {
                val end = size - 22
                val searchLength = min(end, 65535)
                // pos is the candidate comment length, tried from 0 upward, so the candidate
                // nearest the end wins. A match needs the signature at end - pos and a
                // comment-length field, read unsigned from offset 20, equal to pos; the comment
                // then runs exactly to the end of the file. A 5-byte comment puts the record 27
                // bytes from the end, found at pos 5. Signature bytes inside a comment are skipped
                // unless their length field happens to match.
                for (pos in 0..searchLength) {
                    val baseOffset = end - pos
                    if (buffer.getInt(baseOffset) == 101010256) {
                        val commentLength = buffer.getShort(baseOffset + 20).toInt() and 0xFFFF
                        if (commentLength == pos) {
                            recordOffset = baseOffset
                            break
                        }
                    }
                }
            }

            if (recordOffset == -1) return null
            (buffer as Buffer).position(recordOffset)
            // The slice starts at the record and runs to the buffer end, covering the record and
            // its comment. slice() resets the byte order to big-endian, so little-endian is set
            // again.
            val record = buffer.slice()
            record.order(ByteOrder.LITTLE_ENDIAN)
            // The second value is the record's absolute offset in the file: buffer start plus the
            // offset within the buffer.
            return Pair.create(record, bufferStartPosition + recordOffset)
        }

        /** Prefers the Conscrypt-backed AES-CMAC and falls back to the plain implementation. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createMac(key: ads_mobile_sdk.ca_2): CmacPrimitive {
            // The fallback is built outside the try, so a failure while creating it propagates to
            // the caller instead of being swallowed.
            val fallback = cg2(key.b.a.a())
            return try {
                // A null provider from ww.a() is turned into a GeneralSecurityException so it
                // takes the same fallback path.
                val provider = ww.a() ?: throw GeneralSecurityException("Conscrypt not available")
                // Probes that the provider offers AESCMAC and discards the result; a missing
                // algorithm throws NoSuchAlgorithmException, a GeneralSecurityException. Any
                // GeneralSecurityException from the probe or from building dg2 returns the
                // fallback alone. Other exception types propagate.
                Mac.getInstance("AESCMAC", provider)
                val conscryptMac = dg2(key.b.a.a(), provider)
                ag2(fallback, conscryptMac)
            } catch (e: GeneralSecurityException) {
                fallback
            }
        }

        /** Returns whether [element] read as a boolean equals [expected], or null when it is not a boolean. */
        @JvmStatic
        fun matchesBoolean(element: JsonElement, expected: Boolean): Boolean? {
            // Booleans compare directly. A number counts as true when its truncated Long is above
            // zero, so 2 matches true, while 0.5 and -1 both count as false.
            if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                return element.asBoolean == expected
            }
            if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                return expected == (element.asJsonPrimitive.asNumber.toLong() > 0L)
            }
            // Other values are read as text, ignoring case: "1", "t" and "true" are true; "0", "f"
            // and "false" are false. Anything else returns null, so the caller can treat it as
            // undecided; this includes "yes", an object, and JSON null, whose text is "null".
            val text = if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                element.asString
            } else {
                element.toString()
            }
            val lower = text.lowercase()
            val parsed = when {
                listOf("1", "t", "true").contains(lower) -> true
                listOf("0", "f", "false").contains(lower) -> false
                else -> return null
            }
            return expected == parsed
        }

        /** Reads an object with r, g and b components; a missing or malformed entry gives null. */
        @JvmStatic
        fun parseColor(json: JsonObject?, key: String): Int? {
            // getAsJsonObject returns null for a missing key and throws when the key holds a
            // non-object; both cases end as a null colorObject.
            val colorObject = if (json != null) {
                try {
                    json.getAsJsonObject(key)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            var color: Int? = null
            if (colorObject != null) {
                // Color.rgb gives an opaque color. A missing r, g or b makes get return null and
                // asInt throw; the empty catch leaves color null, so a partial color is never
                // returned.
                try {
                    color = Color.rgb(
                        colorObject.get("r").asInt,
                        colorObject.get("g").asInt,
                        colorObject.get("b").asInt
                    )
                } catch (e: Exception) {
                }
            }
            return color
        }

        @JvmStatic
        fun <T> String.ifNotBlank(block: (String) -> T): T? {
            return if (!isBlank()) block(this) else null
        }

        /**
         * Scales value by format.A() when format.J() holds, then picks one of four paths. With
         * K(), the value is truncated toward zero to C() decimal places: 3.14159 with C() 2 gives
         * 314.159, then 314, then 3.14, printed "3.14". With F(), it is truncated to a multiple of
         * r(). Otherwise a whole value becomes a Long printed with %d, so 4.0 prints "4". A
         * fractional value keeps five decimals, so 2.5 prints "2.50000", trimmed to "2.5".
         */
        @JvmStatic
        fun formatNumber(value: Double, format: y11): String {
            val scaled = value * (if (format.J()) format.A() else 1.0)
            var decimals = 5
            val number: Number = if (format.K()) {
                // A negative C() keeps decimals at 5 but still scales by a fractional power. 12.34
                // with C() -1 gives 1.234, truncated to 1, divided by 0.1 to 10.0, printed
                // "10.00000" and trimmed to "10".
                if (format.C() >= 0) {
                    decimals = format.C()
                }
                val pow = 10.0.pow(format.C())
                (scaled * pow).toLong() / pow
            } else if (format.F()) {
                (scaled / format.r()).toLong() * format.r()
            } else if (scaled == floor(scaled)) {
                scaled.roundToLong()
            } else {
                scaled
            }
            // Locale.US fixes the decimal separator to a dot, which the trimming step below relies
            // on.
            var result = when (number) {
                is Double -> String.format(Locale.US, "%.${decimals}f", number)
                is Float -> String.format(Locale.US, "%.${decimals}f", number)
                else -> String.format(Locale.US, "%d", number)
            }
            // Drop trailing zeros and a dangling decimal point.
            if (result.contains(".")) {
                result = result.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
            }
            return result
        }

        /**
         * An INTERNAL_ERROR code from error.a() takes precedence over all subtype branches. The
         * when has no else, so the compiler accepts these eight subtypes as covering every cu0; a
         * new subtype of cu0 stops this from compiling until it gets a branch here. du0 returns
         * d() and falls back to c() as text only when d() is null.
         */
        @JvmStatic
        fun describeError(error: cu0): String {
            if (error.a() == da1.INTERNAL_ERROR) {
                return om0.INTERNAL_ERROR.a()
            }
            return when (error) {
                is ku0 -> "WebView HTTP error " + error.d() + ": " + error.c() + " on url: " + error.e()
                is lu0 -> om0.WEB_VIEW_DESTROYED_ERROR.a()
                is gu0 -> error.c()
                is du0 -> error.d() ?: error.c().toString()
                is fu0 -> error.c().toString()
                is eu0 -> error.toString()
                is hu0 -> error.c()
                is ju0 -> error.c()
            }
        }

        @JvmStatic
        fun appendQueryParameterIfNotEmpty(builder: Uri.Builder, name: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                builder.appendQueryParameter(name, value)
            }
        }

        @JvmStatic
        fun configureThreadPool(executor: ThreadPoolExecutor, poolSize: Int, flags: xq0) {
            val keepAlive = flags.a(
                "gad:thread_keep_alive_time",
                ErrorLogger.durationDefault(10, DurationUnit.SECONDS, "gad:thread_keep_alive_time"),
                yn.j
            ) as Duration
            executor.setKeepAliveTime(keepAlive.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            // Order the updates so the core size never exceeds the maximum size.
            if (poolSize > executor.maximumPoolSize) {
                executor.setMaximumPoolSize(poolSize)
                executor.setCorePoolSize(poolSize)
            } else {
                executor.setCorePoolSize(poolSize)
                executor.setMaximumPoolSize(poolSize)
            }
        }

        /** [value] is a one-based constant index; 0 stands for null. */
        @JvmStatic
        fun isFirstConstant(value: Int): Boolean {
            if (value == 0) {
                throw NullPointerException()
            }
            return value == 1
        }

        /**
         * Checks A(), then B(), then y(), so a condition with several flags set uses only the
         * first. A() passes values above threshold and B() values below it; both admit equality
         * when t() holds, so threshold 3 with value 3 passes only then. y() truncates both to Long
         * and passes when they share a set bit: 6 and 4 give 4, true; 5.9 becomes 5, true; 2 gives
         * 0, false. Otherwise exact Double equality is required.
         */
        @JvmStatic
        fun compareNumber(condition: wl1, value: Double): Boolean {
            val inclusive = condition.t()
            val threshold = condition.u()
            if (condition.A()) {
                return if (inclusive) value >= threshold else value > threshold
            }
            if (condition.B()) {
                return if (inclusive) value <= threshold else value < threshold
            }
            if (condition.y()) {
                return (value.toLong() and threshold.toLong()) > 0L
            }
            return threshold == value
        }

        /**
         * Flags are tested in a fixed order: D() regex, then z() boolean, then C() numeric, then
         * x() nested array. A condition with none of these flags accepts any element. Every branch
         * that cannot decide falls through to false at the end.
         */
        @JvmStatic
        fun matchesCondition(element: JsonElement, condition: wl1): Boolean {
            if (condition.D()) {
                // The pattern must match the whole text, since Regex.matches is a full match.
                // Booleans are tested as "1" or "0", and objects or arrays by their JSON text. The
                // pattern is compiled on every call, and an invalid one throws.
                val pattern = condition.w()
                val text = if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                    element.asString
                } else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                    if (element.asBoolean) "1" else "0"
                } else {
                    element.toString()
                }
                return Regex(pattern).matches(text)
            }
            if (condition.z()) {
                val result = matchesBoolean(element, condition.r())
                if (result != null) {
                    return result
                }
            } else if (!condition.C()) {
                if (!condition.x()) {
                    return true
                }
                val nested = condition.q()
                // Nested conditions apply only to arrays, and one passing item is enough. With an
                // empty path from nested.v(), each item is tested itself; otherwise only object
                // items count, with the path resolved inside each item by findByPath.
                // [{"n":5},{"n":9}] with path ["n"] and a nested condition passing values above 8
                // passes through the second item.
                if (element.isJsonArray) {
                    val matched = element.asJsonArray.any { item ->
                        if (nested.v().isEmpty()) {
                            matchesCondition(item, nested)
                        } else if (item.isJsonObject) {
                            val child = findByPath(item.asJsonObject, nested.v())
                            child != null && matchesCondition(child, nested)
                        } else {
                            false
                        }
                    }
                    if (matched) {
                        return true
                    }
                }
            } else {
                // Numbers compare directly and booleans as 1.0 or 0.0. Strings count only when
                // they parse as a Double, so "42" compares as 42.0, while "abc" or an object
                // returns false.
                if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                    return compareNumber(condition, element.asNumber.toDouble())
                }
                if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                    return compareNumber(condition, if (element.asBoolean) 1.0 else 0.0)
                }
                val text = if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                    element.asString
                } else {
                    element.toString()
                }
                val number = text.lowercase().toDoubleOrNull()
                if (number != null) {
                    return compareNumber(condition, number)
                }
            }
            return false
        }

        /** [value] is a one-based constant index; 0 stands for null. */
        @JvmStatic
        fun ordinalOf(value: Int): Int {
            if (value == 0) {
                throw NullPointerException()
            }
            return value - 1
        }

        /** Follows [path] through nested objects; a missing nested key is looked up on [json] itself. */
        @JvmStatic
        fun findByPath(json: JsonObject, path: PathList): JsonElement? {
            // Path ["a","b"] over {"a":{"c":1},"b":2} finds "a", misses "b" inside it, and falls
            // back to the top-level "b", returning 2. An empty path or an intermediate non-object
            // value returns null. A path element that is not a String throws ClassCastException.
            var element: JsonElement? = null
            for (segment in path) {
                val name = segment as String
                if (element != null && !element.isJsonObject) {
                    return null
                }
                element = element?.asJsonObject?.get(name) ?: json.get(name)
            }
            return element
        }

        /**
         * Renders any JSON element as flat text with separators from format. Object entries become
         * key + x() + child joined by w(); array items are joined by q(); strings stay raw and
         * booleans become "1" or "0". Numbers and JSON null appear as their JSON text. Children
         * are flattened first and dropped when longer than a positive t(). {"k":"v","f":true} with
         * x() "=" and w() "&" gives "k=v&f=1".
         */
        @JvmStatic
        fun flattenToString(element: JsonElement, format: y11): String {
            return if (element.isJsonObject) {
                val obj = element.asJsonObject
                // With I() set, at most z() entries are joined. When the limit cuts the list,
                // joinToString appends a separator plus the empty truncation marker. trimEnd then
                // strips trailing characters equal to q()'s first character, so q() must be
                // non-empty. The trim runs even without a limit, so a last item ending in that
                // character loses it.
                val limit = if (format.I()) format.z() else -1
                val items = ArrayList<String>()
                for (key in obj.keySet()) {
                    val child = flattenToString(obj.get(key), format)
                    val item = if (format.t() > 0 && child.length > format.t()) {
                        null
                    } else {
                        key + format.x() + child
                    }
                    if (item != null) {
                        items.add(item)
                    }
                }
                items.joinToString(format.w(), limit = limit, truncated = "")
                    .trimEnd { it == format.q()[0] }
            } else if (element.isJsonArray) {
                // ["x", true, 3] with q() "," gives "x,1,3". With a limit of 2, joinToString
                // yields "x,1," and the trim leaves "x,1".
                val limit = if (format.I()) format.z() else -1
                val items = ArrayList<String>()
                for (item in element.asJsonArray) {
                    var child: String? = flattenToString(item, format)
                    if (format.t() > 0 && child!!.length > format.t()) {
                        child = null
                    }
                    if (child != null) {
                        items.add(child)
                    }
                }
                items.joinToString(format.q(), limit = limit, truncated = "")
                    .trimEnd { it == format.q()[0] }
            } else if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                element.asString
            } else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                if (element.asJsonPrimitive.asBoolean) "1" else "0"
            } else {
                element.toString()
            }
        }
    }
}
