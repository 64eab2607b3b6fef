/*
 * RxJava success callback for lab report requests. It forwards the Retrofit response, with the lab
 * report item captured at construction, to the activity's modify or add handler. The kind value
 * set at construction decides which handler receives it, so one class covers both the edit path
 * and the new-report path.
 */
package elravo.care.features.logging.logs.labreport.activities;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggedLabReportsItem;

/**
 * Consumer for handling response operations in LabReport logging.
 */
public final class LogLabReportResponseConsumer implements Consumer {
    public final LogLabReportGenericActivity activity;
    /**
     * The lab report entry that the request concerned, passed unchanged to the chosen handler.
     */
    public final LoggedLabReportsItem item;
    public final int kind; // 0 for onModifyLog, otherwise onAddLog

    public LogLabReportResponseConsumer(LogLabReportGenericActivity activity, 
        LoggedLabReportsItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(Object responseObj) {
        // This cast is checked at run time, so a value that is not a Retrofit Response throws
        // ClassCastException.
        Response response = (Response) responseObj;
        // Kind 0 calls onModifyLogResponse. Any other value, for example 1, calls onAddLogResponse
        // with the same item and response.
        switch (kind) {
            case 0:
                LogLabReportGenericActivity.onModifyLogResponse(activity, item, response);
                break;
            default:
                LogLabReportGenericActivity.onAddLogResponse(activity, item, response);
                break;
        }
    }
}
