/*
 * Shows category names as selectable rows whose first entry is always a fixed recommend category
 * with id 0. After that entry come the categories given by the caller or, when none are given,
 * those parsed from a cached JSON string in PrefsUtils. The selected row shows its line view and
 * 16sp black text, and every other row hides the line and uses 14sp gray text. Tapping a row first
 * calls the optional listener, then moves the selection to that row and redraws all rows.
 */
package com.alnedex.library.piaxi.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alnedex.android.api.bean.category.CategoryModel;
import com.alnedex.android.api.bean.category.CategoryResp;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.PrefsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
   private @NonNull List<CategoryModel> categories = new ArrayList<>();
   /**
    * Created once in the constructor and re-added at index 0 whenever the list is replaced, so
    * each supplied category sits one position later than in the list it came from.
    */
   private @NonNull CategoryModel recommendCategory;
   /**
    * Index into categories, starting at 0, the recommend entry; it is not checked against the list
    * size.
    */
   private int selectedPosition;
   private @Nullable OnCategoryClickListener listener;

   // The fixed "recommend" entry always stays first
   private final void replaceCategories(List<CategoryModel> categories) {
      // Clearing also drops the previous recommend entry, so after the add it appears exactly
      // once.
      this.categories.clear();
      this.categories.add(this.recommendCategory);
      this.categories.addAll(categories);
   }

   @NonNull
   public final List<CategoryModel> getCategories() {
      return this.categories;
   }

   /**
    * Unlike updateSelectedPosition, this redraws the list straight away.
    */
   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NonNull CategoryAdapter.CategoryViewHolder holder, final int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Each bind sets either the full selected or the full unselected look, because a recycled
      // holder may still carry the other style.
      holder.getNameView().setText(this.categories.get(position).getName());
      if (position == this.selectedPosition) {
         holder.getLineView().setVisibility(View.VISIBLE);
         holder.getNameView().setTextSize(16.0F);
         holder.getNameView().setTextColor(Color.parseColor("#000000"));
      } else {
         holder.getLineView().setVisibility(View.GONE);
         holder.getNameView().setTextSize(14.0F);
         holder.getNameView().setTextColor(Color.parseColor("#999999"));
      }

      // A new listener replaces the old one on every bind, so it captures the position of the row
      // now shown.
      holder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View it) {
            OnCategoryClickListener clickListener = CategoryAdapter.this.getOnCategoryClickListener();
            if (clickListener != null) {
               // A null listener only skips the callback; the selection still moves to the tapped
               // row.
               clickListener.onCategoryClick(CategoryAdapter.this.getCategories().get(position), position);
            }

            CategoryAdapter.this.updateSelectedPosition(position);
            CategoryAdapter.this.notifyDataSetChanged();
         }
      }));
   }

   public int getItemCount() {
      return this.categories.size();
   }

   public final void setOnCategoryClickListener(@Nullable OnCategoryClickListener listener) {
      this.listener = listener;
   }

   // Without a given list, the cached category response is used instead
   public final void setCategories(@Nullable List<CategoryModel> categories) {
      // A null or empty argument falls back to the cache under the key "drama_list_category"; if
      // nothing is cached there, the current entries stay as they are.
      if (categories == null || categories.isEmpty()) {
         String category = PrefsUtils.getString("drama_list_category", "");
         if (!TextUtils.isEmpty(category)) {
            // The cached JSON is parsed with fastjson into a CategoryResp. If the parse gives null
            // or category_list is null, throwNpe throws a NullPointerException.
            CategoryResp categoryResp = JSON.parseObject(category, CategoryResp.class);
            Collection categoryList = categoryResp != null ? categoryResp.getCategory_list() : null;
            if (categoryList == null) {
               Intrinsics.throwNpe();
            }

            // An empty cached list leaves the current entries untouched, so the adapter may still
            // show only the recommend row added by the constructor.
            if (!categoryList.isEmpty()) {
               categories = categoryResp.getCategory_list();
               if (categories == null) {
                  Intrinsics.throwNpe();
               }

               this.replaceCategories(categories);
            }
         }
      } else {
         this.replaceCategories(categories);
      }

      // The list is redrawn on every path, including those that changed nothing.
      this.notifyDataSetChanged();
   }

   @Nullable
   public final OnCategoryClickListener getOnCategoryClickListener() {
      return this.listener;
   }

   /**
    * Only stores the index; the caller must notify the adapter itself, as the click handler does.
    */
   public final void updateSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   @NonNull
   public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_drama_list_classif_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…ssif_item, parent, false)");
      return new CategoryAdapter.CategoryViewHolder(inflate);
   }

   public CategoryAdapter() {
      CategoryModel model = new CategoryModel();
      model.setId(0);
      // Because this entry exists from construction, getItemCount() is at least 1 before any
      // setCategories call, and it stays so because replaceCategories re-adds it.
      model.setName("推荐");
      this.recommendCategory = model;
      this.categories.add(this.recommendCategory);
   }

   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      private @NonNull TextView nameView;
      private @NonNull View lineView;

      @NonNull
      public final TextView getNameView() {
         return this.nameView;
      }

      @NonNull
      public final View getLineView() {
         return this.lineView;
      }

      public CategoryViewHolder(@NonNull View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         // Both views are looked up once here; during binding lineView is only switched between
         // VISIBLE and GONE.
         View view = itemView.findViewById(R.id.piaxi_classify_item_name);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.…piaxi_classify_item_name)");
         this.nameView = (TextView)view;
         view = itemView.findViewById(R.id.piaxi_classify_item_name_line);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.…_classify_item_name_line)");
         this.lineView = view;
      }
   }

   public interface OnCategoryClickListener {
      /**
       * position is the adapter index: 0 is the recommend entry and supplied category i is at i +
       * 1.
       */
      void onCategoryClick(@NonNull CategoryModel category, int position);
   }
}
