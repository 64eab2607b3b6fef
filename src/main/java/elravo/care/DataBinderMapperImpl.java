/*
 * Resolves a view's data binding in two steps: the layout resource id is mapped to a local index
 * from 1 to 5, and then the view's tag must equal that layout's expected tag before the matching
 * BindingImpl is built. getLayoutId runs the reverse lookup, from tag to resource id, and
 * convertBrIdToString names binding-variable ids. The two tables must list the same five layouts
 * with the same tags, or the two directions disagree.
 */
package elravo.care;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elravo.care.databinding.ItemCareyCardBindingImpl;
import elravo.care.databinding.ItemCareyHistoryBindingImpl;
import elravo.care.databinding.ItemCareyHistoryGroupBindingImpl;
import elravo.care.databinding.ItemInsightsBindingImpl;
import elravo.care.databinding.ItemSelectActivePumpBindingImpl;

/**
 * Maps this app's layout resource ids to their generated binding classes. It returns null for any
 * other layout, which is then left to the mappers listed by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0 to
   * mean the layout is not one of these five.
   */
  private static final int LAYOUT_ITEMCAREYCARD = 1;

  private static final int LAYOUT_ITEMCAREYHISTORY = 2;

  private static final int LAYOUT_ITEMCAREYHISTORYGROUP = 3;

  private static final int LAYOUT_ITEMINSIGHTS = 4;

  private static final int LAYOUT_ITEMSELECTACTIVEPUMP = 5;

  /**
   * Maps each R.layout id to its local index, and is filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(elravo.care.R.layout.item_carey_card, LAYOUT_ITEMCAREYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(elravo.care.R.layout.item_carey_history, LAYOUT_ITEMCAREYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(elravo.care.R.layout.item_carey_history_group, LAYOUT_ITEMCAREYHISTORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(elravo.care.R.layout.item_insights, LAYOUT_ITEMINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(elravo.care.R.layout.item_select_active_pump, LAYOUT_ITEMSELECTACTIVEPUMP);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the data binding library's base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id missing from the table gives 0, skips the whole block and returns null,
    // so another mapper can handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for the five known layouts, so a missing tag throws only for them.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed, because the table only yields indexes 1 to 5.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCAREYCARD: {
          // Each expected tag is layout/ followed by the layout name and _0; a known layout
          // carrying any other tag throws instead of returning null.
          if ("layout/item_carey_card_0".equals(tag)) {
            return new ItemCareyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carey_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAREYHISTORY: {
          if ("layout/item_carey_history_0".equals(tag)) {
            return new ItemCareyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carey_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAREYHISTORYGROUP: {
          if ("layout/item_carey_history_group_0".equals(tag)) {
            return new ItemCareyHistoryGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carey_history_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSIGHTS: {
          if ("layout/item_insights_0".equals(tag)) {
            return new ItemInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insights is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTACTIVEPUMP: {
          if ("layout/item_select_active_pump_0".equals(tag)) {
            return new ItemSelectActivePumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_active_pump is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several views, and none of the five has one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    // For example, layout/item_insights_0 yields R.layout.item_insights, while a tag ending in _1
    // is not in the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and returns _all; every other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each table sits in a nested holder class, so it is built the first time its outer method uses
   * it, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_carey_card_0", elravo.care.R.layout.item_carey_card);
      sKeys.put("layout/item_carey_history_0", elravo.care.R.layout.item_carey_history);
      sKeys.put("layout/item_carey_history_group_0", elravo.care.R.layout.item_carey_history_group);
      sKeys.put("layout/item_insights_0", elravo.care.R.layout.item_insights);
      sKeys.put("layout/item_select_active_pump_0", elravo.care.R.layout.item_select_active_pump);
    }
  }
}
