/*
 * Shows a searchable country list in a bottom sheet and reports the tapped country to a listener.
 * The full list is parsed once from the ISO and dial-code table and shared; each picker sorts its
 * own copy with the builder's sort key. The four BottomSheetInteractionListener callbacks run in
 * their declared order: they find the views, attach the list and search watcher, fill the list and
 * scroll to the marked country. searchView, emptyView and adapter are set by the first two
 * callbacks and read by filter. Each edit of the search text refilters the list, and a tap closes
 * the sheet after telling the listener.
 */
package elravo.care.widgets.countrycodepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.countrycode.CountrySortComparator;
import elravo.care.R;
import elravo.care.widgets.countrycodepicker.listeners.BottomSheetInteractionListener;
import elravo.care.widgets.countrycodepicker.listeners.OnCountryPickerListener;

/**
 * A searchable list of countries with their dial codes, shown in a {@link BottomSheetDialogView}.
 * Picking a row tells the listener and closes the sheet.
 */
public class CountryPicker implements BottomSheetInteractionListener {

    /**
     * Sort keys passed to CountrySortComparator in the constructor; SORT_BY_NAME is the builder's
     * default.
     */
    public static final int SORT_BY_NAME = 0;
    public static final int SORT_BY_ISO = 1;
    public static final int SORT_BY_DIAL_CODE = 2;

    /**
     * Tag under which the dialog fragment is added to the activity's fragment manager.
     */
    private static final String TAG = "CountryPicker";

    /** ISO 3166 code and dial code of every country offered. */
    private static final String DIAL_CODES =
            "AF93 AL355 DZ213 AS1684 AD376 AO244 AI1264 AG1268 AR54 AM374 AW297 AU61 AT43 AZ994 BS1242 "
            + "BH973 BD880 BB1246 BY375 BE32 BZ501 BJ229 BM1441 BT975 BO591 BA387 BW267 BR55 IO246 "
            + "VG1284 BN673 BG359 BF226 BI257 KH855 CM237 CA1 CV238 KY1345 CF236 TD235 CL56 CN86 CX61 "
            + "CC61 CO57 KM269 CG242 CD243 CK682 CR506 CI225 HR385 CU53 CW599 CY357 CZ420 DK45 DJ253 "
            + "DM1767 DO1809 EC593 EG20 SV503 GQ240 ER291 EE372 SZ268 ET251 FK500 FO298 FJ679 FI358 "
            + "FR33 GF594 PF689 GA241 GM220 GE995 DE49 GH233 GI350 GR30 GL299 GD1473 GP590 GU1671 "
            + "GT502 GG44 GN224 GW245 GY592 HT509 HN504 HK852 HU36 IS354 IN91 ID62 IR98 IQ964 IE353 "
            + "IM44 IL972 IT39 JM1876 JP81 JE44 JO962 KZ7 KE254 KI686 XK383 KW965 KG996 LA856 LV371 "
            + "LB961 LS266 LR231 LY218 LI423 LT370 LU352 MO853 MG261 MW265 MY60 MV960 ML223 MT356 "
            + "MH692 MQ596 MR222 MU230 YT262 MX52 FM691 MD373 MC377 MN976 ME382 MS1664 MA212 MZ258 "
            + "MM95 NA264 NR674 NP977 NL31 NC687 NZ64 NI505 NE227 NG234 NU683 NF672 KP850 MK389 "
            + "MP1670 NO47 OM968 PK92 PW680 PS970 PA507 PG675 PY595 PE51 PH63 PL48 PT351 PR1787 QA974 "
            + "RE262 RO40 RU7 RW250 BL590 SH290 KN1869 LC1758 MF590 PM508 VC1784 WS685 SM378 ST239 "
            + "SA966 SN221 RS381 SC248 SL232 SG65 SX1721 SK421 SI386 SB677 SO252 ZA27 KR82 SS211 "
            + "ES34 LK94 SD249 SR597 SE46 CH41 SY963 TW886 TJ992 TZ255 TH66 TL670 TG228 TK690 TO676 "
            + "TT1868 TN216 TR90 TM993 TC1649 TV688 UG256 UA380 AE971 GB44 US1 UY598 UZ998 VU678 "
            + "VA39 VE58 VN84 VI1340 WF681 EH212 YE967 ZM260 ZW263";

    /**
     * Shared by every picker; filled on the first getAllCountries call and wrapped unmodifiable.
     */
    @Nullable
    private static List<Country> allCountries;

