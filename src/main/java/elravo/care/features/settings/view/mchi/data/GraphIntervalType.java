/*
 * Lists three chart time spans, ordered by ordinal: Day, Week, Month.
 */
package elravo.care.features.settings.view.mchi.data;

public enum GraphIntervalType {
   Day,
   Week,
   Month
}
