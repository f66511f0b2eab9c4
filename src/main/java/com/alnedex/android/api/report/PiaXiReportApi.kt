/*
 * Sends a form-encoded report request built from a combined URL-and-pack string and returns its
 * task, or null when that string lacks the "?pack=" separator. Event fields are chosen by the
 * event id, then the shared base parameters are merged into the same map.
 */
package com.alnedex.android.api.report

import com.alnedex.android.api.context.AlnedexServiceContext
import app.component.LifecycleComponent
import net.eltaria.Task
import app.net.http.callback.JsonTasks

class PiaXiReportApi : LifecycleComponent() {
    fun piaxiReport(
        pack: String,
        event_id: Int,
        type: Int,
        eid: Long = 0,
        value: Int = 0,
        page_id: Int = 0,
        filter_type: Int = 0,
        filter: String = ""
    ): Task<String>? {
        val basicParam = AlnedexServiceContext.bacicParamService().baseParam
        val values = linkedMapOf<String, Any>()
        // The report URL and the pack value arrive joined by "?pack="
        val split = pack.split("?pack=")
        split.let {
            // Without the separator, split yields one element, so control falls through to return
            // null; text after a second "?pack=" is ignored.
            if (split.size > 1) {
                split[0].let { url ->
                    split[1].let { pack ->
                        if (eid > 0) {
                            values["eid"] = eid
                        }
                        values["pack"] = pack
                        values["event_id"] = event_id
                        // Only a negative type omits the key.
                        if (type >= 0) {
                            values["type"] = type
                        }
                        values["sid"] = AlnedexServiceContext.bacicParamService().getSid()
                        values["event_time"] = System.currentTimeMillis()
                        // Ids 3 and 4 add value, 5 adds the page and filter fields, and other ids
                        // add none.
                        if (event_id == 3 || event_id == 4) {
                            values["value"] = value
                        } else if (event_id == 5) {
                            values["page_id"] = page_id
                            values["filter_type"] = filter_type
                            values["filter"] = filter
                        }

                        // Base parameters go in last, so a shared key takes the base value.
                        values.putAll(basicParam)

                        return JsonTasks.INSTANCE.create<String>(object : com.alibaba.fastjson.TypeReference<String>() {}.type)
                            .withUrl(url)
                            .withRawResponse()
                            .withArgs(values)
                            .buildFormCall()
                    }
                }
            }
        }

        return null
    }
}