    @Nullable
    private final Context context;
    @Nullable
    private final OnCountryPickerListener listener;
    private final int sortBy;
    /**
     * This picker's sorted list; filter reads it and builds a new list for each query.
     */
    private final List<Country> countries;
    /**
     * Dial code to highlight and scroll to; isSelected compares it with any "+" removed.
     */
    @Nullable
    private final String selectedDialCode;

    /**
     * Set only by show, so dismiss before show does nothing.
     */
    @Nullable
    private BottomSheetDialogView dialog;
    /**
     * The view fields stay null until bindViews and setupViews run; each use checks for null, so a
     * layout without one of the ids skips that step.
     */
    @Nullable
    private EditText searchView;
    @Nullable
    private TextView emptyView;
    @Nullable
    private CountryAdapter adapter;

    public CountryPicker(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.sortBy = builder.sortBy;
        // Sorting in place needs a list of our own: the shared list is unmodifiable and would
        // throw UnsupportedOperationException, and a list from the builder keeps its caller's
        // order.
        this.countries = new ArrayList<>(builder.countries != null ? builder.countries : getAllCountries());
        this.selectedDialCode = builder.selectedDialCode;
        Collections.sort(this.countries, new CountrySortComparator(sortBy));
    }

    public static int getDefaultSort() {
        return SORT_BY_NAME;
    }

    /**
     * Every country, in the order of the ISO table; built once.
     */
    @NonNull
    public static synchronized List<Country> getAllCountries() {
        // Built lazily; the method is synchronized so two threads can't both build it.
        if (allCountries == null) {
            List<Country> list = new ArrayList<>();
            // Each space-separated entry is a two-letter ISO code followed by the dial digits, so
            // "IN91" gives code "IN" and dial code "+91". "CA1" and "US1" both give "+1".
            for (String entry : DIAL_CODES.split(" ")) {
                String code = entry.substring(0, 2);
                // The name comes from the ISO code in English, whatever the device language.
                String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
                list.add(new Country(code, name, "+" + entry.substring(2), flagOf(code)));
            }
            allCountries = Collections.unmodifiableList(list);
        }
        return allCountries;
    }

