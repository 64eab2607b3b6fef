/*
 * Lists reasons for changing an infusion site, each paired with a lowercase string key.
 */
package elravo.care.features.diary.data;

import org.jetbrains.annotations.NotNull;

public enum InfusionSiteChangeReasonEnum {
	SCHEDULED ("scheduled"),
	PAIN ("pain"),
	REACTION ("reaction");

	@NotNull
	public final String getValue() {
		// Returns the stored key, e.g. PAIN gives "pain".
		return this.value;
	}
    
	@NotNull
	private final String value;

	private InfusionSiteChangeReasonEnum(final String value) {
		this.value = value;
	}
}
