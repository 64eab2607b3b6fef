/*
 * Pairs each smiley constant with a colon-wrapped text code and a Unicode string, both fixed when
 * the constant is built and read back through two getters.
 */
package elravo.care.features.logging.success.enum_;

import org.jetbrains.annotations.NotNull;

public enum SmileysEnum {
  WHITE_FROWNING_FACE(":white_frowning_face:", "\uD83D\uDE1F"),
  /**
   * RAGE and ANGRY hold the same unicode string, so mapping a Unicode string back to a constant
   * finds two matches.
   */
  RAGE(":rage:", "\uD83D\uDE20"),
  NEUTRAL_FACE(":neutral_face:", "\uD83D\uDE10"),
  COLD_SWEAT(":cold_sweat:", "\uD83D\uDE30"),
  SMILE(":smile:", "\uD83D\uDE04"),

  /**
   * The constants from here to TIRED all share one value string, so getValue() cannot tell them
   * apart; only the name or unicode differs.
   */
  BLUSH("", "\uD83D\uDE0A"),
  RELEIVED("","\uD83D\uDE0C"),
  ANGRY("","\uD83D\uDE20"),
  DISAPPOINTED("","\uD83D\uDE1E"),
  DROOLING("","\uD83E\uDD24"),
  HUSHED("","\uD83D\uDE2F"),
  GRIN("","\uD83D\uDE01"),
  TIRED("","\uD83D\uDE13");

  @NotNull
  private final String value;
  @NotNull
  private final String unicode;

  SmileysEnum(String value, String unicode) {
    this.value = value;
    this.unicode = unicode;
  }

  @NotNull
  public final String getUnicode() {
    return this.unicode;
  }

  @NotNull
  public final String getValue() {
    return this.value;
  }
}
