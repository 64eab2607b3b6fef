/*
 * Diary-view helpers for a typed chart-list lookup and for appending text and then logging it as a
 * debug event.
 */
package elravo.care.features.diary.view

import elravo.care.analytics.ElravoAnalytics
import elravo.care.widgets.graphWidget.chartdata.ListCharts

// Utility functions for chart lookups and analytics logging
internal object ChartUtils {

    /**
     * A null element throws NullPointerException with category as its message.
     */
    fun <T> getChartItem(charts: ListCharts, index: Int, category: String): T {
        return charts.chartList[index] as? T
            ?: throw NullPointerException(category)
    }

    /**
     * The caller's builder keeps its earlier text, so each logged event includes everything
     * appended before.
     */
    fun appendAndTrack(builder: StringBuilder, prefix: String, message: String, analytics: ElravoAnalytics) {
        builder.append(prefix).append(message)
        analytics.logDebugEvent(builder.toString())
    }
}
