/*
 * Turns an ad component's info into statistics events. Each public method picks an event name, and
 * track builds the properties from component.getAdInfo(). Nothing is sent when the component or
 * its info is null, and the singleton is created lazily on the first getInstance().
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent

/** Ad events of the pages' ad components for the statistics SDK: an ad shown, its impression, the page's id. */
class SensorsMustangAD private constructor() {

    companion object {
        private val INSTANCE: SensorsMustangAD by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance(): SensorsMustangAD = INSTANCE
    }

    fun trackAdShow(component: AdComponent?) {
        track("AdShow", component, null)
    }

    fun trackAdImpression(component: AdComponent?) {
        track("AdImpression", component, null)
    }

    /** The page's own show event, under the page's ad id (AdLoaderManager sends it beside trackAdShow). */
    fun trackAdShowWithId(component: AdComponent?, pageAdId: String?) {
        track("PageAdShow", component, pageAdId)
    }

    private fun track(event: String, component: AdComponent?, pageAdId: String?) {
        val info = component?.getAdInfo() ?: return
        val properties = JSONObject()
        // Missing unit id, type or title are sent as "", so these three keys are always present.
        properties.put("ad_unit_id", info.adUnitId ?: "")
        properties.put("ad_type", info.sourceType?.name ?: "")
        properties.put("ad_title", info.title ?: "")
        // Only trackAdShowWithId passes a page id, so page_ad_id appears only on PageAdShow events
        // that have one.
        if (pageAdId != null) properties.put("page_ad_id", pageAdId)
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
