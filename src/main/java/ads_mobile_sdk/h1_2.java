/*
 * Carries the values of one ad from a response as public final fields, set once by a single
 * constructor and read directly by other code. The class has no methods and no logic: it validates
 * nothing, converts nothing and copies nothing, so every reference-typed field, including the
 * lists, the JSON objects and the Bundle, is the very object the builder passed in.
 */
package ads_mobile_sdk;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.time.Duration;

/** The configuration of one ad of a response. */
public class h1_2 {
    public final String activeView;
    /**
     * Whether a reader may change these lists depends on the list object the builder passed, since
     * no read-only wrapper is applied here.
     */
    public final List<String> adapters;
    /**
     * A change made to this JsonObject by anyone holding it is seen by every reader of the field;
     * final only fixes which object the field names.
     */
    public final JsonObject data;
    public final String adapterResponseInfoKey;
    /**
     * The List<Uri> fields (load, fill, click, impression and the rest) share one type, so swapped
     * arguments in the constructor call still compile and silently file URLs under the wrong
     * field.
     */
    public final List<Uri> adLoadUrls;
    public final String adNetworkClassName;
    /**
     * adSizes and containerSizes are both List<n1_2> and open to the same silent swap.
     */
    public final List<n1_2> adSizes;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;
    public final p6_2 adType;
    public final j7_2 adEventValue;
    public final String allocationId;
    public final boolean allowPubOwnedAdView;
    public final boolean allowPubRenderedAttribution;
    /**
     * An Android Bundle is mutable and kept by reference, like the JSON objects.
     */
    public final Bundle analyticsEventNameToParametersMap;
    public final String bidResponse;
    public final boolean bufferClickUrlAsReadyToPing;
    public final List<Uri> cacheHitUrls;
    public final boolean nativeRequiredAssetViewability;
    public final List<Uri> clickUrls;
    /**
     * A plain int with no range check, so a negative value is stored as is.
     */
    public final int adErrors;
    public final String contentUrl;
    public final List<n1_2> containerSizes;
    public final String debugDialogString;
    public final JsonObject debugSignals;
    public final JsonObject adExtras;
    public final List<Uri> fillUrls;
    public final boolean forceDisableHardwareAcceleration;
    public final String id;
    /**
     * impressionType (d1_2) and showableImpressionType (g1_2) are distinct types, so the compiler
     * keeps them apart.
     */
    public final d1_2 impressionType;
    public final List<Uri> impUrls;
    public final c41 adContainer;
    public final String requestId;
    public final int orientation;
    public final boolean isClosableAreaDisabled;
    public final boolean isCollapsible;
    public final boolean isCustomCloseBlocked;
    /**
     * Nothing here links enableOmid to omidSettings: the flag can be true while omidSettings is
     * null, or the reverse, so code that uses one should check the other.
     */
    public final boolean enableOmid;
    public final boolean isScrollAware;
    public final List<Uri> manualTrackingUrls;
    public final List<Uri> noFillUrls;
    public final e72 omidSettings;
    public final String parallelKey;
    public final List<Uri> presentationUrls;
    /**
     * None of the Duration fields is checked, so zero or negative durations are stored as given.
     */
    public final Duration presentationErrorTimeout;
    public final List<Uri> presentationErrorUrls;
    public final String qdata;
    public final JsonObject recursiveRequestParameters;
    public final List<String> rendererKeys;
    public final boolean renderSerially;
    public final boolean renderTestLabel;
    public final Duration renderTimeout;
    public final String backendQueryId;
    public final List<Uri> videoRewardUrls;
    public final String transactionId;
    /**
     * Kept as the response's text; no date parsing or comparison happens in this class.
     */
    public final String validFromTimestamp;
    public final List<Uri> videoCompleteUrls;
    public final List<Uri> videoStartUrls;
    public final fs2 rewards;
    public final JsonObject nativeRequiredAssets;
    public final String ruleLineExternalId;
    public final dx2 safeBrowsingConfig;
    public final boolean isAnalyticsLoggingEnabled;
    /**
     * If this value comes from g1_2.a, a number outside the enum's range falls back: a(1) gives
     * THIRD_PARTY_SDK_CALLBACK, but a(2) or a(-1) gives FORMAT_DEFAULT.
     */
    public final g1_2 showableImpressionType;
    public final boolean testModeEnabled;
    public final boolean useThirdPartyContainerHeight;
    public final String watermark;
    public final t22 offlineAdConfig;
    public final sb2 playPrewarmOptions;
    public final p12 networkPingConfig;
    /**
     * A double stored unchanged; no range is enforced.
     */
    public final double preloadSortValue;
    public final mf2 preloadSortType;
    public final boolean hasSlots;
    public final boolean flowControl;
    public final Duration postClickLifecycleMonitoringDuration;

