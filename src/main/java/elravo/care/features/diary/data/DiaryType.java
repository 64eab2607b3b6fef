/*
 * Lists diary entry kinds, each with a fixed display or key string.
 */
package elravo.care.features.diary.data;

import org.jetbrains.annotations.NotNull;

public enum DiaryType {
	MEAL ("meal"),
	PEAKFLOW ("peak flow"),
	SYMPTOMS ("symptoms"),
	ACTIVITY ("activity"),
	WATER ("water"),
	BLOODSUGAR ("blood sugar"),
	BLOODPRESSURE ("blood pressure"),
	WEIGHT ("weight"),
	LABREPORT ("lab reports"),
	INFUSIONSITE ("infusion_site");

	@NotNull
	private final String value;

	@NotNull
	public final String getValue() {
		// The string is set per constant, e.g. BLOODSUGAR gives "blood sugar" and INFUSIONSITE
		// gives "infusion_site", so it cannot be derived from the constant name.
		return this.value;
	}
    
	private DiaryType(final String value) {
		this.value = value;
	}
}