    /**
     * The flag drawable named ic_flag_ and the lower-case ISO code, or the generic flag.
     */
    private static int flagOf(String code) {
        try {
            // Finds the drawable field by name at run time; "IN" looks for ic_flag_in. A missing
            // field throws NoSuchFieldException, which falls back to the generic flag.
            return R.drawable.class.getField("ic_flag_" + code.toLowerCase(Locale.ENGLISH)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return R.drawable.ic_flag_2;
        }
    }

    /**
     * The search field's keyboard action: closes the keyboard, leaving the filtered list shown.
     */
    public static void onSearchEditorAction(CountryPicker picker) {
        // Does nothing before bindViews has found the search field.
        if (picker.searchView != null) {
            InputMethodManager imm = (InputMethodManager) picker.searchView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(picker.searchView.getWindowToken(), 0);
            // Only the keyboard and focus change; the query and the filtered rows stay as they
            // are.
            picker.searchView.clearFocus();
        }
    }

    /**
     * A click on the picker's search area: clears the query so the whole list shows again.
     */
    public static void onPickerClicked(CountryPicker picker) {
        if (picker.searchView != null) {
            // Setting empty text fires the watcher from setupViews, which calls filter("") and
            // shows every country again.
            picker.searchView.setText("");
        }
    }

    public void show(AppCompatActivity activity) {
        // With no countries no dialog is created, and the listener is never called.
        if (countries.isEmpty()) {
            return;
        }
        dialog = new BottomSheetDialogView();
        // Registers this picker for the view-setup callbacks below.
        dialog.setInteractionListener(this);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void bindViews(@NonNull View view) {
        // Either field is null if the layout lacks its id.
        searchView = view.findViewById(R.id.etSearch);
        emptyView = view.findViewById(R.id.tvNosearch);
    }

    @Override
    public void setupViews(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rvSearchResult);
        // Starts empty; onViewsReady fills it.
        adapter = new CountryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        if (searchView != null) {
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so the rows follow each keystroke.
                    filter(s.toString());
                }
            });
            searchView.setOnEditorActionListener((v, actionId, event) -> {
                onSearchEditorAction(this);
                // Returning true consumes the action, so the field does not also run its default
                // handling.
                return true;
            });
        }
    }

    @Override
    public void onViewsReady() {
        // Fills the adapter with the full sorted list and hides the empty view. It needs the
        // adapter from setupViews; without it only the empty view is updated.
        filter("");
    }

    @Override
    public void finishViewSetup(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rvSearchResult);
        if (adapter != null) {
            // Index in the current list, which after onViewsReady is the full sorted list. It is
            // -1 when nothing matches, and then nothing scrolls. For "+1" it is whichever of CA
            // and US sorts first.
            int selected = adapter.indexOfSelected();
            if (selected >= 0) {
                recyclerView.scrollToPosition(selected);
            }
        }
    }

    /**
     * Shows the countries whose name, ISO code or dial code contains the query, ignoring case.
     */
    private void filter(String query) {
        // Example: " In " becomes "in", which matches India by name, IN by code and also names
        // such as China. An empty query keeps every country.
        String q = query.trim().toLowerCase(Locale.ENGLISH);
        List<Country> result = new ArrayList<>();
        for (Country country : countries) {
            if (q.isEmpty()
                    || contains(country.getName(), q)
                    || contains(country.getCode(), q)
                    || contains(country.getDialCode(), q)) {
                result.add(country);
            }
        }
        if (adapter != null) {
            // Each call builds a new list, and the adapter keeps that reference.
            adapter.setItems(result);
        }
        if (emptyView != null) {
            // The empty view shows only when nothing matched.
            emptyView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private static boolean contains(@Nullable String value, String query) {
        // A null field never matches.
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(query);
    }

    private boolean isSelected(Country country) {
        // "+" is removed from both sides and the selected code is trimmed, so "+91 " and "91" both
        // match "+91". Every country with that code is marked, so "1" marks both CA and US.
        return selectedDialCode != null && country.getDialCode() != null
                && country.getDialCode().replace("+", "").equals(selectedDialCode.replace("+", "").trim());
    }

    private void onCountryClicked(Country country) {
        if (listener != null) {
            listener.onCountrySelected(country);
        }
        // The listener is told first, then the sheet closes.
        dismiss();
    }

    private final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

        /**
         * Starts empty, so the count is 0 until setItems runs.
         */
        private List<Country> items = new ArrayList<>();

        void setItems(List<Country> items) {
            // Keeps the passed list and rebinds every row.
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Returns the first match in list order.
         */
        int indexOfSelected() {
            for (int i = 0; i < items.size(); i++) {
                if (isSelected(items.get(i))) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            // Sizes are in dp and multiplied by density: at density 2.0 the padding is 32 px left
            // and right, 16 px top and bottom, and the flag is 48 px square.
            float density = ctx.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView flag = new ImageView(ctx);
            int flagSize = (int) (24 * density);
            LinearLayout.LayoutParams flagParams = new LinearLayout.LayoutParams(flagSize, flagSize);
            flagParams.setMarginEnd(padding);
            row.addView(flag, flagParams);
            TextView name = new TextView(ctx);
            // Width 0 with weight 1 gives the name the leftover width and pushes the dial code to
            // the row's end.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView dialCode = new TextView(ctx);
            row.addView(dialCode);
            return new Holder(row, flag, name, dialCode);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Country country = items.get(position);
            holder.flag.setImageResource(country.getFlag());
            holder.name.setText(country.getName());
            holder.dialCode.setText(country.getDialCode());
            // The selected state and the typeface are set on every bind because holders are
            // reused. A row that showed the selected country goes back to normal.
            boolean selected = isSelected(country);
            holder.itemView.setSelected(selected);
            holder.name.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Set again on each bind so a reused row reports the country it now shows.
            holder.itemView.setOnClickListener(v -> onCountryClicked(country));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final ImageView flag;
            final TextView name;
            final TextView dialCode;

            Holder(View itemView, ImageView flag, TextView name, TextView dialCode) {
                super(itemView);
                this.flag = flag;
                this.name = name;
                this.dialCode = dialCode;
            }
        }
    }

    public static class Builder {
        @Nullable
        private Context context;
        @Nullable
        private OnCountryPickerListener listener;
        /**
         * Sorted by name unless setSortBy says otherwise.
         */
        private int sortBy = getDefaultSort();
        @Nullable
        private List<Country> countries;
        @Nullable
        private String selectedDialCode;

        public Builder setContext(@Nullable Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(@Nullable OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSortBy(int sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        /**
         * Null means every country from getAllCountries.
         */
        public Builder setCountries(@Nullable List<Country> countries) {
            this.countries = countries;
            return this;
        }

        /**
         * Marks the country with this dial code (with or without its "+") as the current one.
         */
        public Builder setSelectedCountry(@Nullable String dialCode) {
            this.selectedDialCode = dialCode;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
