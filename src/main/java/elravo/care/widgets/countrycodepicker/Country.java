package elravo.care.widgets.countrycodepicker;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * One entry of the country list: ISO 3166 code (e.g. "IN"), English name, dial code with its
 * leading "+" (e.g. "+91") and flag drawable.
 */
public class Country {

    @Nullable
    private final String code;
    @Nullable
    private final String name;
    @Nullable
    private final String dialCode;
    @DrawableRes
    private final int flag;

    public Country(@Nullable String code, @Nullable String name, @Nullable String dialCode, @DrawableRes int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getDialCode() {
        return dialCode;
    }

    @DrawableRes
    public int getFlag() {
        return flag;
    }
}