    /**
     * Every value of one ad as AdResponseParser.parseAdData reads it from the response JSON; the
     * timeouts are kotlin.time.Duration values, adErrors the count handed to the parser.
     */
    public h1_2(
            String activeView,
            List<String> adapters,
            JsonObject data,
            String adapterResponseInfoKey,
            List<Uri> adLoadUrls,
            String adNetworkClassName,
            List<n1_2> adSizes,
            String adSourceName,
            String adSourceId,
            String adSourceInstanceName,
            String adSourceInstanceId,
            p6_2 adType,
            j7_2 adEventValue,
            String allocationId,
            boolean allowPubOwnedAdView,
            boolean allowPubRenderedAttribution,
            Bundle analyticsEventNameToParametersMap,
            String bidResponse,
            boolean bufferClickUrlAsReadyToPing,
            List<Uri> cacheHitUrls,
            boolean nativeRequiredAssetViewability,
            List<Uri> clickUrls,
            int adErrors,
            String contentUrl,
            List<n1_2> containerSizes,
            String debugDialogString,
            JsonObject debugSignals,
            JsonObject adExtras,
            List<Uri> fillUrls,
            boolean forceDisableHardwareAcceleration,
            String id,
            d1_2 impressionType,
            List<Uri> impUrls,
            c41 adContainer,
            String requestId,
            int orientation,
            boolean isClosableAreaDisabled,
            boolean isCollapsible,
            boolean isCustomCloseBlocked,
            boolean enableOmid,
            boolean isScrollAware,
            List<Uri> manualTrackingUrls,
            List<Uri> noFillUrls,
            e72 omidSettings,
            String parallelKey,
            List<Uri> presentationUrls,
            Duration presentationErrorTimeout,
            List<Uri> presentationErrorUrls,
            String qdata,
            JsonObject recursiveRequestParameters,
            List<String> rendererKeys,
            boolean renderSerially,
            boolean renderTestLabel,
            Duration renderTimeout,
            String backendQueryId,
            List<Uri> videoRewardUrls,
            String transactionId,
            String validFromTimestamp,
            List<Uri> videoCompleteUrls,
            List<Uri> videoStartUrls,
            fs2 rewards,
            JsonObject nativeRequiredAssets,
            String ruleLineExternalId,
            dx2 safeBrowsingConfig,
            boolean isAnalyticsLoggingEnabled,
            g1_2 showableImpressionType,
            boolean testModeEnabled,
            boolean useThirdPartyContainerHeight,
            String watermark,
            t22 offlineAdConfig,
            sb2 playPrewarmOptions,
            p12 networkPingConfig,
            double preloadSortValue,
            mf2 preloadSortType,
            boolean hasSlots,
            boolean flowControl,
            Duration postClickLifecycleMonitoringDuration) {
        // Each field is assigned from the parameter of the same name, in declaration order; the
        // parameter list is positional, so adding or moving a field means updating the list, these
        // assignments and every caller together.
        this.activeView = activeView;
        this.adapters = adapters;
        this.data = data;
        this.adapterResponseInfoKey = adapterResponseInfoKey;
        this.adLoadUrls = adLoadUrls;
        this.adNetworkClassName = adNetworkClassName;
        this.adSizes = adSizes;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
        this.adType = adType;
        this.adEventValue = adEventValue;
        this.allocationId = allocationId;
        this.allowPubOwnedAdView = allowPubOwnedAdView;
        this.allowPubRenderedAttribution = allowPubRenderedAttribution;
        this.analyticsEventNameToParametersMap = analyticsEventNameToParametersMap;
        this.bidResponse = bidResponse;
        this.bufferClickUrlAsReadyToPing = bufferClickUrlAsReadyToPing;
        this.cacheHitUrls = cacheHitUrls;
        this.nativeRequiredAssetViewability = nativeRequiredAssetViewability;
        this.clickUrls = clickUrls;
        this.adErrors = adErrors;
        this.contentUrl = contentUrl;
        this.containerSizes = containerSizes;
        this.debugDialogString = debugDialogString;
        this.debugSignals = debugSignals;
        this.adExtras = adExtras;
        this.fillUrls = fillUrls;
        this.forceDisableHardwareAcceleration = forceDisableHardwareAcceleration;
        this.id = id;
        this.impressionType = impressionType;
        this.impUrls = impUrls;
        this.adContainer = adContainer;
        this.requestId = requestId;
        this.orientation = orientation;
        this.isClosableAreaDisabled = isClosableAreaDisabled;
        this.isCollapsible = isCollapsible;
        this.isCustomCloseBlocked = isCustomCloseBlocked;
        this.enableOmid = enableOmid;
        this.isScrollAware = isScrollAware;
        this.manualTrackingUrls = manualTrackingUrls;
        this.noFillUrls = noFillUrls;
        this.omidSettings = omidSettings;
        this.parallelKey = parallelKey;
        this.presentationUrls = presentationUrls;
        this.presentationErrorTimeout = presentationErrorTimeout;
        this.presentationErrorUrls = presentationErrorUrls;
        this.qdata = qdata;
        this.recursiveRequestParameters = recursiveRequestParameters;
        this.rendererKeys = rendererKeys;
        this.renderSerially = renderSerially;
        this.renderTestLabel = renderTestLabel;
        this.renderTimeout = renderTimeout;
        this.backendQueryId = backendQueryId;
        this.videoRewardUrls = videoRewardUrls;
        this.transactionId = transactionId;
        this.validFromTimestamp = validFromTimestamp;
        this.videoCompleteUrls = videoCompleteUrls;
        this.videoStartUrls = videoStartUrls;
        this.rewards = rewards;
        this.nativeRequiredAssets = nativeRequiredAssets;
        this.ruleLineExternalId = ruleLineExternalId;
        this.safeBrowsingConfig = safeBrowsingConfig;
        this.isAnalyticsLoggingEnabled = isAnalyticsLoggingEnabled;
        this.showableImpressionType = showableImpressionType;
        this.testModeEnabled = testModeEnabled;
        this.useThirdPartyContainerHeight = useThirdPartyContainerHeight;
        this.watermark = watermark;
        this.offlineAdConfig = offlineAdConfig;
        this.playPrewarmOptions = playPrewarmOptions;
        this.networkPingConfig = networkPingConfig;
        this.preloadSortValue = preloadSortValue;
        this.preloadSortType = preloadSortType;
        this.hasSlots = hasSlots;
        this.flowControl = flowControl;
        // Because no step here reads or transforms a value, any default, fallback or unit
        // conversion must happen in the code that builds this object.
        this.postClickLifecycleMonitoringDuration = postClickLifecycleMonitoringDuration;
    }
}
