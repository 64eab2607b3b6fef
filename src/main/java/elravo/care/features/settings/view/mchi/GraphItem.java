/*
 * Serializable holder for one chart point: an int value plus optional Joda DateTime marks for its
 * day, week and month, each with a plain getter and setter.
 */
package elravo.care.features.settings.view.mchi;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public class GraphItem implements Serializable {
    @Nullable
    private DateTime date;
    /**
     * graphValue defaults to 0 when never set, while the three DateTime fields default to null, so
     * callers must check them before use.
     */
    private int graphValue;
    @Nullable
    private DateTime month;
    @Nullable
    private DateTime week;

    @Nullable
    public final DateTime getDate() {
        return this.date;
    }

    public final int getGraphValue() {
        return this.graphValue;
    }

    @Nullable
    public final DateTime getMonth() {
        return this.month;
    }

    @Nullable
    public final DateTime getWeek() {
        return this.week;
    }

    public final void setDate(@Nullable DateTime date) {
        this.date = date;
    }

    public final void setGraphValue(int graphValue) {
        this.graphValue = graphValue;
    }

    public final void setMonth(@Nullable DateTime month) {
        this.month = month;
    }

    public final void setWeek(@Nullable DateTime week) {
        this.week = week;
    }
}
