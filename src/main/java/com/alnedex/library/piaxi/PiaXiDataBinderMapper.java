/*
 * Data-binding mapper for this module, and both its own tables are empty. layoutIds has no
 * entries, so neither getDataBinder overload finds a layout, and both return null. Binding lookups
 * for other layouts go through the four mappers listed in collectDependencies. getLayoutId returns
 * 0 for a null or unknown tag. convertBrIdToString knows only id 0, "_all", and gives null for any
 * other id.
 */
package com.alnedex.library.piaxi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PiaXiDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  /**
   * @return A list of DataBinderMappers that this depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new shared.lib.modules.core.CoreDataBinderMapper());
    result.add(new shared.lib.modules.feature.ui.UiDataBinderMapper());
    result.add(new shared.lib.modules.feature.app.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. With the table empty, every layoutId misses,
    // the branch is skipped, and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so index 0 can't go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idMap.get(tag);
    // A tag absent from the empty idMap gives null, which is mapped to 0 here instead of being
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, and that null is returned to the
    // caller.
    String tmpVal = BrIdLookup.idToName.get(localId);
    return tmpVal;
  }

  private static class BrIdLookup {
    static final SparseArray<String> idToName = new SparseArray<String>(1);
    static {
      idToName.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idMap = new HashMap<>(0);
  }
}
