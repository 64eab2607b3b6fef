/*
 * Marks a field with the LabReportType it maps to; RUNTIME retention lets reflection read that
 * mapping while the app runs.
 */
package elravo.care.features.logging.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface LoggingItemFieldMapping {
    LabReportType value();
}
